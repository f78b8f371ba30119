/*
 * Holds a location's ID, description and place ID as public strings, with latitude and longitude
 * filled in only by the five-argument constructor.
 */
package com.evtalor.map.distance.calculator.kotlin.Model;

public class LocationInfo {

    public String csID,csDescription,csPlaceId,csLatitude,csLongitude;

    public LocationInfo(String csID, String csDescription, String csPlaceId) {
        this.csID = csID;
        this.csDescription = csDescription;
        this.csPlaceId = csPlaceId;
    }

    /**
     * Takes the place ID first, unlike the three-argument constructor, so callers must match this
     * argument order.
     */
    public LocationInfo(String csPlaceId, String csID, String csDescription, String csLatitude, String csLongitude) {
        this.csPlaceId = csPlaceId;
        this.csID = csID;
        this.csDescription = csDescription;
        this.csLatitude = csLatitude;
        this.csLongitude = csLongitude;
    }
}
