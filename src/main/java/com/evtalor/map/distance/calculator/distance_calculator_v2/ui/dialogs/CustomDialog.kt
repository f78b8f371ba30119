/*
 * Shows a yes/cancel style dialog with a caller-supplied message and positive-button label. Only
 * the positive button notifies the optional listener. The negative button just closes the dialog.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.evtalor.map.distance.calculator.R

class CustomDialog(context: Context, val message: String, val positiveButtonText: String) : Dialog(context),
    View.OnClickListener {
    /**
     * Read at click time, so setListener can be called before or after show(); while it is null,
     * the positive button only dismisses.
     */
    private var mListner: UpdateListner? = null

    override fun show() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_dialog_box)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tvDiscription_cancel).text = message
        val llnegative = findViewById<RelativeLayout>(R.id.llnegative)
        val llpositive = findViewById<RelativeLayout>(R.id.llpositive)
        findViewById<TextView>(R.id.tvPositiveButton).text = positiveButtonText
        llpositive.setOnClickListener(this)
        llnegative.setOnClickListener(this)
        super.show()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.llpositive -> {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss()
                mListner?.okPressed()
            }
            // Cancel sends no notification at all; callers cannot tell it apart from never
            // answering.
            R.id.llnegative -> dismiss()
        }
    }

    interface UpdateListner {
        fun okPressed()
    }

    fun setListener(listener: UpdateListner?) {
        mListner = listener
    }
}
