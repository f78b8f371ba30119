// Stand-in for Play Billing's com.android.billingclient.api.PurchaseHistoryRecord (Play Billing is not served here).
// Written from this project's callers.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private final String sku;
    private final long purchaseTime;
    private final String purchaseToken;

    public PurchaseHistoryRecord(String sku, long purchaseTime, String purchaseToken) {
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
