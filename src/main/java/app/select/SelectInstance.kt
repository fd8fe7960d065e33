package app.select

import kotlin.coroutines.CoroutineContext

/**
 * A `select` that clauses are registered with.
 */
public interface SelectInstance<in R> {
    /**
     * Tries to select [clauseObject] with [result].
     */
    public fun trySelect(clauseObject: Any?, result: Any?): Boolean

    public val context: CoroutineContext?
}
