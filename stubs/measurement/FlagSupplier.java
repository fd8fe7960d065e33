/*
 * Stand-in for Google Play services measurement internals (not served): flags give their unset
 * value.
 */
package measurement;

public interface FlagSupplier {
    Object get();
}
