package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations;

import com.evtalor.map.distance.calculator.kotlin.Model.Place;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaceFolder implements Serializable {

    // creation time, also the folder's id
    public long timeStamp;
    public String folderName;
    private ArrayList<Place> selectedPlaces = new ArrayList<>();

    public PlaceFolder() {
    }

    public PlaceFolder(long timeStamp, String folderName) {
        this.timeStamp = timeStamp;
        this.folderName = folderName;
    }

    public ArrayList<Place> getSelectedPlaces() {
        return selectedPlaces;
    }

    public void setSelectedPlaces(ArrayList<Place> selectedPlaces) {
        this.selectedPlaces = selectedPlaces;
    }
}
