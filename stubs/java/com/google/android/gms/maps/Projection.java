// Stand-in for Google Maps' com.google.android.gms.maps.Projection (Play services maps is not served here).
// Written from this project's callers: nothing is drawn, so every position maps to the map view's top-left corner.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    public Point toScreenLocation(LatLng location) {
        return new Point(0, 0);
    }
}
