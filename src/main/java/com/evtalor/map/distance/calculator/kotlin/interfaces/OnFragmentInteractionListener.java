package com.evtalor.map.distance.calculator.kotlin.interfaces;

/**
 * Coordinates arrive as strings, so implementers must parse them before any numeric use.
 */
public interface OnFragmentInteractionListener {
    /** this method is use for the interaction with other fragments 
    that are done on other fragments and send the value returned by the interface**/
    void LocationSelected(String latitude, String longitude, String name);
}
