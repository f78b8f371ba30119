// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate (Play services maps is not served here).
// Written from this project's callers: where CameraUpdateFactory asks the camera to go.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
