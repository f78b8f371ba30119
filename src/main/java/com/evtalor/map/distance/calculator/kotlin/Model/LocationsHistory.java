/*
 * Records one distance calculation: an ID, a distance kept as a string, an origin Place and a
 * growing list of destination Places.
 */
package com.evtalor.map.distance.calculator.kotlin.Model;

import java.util.ArrayList;

public class LocationsHistory {

    private int locationID;
    private String distanceinMeters;

    private Place OriginPlace;
    private ArrayList<Place> destinations = new ArrayList<>();

    public int getLocationID() {
        return locationID;
    }

    public void setLocationID(int locationID) {
        this.locationID = locationID;
    }

    public String getDistanceinMeters() {
        return distanceinMeters;
    }

    public void setDistanceinMeters(String distanceinMeters) {
        this.distanceinMeters = distanceinMeters;
    }

    public Place getOriginPlace() {
        return OriginPlace;
    }

    public void setOriginPlace(Place originPlace) {
        OriginPlace = originPlace;
    }

    public void addTargetPlace(Place place){
        this.destinations.add(place);
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to size minus one, e.g. index 2
     * when two destinations were added.
     */
    public Place getTargetPlaceAtIndex(int index){
        return this.destinations.get(index);
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this history.
     */
    public ArrayList<Place> getTargetPlacesList() {
        return destinations;
    }

    /**
     * Replaces the list instead of appending to it, dropping earlier destinations; the caller's
     * list becomes the stored one.
     */
    public void addTargetPlacesList(ArrayList<Place> targetList) {
        this.destinations = targetList;
    }
}
