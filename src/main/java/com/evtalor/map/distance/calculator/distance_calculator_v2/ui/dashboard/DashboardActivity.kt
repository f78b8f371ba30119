/*
 * Main menu screen that routes taps to history, saved locations, settings, rating, or one of three
 * path modes. Choosing a path mode stores the PathType and opens the location dialog with "ORIGN".
 * The dialog's listener, or an activity result carrying a chosen location, ends in
 * gooTargetLocationScreen. That method closes both dialogs and starts TargetLocationActivity with
 * the origin Place and the path type's string value. The selected path type is state shared
 * between the tap and whichever of these routes delivers the place.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.interfaces.UpdateLocation
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs.SelectLocaationDialog
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.history.HistoryActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.SavedLocationsActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.settings.SettingsActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.target_location.TargetLocationActivity
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.AppConstants
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.MapWrapperLayout.CustomProgressDialog
import com.evtalor.map.distance.calculator.kotlin.Model.Place

class DashboardActivity : BaseActivity() {

    private lateinit var bottomSheetDialog: SelectLocaationDialog
    lateinit var progresDialog: CustomProgressDialog
    /**
     * Defaults to eWebPath, so a place that arrives before any path tile is tapped is sent with
     * "0".
     */
    private var eSelectedPathType: PathType = PathType.eWebPath


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard_v2)
        initViews()
    }

    private fun initViews() {

        bottomSheetDialog = SelectLocaationDialog(this)
        // The listener refers to progresDialog, which is assigned a few lines below. This works
        // because the listener's methods only run after the dialog is shown, and by then initViews
        // has finished.
        bottomSheetDialog.setListener(object : UpdateLocation {
            override fun showProgressDialog() {
                Log.e(javaClass.simpleName, "showing progress dialog")
                progresDialog.updateMessage(getString(R.string.id_getting_location))
                progresDialog.show()
            }

            override fun updateLocation(place: Place?) {
                Log.e(javaClass.simpleName, "getting location ${place!!.plcLat}")
                gooTargetLocationScreen(place)
            }

        })

        progresDialog = CustomProgressDialog(this)

        var layoutType = findViewById<TextView>(R.id.tvLayout)
        Log.e("layoutType", layoutType.text.toString())
        var tvLayout = findViewById<TextView>(R.id.tvLayout)
        tvLayout.visibility = View.GONE

        CommonMethods.showBanner(findViewById<LinearLayout>(R.id.bannerLayout), this)

    }

    /**
     * Dispatches by view id; ids that are not listed fall through with no action.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.historyLayout -> {
                startActivity(Intent(this, HistoryActivity::class.java))
            }
            R.id.rateUsLayout -> {
                CommonMethods.rateApplication(this)
            }
            R.id.savedLocationLayout -> {
                startActivity(
                    Intent(
                        this,
                        SavedLocationsActivity::class.java
                    ).putExtra("isfrom", "main_screen")
                )
            }
            R.id.settingsLayout -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            R.id.webPathLayout -> {
                eSelectedPathType = PathType.eWebPath
                bottomSheetDialog.initPopup("ORIGN")
            }
            R.id.singlePathLayout -> {
                eSelectedPathType = PathType.eSinglePath
                bottomSheetDialog.initPopup("ORIGN")
            }
            R.id.vertexPathLayout -> {
                eSelectedPathType = PathType.eVertexPath
                bottomSheetDialog.initPopup("ORIGN")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and the base class has already run any callback
        // registered for this request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                AppConstants.MY_LOCATION_REQ_CODE -> {
                    val lat = data!!.getStringExtra("lat") as String
                    val lng = data.getStringExtra("lng") as String
                    val name = data.getStringExtra("place_name") as String
                    // The location is stamped with the current time and an empty final field
                    // before it is used as the origin.
                    gooTargetLocationScreen(Place(name, lat, lng, CommonMethods.getCurrentTime(), ""))
                    return

                }
                AppConstants.MY_LOCATION_FROM_SAVEDlOC_REQ_CODE -> {
                    val arrPlaces: ArrayList<Place> =
                        data!!.getSerializableExtra("pathsList") as ArrayList<Place>
                    // An empty list leaves the screen as it is; otherwise only the first place
                    // becomes the origin.
                    if (arrPlaces.size > 0) {
                        gooTargetLocationScreen(arrPlaces[0])
                    }
                }
                else -> return

            }

        }
    }

    fun gooTargetLocationScreen(place: Place) {
        // Both dialogs are closed before navigating, so neither stays over the dashboard when the
        // user returns.
        progresDialog.cancel()
        bottomSheetDialog.cancel()
        val i = Intent(this, TargetLocationActivity::class.java)
        i.putExtra("oringPlace", place)
        i.putExtra("pathType", eSelectedPathType.value)
        startActivity(i)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Finishes this activity and every activity below it in the task that shares the same
        // affinity.
        finishAffinity()
    }

    /**
     * The string value is what travels in the "pathType" extra, and fromInteger maps it back to
     * the enum.
     */
    enum class PathType(val value: String) {
        eWebPath("0"),
        eVertexPath("1"),
        eSinglePath("2");

        companion object {
            fun fromInteger(x: String): PathType {
                when (x) {
                    "0" -> return eWebPath
                    "1" -> return eVertexPath
                    "2" -> return eSinglePath
                }
                // Any unknown string, for example "5", falls back to eWebPath.
                return eWebPath
            }
        }
    }
}
