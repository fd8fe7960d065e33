/*
 * Stand-in for Play Billing's ProductDetails (minified p3.j_2; the app also names it
 * playbilling.ProductDetails and app.billingclient.ProductDetails). The stand-in client returns
 * none; only a test builds one.
 */
package p3;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    /** Product id. */
    public final String c;
    /** Product type ("subs" or "inapp"). */
    public final String d;
    /** Serialized details token (empty here). */
    public final String f = "";
    /** Serialized doc id (empty here). */
    public final String g = "";
    /** Subscription offers; null for a one-time product. */
    public final List<d_2> h;

    public j_2(String productId, String productType, List<d_2> offers) {
        this.c = productId;
        this.d = productType;
        this.h = offers;
    }

    /** Package name of the product (empty: the app's own). */
    public String b() {
        return "";
    }

    /** One-time purchase offer; subscriptions have none. */
    public OneTimeOfferDetails getOneTimeOfferDetails() {
        return null;
    }

    public static class OneTimeOfferDetails {
        public String offerToken;
    }

    /** A subscription offer: a = offer token, b = pricing phases, c = offer tags. */
    public static class d_2 {
        public final String a;
        public final c_2 b;
        public final List<String> c;

        public d_2(String offerToken, List<b_2> phases, List<String> tags) {
            this.a = offerToken;
            this.b = new c_2(phases);
            this.c = new ArrayList<>(tags);
        }
    }

    /** The list of pricing phases of an offer. */
    public static class c_2 {
        public final List<b_2> a;

        c_2(List<b_2> phases) {
            this.a = new ArrayList<>(phases);
        }
    }

    /** A pricing phase: a = formatted price, b = price in micros. */
    public static class b_2 {
        public final String a;
        public final long b;

        public b_2(String formattedPrice, long priceMicros) {
            this.a = formattedPrice;
            this.b = priceMicros;
        }
    }
}
