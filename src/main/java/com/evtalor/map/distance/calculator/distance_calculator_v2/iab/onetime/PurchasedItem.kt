/*
 * Holds the SKU, purchase time and token of a history record, and the secondary constructor copies
 * them from a PurchaseHistoryRecord.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.iab.onetime

import com.android.billingclient.api.PurchaseHistoryRecord

class PurchasedItem(val sku: String, val purchaseTime: Long, val purchaseToken: String) {
    constructor(purchase: PurchaseHistoryRecord) : this (
        purchase.sku,
        purchase.purchaseTime,
        purchase.purchaseToken
    )
}
