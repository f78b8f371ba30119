// Stand-in for Play Billing's com.android.billingclient.api.SkuDetails (Play Billing is not served here).
// Written from this project's callers.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    // The stand-in knows no product names: the title is the SKU id.
    public String getTitle() {
        return sku;
    }

    // No price.
    public String getPrice() {
        return "";
    }
}
