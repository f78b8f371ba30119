// Stand-in for Play Billing's com.android.billingclient.api.PurchaseHistoryResponseListener (Play Billing is not served here).
// Written from this project's callers.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
