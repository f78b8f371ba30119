/*
 * Callback that receives a full list of saved places in one call.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.interfaces;

import com.evtalor.map.distance.calculator.kotlin.Model.Place;

import java.util.ArrayList;

public interface UpdateList {

    void updateLocation(ArrayList<Place> savedPlaces);
}
