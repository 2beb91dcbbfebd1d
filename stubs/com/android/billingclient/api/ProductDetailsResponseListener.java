package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing (Billing 5 shape, called members only):  the answer of a product query.
 */
public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
