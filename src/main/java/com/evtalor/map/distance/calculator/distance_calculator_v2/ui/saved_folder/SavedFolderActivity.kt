/*
 * Lists the folders held by the injected view model and moves the places handed over by the
 * launching screen into whichever folder the user taps. onCreate reads the "selectedList" extra
 * first. It attaches the adapter only when at least one folder exists. Each row shows a place
 * count fetched from the view model by the folder's timestamp. Tapping a row saves every selected
 * place under that folder and closes the screen.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_folder

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.PlaceFolder
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.Utils
import com.evtalor.map.distance.calculator.kotlin.Model.Place

import mvvm.viewmodel.SavedFoldersActivityViewModel

import org.koin.android.ext.android.inject

class SavedFolderActivity : BaseActivity(), View.OnClickListener {

    val viewModel: SavedFoldersActivityViewModel by inject()
    /**
     * Set in onCreate before the adapter exists, so the row click handlers always see it
     * initialised.
     */
    lateinit var selectedItems: ArrayList<Place>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_folder)
        selectedItems = intent?.getSerializableExtra("selectedList") as ArrayList<Place>
        val folderList = viewModel.placesFolderList
        // With an empty folder list the RecyclerView gets no adapter and the no-saved-location
        // layout stays visible.
        if (folderList.size > 0) {
            findViewById<LinearLayout>(R.id.noSavedLocationLayout).visibility = View.GONE
            val manager = GridLayoutManager(this, 1)
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
            findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
            findViewById<RecyclerView>(R.id.recyclerView).adapter = RecyclerAdapter(folderList)

        }
    }

    /**
     * Only the back image is handled, and it just closes the screen; any other id falls through
     * the when and does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imageBack -> {
                finish()
            }
        }
    }

    /**
     * Inner so that binding can reach the activity's viewModel, selectedItems, getString and
     * finish.
     */
    inner class RecyclerAdapter(val folderList: List<PlaceFolder>) :
        RecyclerView.Adapter<RecyclerAdapter.FolderViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FolderViewHolder {
            val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_folder, viewGroup, false)
            return FolderViewHolder(v)
        }

        override fun onBindViewHolder(holder: FolderViewHolder, pos: Int) {
            Log.d(TAG, "onBindViewHolder: folder view")
            // Every row hides the selection icon and shows the same folder drawable, so recycled
            // views never keep another row's state.
            holder.iv_select.visibility = View.GONE
            holder.ivFolder.setImageResource(R.drawable.ic_file_icon)
            val folder = folderList[pos]
            holder.tvName.text = folder.folderName
            // The folder's timeStamp is what identifies its saved places, so the count comes from
            // looking those places up by it.
            val placesSize = viewModel.getSavedPlacesByFolderID(folder.timeStamp).size
            // For example, 2 selected places out of 5 saved ones give "2/5 " plus the
            // id_locations_selected text, while none selected gives "5 " plus id_locations.
            holder.tv_latlng.text = if (folder.selectedPlaces.size > 0) {
                folder.selectedPlaces.size.toString() + "/" +  placesSize +" "+getString(R.string.id_locations_selected)
            } else {
                placesSize.toString() + " " + getString(R.string.id_locations)
            }

            // The same timestamp is formatted twice: as 12-hour time with an AM/PM marker here,
            // and as day, short month and year below.
            holder.tv_time.text = Utils.unixToString(folder.timeStamp, "hh:mm a")
            holder.tv_date.text = Utils.unixToString(folder.timeStamp, "d MMM yyyy")
            // Move every selected place into the tapped folder, then close
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The folder is read again by the position captured at bind time. Each place
                    // is updated one at a time before the activity finishes.
                    selectedItems.forEach {place ->
                        place.folderID = folderList[pos].timeStamp
                        viewModel.updatePlace(place)
                    }
                    finish()
                }
            })
        }

        override fun getItemCount(): Int {
            return folderList.size
        }

        /**
         * Views are looked up once, when the holder is created. tvName is bound to the view with
         * id tvDistance.
         */
        inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal var tvName = itemView.findViewById(R.id.tvDistance) as TextView
            internal var tv_time = itemView.findViewById(R.id.tv_time) as TextView
            internal var tv_latlng = itemView.findViewById(R.id.tv_latlng) as TextView
            internal var tv_date = itemView.findViewById(R.id.tv_date) as TextView
            internal var layoutRoot = itemView.findViewById(R.id.layoutRoot) as RelativeLayout
            internal var view_divider = itemView.findViewById(R.id.view_divider) as View
            internal var iv_select = itemView.findViewById(R.id.iv_select) as ImageView
            internal var ivFolder = itemView.findViewById(R.id.ivFolder) as ImageView
        }
    }
}
