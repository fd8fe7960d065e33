/*
 * Stand-in for Firebase's component container (not served): what a registrar reads its
 * dependencies from.
 */
package components;

public interface ComponentContainer {
    Object get(Class<?> type);
}
