/*
 * Stand-in for Play Billing's BillingFlowParams (the app also names it
 * app.billingclient.BillingFlowParams): the fields the purchase launcher sets and reads.
 */
package playbilling;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    /** Whether the first product names a package. */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Obfuscated profile id. */
    public String c;
    public SubscriptionUpdateParams d;
    public List e;
    public ArrayList f;
    /** Offer personalized by the developer. */
    public boolean g;

    public static class ProductDetailsParams {
        /** The product. */
        public final p3.j_2 a;
        /** The chosen offer token. */
        public final String b;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.productDetails;
            this.b = builder.offerToken;
        }

        public static class Builder {
            public p3.j_2 productDetails;
            public String offerToken;
        }
    }

    public static class SubscriptionUpdateParams {
        /** Old purchase token. */
        public String a;
        /** Original external transaction id. */
        public String b;
        /** Proration mode. */
        public int c;
        /** Replacement mode. */
        public int d;

        public static class Builder {
            public String a;
            public String b;
            public boolean c;
            public int d;
            public int e;
        }
    }
}
