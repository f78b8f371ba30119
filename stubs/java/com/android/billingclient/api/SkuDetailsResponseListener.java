// Stand-in for Play Billing's com.android.billingclient.api.SkuDetailsResponseListener (Play Billing is not served here).
// Written from this project's callers.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
