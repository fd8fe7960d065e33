/*
 * Stand-in for Firebase's component registrar (not served).
 */
package components;

public interface ComponentRegistrar {
    Object getComponents(ComponentContainer container);
}
