/*
 * Stand-in for Play Billing's Purchase (com.android.billingclient.api). Only a test's own call
 * creates one (through p3.e_2.setPurchasesForTest); the stand-in client never does.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final ArrayList<String> products;
    private final String purchaseToken;

    public Purchase(List<String> products, String purchaseToken) {
        this.products = new ArrayList<>(products);
        this.purchaseToken = purchaseToken;
    }

    /** getProducts: the product ids this purchase holds. */
    public List<String> a() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
