// Stand-in for Mobile Ads' com.google.android.gms.ads.AdListener (Play services ads is not served here).
// Written from this project's callers; the stand-in never loads an ad, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
