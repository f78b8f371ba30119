package com.evtalor.map.distance.calculator.distance_calculator_v2.iab.enums

import com.evtalor.map.distance.calculator.kotlin.Utils.Constants

enum class OneTimePurchaseSku(val sku: String, val isConsumable: Boolean) {
    DISABLE_ADS(Constants.DISABLE_ADS_PRODUCT_ID, false);

    companion object {
        val mutableListOfSkus: MutableList<String>
            get() {
                val skus = mutableListOf<String>()
                for (item in values()) {
                    skus.add(item.sku)
                }
                return skus
            }

        fun getConsumableFromSku(sku: String): Boolean {
            for (item in values()) {
                if (item.sku == sku) return item.isConsumable
            }
            return false
        }
    }
}
