package app.util3

interface ValueSupplier<out T> : Task {
    fun getValue(): T
}
