/*
 * Builds a launch-style coroutine that starts out inactive and runs its Unit-returning body only
 * when the job is started. At construction the action becomes a continuation, with this coroutine
 * as both the receiver scope and the completion, and onStart starts it cancellably through the
 * context's dispatcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util3

import kotlin.coroutines.CoroutineContext

import kotlin.Unit as UnitValue
import kotlinx.coroutines.intrinsics.startCoroutineCancellable as start
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2 as BinaryFunction
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.handleCoroutineException

// A lazily started launch task (kotlinx's LazyStandaloneCoroutine, whose class is private there).
class ScopedLauncherAlt(
    parentContext: CoroutineContext,
    action: BinaryFunction<in TaskScope, in Continuation<in UnitValue>, out Any?>,
) : AbstractCoroutine<UnitValue>(parentContext, true, false) {

    @JvmField
    val block: Continuation<UnitValue> = (action as suspend TaskScope.() -> UnitValue).createCoroutineUnintercepted(this, this)

    override fun onStart() {
        block.start(this)
    }

    /**
     * Passes the uncaught failure to the context's CoroutineExceptionHandler, or to the global
     * handler when there is none. Returning true marks the exception as handled.
     */
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
