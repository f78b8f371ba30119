/*
 * Turns the purchase history into one OneTimePurchaseItem per queried product. A product counts as
 * owned when a history record matches it, and it then gets a PurchasedItem built from its first
 * matching record. A non-OK result is passed on as an error code, and nothing else is reported. A
 * non-empty sku acts as a filter so that only that product is returned, owned or not; a null or
 * empty sku keeps every product.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.iab

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.SkuDetails
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces.QueryResponse
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.onetime.OneTimePurchaseItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.onetime.PurchasedItem

internal class PurchaseHistoryListener(
    private val response: QueryResponse<in OneTimePurchaseItem>,
    private val sku: String?,
    private val skuDetailsList: List<SkuDetails>
    ) : PurchaseHistoryResponseListener {
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        historyRecords: MutableList<PurchaseHistoryRecord>?
    ) {

        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            response.error(billingResult.responseCode)
            return
        }

        val oneTimePurchaseItems = ArrayList<OneTimePurchaseItem>()

        for (skuDetails in skuDetailsList) {

            var isOwned = false

            for (historyRecord in historyRecords!!) {

                if (skuDetails.sku != historyRecord.sku) {
                    continue
                }

                // With details A and B, history holding A, and sku "B": record A matches product A
                // but fails this filter, so A is skipped; B has no record but equals the filter,
                // so the result is just B, unowned.
                if (sku != null && sku.isNotEmpty() && (skuDetails.sku != sku || historyRecord.sku != sku)) {
                    continue
                }

                isOwned = true

                val ownedPurchase = OneTimePurchaseItem(skuDetails)
                ownedPurchase.purchasedItem = PurchasedItem(historyRecord)

                oneTimePurchaseItems.add(ownedPurchase)
                // Only the first matching record of a product is used, so each product is listed
                // at most once.
                break
            }

            // Products with no matching record are still listed, without a purchase record, when
            // they pass the sku filter.
            if (!isOwned) {
                if (sku == null || sku.isEmpty() || skuDetails.sku == sku) {
                    oneTimePurchaseItems.add(OneTimePurchaseItem(skuDetails))
                }
            }
        }

        response.ok(oneTimePurchaseItems)
    }
}
