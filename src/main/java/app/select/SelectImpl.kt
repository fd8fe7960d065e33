/*
 * Holds a select's state in one volatile field that changes only through stateUpdater
 * compare-and-set, so clause registration and cancellation can race without locks. The state
 * starts as SelectKt.a. registerWaiter replaces it with f_2.z(clause) for the first clause, and
 * with a copied, extended list once it already holds a List. cancel moves it to SelectKt.c unless
 * it is SelectKt.b. trySelect and invoke simply forward to registerWaiter and cancel.
 */
package app.select

import app.util3.ListNode
import app.util3.OpDescriptor
import app.util3.SelectCompletion
import app.waiter.SelectWaiter
import db.f_2
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.selects.SelectKt

class SelectImpl<R> : ListNode(), SelectInstance<R>, SelectCompletion {

    companion object {
        /**
         * Binds to the volatile state field by name and type, so renaming or retyping that field
         * makes newUpdater fail when the companion is initialised.
         */
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<SelectImpl<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SelectImpl::class.java, Any::class.java, "state")
    }

    @Volatile
    private var state: Any? = SelectKt.a

    /**
     * Returns true only for a result of 1. A result of 2 or 3 maps to false.
     */
    public override fun trySelect(clauseObject: Any?, result: Any?): Boolean {
        val failure = registerWaiter(clauseObject, result)
        return failure == 1
    }

    public override fun cancel(cause: Throwable?) {
        // Each pass reads the state and tries one CAS. If another thread changed the state in
        // between, the CAS fails and the loop tries again.
        while (true) {
            val state = stateUpdater.get(this)
            if (state === SelectKt.b) return
            if (stateUpdater.compareAndSet(this, state, SelectKt.c)) return
        }
    }

    public override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    /**
     * Adds [clause] to the list of registered clauses.
     * Returns 1 once it is added, 2 after [cancel] and 3 when the state is final.
     */
    fun registerWaiter(clause: Any?, result: Any?): Int {
        while (true) { // lock-free loop
            val curState = stateUpdater.get(this)
            // An OpDescriptor in the state matches the empty branch, so the loop spins until
            // something replaces it.
            when (curState) {
                is OpDescriptor -> {
                } // retry
                SelectKt.b, is SelectImpl<*>.Closed -> return 3
                SelectKt.c -> return 2
                SelectKt.a -> {
                    if (stateUpdater.compareAndSet(this, curState, f_2.z(clause))) return 1
                }
                is List<*> -> {
                    // copy the existing list with the new clause appended
                    val list = ArrayList<Any?>(curState.size + 1)
                    list.addAll(curState)
                    list.add(clause)
                    if (stateUpdater.compareAndSet(this, curState, list)) return 1
                }
                else -> error("Unexpected state: $curState")
            }
        }
    }

    /**
     * Finding any Closed instance in state makes registerWaiter return 3.
     */
    inner class Closed

    public override fun onCompleted(param: SelectWaiter<*>?, clauseObject: Int) {
    }

    override val context: CoroutineContext?
        get() = null
}
