/*
 * Shows the places saved in one folder and lets the user select some of them to edit, delete, move
 * to another folder, or return to the caller. onCreate reads the launch intent, loads the list
 * through the view model and registers an observer on isSlectable, which switches the screen
 * between browsing and selection mode. Selections are kept in mySelectedList as positions into
 * placeList, so any reload through updateUI clears them. Actions read the selected positions, act
 * through the view model or a started activity, then reset the selection and reload.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_folder

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.MyViewHolder
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs.EditLocationDialog
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.PlaceFolder
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback
import java.util.Collections
import mvvm.viewmodel.FolderLocationsActivityViewModel
import org.koin.android.ext.android.inject

class FolderLocationsActivity : BaseActivity(), View.OnClickListener {
    lateinit var selectedFolder: PlaceFolder
    /**
     * Holds positions in the reversed placeList, not place ids. Positions go stale when placeList
     * is reloaded, so updateUI clears this list before reloading.
     */
    internal var mySelectedList: MutableList<Int> = ArrayList()
    /**
     * The observer and the adapter unwrap this value with !!, so it must be set before either
     * runs. onCreate sets it before the screen starts.
     */
    var isSlectable: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * "TARGET" forces selection mode and hides the edit bar. "main_screen" keeps the Next button
     * hidden.
     */
    internal var isfrom: String = ""
    var placeList: List<Place> = emptyList()
    private val folderLocationActivityVM: FolderLocationsActivityViewModel by inject()
    /**
     * Each view getter calls findViewById on every access; nothing is cached.
     */
    private val imageBack: ImageView get() = findViewById(R.id.imageBack)
    private val tvSlectAll: TextView get() = findViewById(R.id.tvSlectAll)
    private val textCancel: TextView get() = findViewById(R.id.textCancel)
    private val textTitle: TextView get() = findViewById(R.id.textTitle)
    private val edit_layout: RelativeLayout get() = findViewById(R.id.edit_layout)
    private val recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
    private val imageAaddLocation: ImageView get() = findViewById(R.id.imageAaddLocation)
    private val textAddLocation: TextView get() = findViewById(R.id.textAddLocation)
    private val noSavedLocationLayout: View get() = findViewById(R.id.noSavedLocationLayout)
    private val tvNext: TextView get() = findViewById(R.id.tvNext)
    private val layoutEdit: View get() = findViewById(R.id.layoutEdit)
    private val imageEdit: ImageView get() = findViewById(R.id.imageEdit)
    private val textEdit: TextView get() = findViewById(R.id.textEdit)
    private val layoutDelete: View get() = findViewById(R.id.layoutDelete)
    private val imageDelete: ImageView get() = findViewById(R.id.imageDelete)
    private val textDelete: TextView get() = findViewById(R.id.textDelete)
    private val moveLayout: View get() = findViewById(R.id.moveLayout)
    private val imageMove: ImageView get() = findViewById(R.id.imageMove)
    private val textMove: TextView get() = findViewById(R.id.textMove)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_folder_location)

        // LiveData delivers values only once the activity is started. This observer therefore
        // first runs after onCreate returns, when updateUI has already filled mySelectedList.
        isSlectable.observe(this, { b: Boolean? ->
            if (b!!) {
                imageBack.visibility = View.GONE
                tvSlectAll.visibility = View.VISIBLE
                updateEditViews()
            } else {
                imageBack.visibility = View.VISIBLE
                tvSlectAll.visibility = View.GONE
                textCancel.visibility = View.GONE
            }
            // The edit bar is shown only in selection mode and only when the screen was not opened
            // from "TARGET".
            if (isfrom != "TARGET" && isSlectable.value!!) {
                edit_layout.visibility = View.VISIBLE
            } else {
                edit_layout.visibility = View.GONE
            }
        })
        // getStringExtra gives null when the extra is absent, and Kotlin's toString on null yields
        // the text "null". That text matches neither mode string.
        this.isfrom = intent.getStringExtra("isfrom").toString()
        // For example, isfrom "TARGET" gives true. Any other value falls back to the "selectAble"
        // extra, which defaults to false.
        this.isSlectable.value = isfrom == "TARGET"
        if (!isSlectable.value!!) {
            this.isSlectable.value = intent.getBooleanExtra("selectAble", false)
        }

        this.tvSlectAll.setOnClickListener {
            // Toggles between all and none. With 3 places and 1 selected, the list becomes [0, 1,
            // 2]; a second tap clears it. With no places both sizes are 0, so it only clears.
            if (this.mySelectedList.size != placeList.size) {
                this.mySelectedList.clear()
                for (i in placeList.indices) {
                    this.mySelectedList.add(i)
                }
            } else {
                this.mySelectedList.clear()
            }

            this.updateEditViews()
            this.recyclerView.adapter?.notifyDataSetChanged()
        }

        var selctedList: List<Place>? = null
        // Preselected places are read only in selection mode. If the unchecked cast fails, the
        // exception is printed and selctedList stays null.
        try {
            if (isSlectable.value!!) {
                selctedList = intent.getSerializableExtra("selectedPathsList") as List<Place>
            }
        } catch (e: Exception) {
            print(e)
        }

        // The launching intent must carry a PlaceFolder under "folder"; casting a missing extra
        // with as throws.
        this.selectedFolder = intent.getSerializableExtra("folder") as PlaceFolder
        this.textTitle.text = this.selectedFolder.folderName

        // A span count of 1 makes the grid a single-column list.
        val layoutManager = GridLayoutManager(this, 1)
        this.recyclerView.layoutManager = layoutManager
        this.recyclerView.itemAnimator = DefaultItemAnimator()
        this.recyclerView.adapter = RecyclerAdapter()

        this.imageAaddLocation.setOnClickListener(AddLocationClickListener(this))
        this.updateUI(selctedList)
    }

    /**
     * Reloads the folder's places, reverses them, and rebuilds mySelectedList by matching ids from
     * selctedList. A null list leaves nothing selected.
     */
    internal fun updateUI(selctedList: List<Place>?) {
        this.mySelectedList.clear()
        this.placeList = this.folderLocationActivityVM.getSavedPlacesByFolderId(this.selectedFolder.timeStamp)
        val size = this.placeList.size

        this.tvSlectAll.run {
            // The label is chosen by comparing counts only, before ids are matched. A caller list
            // with as many places as the folder shows "unselect all".
            text = if ((selctedList != null) && (size == selctedList.size)) {
                getString(R.string.id_un_select_all)
            } else {
                getString(R.string.id_select_all)
            }
        }

        // Matching happens after the reversal, so stored positions refer to display order. Loaded
        // [A, B, C] becomes [C, B, A], and a preselected A maps to position 2.
        Collections.reverse(placeList)
        if (!selctedList.isNullOrEmpty() && !placeList.isNullOrEmpty()) {
            for (place in selctedList) {
                for (i in placeList.indices) {
                    val mPlace = placeList[i]
                    if (place.id == mPlace.id) {
                        mySelectedList.add(i)
                    }
                }
            }
        }

        if (this.placeList.isEmpty()) {
            this.noSavedLocationLayout.visibility = View.VISIBLE
            this.tvNext.visibility = View.GONE
        } else {
            // Next appears only when places exist, selection mode is on and the caller is not
            // "main_screen". Nothing in this branch hides it again.
            if (this.isSlectable.value!! && this.isfrom != "main_screen") {
                this.tvNext.visibility = View.VISIBLE
            }

            this.noSavedLocationLayout.visibility = View.GONE
        }

        this.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun updatedSelectUnSelectText() {
        this.tvSlectAll.run {
            // The isNotEmpty check keeps an empty folder on "select all", since 0 selected would
            // otherwise equal 0 places.
            text = if (placeList.isNotEmpty() && (mySelectedList.size == placeList.size)) {
                getString(R.string.id_un_select_all)
            } else {
                getString(R.string.id_select_all)
            }
        }
    }

    /**
     * Enables actions by selection count. With 0 selected, edit and delete are off. With 1, both
     * are on. With more than 1, only delete is on, because editing works on a single place. Move
     * and Cancel need at least one selection.
     */
    internal fun updateEditViews() {

        val enableColor = resources.getColor(R.color.enabled_text_color)
        val disableColor = resources.getColor(R.color.disabled_text_color)

        if (this.mySelectedList.size == 0) {
            this.layoutEdit.isEnabled = false
            this.imageEdit.setImageResource(R.drawable.ic_edit_disabled)
            this.textEdit.setTextColor(disableColor)

            this.layoutDelete.isEnabled = false
            this.imageDelete.setImageResource(R.drawable.ic_delete_disabled)
            this.textDelete.setTextColor(disableColor)
        } else if (this.mySelectedList.size == 1) {
            this.layoutEdit.isEnabled = true
            this.imageEdit.setImageResource(R.drawable.ic_edit_enabled)
            this.textEdit.setTextColor(enableColor)

            this.layoutDelete.isEnabled = true
            this.imageDelete.setImageResource(R.drawable.ic_delete_enabled)
            this.textDelete.setTextColor(enableColor)
        } else if (this.mySelectedList.size > 1) {
            this.layoutEdit.isEnabled = false
            this.imageEdit.setImageResource(R.drawable.ic_edit_disabled)
            this.textEdit.setTextColor(disableColor)

            this.layoutDelete.isEnabled = true
            this.imageDelete.setImageResource(R.drawable.ic_delete_enabled)
            this.textDelete.setTextColor(enableColor)
        }

        this.moveLayout.visibility = View.VISIBLE
        val isClickable = this.mySelectedList.size > 0
        this.moveLayout.isEnabled = isClickable
        if (isClickable) {
            this.imageMove.setImageResource(R.drawable.ic_move_enabled)
            this.textMove.setTextColor(enableColor)
        } else {
            this.imageMove.setImageResource(R.drawable.ic_move_disabled)
            this.textMove.setTextColor(disableColor)
        }

        if (this.mySelectedList.size <= 0) {
            this.textCancel.visibility = View.GONE
        } else {
            this.textCancel.visibility = View.VISIBLE
        }

        this.updatedSelectUnSelectText()
    }

    /**
     * Dispatches taps by view id. Each action reads places through the positions in
     * mySelectedList.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.layoutDelete -> this.showDialogDeletLocation()
            R.id.layoutEdit -> this.showDialogEditLocation()
            R.id.moveLayout -> {
                // The selected places go to SavedFolderActivity under "selectedList".
                val intent = Intent(this, SavedFolderActivity::class.java)
                val selectedList = ArrayList<Place>()
                for (i in this.mySelectedList) {
                    val place: Place = this.placeList[i]
                    selectedList.add(place)
                }
                intent.putExtra("selectedList", selectedList)
                // This callback overload comes from BaseActivity. Whatever result comes back,
                // selection is reset and the list reloaded, because moved places may have left
                // this folder.
                startActivityForResult(intent, 2) { _, _, _ ->
                    this.setCancelPressed()
                    this.updateUI(null) }
            }
            R.id.textCancel -> this.setCancelPressed()
            R.id.tvNext -> {
                if (this.mySelectedList.size > 0) {
                    this.goTargetScreenWithData()
                } else {
                    Toast.makeText(this, resources.getString(R.string.id_plz_select_atleast_1_point), Toast.LENGTH_LONG).show()
                }
            }
            R.id.imageBack -> finish()
        }
    }

    /**
     * Places are collected in the order their positions were added to mySelectedList, not in list
     * order.
     */
    internal fun goTargetScreenWithData() {
        val list = ArrayList<Place>()
        for (i in this.mySelectedList.indices) {
            val place = this.placeList[this.mySelectedList[i]]
            list.add(place)
        }

        val returnIntent = Intent()
        returnIntent.putExtra("pathsList", list)
        // RESULT_OK is set even when the list is empty, which happens when this is reached through
        // the back button.
        this.setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Returns to browsing state: clears positions, hides the edit bar and restores the
     * add-location controls. Resetting isSlectable makes the observer update the header. On a
     * "TARGET" screen selection mode stays on.
     */
    fun setCancelPressed() {
        this.textCancel.visibility = View.GONE
        this.mySelectedList.clear()
        edit_layout.visibility = View.GONE
        this.layoutEdit.isEnabled = true
        this.imageAaddLocation.visibility = View.VISIBLE
        this.textAddLocation.visibility = View.VISIBLE
        this.isSlectable.value = this.isfrom == "TARGET"
        this.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Back never finishes without a result; it always returns the current selection, possibly
        // empty.
        this.goTargetScreenWithData()
    }

    inner class RecyclerAdapter : RecyclerView.Adapter<MyViewHolder>() {
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_folder, viewGroup, false)
            return PlaceViewHolder(itemView)
        }

        /**
         * Binding reads placeList and mySelectedList directly, so any change to either needs
         * notifyDataSetChanged to show.
         */
        override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {
            val placeHolder: PlaceViewHolder = holder as PlaceViewHolder
            val place: Place = placeList[pos]
            placeHolder.tvName.text = place.plcName

            var timeAt = place.timeAt

/*        make a string array of date and time*/
            var timeAtStringArray = timeAt.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var time = ""
            var date = ""

/*        assign value to strings*/
            if (timeAtStringArray.size >=1) date = timeAtStringArray[0]
            if (timeAtStringArray.size >=2) time = timeAtStringArray[1]
            placeHolder.tv_time.text = time
            placeHolder.tv_date.text = date

/*        join lat and lng text, each cut to at most 8 characters*/
            var joinedLatLngText = place.plcLat.substring(0, Math.min(place.plcLat.length, 8)) +
                    " , " + place.plcLng.substring(0, Math.min(place.plcLng.length, 8))

            placeHolder.tv_latlng.text = joinedLatLngText

            when {
                mySelectedList.contains(pos) -> {
                    placeHolder.iv_select.setImageResource(R.drawable.ic_yelow_tick)
                }
                else -> {
                    placeHolder.iv_select.setImageResource(R.drawable.ic_transparent)
                }
            }

            // Listeners are recreated on every bind so they capture the current position and
            // holder.
            placeHolder.itemView.setOnLongClickListener(FolderPlaceLongClickListener(this@FolderLocationsActivity, this, placeHolder, pos))
            placeHolder.itemView.setOnClickListener(FolderPlaceClickListener(this@FolderLocationsActivity, this, pos, placeHolder, place))

            // In selection mode every bind hides the add-location controls; only setCancelPressed
            // shows them again.
            if (isSlectable.value!!) {
                imageAaddLocation.visibility = View.GONE
                textAddLocation.visibility = View.GONE
                placeHolder.iv_select.visibility = View.VISIBLE
            } else {
                placeHolder.iv_select.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            return placeList.size
        }

        inner class PlaceViewHolder(itemView: View) : MyViewHolder(itemView) {
            internal var tvName: TextView
            internal var tv_time: TextView
            internal var tv_latlng: TextView
            internal var tv_date: TextView
            internal var view_divider: View
            internal var iv_select: ImageView

            init {
                // The place name is shown in the view with id tvDistance.
                this.tvName = itemView.findViewById(R.id.tvDistance)
                this.tv_time = itemView.findViewById(R.id.tv_time)
                this.tv_latlng = itemView.findViewById(R.id.tv_latlng)
                this.tv_date = itemView.findViewById(R.id.tv_date)
                this.view_divider = itemView.findViewById(R.id.view_divider)
                this.iv_select = itemView.findViewById(R.id.iv_select)
            }
        }
    }

    private fun showDialogDeletLocation() {
        // Selected places are copied out before the dialog opens. setCancelPressed inside the OK
        // loop clears mySelectedList, but deletion works from this copy.
        val selectedPlacesList: MutableList<Place> = ArrayList()

        for (i in mySelectedList) {
            val place: Place = placeList[i]
            selectedPlacesList.add(place)
        }

        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_delete_location)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)

        // Each copied place is deleted, then the list is reloaded once after the loop.
        dialog.findViewById<RelativeLayout>(R.id.rlOK).setOnClickListener {
            for (place in selectedPlacesList) {
                folderLocationActivityVM.deletePlaceRecord(place)
                setCancelPressed()
            }
            updateUI(null)
            dialog.dismiss() }

        dialog.findViewById<RelativeLayout>(R.id.rl_save).setOnClickListener {
            // The second button closes the dialog by simulating a tap on textCancel instead of
            // deleting.
            textCancel.performClick()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showDialogEditLocation() {
        // Uses the first selected position. Edit is enabled only when exactly one place is
        // selected.
        val place: Place = placeList[mySelectedList.get(0)]
        val dialog = EditLocationDialog(mContext, place, object : Callback<Place> {
            override fun call(editedPlace: Place) {
                    // The edited place is saved before reloading, so the reloaded list shows the
                    // change, and then the selection is cleared.
                    folderLocationActivityVM.updatePlace(editedPlace)
                    updateUI(null)
                    setCancelPressed()
            }
        })
        dialog.show()
    }
}
