/*
 * Wraps a Kotlin Function1 as an RxJava Function. Kind 0 casts the result to File[] and any other
 * kind casts it to Boolean, so a result of the wrong type throws ClassCastException.
 */
package app.debug;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements io.reactivex.functions.Function {
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch(this.kind) {
            case 0:
                return (File[]) this.function.invoke(obj);
            default:
                return (Boolean) this.function.invoke(obj);
        }
    }
}
