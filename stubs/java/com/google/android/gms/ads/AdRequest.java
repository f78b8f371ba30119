// Stand-in for Mobile Ads' com.google.android.gms.ads.AdRequest (Play services ads is not served here).
// Written from this project's callers.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
