/*
 * Stand-in for Play services measurement's flag-value supplier interface (not served).
 */
package config;

public interface ValueProvider {
    Object zza();
}
