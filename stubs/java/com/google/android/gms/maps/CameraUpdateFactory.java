// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdateFactory (Play services maps is not served here).
// Written from this project's callers: a camera update keeps only its target (zoom and padding are taken, nothing is drawn).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds.getCenter());
    }
}
