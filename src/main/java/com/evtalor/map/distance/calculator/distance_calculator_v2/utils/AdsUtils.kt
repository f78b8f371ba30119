/*
 * Loads and shows an interstitial ad unless the app is marked as purchased. initAdmobInterstitial
 * must run first: it creates the ad, picks the unit id from the purchase flag and starts a load.
 * displayInterstitialAd then reads the flag again and shows the ad only if it has finished
 * loading. Before init, the ad is null, so loading does nothing and display returns false.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.utils

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils

class AdsUtils(private val context: Context) {

    private var interstitialAd: InterstitialAd? = null
    /**
     * Refreshed from SharedPrefsUtils on each init and display call, so a purchase made after init
     * still stops the ad from showing.
     */
    var isAdPurchased: Boolean = false

    fun initAdmobInterstitial() {
        // The second argument is passed as the default; what SharedPrefsUtils does with it is
        // decided there.
        isAdPurchased = SharedPrefsUtils.getAppPurchased(context, true)
        interstitialAd = InterstitialAd(context)
        if (isAdPurchased) {
            interstitialAd?.adUnitId = "no id, item is purchased"
        } else {
            interstitialAd?.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        }
        // A load is started for both branches; only displayInterstitialAd checks the purchase
        // flag.
        loadInterstitial()
    }

    fun loadInterstitial() {
        val adRequest = AdRequest.Builder().build()
        interstitialAd?.loadAd(adRequest)
    }

    /**
     * Returns true only when show() was actually called; a purchased app, a null ad or an ad still
     * loading all give false.
     */
    fun displayInterstitialAd(adListener: AdListener?): Boolean {
        isAdPurchased = SharedPrefsUtils.getAppPurchased(context, true)
        var isAdShown = false
        if (!isAdPurchased) {
            if (interstitialAd != null) {
                // Set an AdListener.
                interstitialAd?.adListener = adListener ?: object : AdListener() {}
                if (interstitialAd!!.isLoaded) {
                    interstitialAd!!.show()
                    isAdShown = true
                }
            }
        }
        return isAdShown
    }
}
