package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations;

import com.evtalor.map.distance.calculator.kotlin.Model.Place;

// One row of the saved list: a place or a folder
public class FolderLocationModel {

    private Place place;
    private long timeStamp;
    private PlaceFolder placeFolder;

    public FolderLocationModel(Place place, long timeStamp, PlaceFolder placeFolder) {
        this.place = place;
        this.timeStamp = timeStamp;
        this.placeFolder = placeFolder;
    }

    public Place getPlace() {
        return place;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public PlaceFolder getPlaceFolder() {
        return placeFolder;
    }
}
