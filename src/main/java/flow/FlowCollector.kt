/*
 * Receiving end of this package's flows: emit may suspend. Because T is in, a collector of a
 * supertype can accept values of its subtypes.
 */
package flow

interface FlowCollector<in T> {
    suspend fun emit(value: T)
}
