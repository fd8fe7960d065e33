/*
 * Abstract ChannelFlow from the kotlinx internal API that keeps a producer block run against a
 * ProducerScope. It passes context, capacity and overflow policy straight to ChannelFlow, and its
 * toString puts the block in front of ChannelFlow's own text.
 */
package flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
abstract class BlockChannelFlow<T>(
    val block: suspend ProducerScope<T>.() -> Unit, // the actual block code
    context: CoroutineContext, // context for the flow
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
