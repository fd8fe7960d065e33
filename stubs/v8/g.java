/*
 * Stand-in for Google Mobile Ads internals (not served), under the names the app's merged code
 * gives them: the ad overlay launch parts; no overlay is ever opened, as no ad loads.
 */
package v8;

/** What an overlay launch opens: whether it needs an activity (j) and its extra (i). */
public class g {
    public boolean j;
    public Object i;
}
