/*
 * Edits a saved place's name and coordinates in a dialog and returns the same Place object through
 * the callback. Coordinates appear as one "lat,lng" field. Update validates that field and writes
 * the parsed values plus a fresh timestamp into the place. The close icon dismisses without any
 * callback.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback

class EditLocationDialog(val myContext: Context, val place:Place,
                         val callback: Callback<Place>
) : Dialog(myContext) {
    val TAG = javaClass.simpleName

    override fun show() {
        Log.d(TAG, "show: function called")
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.alert_edit_saved_location)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)

        findViewById<EditText>(R.id.editName).setText(place.plcName)
        // Joins both coordinates with a comma, for example "12.5,77.6", which is the form the
        // update check reads back.
        findViewById<EditText>(R.id.editLatLng).setText("${place.plcLat},${place.plcLng}")

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<RelativeLayout>(R.id.rl_update).setOnClickListener {
            // The pair's first value says whether the input is valid. Its second holds the
            // latitude and longitude strings at indexes 0 and 1.
            val latLngPair = CommonMethods.validateLatLng(myContext, findViewById(R.id.editName), findViewById(R.id.editLatLng), true)
            // On invalid input the dialog stays open and the place is left unchanged.
            if (!latLngPair.first) return@setOnClickListener
            CommonMethods.hideKeyboard(myContext)
            // The name is not trimmed here, unlike the folder dialog.
            val name: String = (findViewById<EditText>(R.id.editName)).text.toString()
            val lat: String = latLngPair.second!![0]
            val lng: String = latLngPair.second!![1]
            val currentTime = CommonMethods.getCurrentTime()
            // The caller's Place is modified directly, so changes apply even before the callback
            // handles them.
            place.plcName =name
            place.plcLat = lat
            place.plcLng = lng
            place.timeAt = currentTime
            callback.call(place)
            dismiss()
        }
        setOnShowListener {
            // Puts the cursor after the existing name.
            findViewById<EditText>(R.id.editName).setSelection(place.plcName.length)
            CommonMethods.showKeyboard(findViewById<EditText>(R.id.editName), myContext)
        }
        super.show()
    }
}
