package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import com.evtalor.map.distance.calculator.R

class AddTypeDialog(context: Context) : Dialog(context) {
    private var mListener: CallBack? = null

    override fun show() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.alert_add_type)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.CENTER)
        findViewById<TextView>(R.id.tv_folder).setOnClickListener {
            dismiss()
            mListener?.onAddFolderClick()
        }
        findViewById<TextView>(R.id.tv_location).setOnClickListener {
            dismiss()
            mListener?.onAddLocationClick()
        }
        super.show()
    }

    interface CallBack {
        fun onAddFolderClick()
        fun onAddLocationClick()
    }

    fun setListener(listener: CallBack) {
        mListener = listener
    }
}
