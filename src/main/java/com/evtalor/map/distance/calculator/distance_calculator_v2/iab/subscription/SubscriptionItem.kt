package com.evtalor.map.distance.calculator.distance_calculator_v2.iab.subscription

import com.android.billingclient.api.SkuDetails
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.SkuItem

class SubscriptionItem(skuDetails: SkuDetails) : SkuItem(skuDetails) {
    var subscribedItem: SubscribedItem? = null
}
