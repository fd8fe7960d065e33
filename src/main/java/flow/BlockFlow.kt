/*
 * Abstract AbstractFlow subclass that keeps a suspend block whose receiver is this package's own
 * FlowCollector, not the kotlinx one.
 */
package flow

import kotlinx.coroutines.flow.AbstractFlow

abstract class BlockFlow<T>(val block: suspend FlowCollector<T>.() -> Unit): AbstractFlow<T>()
