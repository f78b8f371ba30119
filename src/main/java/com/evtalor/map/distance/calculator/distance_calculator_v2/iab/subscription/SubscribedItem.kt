package com.evtalor.map.distance.calculator.distance_calculator_v2.iab.subscription

import com.android.billingclient.api.PurchaseHistoryRecord

class SubscribedItem(val sku: String, val purchaseTime: Long, val purchaseToken: String) {
    constructor(purchase: PurchaseHistoryRecord) : this (
        purchase.sku,
        purchase.purchaseTime,
        purchase.purchaseToken
    )
}
