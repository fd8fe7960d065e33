package app.util3

import kotlin.coroutines.CoroutineContext

import base.UnitValue
import cancellable.CancellableStart
import continuation.Continuation
import functions.BinaryFunction
import intrinsics.CoroutineIntrinsics

class ScopedLauncherAlt(
    parentContext: CoroutineContext,
    action: BinaryFunction<in TaskScope, in Continuation<in UnitValue>, out Any?>,
) : StandaloneTask(parentContext, false) {

    @JvmField
    val block: Continuation<UnitValue> = CoroutineIntrinsics.createCoroutineUnintercepted(action, this, this)

    override fun onStart() {
        CancellableStart.start(block, this)
    }
}
