/*
 * Base class for the app's screens, built on the locale-aware activity. It holds shared extra
 * keys, logging and toast helpers, and a callback registry keyed by request code.
 * startActivityForResult records an optional callback for each request code, and onActivityResult
 * later removes and runs the first matching one, so a caller can handle a result inline instead of
 * in its own override.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.evtalor.map.distance.calculator.distance_calculator_v2.locale_utils.LocaleAwareCompatActivity

abstract class BaseActivity : LocaleAwareCompatActivity() {

    protected val KEY_LOCATIONS = "locations"
    protected val KEY_FOLDERS = "folders"
    protected val KEY_NAME = "name"
    protected val KEY_LAT = "lat"
    protected val KEY_LNG = "lng"
    protected val KEY_AT_TIME = "at_time"
    protected val KEY_FOLDER_ID = "folderId"
    protected val KEY_FOLDER_NAME = "folderName"
    val TAG = javaClass.simpleName
    val mContext: Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    open fun log(tag: String = javaClass.simpleName, value: String) {
        Log.d(tag, value)
    }


    fun toast(string: String) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Pending (requestCode, callback) pairs in the order they were registered; each entry is
     * removed once it has run.
     */
    private val onActivityResultCallbacks: MutableList<Pair<Int, (Int, Int, Intent?) -> Unit>> = ArrayList()

    fun startActivityForResult(intent: Intent, requestCode: Int, callback: ((Int, Int, Intent?) -> Unit)? = null) {
        callback?.let { onActivityResultCallbacks.add(requestCode to it) }
        super.startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val iterator = onActivityResultCallbacks.iterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            if (requestCode == pair.first) {
                // The entry is removed before the callback is invoked, so it fires only once; with
                // duplicate codes, such as two launches with 7, the earlier registration gets the
                // first result.
                iterator.remove()
                pair.second.invoke(requestCode, resultCode, data)
                return
            }
        }
    }

    protected fun openNextActivity(cls: Class<*>) {
        val intent = Intent(this, cls)
        startActivity(intent)
    }

}
