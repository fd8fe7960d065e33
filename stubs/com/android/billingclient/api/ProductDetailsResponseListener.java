/* Stand-in for Play Billing's ProductDetailsResponseListener. */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(p3.h_2 result, List<p3.j_2> productDetails);
}
