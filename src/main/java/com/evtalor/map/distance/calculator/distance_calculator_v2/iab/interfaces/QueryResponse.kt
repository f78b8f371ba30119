/*
 * Query callbacks that give a list of items on success, or else a billing response code.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces

import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.SkuItem

interface QueryResponse<T : SkuItem> {
    fun ok(skuItems: List<T>)
    fun error(responseCode: Int)
}
