/*
 * Wraps the Play Billing client so the app can load its one-time products and buy them. connect
 * builds the BillingClient with a purchase listener and starts the connection. Once setup
 * finishes, it queries one-time product details, acknowledges each returned item that carries a
 * purchase token and hands the items to ConnectResponse. purchaseSkuItem opens the purchase screen
 * and remembers the item in lastItemRequestedForPurchase. The purchase listener later matches
 * incoming purchases against that item, fills in its purchase record, consumes it if consumable,
 * reports to PurchaseResponse and clears the field. connect must run first, because billingClient
 * is lateinit and purchaseSkuItem demands a ready client.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.iab

import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.enums.OneTimePurchaseSku
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces.ConnectResponse
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces.PurchaseResponse
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces.QueryResponse
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.onetime.OneTimePurchaseItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.onetime.PurchasedItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.subscription.SubscribedItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.subscription.SubscriptionItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity

class AppBillingClient {
    /**
     * Assigned only in connect; reading it before then throws because it is lateinit.
     */
    lateinit var billingClient: BillingClient
    /**
     * Set by purchaseSkuItem only after a successful launch and reset to null once the matching
     * purchase has been reported, so it links a purchase callback back to the SkuItem the caller
     * holds.
     */
    private var lastItemRequestedForPurchase: SkuItem? = null

    /**
     * skuToGet is handed unchanged to the one-time product query; connectResponse receives the
     * loaded items or a setup failure, and purchaseResponse receives every later purchase outcome
     * from the listener below.
     */
    fun connect(
        context: Context,
        skuToGet: String? = null,
        connectResponse: ConnectResponse,
        purchaseResponse: PurchaseResponse
    ) {
        // Runs for every purchase update after a billing flow; it is registered on the client
        // below, so it has to exist before the client is built.
        val purchasesUpdatedListener = object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(
                billingResult: BillingResult,
                purchaseList: MutableList<Purchase>?
            ) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // Each purchase that is not yet acknowledged gets acknowledged, whatever
                        // the item type; the acknowledgement result is ignored and does not hold
                        // back the reporting that follows.
                        for (purchase in purchaseList!!) {
                            if (!purchase.isAcknowledged) {
                                billingClient.acknowledgePurchase(
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken).build(),
                                    object : AcknowledgePurchaseResponseListener {
                                        override fun onAcknowledgePurchaseResponse(billingAgent: BillingResult) {
                                        }
                                    })
                            }
                            // Only the purchase whose sku equals the remembered request is
                            // reported; this read relies on purchaseSkuItem having stored an item
                            // before the update arrives.
                            if (purchase.sku == lastItemRequestedForPurchase!!.sku) {
                                if (lastItemRequestedForPurchase is OneTimePurchaseItem) {
                                    val item =
                                        lastItemRequestedForPurchase as OneTimePurchaseItem
                                    // The purchase record is written onto the same object the
                                    // caller passed to purchaseSkuItem, so the caller sees it
                                    // through its own reference.
                                    item.purchasedItem = PurchasedItem(
                                        purchase.sku, purchase.purchaseTime, purchase.purchaseToken
                                    )
                                    // Consumable items are consumed so they can be bought again,
                                    // and success is reported only from the consume callback;
                                    // non-consumables are reported at once.
                                    if (item.isConsumable) {
                                        billingClient.consumeAsync(
                                            ConsumeParams.newBuilder()
                                                .setPurchaseToken(item.purchasedItem!!.purchaseToken)
                                                .build(),
                                            object : ConsumeResponseListener {
                                                override fun onConsumeResponse(
                                                    billingAgent: BillingResult,
                                                    strr: String
                                                ) {
                                                    // Reported whatever code the consume result carries;
                                                    // the field is then cleared so a later unrelated
                                                    // update is not matched to this item.
                                                    purchaseResponse.ok(lastItemRequestedForPurchase!!)
                                                    lastItemRequestedForPurchase = null
                                                }
                                            }
                                        )
                                    } else {
                                        purchaseResponse.ok(lastItemRequestedForPurchase!!)
                                        lastItemRequestedForPurchase = null
                                    }
                                } else {
                                    // Any remembered item that is not a OneTimePurchaseItem is
                                    // treated as a SubscriptionItem and gets a SubscribedItem
                                    // built from the same purchase fields.
                                    val item = lastItemRequestedForPurchase as SubscriptionItem
                                    item.subscribedItem = SubscribedItem(
                                        purchase.sku,
                                        purchase.purchaseTime,
                                        purchase.purchaseToken
                                    )
                                    purchaseResponse.ok(lastItemRequestedForPurchase!!)
                                    lastItemRequestedForPurchase = null
                                }
                            }
                        }
                    }
                    // Other response codes, such as ERROR or SERVICE_DISCONNECTED, reach no
                    // callback, and lastItemRequestedForPurchase stays set in every non-OK case.
                    BillingClient.BillingResponseCode.USER_CANCELED -> purchaseResponse.userCancelled()
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> purchaseResponse.isAlreadyOwned()
                }
            }
        }

        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        // Setup is asynchronous: connectResponse hears nothing until setup finishes or the service
        // disconnects.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // After setup the one-time product query runs, and its item list or error code is
                // translated for connectResponse.
                queryPurchases(skuToGet, object : QueryResponse<OneTimePurchaseItem> {
                    override fun ok(oneTimePurchaseItems: List<OneTimePurchaseItem>) {
                        // Items without a purchase token are not acknowledged
                        for (item in oneTimePurchaseItems) {
                            billingClient.acknowledgePurchase(
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(item.purchasedItem?.purchaseToken ?: continue).run {
                                        build()
                                    },
                                object : AcknowledgePurchaseResponseListener {
                                    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                                    }
                                })
                        }
                        // Called right after the acknowledgements are queued, without waiting for
                        // them; the subscription list is always empty here.
                        connectResponse.ok(oneTimePurchaseItems, listOf())

                    }

                    // Codes outside the listed ones, such as USER_CANCELED, reach no
                    // connectResponse callback.
                    override fun error(responseCode: Int) {
                        log(responseCode)
                        when (responseCode) {
                            BillingClient.BillingResponseCode.ERROR -> connectResponse.error()
                            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectResponse.serviceDisconnected()
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> connectResponse.billingUnavailable()
                            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> connectResponse.developerError()
                            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> connectResponse.featureNotSupported()
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> connectResponse.itemUnavailable()
                            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> connectResponse.serviceUnavailable()
                        }
                    }
                })
            }

            override fun onBillingServiceDisconnected() {
                connectResponse.disconnected()
            }
        })
    }

    /**
     * Requests details for every sku in OneTimePurchaseSku.mutableListOfSkus as in-app products;
     * the result goes to PurchasesSkuDetailsListener together with the caller's sku and response.
     */
    private fun queryPurchases(sku: String?, response: QueryResponse<in OneTimePurchaseItem>) {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(OneTimePurchaseSku.mutableListOfSkus)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        billingClient.querySkuDetailsAsync(
            skuDetailsParams,
            PurchasesSkuDetailsListener(this, response, sku)
        )
    }

    /**
     * Follows the same pattern for subscription products, with SubscriptionsSkuDetailsListener
     * receiving the details.
     */
    private fun querySubscriptions(sku: String?, response: QueryResponse<in SubscriptionItem>) {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .build()

        billingClient.querySkuDetailsAsync(
            skuDetailsParams,
            SubscriptionsSkuDetailsListener(this, response, sku)
        )
    }


    /**
     * Returns true only when the billing screen launched; the final purchase outcome arrives later
     * through the purchase listener set up in connect.
     */
    fun purchaseSkuItem(baseActivity: BaseActivity, skuItem: SkuItem): Boolean {
        if (!billingClient.isReady)
            throw RuntimeException("Call connect() before calling purchaseSkuItem()")

        val billingResult = billingClient.launchBillingFlow(
            baseActivity, BillingFlowParams.newBuilder()
                .setSkuDetails(skuItem.skuDetails)
                .build()
        )

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            // Remembered only on a successful launch, so a failed launch never leaves a stale item
            // for the listener to match.
            lastItemRequestedForPurchase = skuItem

        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * The item must carry a purchasedItem, otherwise the !! throws before any request is sent; the
     * toast is shown whatever the consume result.
     */
    fun consume(co: Context, oneTimePurchaseItem: OneTimePurchaseItem) {
        billingClient.consumeAsync(
            ConsumeParams.newBuilder()
                .setPurchaseToken(oneTimePurchaseItem.purchasedItem!!.purchaseToken)
                .build(),
            object : ConsumeResponseListener {
                override fun onConsumeResponse(billingAgent: BillingResult, strr: String) {
                    Toast.makeText(co, "consumed111", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    private fun log(responseCode: Int) {
        when (responseCode) {
            -3, -2, -1, 1, 2, 3, 4, 5, 6, 7, 8 -> {
            }
            else -> {
                responseCode.toString()
            }
        }
    }
}
