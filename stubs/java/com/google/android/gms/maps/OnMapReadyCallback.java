// Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (Play services maps is not served here).
// Written from this project's callers.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
