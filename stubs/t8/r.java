/*
 * Stand-in for Google Mobile Ads internals (not served), under the names the app's merged code
 * gives them: the ad overlay launch parts; no overlay is ever opened, as no ad loads.
 */
package t8;

/** The SDK's service holder: the overlay launcher (a) and the activity starter (c). */
public final class r {
    public static final r C = new r();

    public final v8.a_2 a = new v8.a_2();
    public final w8.r1_2 c = new w8.r1_2();
}
