/*
 * Helpers for starting the add-location map flow, formatting timestamps and showing a simple
 * message dialog. goForAddLocation asks for both location permissions through Dexter. When they
 * are granted, it opens MapsActivity and reports back through the callback once that screen
 * returns.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.utils

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.map.MapsActivity
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback
import java.util.Calendar
import java.util.Locale

object Utils {

    //Requests location permissions, then opens the map to add a location
    fun goForAddLocation(mContext: Context, folderId: Long, callback: Callback<Boolean>) {
            Dexter.withContext(mContext)
                .withPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // Both fine and coarse location must be granted; if either is denied, only
                        // a toast is shown.
                        if (report.areAllPermissionsGranted()) {
                            val intent = Intent(mContext, MapsActivity::class.java)
                            intent.putExtra("isfrom", "4")
                            intent.putExtra("folderID", folderId)
                            (mContext as BaseActivity).startActivityForResult(intent, 202)
                            {requestCode, resultCode, data ->
                                callback.call(true)
                            }
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.you_denied_location_permissions), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Continues the request straight away, so the system dialog appears again
                        // without a custom explanation.
                        token.continuePermissionRequest()
                    }
                }).check()
    }


    //method that formats a timestamp in millis with the given format
    fun unixToString(timestamp: Long, format: String): String {
        // Calendar.getInstance(Locale) uses the device's default time zone, so the same timestamp
        // can format differently on different devices.
        val calendar: Calendar =
            Calendar.getInstance(Locale.ENGLISH)
        calendar.setTimeInMillis(timestamp)
        // Uses Android DateFormat patterns. For example, the format "yyyy" returns the four-digit
        // year of the timestamp.
        return DateFormat.format(format, calendar).toString()
    }

    fun showMessageBox(mContext: Context, message: String){
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout must contain tvMessage, rlOK and rlCancel, because the lookups below are used
        // without null checks.
        dialog.setContentView(R.layout.alert_custom_messagebox)
        // A transparent window background lets only the custom layout's own shape show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = message
        dialog.window!!.setGravity(Gravity.CENTER)
        val Ok =
            dialog.findViewById<RelativeLayout>(R.id.rlOK)
        Ok.setOnClickListener(View.OnClickListener { dialog.dismiss() })

        val Cancel =
            dialog.findViewById<RelativeLayout>(R.id.rlCancel)
        // Cancel dismisses the dialog just like OK, so the caller cannot tell which button was
        // pressed.
        Cancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        dialog.show()
    }
}
