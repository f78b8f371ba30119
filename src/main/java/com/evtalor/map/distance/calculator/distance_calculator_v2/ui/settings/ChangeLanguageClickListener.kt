/*
 * Handles a tap on one language row by closing the adapter's dialog and asking the activity to
 * confirm the language code at this row's position.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.settings

import android.view.View

internal class ChangeLanguageClickListener(private val adapter: SettingsActivity.ChangeLanguageRecyclerAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.myDialog.dismiss()
        adapter.activity.showDialogConfirmLanguageChange(adapter.activity.context, adapter.myLangCodeList[position])
    }

}
