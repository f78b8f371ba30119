/*
 * Base for purchasable items, which copies SKU, title and price from the wrapped details when
 * constructed.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.iab

import com.android.billingclient.api.SkuDetails

abstract class SkuItem(val skuDetails: SkuDetails) {
    val sku: String = skuDetails.sku
    val title: String = skuDetails.title
    val price: String = skuDetails.price
}
