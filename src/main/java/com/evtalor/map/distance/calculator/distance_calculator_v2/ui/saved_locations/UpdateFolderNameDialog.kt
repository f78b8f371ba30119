/*
 * Shows a dialog that renames a folder. The current name appears as a hint, and confirming with
 * non-empty text writes the name into the folder, passes it to the callback and closes the dialog.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback

class UpdateFolderNameDialog(context: Context, private var placeFolder: PlaceFolder, val callback: Callback<PlaceFolder>) : Dialog(context) {

    /**
     * The views are set up here rather than in onCreate, and requestWindowFeature has to come
     * before setContentView, which the platform enforces.
     */
    override fun show() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.alert_add_new_place)

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)

        val textTitle = findViewById<TextView>(R.id.textTitle)
        textTitle.text = context.getString(R.string.id_update_foldername)

        val editName = findViewById<EditText>(R.id.editName)
        // Setting the name as a hint rather than as text leaves the field empty, so the user types
        // a whole new name.
        editName.hint = placeFolder.folderName

        findViewById<RelativeLayout>(R.id.rl_done).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val name = findViewById<EditText>(R.id.editName).text.toString()

                // Empty input keeps the dialog open and marks the field with an error, but
                // whitespace-only text such as " " is not empty and is accepted.
                if (name.isNotEmpty()) {
                    // The folder is changed in place, so any holder of the same object sees the
                    // new name.
                    placeFolder.folderName = name
                    callback.call(placeFolder)
                    dismiss()
                } else {
                    findViewById<EditText>(R.id.editName).error = context.getString(R.string.pls_enter_folder_name)
                }
            }
        })

        findViewById<RelativeLayout>(R.id.rl_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })

        super.show()

    }

}
