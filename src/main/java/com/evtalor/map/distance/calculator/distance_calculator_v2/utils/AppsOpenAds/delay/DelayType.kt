package com.evtalor.map.distance.calculator.distance_calculator_v2.utils.AppsOpenAds.delay

/**
 * Enum class to define different types of delay intervals.
 */
enum class DelayType {
    /**
     * Represents a delay based on hours.
     */
    HOUR,

    /**
     * Represents a delay based on days.
     */
    DAYS,

    /**
     * Represents no delay.
     */
    NONE,
}
