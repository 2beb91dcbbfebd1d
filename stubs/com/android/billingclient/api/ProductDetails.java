package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing (Billing 5 shape, called members only):  a product the store sells.
 */
public class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
