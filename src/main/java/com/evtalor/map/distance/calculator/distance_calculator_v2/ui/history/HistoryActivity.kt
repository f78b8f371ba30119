/*
 * Shows the saved distance-measurement history as a one-column list and lets the user delete
 * entries after a long press selects them. onResume reloads the rows from DatabaseHandler into
 * myHistoryList, and the inner adapter draws each row from that list. Selection state lives in
 * isSlectable and mySelectedList, which the activity and the adapter share. A long press starts
 * selection mode. setCancelPressed ends it, and a confirmed delete removes the chosen records and
 * reloads the list.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.history

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.kotlin.Model.LocationsHistory
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import com.evtalor.map.distance.calculator.kotlin.Utils.Constants
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler
import java.text.DecimalFormat
import kotlin.math.min

class HistoryActivity : BaseActivity(), View.OnClickListener {

  /**
   * Filled by populateData from onResume; getItemCount and onBindViewHolder read it, so it must be
   * assigned before the adapter is first queried.
   */
  lateinit var myHistoryList: List<LocationsHistory>
  /**
   * When true, every bound row shows its selection circle; set by a long press, cleared by
   * setCancelPressed and populateData.
   */
  var isSlectable = false
  internal var edit_layout: RelativeLayout? = null
  internal var imageDelete: ImageView? = null
  /**
   * Adapter positions chosen by long press, used as indexes into myHistoryList; duplicates are
   * kept out by the contains check in the long-press listener.
   */
  val mySelectedList = ArrayList<Int>()
  internal var textCancel: TextView? = null
  private var imageBack: ImageView? = null
  private var mainAdapter: HistoryRecyclerAdapter? = null
  private var noSavedLocationLayout: View? = null
  internal var db: DatabaseHandler? = null
  internal var textDelete: TextView? = null
  internal var layoutDelete: View? = null
  private var layoutRoot: RelativeLayout? = null

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity__history_v2)
    initializeViews()
  }

  private fun initializeViews() {
    db = DatabaseHandler(mContext)
    imageBack = findViewById(R.id.imageBack)
    imageBack!!.visibility = View.VISIBLE
    val textTitle: TextView = findViewById(R.id.textTitle)
    textTitle.text = getString(R.string.history)
    textCancel = findViewById(R.id.textCancel)
    textCancel!!.setOnClickListener(this)
    val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
    noSavedLocationLayout = findViewById(R.id.noSavedLocationLayout)
    edit_layout = findViewById(R.id.edit_layout)
    textDelete = findViewById(R.id.textDelete)
    imageDelete = findViewById(R.id.imageDelete)
    layoutDelete = findViewById(R.id.layoutDelete)
    layoutRoot = findViewById(R.id.layoutRoot)
    mainAdapter = HistoryRecyclerAdapter()
    val layoutManager = GridLayoutManager(mContext, 1)
    recyclerView.layoutManager = layoutManager
    recyclerView.itemAnimator = DefaultItemAnimator()
    recyclerView.adapter = mainAdapter
    setClicks()
  }

  private fun setClicks() {
    layoutDelete!!.setOnClickListener(this)
    layoutRoot!!.setOnClickListener(this)
    imageBack!!.setOnClickListener(this)
  }

  override fun onClick(view: View) {
    when (view.id) {
      R.id.textCancel -> setCancelPressed()
      // Passes the shared selection list, so the dialog deletes exactly what is currently
      // selected.
      R.id.layoutDelete -> showDialogDeletLocation(mySelectedList)
      R.id.imageBack -> finish()
    }
  }

  /**
   * Builds a title-less, transparent, centred confirm dialog that only closes through its two
   * buttons, because touching outside is disabled.
   */
  private fun showDialogDeletLocation(mySelectedList: ArrayList<Int>) {
    val dialog = Dialog(mContext)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.alert_delete_location)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window!!.setGravity(Gravity.CENTER)
    dialog.setCanceledOnTouchOutside(false)
    val layoutConfirm = dialog.findViewById<RelativeLayout>(R.id.rlOK)
    val layoutCancel = dialog.findViewById<RelativeLayout>(R.id.rl_save)
    val textTitle: TextView = dialog.findViewById(R.id.textTitle)
    textTitle.text = getString(R.string.delete_title_text_history)
    layoutConfirm.setOnClickListener {
      // Each selected position is resolved against the current myHistoryList before any reload, so
      // all indexes refer to the same snapshot of rows.
      for (i in mySelectedList.indices) {
        db!!.deleteHistoryLocationRecord(myHistoryList[mySelectedList[i]])
      }
      dialog.dismiss()
      // Reloading also clears the selection and hides the edit bar, through setCancelPressed.
      populateData()
    }
    layoutCancel.setOnClickListener {
      // Routes through onClick to setCancelPressed, so cancelling also leaves selection mode.
      textCancel!!.performClick()
      dialog.dismiss()
    }
    dialog.show()
  }


  /**
   * Reloading here keeps the list current whenever the screen returns to the foreground.
   */
  public override fun onResume() {
    super.onResume()
    populateData()
  }

  /**
   * Replaces the whole list from the database and always ends with no selection. When the list is
   * empty, it only shows the empty-state view; the adapter is still refreshed by setCancelPressed.
   */
  fun populateData() {
    isSlectable = false
    myHistoryList = db!!.allSavedLocationHistory
    if (myHistoryList.size > 0) {
      noSavedLocationLayout!!.visibility = View.GONE
      mainAdapter!!.notifyDataSetChanged()
    } else noSavedLocationLayout!!.visibility = View.VISIBLE
    //set cancel pressed
    setCancelPressed()
  }

  /**
   * Leaves selection mode: hides Cancel and the edit bar, forgets selected positions and redraws
   * rows so their circles disappear.
   */
  fun setCancelPressed() {
    textCancel!!.visibility = View.GONE
    //action after disabling selectable
    mySelectedList.clear()
    edit_layout!!.visibility = View.GONE
    isSlectable = false
    mainAdapter?.notifyDataSetChanged()
  }


  inner class HistoryRecyclerAdapter :
      RecyclerView.Adapter<HistoryRecyclerAdapter.MyViewHolder>() {
    val activity get() = this@HistoryActivity
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
      val inflater = LayoutInflater.from(viewGroup.context)
      return MyViewHolder(
          inflater.inflate(
              R.layout.item_history,
              viewGroup,
              false
          )
      )
    }

    /**
     * Binds one history record: its distance, origin date and time, a start line and one line per
     * target. It also sets the long-press handler that selects the row and a click handler given
     * the row's ordered places.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
      val historyLocation: LocationsHistory = myHistoryList[position]
      val originPlace: Place = historyLocation.originPlace
      if (isSlectable) holder.iv_select.visibility = View.VISIBLE else holder.iv_select.visibility =
          View.GONE
      // Filled orange circle for selected positions, transparent one otherwise; set on every bind
      // because recycled holders keep old images.
      if (mySelectedList.contains(position)) holder.iv_select.setImageResource(R.drawable.ic_orange_hollow_circle) else holder.iv_select.setImageResource(
          R.drawable.ic_transparent_circle_bg
      )
      setDistanceValuesinPrefUnit(holder.tvDistance, historyLocation.distanceinMeters.toDouble())
      // timeAt holds "date-time"; trailing empty parts are dropped
      val date: Array<String> =
          originPlace.timeAt.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
      // Needs at least one "-" in timeAt. For "12/05/2020-10:30", date[0] is "12/05/2020" and
      // date[1] is "10:30".
      holder.tv_time.text = date[1]
      holder.tv_date.text = date[0]
      // Cuts coordinates to at most 8 characters, so "12.3456789" shows as "12.34567"; min stops
      // substring from going past shorter strings.
      val originLatFinal: String =
          originPlace.plcLat.substring(0, min(originPlace.plcLat.length, 8))
      val originLngFinal: String =
          originPlace.plcLng.substring(0, min(originPlace.plcLng.length, 8))
      // An empty place name falls back to the localized "start" label followed by the coordinates.
      if (originPlace.plcName == "") holder.tv_latlng_start.text =
          getString(R.string.start) + " : " + originLatFinal + ", " + originLngFinal else holder.tv_latlng_start.text =
          originPlace.plcName + " : " + originLatFinal + ", " + originLngFinal

      // Origin first, then each target in stored order; this list goes to the row's click
      // listener.
      val placesList = ArrayList<Place>()
      placesList.add(originPlace)
      var targetText = ""
      val rangeTargetPlaces: Int = historyLocation.targetPlacesList.size - 1
      // With no targets, rangeTargetPlaces is -1 and targetText stays "", so the target line is
      // blank.
      if (rangeTargetPlaces >= 0) {
        for (index in historyLocation.targetPlacesList.indices) {
          val place: Place = historyLocation.targetPlacesList[index]
          placesList.add(place)

          val targetLatFinal: String =
              place.plcLat.substring(0, min(place.plcLat.length, 8))
          val targetLngFinal: String =
              place.plcLng.substring(0, min(place.plcLng.length, 8))
          // Every target line ends in "\n", so two targets give two lines followed by a trailing
          // newline.
          targetText =
            if (place.plcName == "") targetText + getString(R.string.target) + " : " + targetLatFinal + ", " + targetLngFinal + "\n" else {
              targetText + place.plcName + " : " + targetLatFinal + ", " + targetLngFinal + "\n"
            }
          // rangeTargetPlaces is the last index, so the loop stops after the final target.
          if (index == rangeTargetPlaces) {
            break
          }
        }
      }

      holder.tv_latlng_target.text = targetText

      Log.e("targetText", targetText)
      // A long press turns on selection mode, records this row's current adapter position once,
      // enables the delete button and redraws all rows so every circle appears.
      holder.layoutRoot.setOnLongClickListener {
        isSlectable = true
        textCancel!!.visibility = View.VISIBLE
        if (!mySelectedList.contains(holder.adapterPosition)) mySelectedList.add(holder.adapterPosition)
        edit_layout!!.visibility = View.VISIBLE
        layoutDelete!!.isEnabled = true
        imageDelete!!.setImageResource(R.drawable.ic_delete_enabled)
        textDelete!!.setTextColor(resources.getColor(R.color.enabled_text_color))
        notifyDataSetChanged()
        true
      }

      // A new listener is made on each bind, so it always carries this row's current places and
      // origin.
      holder.layoutRoot.setOnClickListener(
          HistoryItemClickListener(
              this,
              holder,
              placesList,
              originPlace
          )
      )
    }

    override fun getItemCount(): Int {
      return myHistoryList.size
    }

    /**
     * Caches the row's child views once per inflated item layout so binding avoids repeated
     * lookups.
     */
    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
      var tv_latlng_start: TextView = itemView.findViewById(R.id.tv_latlng_start)
      var tv_latlng_target: TextView = itemView.findViewById(R.id.tv_latlng_target)
      var tv_date: TextView = itemView.findViewById(R.id.tv_date)
      var tv_time: TextView = itemView.findViewById(R.id.tv_time)
      var rl_select: RelativeLayout = itemView.findViewById(R.id.rl_select)
      var iv_select: ImageView = itemView.findViewById(R.id.iv_select)
      var tvDistance: TextView = itemView.findViewById(R.id.tvDistance)
      var layoutRoot: RelativeLayout = itemView.findViewById(R.id.layoutRoot)
      var view_divider: View = itemView.findViewById(R.id.view_divider)

    }
  }

  /**
   * Reads the saved unit, defaulting to kilometres, and formats with "##.##", which rounds to at
   * most two decimals. For 1234 m that gives "1.23" km, "1234" m, "0.77" mi or "4048.56" ft. An
   * unknown unit value leaves the text unchanged.
   */
  private fun setDistanceValuesinPrefUnit(
    tvDistance: TextView,
    distance_in_meter: Double,
  ) {
    val prefMeasure: Int = SharedPrefsUtils.getIntegerPreference(mContext, "DISTANCE_UNIT", Constants.KILOMETER_UNIT)
    if (prefMeasure == Constants.KILOMETER_UNIT) {
      // 0.001 converts metres to kilometres; the integer part is never cut, so 12345 m shows
      // "12.35".
      tvDistance.text = DecimalFormat("##.##").format(distance_in_meter * 0.001)
        .toString() + " " + getString(R.string.id_km_unit)
    } else if (prefMeasure == Constants.METER_UNIT) {
      tvDistance.text = DecimalFormat("##.##").format(distance_in_meter)
        .toString() + " " + getString(R.string.id_meter_unit)
    } else if (prefMeasure == Constants.MILE_UNIT) {
      // 0.000621371 miles per metre: 1234 m × 0.000621371 ≈ 0.7668, shown as "0.77".
      tvDistance.text = DecimalFormat("##.##").format(distance_in_meter * 0.000621371)
        .toString() + " " + getString(R.string.id_mile_unit)
    } else if (prefMeasure == Constants.FEET_UNIT) {
      // 3.28084 feet per metre: 1234 m gives 4048.557, shown as "4048.56".
      tvDistance.text = DecimalFormat("##.##").format(distance_in_meter * 3.28084)
        .toString() + " " + getString(R.string.id_ft_unit)
    }
  }

}
