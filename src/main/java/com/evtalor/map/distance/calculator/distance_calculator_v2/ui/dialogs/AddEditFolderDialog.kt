/*
 * Collects a folder name in a centered, title-less dialog and returns a folder through the
 * callback. If no folder is passed in, it creates one; otherwise it renames the given one. show()
 * builds the whole layout and wires the buttons before calling super.show(). Done sends a non-null
 * folder only when the trimmed name is non-empty. Cancel always sends null.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.PlaceFolder
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback

/**
 * A null placeFolder means "create new". A non-null one is edited in place and handed back as the
 * same instance.
 */
class AddEditFolderDialog(val myContext: Context, var placeFolder: PlaceFolder?,
                          val callback: Callback<PlaceFolder>
) : Dialog(myContext) {
    val TAG = javaClass.simpleName

    override fun show() {
        Log.d(TAG, "show: function called")
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.alert_add_new_place)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.textTitle).text = context.getString(R.string.id_folder_name)
        if (placeFolder != null) {
            // A null name counts as empty. With "", only the hint shows; with "Work", the field is
            // prefilled with "Work".
            val isEmpty  = placeFolder!!.folderName?.isEmpty() ?: true
            if (isEmpty) {
                findViewById<EditText>(R.id.editName).setHint(context.getString(R.string.id_enter_folder_name))
            }
            else{
                (findViewById<EditText>(R.id.editName))?.setText(
                    Editable.Factory.getInstance().newEditable(placeFolder?.folderName)
                )
            }
        }else
            (findViewById<EditText>(R.id.editName)).hint = context.getString(R.string.id_enter_folder_name)


        findViewById<RelativeLayout>(R.id.rl_done).setOnClickListener {
            val name: String = (findViewById<EditText>(R.id.editName)).text.toString().trim()
            // Trimming makes an all-spaces entry like "   " fail here. The dialog stays open with
            // a field error, and no callback fires.
            if (name.isNotEmpty()){
                if (placeFolder == null)
                    // The current epoch milliseconds become the new folder's first constructor
                    // value.
                    placeFolder = PlaceFolder(System.currentTimeMillis(), name)
                else placeFolder?.folderName = name
                callback.call(placeFolder)
                dismiss()
            }else
                findViewById<EditText>(R.id.editName).error = context.getString(R.string.pls_enter_folder_name)
             // Runs on both branches, so the keyboard also closes after a validation error.
             CommonMethods.hideKeyboard(myContext)
        }

        findViewById<RelativeLayout>(R.id.rl_cancel).setOnClickListener {
            callback.call(null)
             CommonMethods.hideKeyboard(myContext)
            dismiss()
        }


        setOnShowListener {
            Log.d(TAG, "show: setOnShowListener")
            // Places the cursor after any prefilled name, for example at 4 for "Work", or at 0
            // with no folder.
            findViewById<EditText>(R.id.editName).setSelection(placeFolder?.folderName?.length?:0)
            // The isTablet resource decides whether the keyboard helper gets the window or the
            // name field.
            if (myContext.resources.getBoolean(R.bool.isTablet)) CommonMethods.showKeyboard(window!!)
            else CommonMethods.showKeyboard(findViewById<EditText>(R.id.editName), myContext)
        }
        super.show()
    }
}
