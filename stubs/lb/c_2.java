/*
 * Stand-in for Google Play's AppUpdateOptions factory (newBuilder, minified name the app uses).
 */
package lb;

public final class c_2 {
    private c_2() {
    }

    /** A builder of update options for the given update type. */
    public static Object c(int updateType) {
        o_2 builder = new o_2();
        builder.type = updateType;
        return builder;
    }
}
