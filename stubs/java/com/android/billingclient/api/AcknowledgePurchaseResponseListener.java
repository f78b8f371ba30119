// Stand-in for Play Billing's com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing is not served here).
// Written from this project's callers.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
