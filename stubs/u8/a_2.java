/*
 * Stand-in for Google Mobile Ads internals (not served), under the names the app's merged code
 * gives them: the ad overlay launch parts; no overlay is ever opened, as no ad loads.
 */
package u8;

/** Hears a click on an ad. */
public interface a_2 {
    void onAdClicked();
}
