/*
 * Callback pair that signals loading has begun and then delivers one chosen place.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.interfaces;

import com.evtalor.map.distance.calculator.kotlin.Model.Place;

public interface UpdateLocation {

    void showProgressDialog();

    void updateLocation(Place place);
}
