/*
 * Handles the result of a one-time product details query. A failed result goes straight to the
 * caller's error callback with its response code. A successful one starts a second, asynchronous
 * query of in-app purchase history, which hands the details list and requested SKU on to a
 * PurchaseHistoryListener.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.iab

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces.QueryResponse
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.onetime.OneTimePurchaseItem

class PurchasesSkuDetailsListener(private val client: AppBillingClient, val response: QueryResponse<in OneTimePurchaseItem>,
                                  val sku: String?) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(billingResultOfList: BillingResult,
                                      list: MutableList<SkuDetails>?) {
        // Only an OK code continues, and any other code ends the chain here.
        if (billingResultOfList.responseCode != BillingResponseCode.OK) {
            return response.error(billingResultOfList.responseCode)
        }

        client.billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
            PurchaseHistoryListener(response, sku, list!!))
    }
}
