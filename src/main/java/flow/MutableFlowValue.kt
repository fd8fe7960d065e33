/*
 * Joins both ends, so it can be collected and can receive emits. It also adds setValue, which
 * stores a value without suspending. T stays invariant because it is used both as input and as
 * output.
 */
package flow

interface MutableFlowValue<T> : CollectableFlow<T>, FlowCollector<T>{

    fun setValue(value: T)
}
