/*
 * Shows saved folders and saved places together in one newest-first list and lets the user select,
 * edit, delete, move or return them. Rows live in myList, which createCommonList builds from the
 * view model. mySelectedList holds indices into myList, so it is cleared whenever myList is
 * rebuilt. Each folder row also carries its own selectedPlaces, and a selected folder with fewer
 * picked places than it holds is drawn as a partial selection. The isfrom extra sets the mode:
 * main_screen shows the add button, TARGET starts in selection mode, and Next returns the chosen
 * places as a pathsList result.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations

import android.app.Activity
import android.app.Dialog
import android.content.Intent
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs.AddEditFolderDialog
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs.EditLocationDialog
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_folder.FolderLocationsActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_folder.SavedFolderActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.Utils
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback

import java.util.Collections

import mvvm.viewmodel.SavedLocationsActivityViewModel

import org.koin.android.ext.android.inject

/**
 * Implements View.OnClickListener so that one when on the view id handles the header and action
 * bar buttons.
 */
class SavedLocationsActivity : BaseActivity(), View.OnClickListener {

    private var db: DatabaseHandler? = null
    /**
     * Combined rows, each holding either a folder or a place; every index in mySelectedList and
     * every adapter position points into this list.
     */
    internal val myList = mutableListOf<FolderLocationModel>()
    /**
     * The caller's mode, read from the isfrom extra in initializeViews; code compares it with
     * main_screen, TARGET, ORIGN and fromTargetForOrign.
     */
    internal var isfrom: String? = ""
    /**
     * True while rows show selection ticks; its observer toggles back, select-all and Next. It
     * must hold a value before any row is bound, because onBindViewHolder unwraps it with !!.
     */
    var isSlectable = MutableLiveData<Boolean>()
    /**
     * Positions of selected rows in myList, not ids, so they go stale as soon as myList is rebuilt
     * or reordered.
     */
    internal val mySelectedList = ArrayList<Int>()

    /**
     * Injected through Koin and resolved lazily on first access.
     */
    internal val activityViewModel: SavedLocationsActivityViewModel by inject()
    /**
     * These getters call findViewById on every access instead of caching the view.
     */
    private val tvSlectAll: TextView get() = findViewById(R.id.tvSlectAll)
    private val recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
    private val textCancel: TextView get() = findViewById(R.id.textCancel)
    private val edit_layout: RelativeLayout get() = findViewById(R.id.edit_layout)
    private val layoutEdit: LinearLayout get() = findViewById(R.id.layoutEdit)
    private val imageAaddLocation: ImageView get() = findViewById(R.id.imageAaddLocation)
    private val textAddLocation: TextView get() = findViewById(R.id.textAddLocation)

    /**
     * Order matters: initializeViews reads isfrom and registers the observer before populateData
     * uses isfrom for titles and buttons. The final assignment reapplies the selection mode after
     * the list is filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_saved_locations_v2)
        initializeViews()
        populateData()
        isSlectable.value = isfrom.equals("TARGET")
    }

    /** Method used to initialize  views **/
    private fun initializeViews() {
        db = DatabaseHandler(mContext)

        //Set Header Title.
        val tvTitle = findViewById<TextView>(R.id.textTitle)
        tvTitle.text = getString(R.string.id_saved_locations)

        // Registered before isSlectable first gets a value, so the first assignment, inside
        // setCancelPressed, already updates the header. In selection mode Next stays hidden when
        // isfrom is main_screen.
        isSlectable.observe(this, object : Observer<Boolean> {
            override fun onChanged(aBoolean: Boolean) {
                if (aBoolean) {
                    findViewById<ImageView>(R.id.imageBack).visibility = View.GONE
                    findViewById<TextView>(R.id.tvSlectAll).visibility = View.VISIBLE
                    if (isfrom.equals("main_screen")) {
                        findViewById<TextView>(R.id.tvNext).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvNext).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<ImageView>(R.id.imageBack).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvNext).visibility = View.GONE
                    findViewById<TextView>(R.id.tvSlectAll).visibility = View.GONE
                }
            }
        })

        // Must run before populateData, which decides titles and the add button from this value.
        isfrom = intent.getStringExtra("isfrom")

        // Toggle: if not every row is selected, it selects every index and loads each folder's
        // full place list into its selectedPlaces; otherwise it clears both. With three rows
        // mySelectedList becomes [0, 1, 2]. Only row counts are compared, so a row set that is all
        // selected counts as all, even when a folder inside it is only partly selected.
        findViewById<TextView>(R.id.tvSlectAll).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (mySelectedList.size != myList.size) {
                    tvSlectAll.text = getString(R.string.id_un_select_all)
                    mySelectedList.clear()
                    myList.forEachIndexed { index, model ->
                        mySelectedList.add(index)
                        val folder = model.placeFolder
                        if (folder != null) {
                            folder.selectedPlaces.clear()
                            folder.selectedPlaces.addAll(
                                activityViewModel.getSavedPlacesByFolderId(
                                    folder.timeStamp
                                )
                            )
                        }
                    }
                } else {
                    mySelectedList.clear()
                    tvSlectAll.text = getString(R.string.id_select_all)
                    myList.forEach {
                        val folder = it.placeFolder
                        folder?.selectedPlaces?.clear()
                    }
                }
                // updateEditViews also resets this label through updatedSelectUnSelectText, so the
                // text set above can be replaced there.
                updateEditViews()
                recyclerView.adapter?.notifyDataSetChanged()
            }
        })

        setRecyclerAdapter()
    }

    private fun setRecyclerAdapter() {
        // A one-column grid, so rows stack as a plain vertical list.
        val layoutManager = GridLayoutManager(mContext, 1)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = LocationRecyclerAdapter()
    }

    override fun onClick(view: View) {
        Log.d(TAG, "onClick: ${view.id} is clicked")
        when (view.getId()) {
            R.id.imageBack -> finish()
            R.id.imageAaddLocation -> {
                val addDialog = AddTypeDialog(mContext)
                addDialog.setListener(AddTypeClickListener(this))
                addDialog.show()
            }
            // Leaves selection mode. setCancelPressed then reapplies the TARGET default, so in
            // TARGET mode selection stays on and only the picks are cleared.
            R.id.textCancel -> {
                isSlectable.value = false
                setCancelPressed()
            }
            R.id.layoutDelete -> showDialogDeletLocation(mySelectedList)
            R.id.layoutEdit -> {

                // Edit is enabled only when exactly one row is selected (see updateEditViews), so
                // the first index is the only one. A row without a place is taken to be a folder.
                val place = myList[mySelectedList[0]].place
                if (place != null) {
                    showDialogEditLocation(place)
                } else {
                    showDialogEditFolderName(myList[mySelectedList[0]].placeFolder!!)
                }
            }
            // Move is enabled only when no folder is selected, so every selected row has a place
            // for the !! below. The callback reloads the list when the folder screen returns,
            // whatever its result.
            R.id.moveLayout -> {
                val intent = Intent(this, SavedFolderActivity::class.java)
                val selectedList = java.util.ArrayList<Place>()
                for (i in mySelectedList) {
                    val place = myList[i].place!!
                    selectedList.add(place)
                }
                intent.putExtra("selectedList", selectedList)
                startActivityForResult(intent, 2) { _, _, _ ->
                    populateData()
                }
            }
            R.id.tvNext -> {
                // With nothing selected, a toast is shown and the screen stays open.
                if (mySelectedList.size > 0) {
                    goTargetScreenWithData()
                } else {
                    toast(getString(R.string.id_plz_select_atleast_1_point))
                }
            }
        }
    }

    /**
     * Saves the edited folder only when the dialog hands back a non-null folder; the selection is
     * cleared either way.
     */
    private fun showDialogEditFolderName(model: PlaceFolder) {
        val addEditFolderDialog = AddEditFolderDialog(this, model, object : Callback<PlaceFolder> {
            override fun call(model: PlaceFolder?) {
                if (model != null) {
                    activityViewModel.updateFolder(model)
                }
                setCancelPressed()
            }
        })
        addEditFolderDialog.show()
    }

    /**
     * Refuses to delete while any selected folder still has places picked inside it, and shows the
     * empty-folder-first message. Otherwise it asks for confirmation in a borderless, centered
     * dialog that touches outside cannot close.
     */
    private fun showDialogDeletLocation(selectedList: ArrayList<Int>) {

        var isEmpty = false

        run {
            selectedList.forEach {
                val model = myList[it]
                if (model.placeFolder != null) {
                    val folder = model.placeFolder!!
                    if (folder.selectedPlaces.size > 0)
                        isEmpty = true

                    if (isEmpty)
                        // Leaves the run block at the first such folder; the label stops the whole
                        // loop, not just this lambda.
                        return@run
                }
            }
        }

        if (isEmpty) {
            Utils.showMessageBox(mContext, getString(R.string.id_empty_folder_first))
            return
        }

        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_delete_location)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.getWindow()!!.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<RelativeLayout>(R.id.rlOK).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Deletes by index before updateUI rebuilds myList, so the indices still match the
                // rows the user saw.
                selectedList.forEach {
                    activityViewModel.deleteRecord(myList[it])
                }
                dialog.dismiss()
                updateUI()
            }
        })

        dialog.findViewById<RelativeLayout>(R.id.rl_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Cancelling goes through the Cancel button's click, so the same clear-selection
                // path runs as in onClick.
                val textCancel = findViewById<TextView>(R.id.textCancel)
                textCancel.performClick()
                dialog.dismiss()

            }
        })
        dialog.show()
    }

    /**
     * Clears the indices first because createCommonList replaces every row. It then refreshes the
     * list, resets selection mode, and sets the title and add button from isfrom. ORIGN and
     * fromTargetForOrign share the starting-point title, and main_screen gets its own title.
     */
    fun populateData() {
        mySelectedList.clear()
        createCommonList()
        if (myList.size < 1) {
            findViewById<TextView>(R.id.tvNext).visibility = View.GONE
        }
        notifyDataChanged()
        setCancelPressed()
        if (isfrom == "main_screen") {
            findViewById<ImageView>(R.id.imageAaddLocation).visibility = View.VISIBLE
            textAddLocation.visibility = View.VISIBLE
            findViewById<TextView>(R.id.textTitle).text = getString(R.string.saved_locations)
        } else {
            findViewById<ImageView>(R.id.imageAaddLocation).visibility = View.GONE
            textAddLocation.visibility = View.GONE
        }
        if (isfrom == "ORIGN" || isfrom == "fromTargetForOrign") {
            findViewById<TextView>(R.id.textTitle).text = getString(R.string.select_starting_point)
        } else if (isfrom == "TARGET") {
            findViewById<TextView>(R.id.textTitle).text = getString(R.string.select_target_point)
        }
    }

    private fun createCommonList() {
        // Merges folders and the places outside any folder into myList, each paired with a
        // timestamp used only for ordering.
        val savedPlacesList = activityViewModel.allOuterSavedPlaces
        var placesFolderList = activityViewModel.placesFolderList
        myList.clear()

        placesFolderList.forEach {
            Log.d(TAG, "createCommonList: placeFolder.timeStamp= ${it.timeStamp}")
            myList.add(FolderLocationModel(null, it.timeStamp, it))
        }

        savedPlacesList.forEach {
            // A place's formatted time is converted to Unix time so it can be compared with folder
            // timestamps in the sort.
            val timeStamp = CommonMethods.timeToUnix(it.timeAt)
            myList.add(FolderLocationModel(it, timeStamp, null))
        }
        Log.d(TAG, "createCommonList: folderLocationList = ${myList.size}")
        // Newest first: stamps 100, 300, 200 sort to 300, 200, 100. Equal stamps keep their
        // insertion order, with folders before places, because sortWith is stable.
        myList.sortWith(object : Comparator<FolderLocationModel> {
            override fun compare(o1: FolderLocationModel?, o2: FolderLocationModel?): Int {
                Log.d(TAG, "createCommonList: o1.time = ${o1!!.timeStamp} " +
                            "o2.time= ${o2!!.timeStamp}")
                if (o1.timeStamp > o2.timeStamp) {
                    return -1
                } else if (o1.timeStamp == o2.timeStamp) {
                    return 0
                } else  {
                    return 1
                }
            }
        })
    }

    /**
     * Resets to the idle state for the current mode: Cancel and the edit bar are hidden, all picks
     * are cleared, and the add button shows only for main_screen.
     */
    fun setCancelPressed() {

        textCancel.visibility = View.GONE
        clearSelectionList()
        isSlectable.value = isfrom.equals("TARGET")
        edit_layout.visibility = View.GONE
        layoutEdit.isEnabled = true
        imageAaddLocation.visibility = if (isfrom == "main_screen") View.VISIBLE else View.GONE
        textAddLocation.visibility = imageAaddLocation.visibility
    }

    /**
     * Clears both levels of selection: the row indices, and the places picked inside each folder.
     */
    private fun clearSelectionList() {
        mySelectedList.clear()
        myList.forEach {
            if (it.placeFolder != null) {
                it.placeFolder!!.selectedPlaces.clear()
            }
        }
        notifyDataChanged()
    }

    private fun showDialogEditLocation(model: Place) {
        val dialog = EditLocationDialog(mContext, model, object : Callback<Place> {
            override fun call(model: Place?) {
                // The returned place is unwrapped with !!, so the dialog must pass a non-null
                // place to this callback.
                activityViewModel.updatePlace(model!!)
                updateUI()
            }
        })
        dialog.show()
    }

    /**
     * Rebuilds the rows after a delete or an edit. Cancel's performClick goes through onClick to
     * leave selection mode and clear every folder's selectedPlaces.
     */
    private fun updateUI() {

        createCommonList()
        if (myList.size < 1) {
            findViewById<TextView>(R.id.tvNext).visibility = View.GONE
        }

        edit_layout.visibility = View.GONE
        mySelectedList.clear()
        textCancel.performClick()
        notifyDataChanged()
    }

    /**
     * Returns the gathered places to the caller with RESULT_OK and closes. If the selected folders
     * hold no places, it shows a toast and stays open.
     */
    fun goTargetScreenWithData() {
        val selectedList = getSlectedPlacesList()
        if (selectedList.size > 0) {
            val intent = Intent();
            intent.putExtra("pathsList", selectedList)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            toast(getString(R.string.id_you_selected_empty_folder))
        }
    }

    /**
     * A selected place adds itself. A selected folder adds only its picked places, or all of its
     * places when none were picked.
     */
    private fun getSlectedPlacesList(): ArrayList<Place> {
        val selectedList = java.util.ArrayList<Place>()

        mySelectedList.forEach {
            val model = myList[it]
            if (model.place != null) {
                selectedList.add(model.place!!)
            } else {
                val folder: PlaceFolder = model.placeFolder!!
                if (folder.selectedPlaces.isEmpty()) {
                    selectedList.addAll(activityViewModel.getSavedPlacesByFolderID(folder.timeStamp))
                } else {
                    selectedList.addAll(folder.selectedPlaces)
                }
            }
        }
        return selectedList
    }

    /**
     * Returns exactly one place to the caller as a one-item pathsList.
     */
    private fun goTargetScreenWithData(model: Place) {
        val selectedList = java.util.ArrayList<Place>()
        selectedList.add(model)
        val intent = Intent();
        intent.putExtra("pathsList", selectedList)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Sets the action bar from the selection count: zero disables edit and delete, one enables
     * both, and more than one enables only delete. It then sets move and Cancel, and refreshes the
     * select-all label.
     */
    fun updateEditViews() {
        val enabledTextColor = getResources().getColor(R.color.enabled_text_color)
        val disabledTextColor = getResources().getColor(R.color.disabled_text_color)
        if (mySelectedList.size == 0) {
            findViewById<LinearLayout>(R.id.layoutEdit).setEnabled(false)
            findViewById<LinearLayout>(R.id.layoutDelete).setEnabled(false)
            findViewById<ImageView>(R.id.imageDelete).setImageResource(R.drawable.ic_delete_disabled)
            findViewById<ImageView>(R.id.imageEdit).setImageResource(R.drawable.ic_edit_disabled)
            findViewById<TextView>(R.id.textEdit).setTextColor(disabledTextColor)
            findViewById<TextView>(R.id.textDelete).setTextColor(disabledTextColor)

        } else if (mySelectedList.size == 1) {
            findViewById<LinearLayout>(R.id.layoutEdit).setEnabled(true)
            findViewById<ImageView>(R.id.imageEdit).setImageResource(R.drawable.ic_edit_enabled)
            findViewById<TextView>(R.id.textEdit).setTextColor(enabledTextColor)
            findViewById<LinearLayout>(R.id.layoutDelete).setEnabled(true)
            findViewById<ImageView>(R.id.imageDelete).setImageResource(R.drawable.ic_delete_enabled)
            findViewById<TextView>(R.id.textDelete).setTextColor(enabledTextColor)
        } else if (mySelectedList.size > 1) {
            findViewById<LinearLayout>(R.id.layoutEdit).setEnabled(false)
            findViewById<ImageView>(R.id.imageEdit).setImageResource(R.drawable.ic_edit_disabled)
            findViewById<TextView>(R.id.textEdit).setTextColor(disabledTextColor)
            findViewById<LinearLayout>(R.id.layoutDelete).setEnabled(true)
            findViewById<ImageView>(R.id.imageDelete).setImageResource(R.drawable.ic_delete_enabled)
            findViewById<TextView>(R.id.textDelete).setTextColor(enabledTextColor)
        }
        findViewById<LinearLayout>(R.id.moveLayout).setVisibility(View.VISIBLE)

        // Move needs at least one selected row, and every selected row must be a place. A
        // selection of rows 0 and 2, where row 2 is a folder, disables move. return@forEach only
        // skips the rest of the current item.
        var isEnable = mySelectedList.size > 0
        if (isEnable) {
            mySelectedList.forEach {
                if (myList[it].placeFolder != null) {
                    isEnable = false
                    return@forEach
                }
            }
        }
        findViewById<LinearLayout>(R.id.moveLayout).isEnabled = isEnable
        if (isEnable) {
            findViewById<ImageView>(R.id.imageMove).setImageResource(R.drawable.ic_move_enabled)
            findViewById<TextView>(R.id.textMove).setTextColor(enabledTextColor)
        } else {
            findViewById<ImageView>(R.id.imageMove).setImageResource(R.drawable.ic_move_disabled)
            findViewById<TextView>(R.id.textMove).setTextColor(disabledTextColor)
        }

        if (mySelectedList.size <= 0) {
            findViewById<TextView>(R.id.textCancel).setVisibility(View.GONE)
        } else {
            findViewById<TextView>(R.id.textCancel).setVisibility(View.VISIBLE)
        }

        updatedSelectUnSelectText()
    }

    /**
     * Applies the place picks for the folder at pos, returned in data's pathsList. When pos is 2
     * and two places come back, index 2 joins mySelectedList; when none come back, it is removed.
     * data must be non-null, because the cast is not nullable.
     */
    fun updateSlection(data: Intent?, pos: Int) {
        val selectedPlaces = data?.getSerializableExtra("pathsList") as ArrayList<Place>
        myList[pos].placeFolder!!.selectedPlaces = selectedPlaces
        when {
            selectedPlaces.size > 0 && !mySelectedList.contains(pos) -> {
                mySelectedList.add(pos)
            }
            selectedPlaces.size == 0 && mySelectedList.contains(pos) -> {
                mySelectedList.remove(pos)
            }
        }
        updateEditViews()

        // Only this row is rebound; the action bar was already updated above.
        recyclerView.adapter?.notifyItemChanged(pos)
    }

    /**
     * Opens the folder's contents with request code 202 and passes the mode on. If a non-empty
     * list comes back, only its first place is returned to this screen's caller.
     */
    fun selectSingleLocationFromFolderForResult(model: PlaceFolder) {
        Log.w(TAG, "sectLocationFromFolderForResult: ")
        val intent = Intent(mContext, FolderLocationsActivity::class.java)
        intent.putExtra("folder", model)
        intent.putExtra("isfrom", isfrom)
        startActivityForResult(intent, 202) { _, _, data ->
            if (data != null) {

                val selectedPlaces = data.getSerializableExtra("pathsList") as List<Place>
                if (!selectedPlaces.isEmpty()) {
                    goTargetScreenWithData(selectedPlaces[0])
                }
            }
        }
    }

    private fun updatedSelectUnSelectText() {
        // Everything counts as selected only when every folder has all of its places selected
        var isAllSelected = false
        // A folder holding 5 places with 3 picked keeps the select-all text, even when every row
        // is selected.
        if (myList.size > 0 && mySelectedList.size == myList.size) {
            isAllSelected = true
            for (i in myList.indices) {
                val folder = myList[i].placeFolder
                if (folder != null && activityViewModel.getSavedPlacesByFolderID(folder.timeStamp).size
                    > folder.selectedPlaces.size) {
                    isAllSelected = false
                }
            }
        }
        if (isAllSelected) {
            tvSlectAll.text = getString(R.string.id_un_select_all)
        } else {
            tvSlectAll.text = getString(R.string.id_select_all)
        }
    }

    /**
     * Shows the empty-state layout when there are no rows, then updates the action bar and rebinds
     * every row.
     */
    fun notifyDataChanged() {
        if (myList.size <= 0) {
            findViewById<LinearLayout>(R.id.noSavedLocationLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.noSavedLocationLayout).visibility = View.GONE
        }
        updateEditViews()
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Inner class, so it reads myList, mySelectedList and isSlectable straight from the activity
     * instead of holding its own copy.
     */
    inner class LocationRecyclerAdapter : RecyclerView.Adapter<LocationRecyclerAdapter.FolderViewHolder>() {
        val activity get() = this@SavedLocationsActivity

        init {
            // Reverses myList in place when it already has rows at construction, which turns
            // newest-first into oldest-first.
            if (myList.size > 0) {
                Collections.reverse(myList)
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FolderViewHolder {
            val view: View = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_folder, viewGroup, false)
            return FolderViewHolder(view)
        }

        /**
         * Binds a place row or a folder row from the same item layout; only the icon, texts, tick
         * image and click handlers differ.
         */
        override fun onBindViewHolder(holder: FolderViewHolder, pos: Int) {
            if (myList[pos].place != null) {
                Log.d(TAG, "onBindViewHolder: PlaceViewHolder")
                holder.ivFolder.setImageResource(R.drawable.ic_location)
                val model: Place = myList[pos].place!!
                holder.tvName.setText(model.plcName)

                // timeAt is split on hyphens. The first part is shown as the date and the second
                // as the time; a missing part leaves that text blank.
                val dateTime = model.timeAt.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                val dateArray = dateTime.toTypedArray()

                var date = ""
                var time = ""
                if (dateArray.isNotEmpty()) date = dateArray[0]
                if (dateArray.size >= 2) time = dateArray[1]

                holder.tv_time.text = time
                holder.tv_date.text = date

                // Coordinates are cut to at most 8 characters, so 12.3456789 shows as 12.34567,
                // while shorter strings show unchanged.
                val lat = model.plcLat.substring(0, minOf(model.plcLat.length, 8))
                val lng = model.plcLng.substring(0, minOf(model.plcLng.length, 8))
                holder.tv_latlng.text = "$lat , $lng"

                if (mySelectedList.contains(pos)) {
                    holder.iv_select.setImageResource(R.drawable.ic_yelow_tick)
                } else {
                    holder.iv_select.setImageResource(R.drawable.ic_transparent)
                }

                // In selection mode, binding any row also hides the add button and its label.
                if (isSlectable.value!!) {
                    imageAaddLocation.visibility = View.GONE
                    textAddLocation.visibility = View.GONE
                    holder.iv_select.visibility = View.VISIBLE
                } else {
                    holder.iv_select.visibility = View.GONE
                }

                val itemClickListener = PlaceClickListener(this, pos, holder, model)
                holder.folderView.setOnClickListener(itemClickListener)
                holder.labelView.setOnClickListener(itemClickListener)
                val itemLongClickListener = PlaceLongClickListener(this, holder, pos)
                holder.folderView.setOnLongClickListener(itemLongClickListener)
                holder.labelView.setOnLongClickListener(itemLongClickListener)

            } else {
                Log.d(
                        TAG,
                        "onBindViewHolder: folder view"
                )
                holder.ivFolder.setImageResource(R.drawable.ic_file_icon)
                val model: PlaceFolder = myList[pos].placeFolder!!
                holder.tvName.text = model.folderName
                val totalCount: Int = activityViewModel.getSavedPlacesByFolderID(model.timeStamp).size
                // With 2 of 5 places picked, it shows 2/5 followed by the selected label. With
                // none picked, it shows 5 followed by the locations label.
                val detailString = if (model.selectedPlaces.size > 0) {
                    model.selectedPlaces.size.toString() + "/" + totalCount + " " + getString(R.string.id_locations_selected)

                } else {
                    totalCount.toString() + " " + getString(R.string.id_locations)
                }
                holder.tv_latlng.text = detailString
                val time = model.timeStamp
                // A folder's timestamp is formatted twice, as a clock time and as a date.
                holder.tv_time.text = Utils.unixToString(time, "hh:mm a")
                holder.tv_date.text = Utils.unixToString(time, "d MMM yyyy")

                val noOfPlaces: Int = activityViewModel.getSavedPlacesByFolderID(model.timeStamp).size

                // A full tick needs the folder's row to be selected and all of its places picked;
                // fewer picks show the partial icon.
                if (mySelectedList.contains(pos)) {
                    if (noOfPlaces == model.selectedPlaces.size) {
                        holder.iv_select.setImageResource(R.drawable.ic_yelow_tick)
                    } else {
                        holder.iv_select.setImageResource(R.drawable.ic_partial_selection)
                    }
                } else {
                    holder.iv_select.setImageResource(R.drawable.ic_transparent)
                }

                if (isSlectable.value!!) {
                    imageAaddLocation.visibility = View.GONE
                    textAddLocation.visibility = View.GONE
                    holder.iv_select.visibility = View.VISIBLE
                } else {
                    holder.iv_select.visibility = View.GONE
                }

                val itemLongClickListener = FolderLongClickListener(this, holder, model, pos)
                holder.folderView.setOnLongClickListener(itemLongClickListener)
                holder.labelView.setOnLongClickListener(itemLongClickListener)

                // The folder icon and the folder label get different click handlers, unlike place
                // rows, where both share one.
                holder.folderView.setOnClickListener(FolderIconClickListener(this, model, pos))
                holder.labelView.setOnClickListener(FolderLabelClickListener(this, holder, model, pos))
            }
        }

        inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * tvName is bound to the view with id tvDistance, which shows the place or folder
             * name.
             */
            internal var tvName: TextView = itemView.findViewById(R.id.tvDistance)
            internal var tv_time: TextView = itemView.findViewById(R.id.tv_time)
            internal var tv_latlng: TextView = itemView.findViewById(R.id.tv_latlng)
            internal var tv_date: TextView = itemView.findViewById(R.id.tv_date)
            internal var iv_select: ImageView = itemView.findViewById(R.id.iv_select)
            internal var folderView: View = itemView.findViewById(R.id.folderView)
            internal var labelView: View = itemView.findViewById(R.id.labelView)
            internal var ivFolder: ImageView = itemView.findViewById(R.id.ivFolder)
        }

        /**
         * The row count always matches myList, so any change to myList needs a notify call before
         * the next layout.
         */
        override fun getItemCount(): Int {
            return myList.size
        }
    }
}
