/*
 * Declares a covariant source of values with a single method, read through get().
 */
package app.util3

interface ValueSupplier<out T> {
    fun get(): T
}
