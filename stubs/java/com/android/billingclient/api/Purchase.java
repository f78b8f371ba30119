// Stand-in for Play Billing's com.android.billingclient.api.Purchase (Play Billing is not served here).
// Written from this project's callers.
package com.android.billingclient.api;

// The stand-in sells nothing, so it never makes one.
public final class Purchase {
    private final String sku;
    private final long purchaseTime;
    private final String purchaseToken;
    private final boolean acknowledged;

    public Purchase(String sku, long purchaseTime, String purchaseToken, boolean acknowledged) {
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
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

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
