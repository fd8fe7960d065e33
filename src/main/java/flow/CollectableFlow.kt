/*
 * Source contract: collect suspends while values are pushed into the given collector. Because T is
 * out, a flow of a subtype can stand in for a flow of its supertype.
 */
package flow

interface CollectableFlow<out T> {
    suspend fun collect(collector: FlowCollector<T>)
}
