/*
 * Callbacks for a purchase attempt: success with the item, user cancellation, or already owned.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces

import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.SkuItem

interface PurchaseResponse {
    fun ok(skuItem: SkuItem)
    fun userCancelled()
    fun isAlreadyOwned()
}
