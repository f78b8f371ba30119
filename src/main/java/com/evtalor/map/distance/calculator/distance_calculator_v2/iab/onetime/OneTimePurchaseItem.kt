/*
 * A one-time product built from its details. Its consumability is looked up by SKU when it is
 * constructed, and a purchase record may be attached afterwards.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.iab.onetime

import com.android.billingclient.api.SkuDetails
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.SkuItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.enums.OneTimePurchaseSku

class OneTimePurchaseItem(skuDetails: SkuDetails) : SkuItem(skuDetails) {
    val isConsumable: Boolean = OneTimePurchaseSku.getConsumableFromSku(sku)
    var purchasedItem :PurchasedItem? = null
}
