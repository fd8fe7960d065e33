/* Stand-in for Play Billing's BillingResult (minified p3.h_2): a = response code, b = debug message. */
package p3;

public class h_2 {
    public final int a;
    public final String b;

    public h_2(int code, String debugMessage) {
        this.a = code;
        this.b = debugMessage;
    }
}
