// Stand-in for Play Billing's com.android.billingclient.api.ConsumeResponseListener (Play Billing is not served here).
// Written from this project's callers.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
