// Stand-in for Play Billing's com.android.billingclient.api.Purchase (Play Billing is not served here).
// Written from this project's callers: a purchase record that also says whether it was acknowledged.
package com.android.billingclient.api;

// The stand-in sells nothing, so it never makes one.
public final class Purchase extends PurchaseHistoryRecord {
    private final boolean acknowledged;

    public Purchase(String sku, long purchaseTime, String purchaseToken, boolean acknowledged) {
        super(sku, purchaseTime, purchaseToken);
        this.acknowledged = acknowledged;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
