/*
 * Shared no-argument function, held in INSTANCE, whose invoke always returns null.
 */
package app.guide.ui;

public final class NullSupplier implements kotlin.jvm.functions.Function0<Object> {

    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
