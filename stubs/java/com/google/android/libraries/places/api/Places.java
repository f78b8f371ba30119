// Stand-in for the Places SDK's com.google.android.libraries.places.api.Places (the Places SDK is not served here).
// Written from this project's callers: no key check; createClient gives a client answering from the platform Geocoder.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    public static void initialize(Context context, String apiKey) {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient(context);
    }
}
