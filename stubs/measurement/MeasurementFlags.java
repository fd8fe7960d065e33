/*
 * Stand-in for Google Play services measurement internals (not served): flags give their unset
 * value.
 */
package measurement;

public final class MeasurementFlags {
    public static final MeasurementFlags instance = new MeasurementFlags();

    private MeasurementFlags() {
    }
}
