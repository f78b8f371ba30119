/*
 * Merges subscription details with purchase history once the history query answers. A failed
 * result is reported through the parent listener's response. Otherwise it builds one
 * SubscriptionItem per details entry and attaches a SubscribedItem when a history record shares
 * its SKU. When the parent's sku is non-null, the result is filtered down to that SKU.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.iab

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.SkuDetails
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.subscription.SubscribedItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.subscription.SubscriptionItem

class SubscriptionsHistoryListener(
    private val parent: SubscriptionsSkuDetailsListener,
    private val skuDetailsList: MutableList<SkuDetails>?) :
    PurchaseHistoryResponseListener {

    override fun onPurchaseHistoryResponse(billingResult: BillingResult,
                                           list: MutableList<PurchaseHistoryRecord>?) {

        if (billingResult.responseCode != BillingResponseCode.OK) {
            return parent.response.error(billingResult.responseCode)
        }

        var subscriptions: MutableList<SubscriptionItem> = mutableListOf()

        // Pair each subscription SKU with its purchase record, optionally limited to the requested SKU
        for (skuDetails in skuDetailsList!!) {

            // This is set once a history record is attached, so the unmatched branch below is
            // skipped for this entry.
            var matched = false

            for (purchase in list!!) {
                if (skuDetails.sku == purchase.sku) {
                    if (parent.sku != null) {
                        if (skuDetails.sku != parent.sku || purchase.sku != parent.sku) {
                            continue
                        }
                    }

                    matched = true
                    val subscriptionItem = SubscriptionItem(skuDetails)
                    subscriptionItem.subscribedItem = SubscribedItem(purchase)
                    subscriptions.add(subscriptionItem)
                    // Only the first matching record is attached, and later records with the same
                    // SKU are ignored.
                    break
                }
            }

            // For example, with parent.sku "five_dollar_monthly" and no matching history, only
            // that details entry is added, with no SubscribedItem, and the other entries are
            // skipped.
            if (!matched) {
                if (parent.sku != null && skuDetails.sku != parent.sku) {
                    continue
                }

                subscriptions.add(SubscriptionItem(skuDetails))
            }
        }

        return parent.response.ok(subscriptions)
    }
}
