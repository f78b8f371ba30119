/*
 * Lets the user keep one origin place and a list of target places, then opens PolyLinesMapActivity
 * with them as one path. New places arrive either through the SelectLocaationDialog listener or
 * through onActivityResult. isForTarget, set in onClick, decides whether a chosen place is added
 * as a target or replaces the origin. placesList is shared state: between calls it holds only
 * targets, is refreshed from the adapter's list before most edits, and has the origin at its front
 * only while the result-screen intent is built. With path type "2", the first target picked on an
 * empty list skips the list and goes straight to the result screen, after an interstitial ad when
 * one is shown.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.target_location

import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.google.android.gms.ads.AdListener
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.interfaces.UpdateLocation
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.application.ApplicationClass
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs.SelectLocaationDialog
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.map.PolyLinesMapActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.AppConstants
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.Utils
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.MapWrapperLayout
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import android.widget.ImageView
import android.widget.TextView

class TargetLocationActivity: BaseActivity() {
    /**
     * Targets only, between calls. The origin sits at index 0 only while a result-screen intent is
     * being built, and is removed again right after.
     */
    var placesList = arrayListOf<Place>()
    /**
     * A new instance is assigned on every setRecyclerAdaper call, the first one coming from
     * onResume.
     */
    lateinit var adapter: RecyclerAdapter
    lateinit var bottomSheetDialog: SelectLocaationDialog
    lateinit var progresDialog: MapWrapperLayout.CustomProgressDialog
    lateinit var orignPlace: Place
    /**
     * Replaced in onCreate by the "pathType" extra, so it is null when that extra is absent. The
     * value "2" switches on the single-target shortcuts below.
     */
    var selectedPathType: String? = "0"
    /**
     * When true, the next chosen place is added as a target; when false, it replaces the origin.
     * onClick sets it before the picker is started.
     */
    var isForTarget = true;
    /**
     * Each getter runs findViewById on every access, so these only resolve after setContentView in
     * onCreate.
     */
    private val ivDelete get() = findViewById<ImageView>(R.id.ivDelete)
    private val ivEdit get() = findViewById<ImageView>(R.id.ivEdit)
    private val tvPlaceName get() = findViewById<TextView>(R.id.tvPlaceName)
    private val tvLatLngValues get() = findViewById<TextView>(R.id.tvLatLngValues)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_target_location)
        // The cast throws if the "oringPlace" extra is missing, so every caller must pass an
        // origin Place under this key.
        orignPlace = intent.getSerializableExtra("oringPlace") as Place
        selectedPathType = intent.getStringExtra("pathType")
        initViews()

    }

    /**
     * Runs once from onCreate. It hides delete and shows edit on the origin header, fills the
     * header, wires the dialog listener, and then calls initPopup in a mode chosen by path type.
     */
    private fun initViews() {
        ivDelete.visibility = View.GONE
        ivEdit.visibility = View.VISIBLE
        setOrignPlaceValues()
        progresDialog = MapWrapperLayout.CustomProgressDialog(this)
        bottomSheetDialog = SelectLocaationDialog(this)
        bottomSheetDialog.setListener(object : UpdateLocation {
            override fun updateLocation(place: Place) {
               // The progress and the sheet are hidden before any branching, so both close whether
               // the place is accepted or rejected.
               progresDialog.hideProgressDialog()
               bottomSheetDialog.hide()
               Log.e(javaClass.simpleName, "getting location " + place.plcLat)
                // A place counts as already listed when both its latitude and longitude equal
                // those of an entry. The break keeps the flag true once a match is found.
                if (isForTarget) {
                    var isSamePlace = false
                    for (i in 0..(placesList.size - 1)) {
                             if ((place.plcLat == placesList.get(i).plcLat) && (place.plcLng == placesList.get(i).plcLng)) {
                                 isSamePlace = true
                                 break
                             } else {
                                 isSamePlace = false
                             }
                    }
                    if (!isSamePlace) {
                    // With path type "2" and no targets yet, the place goes straight to the result
                    // screen instead of into the list. That call does nothing when the place
                    // equals the origin.
                    if(selectedPathType == "2" && placesList.size == 0) {
                        gotoMapsResultScreenFromSinglePathAfterAd(place)
                    } else {
                        // placesList is reloaded from the adapter's list before appending. A place
                        // equal to the origin is dropped without a message, and setRecyclerAdaper
                        // then binds a fresh adapter over the result.
                        placesList.clear()
                        placesList.addAll(adapter.getAdpersList())
                        if(place.plcLat != orignPlace.plcLat || place.plcLng != orignPlace.plcLng) {
                            placesList.add(place)
                        }
                        setRecyclerAdaper()
                    }}
                } else {
                    // Origin edit: the new origin is refused with a message when it matches any
                    // current target by latitude and longitude.
                    placesList.clear()
                    placesList.addAll(adapter.getAdpersList())
                    var isRepated = false
                    for (i in 0..(placesList.size - 1)) {
                        if ((place.plcLat == placesList.get(i).plcLat) && (place.plcLng == placesList.get(i).plcLng)) {
                            isRepated = true
                            break
                        } else {
                            isRepated = false
                        }
                    }

                    if (!isRepated) {
                        orignPlace = place
                        setOrignPlaceValues()
                    } else {
                        Utils.showMessageBox(mContext, getString(R.string.id_same_start_target_alert))
                    }
                }
            }

            // Called by the dialog while a location is being fetched. The message is set first, so
            // the dialog shows the location text.
            override fun showProgressDialog() {
                Log.e(javaClass.simpleName, "showing progress dialog")
                progresDialog.updateMessage(getString(R.string.id_getting_location))
                progresDialog.show()
            }
        })
        // The mode passed to initPopup depends on path type, the same choice that tvAnothrPoint
        // makes in onClick.
        if(selectedPathType == "2") {
            bottomSheetDialog.initPopup("fromTargetForSingleTarget")
        } else {
            bottomSheetDialog.initPopup("TARGET")
        }
    }

    /**
     * Rebuilding here also shows changes that onActivityResult made to placesList, since Android
     * delivers activity results before onResume.
     */
    override fun onResume() {
        super.onResume()
        setRecyclerAdaper()
    }
    fun setupListLayoutManager(list : DragDropSwipeRecyclerView) {
         list.layoutManager = LinearLayoutManager(this)
    }

    private fun setupListOrientation() {
        // The orientation is only computed here, not applied to the list
        val orientation = DragDropSwipeRecyclerView.ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING
    }

    /**
     * Builds a new adapter over placesList on each call, so callers change placesList first and
     * then call this. The LinearLayoutManager from setupListLayoutManager is replaced below by a
     * one-column GridLayoutManager, which is the one left in use.
     */
    fun setRecyclerAdaper() {
        val list = findViewById<DragDropSwipeRecyclerView>(R.id.list)
        list.orientation = DragDropSwipeRecyclerView.ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING
        list.numOfColumnsPerRowInGridList=1
        setupListLayoutManager(list)
        setupListOrientation()
        // Swiping is disabled in both directions
        list.orientation?.removeSwipeDirectionFlag(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.RIGHT)
        list.orientation?.removeSwipeDirectionFlag(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.LEFT)
        // The adapter receives placesList and the path type; removals are handled by
        // RemoveTargetListener, which is given this activity.
        adapter = RecyclerAdapter(placesList, selectedPathType)
        adapter.setListner(RemoveTargetListener(this))
        list.layoutManager = GridLayoutManager(this, 1)
        list.itemAnimator = DefaultItemAnimator()
        list.adapter = adapter
    }

    /**
     * An empty name falls back to the generic point label. The coordinates are joined as
     * "lat,lng", so plcLat "12.5" and plcLng "77.6" show as "12.5,77.6".
     */
    fun setOrignPlaceValues() {
        if(orignPlace.plcName == "") {
            tvPlaceName.text = getString(R.string.id_point1)
        } else {
            tvPlaceName.text = orignPlace.plcName
        }
        tvLatLngValues.text = orignPlace.plcLat+","+orignPlace.plcLng
    }
    /**
     * Dispatches by view id. ivEdit and tvAnothrPoint only set isForTarget and call initPopup; the
     * chosen place arrives later through the listener or onActivityResult.
     */
    fun onClick(view: View) {
        when(view.id) {
            R.id.ivEdit -> {
                isForTarget = false
                bottomSheetDialog.initPopup("fromTargetForOrign")
            }
            R.id.tvAnothrPoint -> {
                isForTarget = true;
                if(selectedPathType == "2") {
                    bottomSheetDialog.initPopup("fromTargetForSingleTarget")
                } else {
                    bottomSheetDialog.initPopup("TARGET")
                }
            }
            R.id.tvCalculate -> {
                // Builds the full path as the origin followed by the adapter's targets. Origin A
                // with targets B and C gives [A, B, C] of size 3 and proceeds, while an origin
                // alone gives size 1 and is rejected.
                placesList.clear()
                placesList.add(orignPlace)
                placesList.addAll(adapter.getAdpersList())
                if(placesList.size>1) {
                    val adsUtlis = (application as ApplicationClass).adsUtils
                    // When displayInterstitialAd returns true, navigation waits for onAdClosed,
                    // which also loads the next interstitial. A null helper or a false result
                    // navigates right away.
                    if (adsUtlis != null && adsUtlis.displayInterstitialAd(object : AdListener() {
                            override fun onAdClosed() {
                                super.onAdClosed()
                                    (application as ApplicationClass).adsUtils.loadInterstitial()

                                gotoMapsResultScreen()
                            }
                        })) {

                    } else {
                        gotoMapsResultScreen()
                    }
                } else {
                    placesList.clear()
                    toast(getString(R.string.pls_select_atleast1_target))
                }
            }
        }
    }

    /**
     * Does nothing when the target has the same latitude and longitude as the origin. Otherwise it
     * follows the same ad-then-navigate pattern as tvCalculate.
     */
    private fun gotoMapsResultScreenFromSinglePathAfterAd(taregPlace:Place) {

        if((orignPlace.plcLat != taregPlace.plcLat) || (orignPlace.plcLng != taregPlace.plcLng) ) {
            val adsUtlis = (application as ApplicationClass).adsUtils
            if (adsUtlis != null && adsUtlis.displayInterstitialAd(object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        (application as ApplicationClass).adsUtils.loadInterstitial()
                        gotoMapsResultScreenFromSinglePath(taregPlace)
                    }
                })) {

            } else {
                gotoMapsResultScreenFromSinglePath(taregPlace)
            }
        }
    }

    /**
     * Sends the two-entry path [origin, target]. After the origin is removed, placesList is left
     * holding just this target.
     */
    private fun gotoMapsResultScreenFromSinglePath(taregPlace: Place) {
        placesList.clear()
        placesList.add(orignPlace)
        placesList.add(taregPlace)
        val i = Intent(this, PolyLinesMapActivity::class.java)
        // A copy goes into the intent because placesList is changed right after by removeAt.
        i.putExtra("pathsList", ArrayList(placesList))
        i.putExtra("pathType", selectedPathType)
        i.putExtra("subIsFrom", "targetScreen")
        startActivityForResult(i, AppConstants.MY_POLYLINE_MAPS_SCREEN_REQ_CODE)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        // the origin went with the list; the targets stay until the result screen hands its list back
        placesList.removeAt(0)
    }
    /**
     * Expects placesList to start with the origin, as tvCalculate builds it; removeAt(0) throws on
     * an empty list.
     */
    private fun gotoMapsResultScreen() {
        val i = Intent(this, PolyLinesMapActivity::class.java)
        i.putExtra("pathsList", ArrayList(placesList))
        i.putExtra("pathType", selectedPathType)
        i.putExtra("subIsFrom", "targetScreen")
        startActivityForResult(i, AppConstants.MY_POLYLINE_MAPS_SCREEN_REQ_CODE)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        // the origin went with the list; the targets stay until the result screen hands its list back
        placesList.removeAt(0)
    }

    /**
     * Handles three request codes, only when resultCode is RESULT_OK. data is dereferenced with
     * !!, so each of these results must carry an intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstants.MY_LOCATION_REQ_CODE) {
                progresDialog.hideProgressDialog()
                bottomSheetDialog.hide()
                //set selecetd place value to list
                val selectedLat = data!!.getStringExtra("lat") as String
                val selectedLng = data.getStringExtra("lng") as String
                val selectedPlaceName = data.getStringExtra("place_name") as String

                val p = Place(selectedPlaceName, selectedLat, selectedLng, com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods.getCurrentTime(), "")

                // Unlike the dialog listener, this branch does not call setRecyclerAdaper. The
                // appended target appears when onResume rebuilds the adapter. The duplicate scan
                // has no break, but a match still leaves the flag true.
                if(isForTarget) {
                    var isSamePlace = false
                    for (i in 0..(placesList.size - 1)) {
                        if ((p.plcLat == placesList.get(i).plcLat) && (p.plcLng == placesList.get(i).plcLng)) {
                            isSamePlace = true
                        }
                    }

                    if (!isSamePlace) {
                        if(selectedPathType == "2" && placesList.size == 0) {
                            gotoMapsResultScreenFromSinglePathAfterAd(p)
                        } else {
                            placesList.clear()
                            placesList.addAll(adapter.getAdpersList())

                            if(!((p.plcLat == orignPlace.plcLat) && (p.plcLng == orignPlace.plcLng))) {
                                placesList.add(p)
                            }
                        }
                    }
                } else {
                    placesList.clear()
                    placesList.addAll(adapter.getAdpersList())
                    var isRepated = false
                    for (i in 0..(placesList.size - 1)) {
                        if ((p.plcLat == placesList.get(i).plcLat) && (p.plcLng == placesList.get(i).plcLng)) {
                            isRepated = true
                            break
                        } else {
                            isRepated = false
                        }
                    }

                    if (!isRepated) {
                        orignPlace = p
                        setOrignPlaceValues()
                    } else {
                            Utils.showMessageBox(mContext, getString(R.string.id_same_start_target_alert))
                    }
                }
            } else if (requestCode == AppConstants.MY_POLYLINE_MAPS_SCREEN_REQ_CODE) {
                // The returned path's first entry becomes the origin and the rest become the
                // targets, so [A, B, C] gives origin A and targets [B, C]. An empty list leaves
                // the origin unchanged and the targets empty.
                placesList.clear()
                placesList.addAll(data!!.getSerializableExtra("pathsList") as ArrayList<Place>)
                if(placesList.size>0) {
                    orignPlace = placesList[0]
                    setOrignPlaceValues()
                    placesList.removeAt(0)
                }
                adapter.notifyDataSetChanged()
            } else if (requestCode == AppConstants.MY_LOCATION_FROM_SAVEDlOC_REQ_CODE) {
                // Saved-locations result, which may carry several places. The targets are reloaded
                // from the adapter before merging.
                placesList.clear()
                placesList.addAll(adapter.getAdpersList())
                val selectedPaths = data!!.getSerializableExtra("pathsList") as ArrayList<Place>
                if(isForTarget) {
                    // Each selected place is added unless it matches the origin or an entry
                    // already in placesList, including entries added earlier in this same loop.
                    for(i in selectedPaths.indices) {
                        var isSamePlace = false
                        val p = selectedPaths[i]
                        for (element in placesList) {
                            if ((p.plcLat == element.plcLat) && (p.plcLng == element.plcLng)) {
                                isSamePlace = true
                                break
                            } else {
                                isSamePlace = false
                            }
                        }
                        if (!isSamePlace) {
                            if(!((p.plcLat == orignPlace.plcLat) && (p.plcLng == orignPlace.plcLng))) {
                                placesList.add(p)
                            } else {
                                Log.e("samePlace","samePlace")
                            }
                        }
                    }

                    // Fallback when nothing is listed: every selected place is added unless both
                    // its latitude and longitude equal the origin's, with no check against the
                    // other selected places.
                    if(placesList.size ==0) {
                        var i =0
                        while(i<selectedPaths.size){
                            if(orignPlace.plcLat == selectedPaths[i].plcLat){
                                if(orignPlace.plcLng != selectedPaths[i].plcLng){
                                    placesList.add(selectedPaths[i])
                                }
                            }else{
                                placesList.add(selectedPaths[i])
                            }
                            i++
                        }
                    }

                    // With path type "2", a non-empty selection that leaves exactly one target
                    // jumps straight to the result screen. Otherwise the adapter is told the data
                    // changed.
                    if(selectedPathType == "2" && selectedPaths.size >0 && placesList.size == 1) {
                        val taregPlace = placesList[0]
                        gotoMapsResultScreenFromSinglePathAfterAd(taregPlace)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // Origin edit uses only the first selected place, and refuses it with a
                    // message when it matches any current target.
                    if(selectedPaths.size>0) {
                        val p = selectedPaths[0]
                        placesList.clear()
                        placesList.addAll(adapter.getAdpersList())
                        var isRepated = false
                        for (i in 0..(placesList.size - 1)) {
                            if ((p.plcLat == placesList.get(i).plcLat) && (p.plcLng == placesList.get(i).plcLng)) {
                                isRepated = true
                                break
                            } else {
                                isRepated = false
                            }
                        }

                        if (!isRepated) {
                            orignPlace = p
                            setOrignPlaceValues()
                        } else {
                            Utils.showMessageBox(this, getString(R.string.id_same_start_target_alert))
                        }
                    }
                }

            }
            // Logs how many entries placesList holds after any handled result.
            Log.e(javaClass.simpleName, ""+placesList.size)
        }
    }
}
