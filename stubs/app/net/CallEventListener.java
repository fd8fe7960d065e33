/*
 * Stand-in for OkHttp's EventListener (OkHttp is not in this build), under the name the app's
 * merged ConnectionAllocation uses: a call's listener, which the allocation only holds.
 */
package app.net;

public class CallEventListener {
}
