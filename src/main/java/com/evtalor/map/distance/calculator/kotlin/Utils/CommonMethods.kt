package com.evtalor.map.distance.calculator.kotlin.Utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import android.util.Pair
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.splash.SplashActivity
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.logging.Logger
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object CommonMethods {
    val TAG = javaClass.simpleName

    fun isConnected(context: Context?): Boolean {
        var connected = false

        // A null context counts as not connected.
        if (context != null) {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            connected = info != null && info.state == NetworkInfo.State.CONNECTED
        }
        return connected

    }

    //Current----->>Previous
    fun OpenActivityPrevious(context: Context, activity: Activity, cls: Class<*>) {
        context.startActivity(Intent(context, cls))
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    //Current----->>Next
    fun OpenActivityNext(context: Context, activity: Activity, cls: Class<*>) {
        context.startActivity(Intent(context, cls))
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    //Current----->>Next
    fun OpenActivityNextByData(mIntent: Intent, activity: Activity) {
        activity.startActivity(mIntent)
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    //Activity for data
    //Current----->>Previous
    fun OpenActivityPreviousByData(mIntent: Intent, activity: Activity) {
        activity.startActivity(mIntent)
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    fun ReplaceFragment(fragment: Fragment, manager: FragmentManager, placeHolder: Int) {
        // Added to the back stack, so Back restores the previous fragment. commit() throws if the
        // activity state is already saved.
        manager.beginTransaction().replace(placeHolder, fragment).addToBackStack("")
            .commit()
    }

    fun ReplaceFragment(
        fragment: Fragment,
        manager: FragmentManager,
        b: Bundle,
        placeHolder: Int
    ) {
        fragment.arguments = b
        manager.beginTransaction().replace(placeHolder, fragment).addToBackStack("")
            .commit()
    }


    fun GetDeviceToken(mContext: Context): String {
        return Settings.Secure.getString(mContext.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
    }


    fun EmailValidator(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }


    /**
     * Accepts whatever Double.parseDouble accepts, such as 1e2 or surrounding spaces. An empty
     * string returns false.
     */
    fun isDouble(str: String): Boolean {
        return try {
            str.toDouble()

            true
        } catch (e: Exception) {
            false
        }

    }


    fun getDate(time: Long): String {
        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.timeInMillis = time
        // Formatted in the device's default time zone.
        return DateFormat.format("dd-MM-yyyy", cal).toString()
    }

    /**
     * Function to Show Keyboard
     *
     * @param editText
     * @param context
     */

    fun showKeyboard(editText: EditText, context: Context) {
        editText.requestFocus()
        val inputMethodManager = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

    }

    fun showKeyboard(window: Window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

    }

    fun hideKeyboard(con: Context) {
        val inputMethodManager = con.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
    }

    fun rateApplication(con: Context) {
        con.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evtalor.map.distance.calculator")
            )
        )
    }


    fun setMapType(googleMap: GoogleMap, context: Context) {
        // Uses the saved map_mode, or 1 when none has been saved.
        googleMap.mapType = SharedPrefsUtils.getIntegerPreference(context, "map_mode", 1)
    }

    fun isCharAllowed(c: Char): Boolean {
        return Character.isLetterOrDigit(c) || Character.isSpaceChar(c)
    }


    fun compareVal(text: String, ch: Char): Int {
        var count = 0
        for (i in 0 until text.length) {
            if (text[i] == ch)
                count++
        }
        return count
    }

    fun getCurrentTime(): String {
        // Locale.US keeps month names and AM/PM in English whatever the device language is.
        return SimpleDateFormat("d MMM yyyy-hh:mm a", Locale.US).format(Date())
    }

    fun getSpecficFormatedTime(timeStamp: Long): String {
        return SimpleDateFormat("d MMM yyyy-hh:mm a", Locale.US).format(timeStamp)
    }

    /**
     * The pattern must match the one from getCurrentTime, so seconds are not kept. Returns -1 for
     * any text that does not parse.
     */
    fun timeToUnix(time: String): Long {
        Log.d(TAG, "timeToUnix: stringTime= $time")
        try {
            val date = SimpleDateFormat("d MMM yyyy-hh:mm a", Locale.US).parse(time)
            val milliSec: Long = date.time
            Log.d(TAG, "timeToUnix: milliSec = $milliSec")
            return milliSec
        } catch (e: Exception) {
            Log.e(TAG, "timeToUnix: " + e.message)
        }

        return -1L
    }

    val currentTimeWithdash: String
        get() {
            // Uses a 24-hour clock, unlike the hh:mm a formats above.
            val sdf = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.US)
            Log.d("sdf", "" + sdf)
            return sdf.format(Date())
        }

    /**
     * Checks run in order and only the first failing one sets an error. The array is returned only
     * on success; every failure returns (false, null).
     */
    fun validateLatLng(
        context: Context,
        editName: EditText,
        editLatLng: EditText,
        isNameCompulsary: Boolean
    ): Pair<Boolean, Array<String>?> {
        var isGood = false
        var name = editName.getText().toString()
        val latlng = editLatLng.getText().toString()
        if (isNameCompulsary && name.equals("", ignoreCase = true)) {
            editName.error = context.resources.getString(R.string.pls_enter_lat_here)
        } else if (latlng.equals("", ignoreCase = true)) {
            editLatLng.error = context.resources.getString(R.string.pls_enter_lat_lng)
        } else if (compareVal(latlng, ',') > 1) {
            editLatLng.error = context.resources.getString(R.string.pls_enter_lat_lng)
        } else if (compareVal(latlng, '.') > 2) {
            editLatLng.error = context.resources.getString(R.string.pls_enter_lat_lng)
        } else if (!latlng.contains(",")) {
            editLatLng.error = context.resources.getString(R.string.pls_enter_validated_lat_lng)
        } else {
            // Trailing empty parts are dropped, so "12.5," gives one part and fails below, while
            // "12.5,77.6" gives ["12.5", "77.6"].
            val latLngParts = latlng.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            isGood = latLngParts.size > 1 && compareVal(latLngParts[0], '.') <= 1 && compareVal(latLngParts[1], '.') <= 1 &&
                    isDouble(latLngParts[0]) && isDouble(latLngParts[1])
            if (!isGood) {
                editLatLng.error = context.resources.getString(R.string.pls_enter_lat_lng)
            } else {
                return Pair(true, latLngParts)
            }
        }
        return Pair(isGood, null)
    }


    fun shouldRequest(activity: Activity, PermissionName: String): Boolean {
        // Also true on the first request and after "don't ask again", since no rationale is shown
        // in either case.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, PermissionName)
    }

    fun checkRequest(activity: Activity, PermissionName: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, PermissionName) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions(con: Context, PermissionName: String, RC_PERMISSION: Int) {
        // The context must be an Activity. The result arrives with RC_PERMISSION as its request
        // code.
        ActivityCompat.requestPermissions(con as Activity, arrayOf(PermissionName), RC_PERMISSION)
    }


    fun showDialogMessageOnly(context: Context?, message: String) {
        val alertDialogBuilder = AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setNegativeButton(context!!.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        alertDialogBuilder.show()
    }

    fun getLatLngFromAddress(context: Context, strAddress: String): LatLng? {
        val coder = Geocoder(context)
        var latLng: LatLng? = null
        try {
            // Up to 5 matches are requested but only the first is used. No match or an IOException
            // gives null.
            val address = coder.getFromLocationName(strAddress, 5) ?: return null
            if (address.isEmpty()) return null
            val location = address[0]
            latLng = LatLng(location.latitude, location.longitude)

        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        return latLng
    }


    fun getAdressFromLatlng(context: Context, latlng: LatLng): String {
        val geocoder: Geocoder
        val addresses: List<Address>
        var add = ""
        try {
            geocoder = Geocoder(context, Locale.getDefault())
            addresses = geocoder.getFromLocation(latlng.latitude, latlng.longitude, 1) // Here 1 represent max location result to returned, by documents it recommended 1 to 5

            if (addresses.size > 0) {
                try {
                    // A null sub-locality throws when it is assigned to the non-null String, which
                    // is what moves on to the locality. If both are missing, the result stays "".
                    add = addresses[0].subLocality
                } catch (e: Exception) {
                    // no sub-locality, fall back to the locality
                    try {
                        add = addresses[0].locality
                    } catch (w: Exception) {

                    }

                }
            }
        } catch (e: IOException) {
        }

        return add
    }

    fun getLocationNameFromLatLng(context: Context, lat: Double, lng: Double): String {
        var city = ""
        var state = ""

        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = geocoder.getFromLocation(lat, lng, 1)

            // A missing address or a null field throws. The catch then returns whatever was filled
            // in so far, for example a city followed by an empty state.
            city = addresses[0].locality
            state = addresses[0].adminArea

            "$city $state"
        } catch (e: Exception) {
            Logger.getLogger("Exception = ").warning(e.message)
            "$city $state"
        }

    }


    fun shareFile(filePath: String, context: Context) {
        val file = File(filePath)
        val shareIntent = Intent(Intent.ACTION_SEND)
        // If the file is missing, nothing is shared and no error is shown.
        if (File(filePath).exists()) {
            shareIntent.type = "text/*"
            // a content URI of the app's file provider: file URIs may not leave the app from Android 7 on
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
            // Lets the receiving app read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, file.name)
            shareIntent.putExtra(Intent.EXTRA_TEXT, file.name)
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.shared_via)))
        }

    }

    /**
     * Haversine distance with the earth radius in miles, converted to meters. Example: points 1
     * degree of latitude apart give c ≈ 0.017453, so 3959 × 0.017453 ≈ 69.10 miles, × 1609 ≈
     * 111,178 m.
     */
    fun distanceCalculator(lat_a: Double, lng_a: Double, lat_b: Double, lng_b: Double): Double {
        val earthRadius = 3959.0 // in miles
        val latDiff = Math.toRadians(lat_b - lat_a)
        val lngDiff = Math.toRadians(lng_b - lng_a)
        val a = sin(latDiff / 2) * sin(latDiff / 2) +
            cos(Math.toRadians(lat_a)) * cos(Math.toRadians(lat_b)) *
            sin(lngDiff / 2) * sin(lngDiff / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        // 1 mile = 1609 meters, result is in meters
        return earthRadius * c * 1609.0
    }



    fun changeDefaultLocationButtonPosition(
        context: Context,
        mMapFragment: SupportMapFragment,
        topMargin: Int, leftMargin: Int, rightMargin: Int, bottomMargin: Int
    ) {

// Get the button view
        val locationButton =
            (mMapFragment.view!!.findViewById<View>(1).parent as View).findViewById<View>(
                2
            )
        // The cast requires the button to sit in a RelativeLayout.
        val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
        rlp.topMargin = topMargin
        rlp.rightMargin = rightMargin
        rlp.leftMargin = leftMargin
        rlp.bottomMargin = bottomMargin
    }


    /**
     * Restarts the app from the splash screen on a fresh task.
     * @param context
     */
    fun reLaunchFreshApp(context: Context) {
        val mainIntent = Intent(context, SplashActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK. Together they drop every existing
        // activity, so the splash screen becomes the only one.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(mainIntent)

    }

    fun isValidLatLng(lat: Double, lng: Double): Boolean {
        // Both bounds are inclusive, so exactly ±90 and ±180 are valid.
        if (lat < -90 || lat > 90) {
            return false
        }
        if (lng < -180 || lng > 180) {
            return false
        }
        return true
    }

    fun isGpsEnabled(context: Context): Boolean {
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    //Sends the user to the location settings; callback when they come back
    fun showDialogEnableGps(context: Context, cancelable: Boolean = true, callback: Callback<Void>) {
        val builder = AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
        builder.setMessage(context.getString(R.string.txt_enable_gps))
        builder.setCancelable(cancelable)
        builder.setPositiveButton(context.getString(R.string.yes)) { dialog, _ ->
            dialog.dismiss()
            (context as BaseActivity).startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1004) { _, _, _ -> callback.call(null) }
        }
        // Declining does not run the callback.
        builder.setNegativeButton(context.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    //Banner ad, unless the app is purchased
    fun showBanner(layout: LinearLayout, activity: Activity) {
        // Purchased users get no banner at all.
        if (SharedPrefsUtils.getAppPurchased(activity, false)) return
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(Constants.id_banner_add)
        // The view is attached before loading so the ad has a place to show.
        layout.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }



}
