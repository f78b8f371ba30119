/*
 * Lists the four monthly donation subscriptions with their store SKU strings.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.iab.enums

enum class SubscriptionSku(val sku: String){
    MONTHLY_1_DONATION("one_dollar_monthly"),
    MONTHLY_5_DONATION("five_dollar_monthly"),
    MONTHLY_10_DONATION("ten_dollar_monthly"),
    MONTHLY_15_DONATION("fifteen_dollar_monthly");

    companion object {
        /**
         * Returns a new list of every SKU string in declaration order, starting with
         * "one_dollar_monthly".
         */
        fun getMutableListOfSkus(): MutableList<String> {
            val skus = mutableListOf<String>()
            for (item in values()) {
                skus.add(item.sku)
            }
            return skus
        }
    }
}
