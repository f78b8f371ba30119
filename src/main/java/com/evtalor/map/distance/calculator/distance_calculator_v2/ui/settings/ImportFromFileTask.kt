/*
 * Runs as an Anko background task that refills the activity's file list by scanning external
 * storage from its root. It then switches to the UI thread and either shows a chooser over the
 * files sorted by name or reports that there is nothing to import.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.settings

import android.os.Environment

import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods

import java.io.File

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ImportFromFileTask(private val activity: SettingsActivity) : (AnkoAsyncContext<SettingsActivity>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<SettingsActivity>) {
        // The list is cleared first so that results from an earlier run do not pile up.
        activity.filesList.clear()
        val externalRootDirectory = Environment.getExternalStorageDirectory()
        val absoluteRootPath = externalRootDirectory.absolutePath
        val myRootDirectory = File(absoluteRootPath)

        activity.recursiveScan(myRootDirectory)

        asyncContext.uiThread {
            if (activity.filesList.size > 0) {
                activity.filesList.sortWith(FileNameComparator)
                activity.showChooseFileDialog(activity.filesList)
            } else {
                CommonMethods.showDialogMessageOnly(activity.mContext, activity.getString(R.string.you_have_no_saved_file_to_import))
            }
        }
    }
}
