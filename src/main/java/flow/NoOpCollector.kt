package flow

/**
 * Collector whose [emit] must never be called.
 */
class NoOpCollector: FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw NullPointerException()
}
