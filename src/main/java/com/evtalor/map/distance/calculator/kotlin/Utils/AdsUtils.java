/*
 * Wraps a single interstitial ad. The constructor builds one AdRequest that is reused for every
 * load, initAdmobInterstitial creates the ad and starts the first load, and displayInterstitialAd
 * shows it only when loading has finished. Until initAdmobInterstitial runs, interstitialAd is
 * null, so loading does nothing and display returns false.
 */
package com.evtalor.map.distance.calculator.kotlin.Utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evtalor.map.distance.calculator.kotlin.UI.App.App;

public class AdsUtils {
    private Context context;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;

    public AdsUtils(Context context) {
        this.context = context;
        adRequest = new AdRequest.Builder().build();
    }

    public void initAdmobInterstitial() {
        interstitialAd = new InterstitialAd(context);
        // A purchased state gets a non-ad unit string instead of the configured interstitial id.
        if (App.isAdPurchased)
            interstitialAd.setAdUnitId("no id, item is purchased");
        else
            interstitialAd.setAdUnitId(Constants.id_full_screen_add);
        loadInterstitial();
    }

    public void loadInterstitial() {
        if (interstitialAd != null)
            interstitialAd.loadAd(adRequest);
    }

    /**
     * The listener is replaced on every call, and null is replaced by a listener that does
     * nothing. After a true result, the caller must call loadInterstitial again to have another ad
     * ready.
     */
    public Boolean displayInterstitialAd(AdListener adListener) {
        if (interstitialAd != null) {
            if (adListener == null) {
                adListener = new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }
                };
            }
            interstitialAd.setAdListener(adListener);
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                return true;
            }
            return false;
        }
        return false;
    }

}
