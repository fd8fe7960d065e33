package callbacks;

import java.util.List;

import p3.j_2;

/**
 * Answer of a product details query.
 */
public interface PurchaseListener {
    void onError(String message);

    void onFailure(String message);

    void onProductDetailsQueried(List<j_2> productDetailsList);
}
