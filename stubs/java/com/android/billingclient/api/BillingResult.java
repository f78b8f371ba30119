// Stand-in for Play Billing's com.android.billingclient.api.BillingResult (Play Billing is not served here).
// Written from this project's callers.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
