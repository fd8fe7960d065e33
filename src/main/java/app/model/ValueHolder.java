/*
 * A single mutable slot that anyone holding the object can read or replace; it starts as null.
 */
package app.model;

public class ValueHolder<T> {
    public T value;
}
