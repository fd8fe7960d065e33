/*
 * Stand-in for Google Play's AppUpdateOptions builder (minified name the app's code uses).
 */
package lb;

public class o_2 {
    public int type;
    /** Allow asset pack deletion. */
    public boolean b;
    /** Set flags. */
    public int c;

    /** Builds the options: here the builder itself carries them. */
    public Object a() {
        return this;
    }
}
