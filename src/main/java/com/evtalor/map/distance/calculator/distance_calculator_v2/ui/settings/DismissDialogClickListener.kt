/*
 * Dismisses the dialog given at construction when any view using this listener is clicked.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.settings

import android.app.Dialog
import android.view.View

class DismissDialogClickListener(private val dialog: Dialog): View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
