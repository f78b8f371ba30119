/*
 * A stateless singleton that closes the calling dialog, whatever button triggered it.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.settings

import android.content.DialogInterface

object ExportedSuccessDismissListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
