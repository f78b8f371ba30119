// Stand-in for Mobile Ads' com.google.android.gms.ads.AdView, the banner view (Play services ads is not served here).
// Written from this project's callers: an empty view; no ad ever loads, so loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
