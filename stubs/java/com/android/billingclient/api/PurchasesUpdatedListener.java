// Stand-in for Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (Play Billing is not served here).
// Written from this project's callers.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
