/*
 * Application entry point that sets up locale handling, Firebase, interstitial ads, Koin and a
 * purchase check when the process starts. attachBaseContext wraps the base context through the
 * locale delegate before anything else runs, and onCreate then initializes services in a fixed
 * order. The purchase check reads a stored flag and connects the billing client only when that
 * flag is false. The one-time purchase result from the ok callback is written back to the flag for
 * later launches.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.application

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.evtalor.map.distance.calculator.distance_calculator_v2.di.myModule
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.AppBillingClient
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.SkuItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces.ConnectResponse
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces.PurchaseResponse
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.onetime.OneTimePurchaseItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.subscription.SubscriptionItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.locale_utils.LocaleAwareApplication
import com.evtalor.map.distance.calculator.distance_calculator_v2.locale_utils.LocaleHelperApplicationDelegate
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.AdsUtils
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ApplicationClass : LocaleAwareApplication() {

    /**
     * Supplies the locale-adjusted context that attachBaseContext passes to super.
     */
    private val localeAppDelegate = LocaleHelperApplicationDelegate()
    /**
     * Assigned in onCreate; because it is lateinit, reading it before onCreate has run throws.
     */
    lateinit var adsUtils: AdsUtils
    val TAG = "ApplicationClass"

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this);
        // Reads baseContext, which is already available because attachBaseContext ran first.
        checkAppPurchased()
        adsUtils = AdsUtils(this)
        adsUtils.initAdmobInterstitial()
        // Koin starts last, so nothing earlier in onCreate can resolve objects from myModule.
        startKoin {
            androidContext(this@ApplicationClass)
            modules(myModule)
        }
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(localeAppDelegate.attachBaseContext(base))
    }

    private fun checkAppPurchased() {
        // Defaults to false when nothing is stored, so a first launch always goes on to the
        // billing query.
        val adsDisable = SharedPrefsUtils.getAppPurchased(baseContext, false)
        Log.d(TAG, "onCreate: adsDisable= $adsDisable")

        // Once the flag is true, later launches skip billing entirely, so this class does not
        // clear it again.
        if (adsDisable) {
            Log.d(TAG, "onCreate: already purchased")
            
        } else {
            Log.d(TAG, "onCreate: adsDisable = false")

            // Only ok changes the stored flag. Every other connect outcome and all of the purchase
            // callbacks just log, which leaves the flag as it was.
            AppBillingClient().connect(
                this, null, object : ConnectResponse {
                    override fun disconnected() {
                        Log.d(TAG, "disconnected: ")
                    }

                    override fun billingUnavailable() {
                        Log.d(TAG, "billingUnavailable: ")

                    }

                    override fun developerError() {
                        Log.d(TAG, "developerError: ")

                    }

                    override fun error() {
                        Log.d(TAG, "error: ")

                    }

                    override fun featureNotSupported() {
                        Log.d(TAG, "featureNotSupported: ")
                    }

                    override fun itemUnavailable() {
                        Log.d(TAG, "itemUnavailable: ")

                    }

                    override fun ok(
                        oneTimePurchaseItems: MutableList<OneTimePurchaseItem>,
                        subscriptionItems: MutableList<SubscriptionItem>
                    ) {
                        Log.d(TAG, "ok: ")
                        // Only the first one-time item is checked; for example, an empty list, or
                        // a first item whose purchasedItem is null, stores false.
                        if (oneTimePurchaseItems.size > 0 && oneTimePurchaseItems[0].purchasedItem != null) {
                            Log.d(TAG, "ok: item purschased")

                            SharedPrefsUtils.setAppPurchased(
                                this@ApplicationClass.baseContext,
                                true
                            )
                        } else {
                            Log.d(TAG, "ok: item not purchased purschased")

                            SharedPrefsUtils.setAppPurchased(
                                this@ApplicationClass.baseContext,
                                false
                            )

                        }
                    }

                    override fun serviceDisconnected() {
                        Log.d(TAG, "serviceDisconnected: ")
                    }

                    override fun serviceUnavailable() {
                        Log.d(TAG, "serviceUnavailable: ")

                    }


                }, object : PurchaseResponse {
                    override fun isAlreadyOwned() {
                        Log.d(TAG, "isAlreadyOwned: ")

                    }

                    override fun userCancelled() {
                        Log.d(TAG, "userCancelled: ")


                    }

                    override fun ok(skuItem: SkuItem) {
                        Log.d(TAG, "ok: ")


                    }


                })
        }


    }


}
