// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline (Play services maps is not served here).
// Written from this project's callers: a line kept by the stand-in GoogleMap (nothing is drawn).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        this.points = options.getPoints();
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
