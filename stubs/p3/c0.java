/*
 * Stand-in for Play Billing's table of fixed results (minified p3.c0), as the feature check reads
 * them: i = OK, j = service disconnected, the others = feature not supported (-2).
 */
package p3;

public final class c0 {
    public static final h_2 a = new h_2(0, "");
    public static final h_2 i = new h_2(0, "");
    public static final h_2 j = new h_2(-1, "Service connection is disconnected.");
    public static final h_2 l = unsupported("subscriptions");
    public static final h_2 m = unsupported("subscriptionsUpdate");
    public static final h_2 n = unsupported("priceChangeConfirmation");
    public static final h_2 o = unsupported("aaa");
    public static final h_2 p = unsupported("ccc");
    public static final h_2 q = unsupported("ddd");
    public static final h_2 r = unsupported("fff");
    public static final h_2 s = unsupported("bbb");
    public static final h_2 t = unsupported("kkk");
    public static final h_2 u = new h_2(-2, "Unknown feature");
    public static final h_2 v = unsupported("ggg");
    public static final h_2 w = unsupported("hhh");
    public static final h_2 y = unsupported("iii");
    public static final h_2 z = unsupported("jjj");

    private c0() {
    }

    private static h_2 unsupported(String feature) {
        return new h_2(-2, "Client does not support " + feature + ".");
    }
}
