/*
 * Builds a coroutine that starts out inactive, so its body waits until the job is started. At
 * construction the action becomes a continuation, with this coroutine as both the receiver scope
 * and the completion, so the action's result completes this job. onStart then starts that
 * continuation cancellably through the context's dispatcher.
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

// A lazily started async task (kotlinx's LazyDeferredCoroutine, whose class is private there).
class ScopedLauncher<T>(
    parentContext: CoroutineContext,
    action: BinaryFunction<in TaskScope, in Continuation<in T>, out Any?>,
) : AbstractCoroutine<T>(parentContext, true, false) {

    @JvmField
    val block: Continuation<UnitValue> = (action as suspend TaskScope.() -> T).createCoroutineUnintercepted(this, this)

    override fun onStart() {
        block.start(this)
    }
}
