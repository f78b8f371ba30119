/*
 * Handles a tap on a file row by reading the file at that position through the activity, then
 * closing the chooser dialog.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.settings

import android.view.View

internal class RecyclerItemClickListener(private val adapter: SettingsActivity.RecyclerAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.activity.readFile(adapter.myList[position])
        adapter.myDialog.dismiss()
    }
}
