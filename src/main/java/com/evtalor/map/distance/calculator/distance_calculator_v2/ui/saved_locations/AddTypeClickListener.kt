/*
 * Handles the two choices from an add-type dialog: adding a folder opens a folder dialog with null
 * in place of an existing folder, and adding a location goes through a shared helper and reloads
 * the activity's list once its callback fires.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations

import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs.AddEditFolderDialog
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.Utils
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback

class AddTypeClickListener(internal val activity: SavedLocationsActivity) : AddTypeDialog.CallBack {
    override fun onAddFolderClick() {
        AddEditFolderDialog(activity.mContext, null, AddFolderDialogCallback(this)).show()
    }

    override fun onAddLocationClick() {
        Utils.goForAddLocation(activity.mContext, -1L, object : Callback<Boolean> {
            override fun call(data: Boolean) {
                activity.populateData()
            }

        })
    }
}
