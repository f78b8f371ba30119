// Stand-in for the Places SDK's PlacesClient (the Places SDK is not served here).
// Written from this project's callers: the predictions for a query are the addresses the platform's
// android.location.Geocoder finds for it (asked on the calling thread); a geocoder IOException fails the task.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PlacesClient {
    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        try {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Address address : new Geocoder(context).getFromLocationName(request.getQuery(), 5)) {
                predictions.add(new AutocompletePrediction(address));
            }
            return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
