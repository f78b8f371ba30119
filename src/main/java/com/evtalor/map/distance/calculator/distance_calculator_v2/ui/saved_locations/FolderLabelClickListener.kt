package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations

import android.content.Intent
import android.util.Log
import android.view.View
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_folder.FolderLocationsActivity
import java.io.Serializable

internal class FolderLabelClickListener(
    private val adapter: SavedLocationsActivity.LocationRecyclerAdapter,
    private val holder: SavedLocationsActivity.LocationRecyclerAdapter.FolderViewHolder,
    private val folder: PlaceFolder,
    private val pos: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (adapter.activity.isSlectable.value!!) {
            if (adapter.activity.isfrom == "main_screen") {
                holder.folderView.performClick()
                return
            }
            val intent = Intent(adapter.activity.mContext, FolderLocationsActivity::class.java)
            intent.putExtra("isfrom", adapter.activity.isfrom)
            intent.putExtra("folder", folder as Serializable)
            intent.putExtra("selectAble", adapter.activity.isSlectable.value!!)
            intent.putExtra("selectedPathsList", folder.selectedPlaces as Serializable?)
            adapter.activity.startActivityForResult(intent, 201, { _, _, data ->
                Log.d(adapter.activity.TAG, "onBindViewHolder: ")
                if (data != null) {
                    adapter.activity.updateSlection(data, pos)
                }
            })
        } else if (adapter.activity.isfrom == "main_screen") {
            val intent2 = Intent(adapter.activity.mContext, FolderLocationsActivity::class.java)
            intent2.putExtra("isfrom", adapter.activity.isfrom)
            intent2.putExtra("folder", folder as Serializable)
            intent2.putExtra("selectAble", adapter.activity.isSlectable.value!!)
            adapter.activity.startActivityForResult(intent2, 203, { _, _, _ ->
                adapter.activity.populateData()
            })
        } else {
            adapter.activity.selectSingleLocationFromFolderForResult(folder)
        }
    }

}
