// Stand-in for the Places SDK's AutocompletePrediction (the Places SDK is not served here).
// Written from this project's callers: a prediction made from a Geocoder address. Full text: the address lines
// joined; secondary text: locality and country; place id: the address's "latitude,longitude".
package com.google.android.libraries.places.api.model;

import android.location.Address;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import java.util.ArrayList;
import java.util.List;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final String secondaryText;

    public AutocompletePrediction(Address address) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        List<String> secondary = new ArrayList<>();
        if (address.getLocality() != null) {
            secondary.add(address.getLocality());
        }
        if (address.getCountryName() != null) {
            secondary.add(address.getCountryName());
        }
        placeId = address.getLatitude() + "," + address.getLongitude();
        fullText = TextUtils.join(", ", lines);
        secondaryText = TextUtils.join(", ", secondary);
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return new SpannableString(fullText);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return new SpannableString(secondaryText);
    }
}
