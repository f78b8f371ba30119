/*
 * Runs the settings screen. It shows the current map mode and distance unit from shared
 * preferences, sells a remove-ads item through AppBillingClient, switches the app language, and
 * backs up saved places and folders as JSON in .edc files under a folder on external storage.
 * Export collects places and folders from DatabaseHandler into an object holding KEY_LOCATIONS and
 * KEY_FOLDERS arrays and writes it to a time-stamped file. Import joins the lines of a picked file
 * and sends a JSON object to importingBoth and anything else to importingFile, skipping places and
 * folders that already exist. initializeViews must run after setContentView, because it looks up
 * views and creates db, which every import and export path dereferences with !!.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.settings

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.nbsp.materialfilepicker.MaterialFilePicker
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.AppBillingClient
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.SkuItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.enums.OneTimePurchaseSku
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces.ConnectResponse
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces.PurchaseResponse
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.onetime.OneTimePurchaseItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.subscription.SubscriptionItem
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.PlaceFolder
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.splash.SplashActivity
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import com.evtalor.map.distance.calculator.kotlin.UI.Dialogs.ChangeDistanceUnitDialog
import com.evtalor.map.distance.calculator.kotlin.UI.Dialogs.MapModeDialog
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods
import com.evtalor.map.distance.calculator.kotlin.Utils.Constants
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.util.ArrayList
import java.util.regex.Pattern

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SettingsActivity : BaseActivity() {
    /**
     * Stays null until initializeViews creates it, so any import or export that runs before
     * onCreate finishes throws on the !! dereference.
     */
    private var db: DatabaseHandler? = null
    /**
     * Built on the first call of showChooseFileDialog and reused after that; later calls either
     * show it again or refresh its list.
     */
    var importFilesDialog: Dialog? = null
    /**
     * Set to this activity in initializeViews; being lateinit, reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var importFilesRecyclerAdapter: RecyclerAdapter? = null
    private var tv_dist_unit: TextView? = null
    private var tv_map_mode: TextView? = null

    /**
     * The trailing slash matters: file names are appended straight onto this string, as in
     * rootPath + name + ".edc" on export and rootPath + fileName in readFile(String).
     */
    private val rootPath =
        Environment.getExternalStorageDirectory().absolutePath + "/eZy Distance Calculator/"

    /**
     * Shared by every recursiveScan call, including the nested ones, so files found in subfolders
     * land in this same list and the recursive calls' return values can be ignored.
     */
    val filesList: ArrayList<File> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before initializeViews, since every findViewById there depends
        // on it.
        setContentView(R.layout.activity_settings_v2)
        initializeViews()
    }

    /**
     * Runs once from onCreate and sets up views and state in a fixed order. It fills context and
     * db first, then hides the remove-ads row for buyers, then fills the two preference labels and
     * the version label.
     */
    private fun initializeViews() {
        context = this@SettingsActivity
        findViewById<ImageView>(R.id.imageBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imageBack).setOnClickListener { finish() }
        db = DatabaseHandler(context)

        val textTitle = findViewById<TextView>(R.id.textTitle)
        textTitle.text = getString(R.string.id_settings)
        tv_map_mode = findViewById(R.id.tv_map_mode)
        tv_dist_unit = findViewById(R.id.tv_dist_unit)
        val rlRemoveAds: View = findViewById<View>(R.id.rlRemoveAds)
        // The default of false means a device with no stored flag still shows the remove-ads row.
        val isPurchased: Boolean =
            SharedPrefsUtils.getAppPurchased(context, false)
        if (isPurchased) {
            rlRemoveAds.setVisibility(View.GONE)
        }
        // These two helpers are also re-run by the dialog listeners in onClick, so the labels stay
        // in step after a change.
        setMapModeFromPrefs()
        setDistanceUnitFromPref()
        val tvVersion = findViewById<TextView>(R.id.tvVersion)
        // If the package lookup fails, the exception is only printed, and tvVersion keeps whatever
        // text the layout gave it.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            tvVersion.text = "Version : " + packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the integer under "DISTANCE_UNIT", falling back to Constants.KILOMETER_UNIT when
     * nothing is stored. It maps the four known unit codes to their label strings; any other code
     * leaves tv_dist_unit unchanged. Must run after tv_dist_unit is assigned, or the !! throws.
     */
    private fun setDistanceUnitFromPref() {
        val distanceUnitCode: Int = SharedPrefsUtils.getIntegerPreference(
            this@SettingsActivity, "DISTANCE_UNIT",
            Constants.KILOMETER_UNIT
        )
        if (distanceUnitCode == Constants.KILOMETER_UNIT) {
            tv_dist_unit!!.text = getString(R.string.kilometer_km)
        } else if (distanceUnitCode == Constants.METER_UNIT) {
            tv_dist_unit!!.text = getString(R.string.id_meter_m)
        } else if (distanceUnitCode == Constants.MILE_UNIT) {
            tv_dist_unit!!.text = getString(R.string.id_mile_mi)
        } else if (distanceUnitCode == Constants.FEET_UNIT) {
            tv_dist_unit!!.text = getString(R.string.feet_ft)
        }
    }

    /**
     * Reads "map_mode" with a default of 1: 1 gives the road map label, 2 satellite and 3 terrain.
     * A stored value outside 1..3, such as 0, leaves tv_map_mode showing its previous text.
     */
    private fun setMapModeFromPrefs() {
        val currentMode: Int = SharedPrefsUtils.getIntegerPreference(
            this@SettingsActivity,
            "map_mode", 1
        )
        if (currentMode == 1) {
            tv_map_mode!!.text = getString(R.string.road_map)
        } else if (currentMode == 2) {
            tv_map_mode!!.text = getString(R.string.satellite)
        } else if (currentMode == 3) {
            tv_map_mode!!.text = getString(R.string.terrian)
        }
    }

    /**
     * Takes the clicked View and branches on its id; a view whose id matches no branch does
     * nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.rlRemoveAds -> {
                // Each tap makes a new billing client and asks it to connect for the DISABLE_ADS
                // sku. All failure callbacks of ConnectResponse only log, so the user sees no
                // message when billing cannot start.
                val appBillingClient = AppBillingClient()
                appBillingClient.connect(this, OneTimePurchaseSku.DISABLE_ADS.sku,
                    object : ConnectResponse {
                        override fun disconnected() {
                            Log.d(TAG, "disconnected: ")
                        }

                        override fun billingUnavailable() {
                            Log.d(TAG, "billingUnavailable: ")
                        }

                        override fun developerError() {
                            Log.d(TAG, "developerError: ")
                        }

                        override fun error() {
                            Log.d(TAG, "error: ")
                        }

                        override fun featureNotSupported() {
                            Log.d(TAG, "featureNotSupported: ")
                        }

                        override fun itemUnavailable() {
                            Log.d(TAG, "itemUnavailable: ")
                        }

                        override fun ok(
                            oneTimePurchaseItems: List<OneTimePurchaseItem>,
                            subscriptionItems: List<SubscriptionItem>
                        ) {
                            Log.d(TAG, "ok: ")
                            // Starts the purchase with the first one-time item that connect
                            // returned for the DISABLE_ADS request.
                            appBillingClient.purchaseSkuItem(
                                this@SettingsActivity,
                                oneTimePurchaseItems[0]
                            )
                        }

                        override fun serviceDisconnected() {
                            Log.d(TAG, "serviceDisconnected: ")
                        }

                        override fun serviceUnavailable() {
                            Log.d(TAG, "serviceUnavailable: ")
                        }
                    }, object : PurchaseResponse {
                        // An item already owned counts as bought: the purchased flag is stored
                        // first, and then this activity is handed to reLaunchFreshApp.
                        override fun isAlreadyOwned() {
                            Log.d(TAG, "isAlreadyOwned: ")
                            SharedPrefsUtils.setAppPurchased(context, true)
                            CommonMethods.reLaunchFreshApp(this@SettingsActivity)
                        }

                        override fun userCancelled() {
                            Log.d(TAG, "userCancelled: ")
                        }

                        // A new purchase stores the flag but does not relaunch, so rlRemoveAds
                        // stays visible on this screen until initializeViews runs again.
                        override fun ok(skuItem: SkuItem) {
                            Log.d(TAG, "ok: ")
                            SharedPrefsUtils.setAppPurchased(context, true)
                        }
                    })
            }
            // The dialog writes the new mode itself; the listener only re-reads "map_mode" so the
            // label matches what was saved.
            R.id.rl_map_mode -> {
                val changeMapModeDialog = MapModeDialog(this@SettingsActivity)
                changeMapModeDialog.setListener(object : MapModeDialog.UpdateMapMode {
                    override fun onMapModeUpdated() {
                        setMapModeFromPrefs()
                    }
                })
                changeMapModeDialog.show()
            }

            // Same pattern as the map mode branch: the dialog saves the unit, and the callback
            // refreshes tv_dist_unit from "DISTANCE_UNIT".
            R.id.rl_distance_unit -> {
                val changeDistanceUnitDialog = ChangeDistanceUnitDialog(this@SettingsActivity)
                changeDistanceUnitDialog.setListener(object :
                    ChangeDistanceUnitDialog.UpdateDistanceUnitValue {
                    override fun onUnitUpdated() {
                        setDistanceUnitFromPref()
                    }
                })
                changeDistanceUnitDialog.show()
            }

            R.id.rl_language -> showChooseLanguaeDialog()
            // Import asks Dexter for WRITE_EXTERNAL_STORAGE. Once it is granted, the file picker
            // opens, and its result comes back through onActivityResult under
            // FILE_PICKER_REQ_CODE.
            R.id.rl_import -> {
                Dexter.withContext(this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            // The filter keeps only names ending in ".edc"; for example
                            // "backup.edc" is listed but "backup.edc.txt" is not.
                            MaterialFilePicker()
                                .withActivity(this@SettingsActivity)
                                .withCloseMenu(true)
                                .withFilter(Pattern.compile(".*\\.(edc)$"))
                                .withTitle(getString(R.string.id_import_locations))
                                .withRequestCode(FILE_PICKER_REQ_CODE).start()

                        } else {
                            // A denial ends the flow with a toast; nothing asks again until the
                            // row is tapped again.
                            toast(getString(R.string.you_denied_storage_permissions))

                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // No rationale is shown; the request simply goes on to the system prompt.
                        token.continuePermissionRequest()

                    }
                }).check()

            }
            // Export also needs the storage permission first. An IOException from creating or
            // writing the file is caught and reported with the export_failed message, while
            // exceptions of other types are not caught in this branch.
            R.id.rl_export -> {
                Dexter.withContext(this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            try {
                                exporting()
                            } catch (e: IOException) {
                                // the backup folder or file could not be made
                                e.printStackTrace()
                                CommonMethods.showDialogMessageOnly(context, getString(R.string.export_failed))
                            }
                        } else {
                            toast(getString(R.string.you_denied_storage_permissions))

                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()
                    }
                }).check()
            }
            // Opens the system location settings so the user can switch GPS on or off; nothing is
            // read back when the user returns.
            R.id.rl_gps_settings -> {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            R.id.rl_info -> {
                // Sends an ACTION_VIEW intent with a fixed store URL, letting the system choose a
                // handler.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")
                    )
                )
            }
            R.id.rl_rate_app -> CommonMethods.rateApplication(this@SettingsActivity)
        }
    }

    @Synchronized
    private fun importingFromFile() {
        doAsync {
            val files = recursiveScan(File(rootPath))
            uiThread {
                showChooseFileDialog(files)
            }
        }
    }

    /**
     * Turns the found files into their bare names for display. The dialog and adapter are built on
     * the first call only. On a later call, the new names reach the adapter only in the branch
     * where the dialog is already showing; otherwise the dialog is just shown again.
     */
    @Synchronized
    fun showChooseFileDialog(files: ArrayList<File>) {
        val fileNamesArray = ArrayList<String>()
        for (file in files) {
            fileNamesArray.add(file.name)
        }
        if (importFilesDialog == null) {
            importFilesDialog = Dialog(this)
            importFilesDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            importFilesDialog?.setContentView(R.layout.alert_all_file_names)
            // The transparent window background lets the rounded or custom background from the
            // layout show instead of the default dialog frame.
            importFilesDialog?.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            importFilesDialog?.getWindow()!!.setGravity(Gravity.CENTER)
            // Only the close icon or picking a file dismisses the dialog; taps outside it are
            // ignored.
            importFilesDialog?.setCanceledOnTouchOutside(false)
            val ivClose = importFilesDialog?.findViewById<ImageView>(R.id.iv_close)
            val recyclerView = importFilesDialog!!
                .findViewById<RecyclerView>(R.id.recyclerView)
            // The adapter receives only names. A tap turns a name back into a path by prefixing
            // rootPath in readFile(String).
            importFilesRecyclerAdapter = RecyclerAdapter(fileNamesArray, importFilesDialog!!)
            // A span count of 1 makes the grid a single-column list.
            val gridLayoutManager =
                GridLayoutManager(this, 1)
            recyclerView!!.layoutManager = gridLayoutManager
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = importFilesRecyclerAdapter
            ivClose?.setOnClickListener {
                importFilesDialog!!.dismiss()
            }
        }
        if (!importFilesDialog!!.isShowing) {
            importFilesDialog!!.show()
        } else {
            importFilesRecyclerAdapter!!.notifyDataChange(fileNamesArray)
        }
    }

    /**
     * Lists backup file names inside importFilesDialog. It keeps its own copy of the names, so
     * later changes to the caller's list do not show until notifyDataChange is called.
     */
    internal inner class RecyclerAdapter(
        mList: ArrayList<String>,
        var myDialog: Dialog
    ) : RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>() {
        val activity = this@SettingsActivity
        var myList: ArrayList<String> = ArrayList()
        /**
         * Replaces the whole list and redraws every row; there is no per-item diff.
         */
        fun notifyDataChange(mList: ArrayList<String>) {
            myList.clear()
            myList.addAll(mList)
            notifyDataSetChanged()
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tv_file_name: TextView
            var layoutRoot: RelativeLayout

            init {
                tv_file_name = itemView.findViewById(R.id.tv_file_name)
                layoutRoot = itemView.findViewById(R.id.layoutRoot)
            }
        }

        /**
         * Inflating with the parent but attachToRoot false gives the row correct layout params,
         * while leaving RecyclerView to attach it.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_file_name, viewGroup, false)
            )
        }

        /**
         * A row tap closes the dialog first and then runs the import on the UI thread with the
         * name captured for that position.
         */
        override fun onBindViewHolder(viewHolder: MyViewHolder, i: Int) {
            viewHolder.tv_file_name.text = myList[i]
            viewHolder.layoutRoot.setOnClickListener {
                myDialog.dismiss()
                readFile(myList[i])
            }
        }

        override fun getItemCount(): Int {
            return myList.size
        }

        /**
         * Runs after the myList initializer above it, since Kotlin runs property initializers and
         * init blocks in declaration order. This is why myList already exists when this block
         * fills it.
         */
        init {
            myList.clear()
            myList.addAll(mList)
        }
    }

    /**
     * Writes the combined backup format: one JSON object with a locations array and a folders
     * array. When both arrays are empty, it only shows a message and creates no file. IOException
     * from file creation or writing is not caught here; it reaches the caller in onClick.
     */
    private fun exporting() {
        val locationsArray = getLocationsArray()
        val foldersArray = getFoldersArray()

        if (locationsArray.length() == 0 && foldersArray.length() == 0) {
            CommonMethods.showDialogMessageOnly(
                this,
                getString(R.string.you_have_no_saved_locations_yet)
            )
        } else {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_LOCATIONS, locationsArray)
            jsonObject.put(KEY_FOLDERS, foldersArray)
            // mkdirs creates the backup folder and any missing parents; its return value is not
            // checked, so a failure shows up later as an IOException from createNewFile.
            val directory = File(rootPath)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The name is the value of CommonMethods.currentTimeWithdash plus ".edc". Two exports
            // that get the same value map to the same file, which the delete below replaces.
            val myExternalFile = File(rootPath + CommonMethods.currentTimeWithdash + ".edc")

            if (myExternalFile.exists()) {
                myExternalFile.delete()
            }
            myExternalFile.createNewFile()
            myExternalFile.setWritable(true)
            val fileOutputStream = FileOutputStream(myExternalFile)
            // The content is written only through pw, which opens the file on its own;
            // fileOutputStream is just closed afterwards.
            val pw = PrintWriter(myExternalFile)
            pw.write(jsonObject.toString())

            pw.flush()
            pw.close()
            fileOutputStream.close()
            // The finished file is marked non-writable; the return values of both setWritable
            // calls are ignored.
            myExternalFile.setWritable(false)
            Log.d(TAG, "exportLocations: showDialogExportedSuccessfully in export folders")
            showDialogExportedSuccessfully(this@SettingsActivity, myExternalFile)
        }
    }

    /**
     * Expects an object with both a locations array and a folders array. getJSONArray throws
     * JSONException when either key is missing, and that shows the import_failed message before
     * anything is added. Places are added before folders, so a bad folder entry fails the import
     * after the places are already stored. Returns false on every path, and readFile ignores the
     * value.
     */
    private fun importingBoth(strLine: String): Boolean {
        try {
            val jsonObject = JSONObject(strLine)
            val locationsArray = jsonObject.getJSONArray(KEY_LOCATIONS)
            val foldersArray = jsonObject.getJSONArray(KEY_FOLDERS)
            importLocationsOnly(locationsArray)
            importFoldersOnly(foldersArray)
            CommonMethods.showDialogMessageOnly(this, getString(R.string.successfully_imported))
        } catch (e: JSONException) {
            e.printStackTrace()
            CommonMethods.showDialogMessageOnly(this, getString(R.string.import_failed))
        }
        return false
    }

    /**
     * Picks the backup format in readFile: text that parses as an object, such as "{...}", returns
     * true, while a bare array such as "[...]" or anything unparseable returns false.
     */
    private fun isJSONObject(valueToTest: String): Boolean {
        return try {
            JSONObject(valueToTest)
            true // if operation is successful then the string qualifies as json object
        } catch (e: Exception) {
            false // if operation isn't successful then the string does not qualify as json object
        }
    }

    /**
     * Adds each place in the array unless a place with the same name, latitude and longitude
     * already exists. The comparison ignores case, and timeAt and folderID play no part in it. For
     * example, a saved "Home", "51.5", "-0.12" matches an imported "home", "51.5", "-0.12" and is
     * skipped, but "51.50" is a different string and the place is added. Entries are checked only
     * against the list taken before the loop, so two equal entries in one file are both added.
     */
    private fun importLocationsOnly(locationsJsonArray: JSONArray) {
        val placesList = db!!.allSavedPlaces

        val arrayLength = locationsJsonArray.length()
        for (i in 0 until arrayLength) {
            val jsonObject = locationsJsonArray.getJSONObject(i)
            val place = Place()
            // getString throws JSONException when the name, lat, lng or time key is missing;
            // importingBoth catches it.
            place.plcName = jsonObject.getString(KEY_NAME)
            place.plcLat = jsonObject.getString(KEY_LAT)
            place.plcLng = jsonObject.getString(KEY_LNG)
            place.timeAt = jsonObject.getString(KEY_AT_TIME)
            // A missing folder id becomes -1 rather than an error.
            place.folderID = jsonObject.optLong(KEY_FOLDER_ID, -1)

            var isFound = false
            for (savedPlace in placesList) {
                if (
                    savedPlace.plcName.equals(place.plcName, true) &&
                    savedPlace.plcLat.equals(place.plcLat, true) &&
                    savedPlace.plcLng.equals(place.plcLng, true)
                ) {
                    isFound = true
                    break
                }
            }
            if (!isFound) {
                db!!.addPlace(place)
            }
        }
        Log.d(TAG, "importingBoth: " + getString(R.string.successfully_imported))
    }

    /**
     * Adds folders whose timeStamp matches no existing folder. Folder names are not compared, so a
     * folder with a known id but a new name is skipped. A missing id becomes -1 and a missing name
     * becomes an empty string.
     */
    private fun importFoldersOnly(foldersJSONArray: JSONArray) {
        val folderList = db!!.placesFolderList
        val arrayLength = foldersJSONArray.length()
        for (i in 0 until arrayLength) {
            val jsonObject = foldersJSONArray.getJSONObject(i)
            val folder = PlaceFolder(
                jsonObject.optLong(KEY_FOLDER_ID, -1),
                jsonObject.optString(KEY_FOLDER_NAME, "")
            )
            var isFound = false
            for (folderPlace in folderList) {
                if (
                    folder.timeStamp == folderPlace.timeStamp
                ) {
                    isFound = true
                    break
                }
            }
            if (!isFound) {
                db!!.addFolder(folder)
            }
        }
        Log.d(TAG, "importingBoth: " + getString(R.string.successfully_imported))
    }

    /**
     * Exports every place from allSavedPlaces, using the same keys that importLocationsOnly and
     * importingFile read back.
     */
    private fun getLocationsArray(): JSONArray {
        val locationsArray = JSONArray()
        val placeList = db!!.allSavedPlaces
        for (i in 0 until placeList.size) {
            val place: Place = placeList[i]
            val jsonObject = JSONObject()
            jsonObject.put(KEY_NAME, place.plcName)
            jsonObject.put(KEY_LAT, place.plcLat)
            jsonObject.put(KEY_LNG, place.plcLng)
            jsonObject.put(KEY_AT_TIME, place.timeAt)
            jsonObject.put(KEY_FOLDER_ID, place.folderID)
            locationsArray.put(jsonObject)
        }
        return locationsArray
    }

    /**
     * A folder's timeStamp is written under KEY_FOLDER_ID, the same key that places use for their
     * folderID. This shared key lets imported places point to imported folders.
     */
    private fun getFoldersArray(): JSONArray {
        val foldersArray = JSONArray()
        val placeFoldersList = db!!.placesFolderList
        for (i in 0 until placeFoldersList.size) {
            val folder = placeFoldersList[i]
            val jsonObject = JSONObject()
            jsonObject.put(KEY_FOLDER_ID, folder.timeStamp)
            jsonObject.put(KEY_FOLDER_NAME, folder.folderName)
            foldersArray.put(jsonObject)
        }
        return foldersArray
    }

    /**
     * Writes the older format: a bare JSON array of allOuterSavedPlaces, with no folders. Every
     * exception is only printed, and the success dialog appears only when the write itself
     * finished. An empty place list shows a message and writes nothing.
     */
    private fun exportLocations() {
        val placesList = db!!.allOuterSavedPlaces
        if (placesList.size == 0) {
            CommonMethods.showDialogMessageOnly(
                this,
                getString(R.string.you_have_no_saved_locations_yet)
            )
        } else {
            try {
                val directory = File(rootPath)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                val myExternalFile = File(
                    rootPath + CommonMethods
                        .currentTimeWithdash + ".edc"
                )

                if (myExternalFile.exists()) {
                    myExternalFile.delete()
                }
                myExternalFile.createNewFile()
                myExternalFile.setWritable(true)
                try {
                    val fileOutputStream =
                        FileOutputStream(myExternalFile)
                    val pw = PrintWriter(myExternalFile)
                    val locationsArray = JSONArray()

                    for (i in 0 until placesList.size) {
                        val place: Place = placesList[i]
                        val jsonObject = JSONObject()
                        jsonObject.put(KEY_NAME, place.plcName)
                        jsonObject.put(KEY_LAT, place.plcLat)
                        jsonObject.put(KEY_LNG, place.plcLng)
                        jsonObject.put(KEY_AT_TIME, place.timeAt)
                        jsonObject.put(KEY_FOLDER_ID, place.folderID)
                        locationsArray.put(jsonObject)
                    }

                    pw.write(locationsArray.toString())

                    pw.flush()
                    pw.close()
                    fileOutputStream.close()
                    Log.d(TAG, "exportLocations: showDialogExportedSuccessfully in export folders")
                    showDialogExportedSuccessfully(this@SettingsActivity, myExternalFile)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Runs whether or not the inner write succeeded, since the inner catches swallow
                // their exceptions.
                myExternalFile.setWritable(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the named file under rootPath; a missing file makes readLines throw, and that is not
     * caught here. Lines are joined with no separator, which keeps JSON valid when line breaks
     * fall between tokens, because they are only whitespace there.
     */
    fun readFile(fileName: String) {
        val myExternalFile = File(rootPath + fileName)
        var data = ""
        for (strLine in myExternalFile.readLines()) {
            data += strLine
        }
        // A JSON object means the combined format with folders; anything else is treated as the
        // older array-only format.
        if (isJSONObject(data)) {
            importingBoth(data)
        } else {
            importingFile(data)
        }
    }

    /**
     * Imports the array-only format and compares against allOuterSavedPlaces, where
     * importLocationsOnly compares against allSavedPlaces. It uses the same case-insensitive name,
     * latitude and longitude match. A JSONException midway shows import_failed, but places added
     * before the bad entry stay in the database.
     */
    private fun importingFile(strLine: String) {

        val placesList = db!!.allOuterSavedPlaces

        try {
            val locationsArray = JSONArray(strLine)

            val arrayLength = locationsArray.length()
            for (i in 0 until arrayLength) {
                val jsonObject = locationsArray.getJSONObject(i)
                val place = Place()
                place.plcName = jsonObject.getString(KEY_NAME)
                place.plcLat = jsonObject.getString(KEY_LAT)
                place.plcLng = jsonObject.getString(KEY_LNG)
                place.timeAt = jsonObject.getString(KEY_AT_TIME)
                place.folderID = jsonObject.optLong(KEY_FOLDER_ID, -1)
                var isFound = false
                for (savedPlace in placesList) {
                    if (
                        savedPlace.plcName.equals(place.plcName, true) &&
                        savedPlace.plcLat.equals(place.plcLat, true) &&
                        savedPlace.plcLng.equals(place.plcLng, true)
                    ) {
                        isFound = true
                        break
                    }
                }
                if (!isFound) {
                    db!!.addPlace(place)
                }
            }
            CommonMethods.showDialogMessageOnly(
                this,
                getString(R.string.successfully_imported)
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            CommonMethods.showDialogMessageOnly(this, getString(R.string.import_failed))
        }
    }

    /**
     * Reports a finished export and offers sharing. On API 24 and later, a content URI from
     * FileProvider under the authority packageName + ".fileprovider" is passed on, since file URIs
     * given to other apps throw FileUriExposedException there. getUriForFile throws
     * IllegalArgumentException if the file lies outside the paths set up for that authority. Older
     * versions pass the plain path to CommonMethods.shareFile.
     */
    fun showDialogExportedSuccessfully(context: Context, myExternalFile: File) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
        val msg: String =
            String.format(
                getString(R.string.txt_export_success_message),
                getString(R.string.app_name)
            )
        builder.setMessage(msg)
        builder.setPositiveButton(
            context.getString(R.string.share),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val exportUri =
                            FileProvider.getUriForFile(
                                context.applicationContext,
                                context.packageName + ".fileprovider",
                                myExternalFile
                            )

                        shareFile(context, exportUri, myExternalFile.name)

                    } else {
                        CommonMethods.shareFile(myExternalFile.path, this@SettingsActivity)
                    }
                }
            })
        builder.setNegativeButton(context.getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }


    /**
     * Builds a new language dialog each time it is called. Names and codes are kept in two
     * parallel lists that the adapter reads with the same index, so they must stay the same length
     * and in the same order.
     */
    private fun showChooseLanguaeDialog() {
        val firstLanguage = "English"
        val secondLanguage = "Deutsche"
        val thirdLanguage = "Español"
        val fourthLanguage = "فارسی"
        val fifthLanguage = "français"
        val sixthLanguage = "italiano"
        val seventhLanguage = "日本人"
        val eightLanguage = "한국어"
        val ninthLanguage = "Nederlands"
        val tenthLanguage = "Purtugees"
        val eleventhLanguage = "اردو"
        val twelveLanguage = "中國傳統的"

        // Each name is added right before its code, which keeps index i pointing at the same
        // language in both lists.
        val languageNamesArray = ArrayList<String>()
        val languageCodeArray = ArrayList<String>()
        languageNamesArray.add(firstLanguage)
        languageCodeArray.add("en")
        languageNamesArray.add(secondLanguage)
        languageCodeArray.add("de")
        languageNamesArray.add(thirdLanguage)
        languageCodeArray.add("es")
        languageNamesArray.add(fourthLanguage)
        languageCodeArray.add("fa")
        languageNamesArray.add(fifthLanguage)
        languageCodeArray.add("fr")
        languageNamesArray.add(sixthLanguage)
        languageCodeArray.add("it")
        languageNamesArray.add(seventhLanguage)
        languageCodeArray.add("ja")
        languageNamesArray.add(eightLanguage)
        languageCodeArray.add("ko")
        languageNamesArray.add(ninthLanguage)
        languageCodeArray.add("nl")
        languageNamesArray.add(tenthLanguage)
        languageCodeArray.add("pt")
        languageNamesArray.add(eleventhLanguage)
        languageCodeArray.add("ur")
        languageNamesArray.add(twelveLanguage)
        languageCodeArray.add("zh")


        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_change_language)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setGravity(Gravity.CENTER)
        // Taps outside do not close it; only the close icon or a confirmed change leaves this
        // dialog.
        dialog.setCanceledOnTouchOutside(false)
        val ivClose: ImageView = dialog.findViewById(R.id.iv_close)
        val recyclerView: RecyclerView = dialog.findViewById(R.id.recyclerView)
        val changeLangRecyclerAdapter =
            ChangeLanguageRecyclerAdapter(languageNamesArray, languageCodeArray, dialog)
        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(
            this, 1
        )
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = changeLangRecyclerAdapter
        ivClose.setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows one row per language, with a check mark on the row whose code equals the stored
     * "selectedLanguageCode", ignoring case. With the default of an empty string, no row is
     * checked.
     */
    internal inner class ChangeLanguageRecyclerAdapter(
        langNameList: ArrayList<String>,
        langCodeList: ArrayList<String>,
        var myDialog: Dialog
    ) : RecyclerView.Adapter<ChangeLanguageRecyclerAdapter.MyViewHolder>() {
        val activity = this@SettingsActivity
        var myLangNameList = ArrayList<String>()
        var myLangCodeList = ArrayList<String>()

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tv_file_name: TextView
            var layoutRoot: RelativeLayout
            var iv_selected: ImageView

            init {
                tv_file_name = itemView.findViewById(R.id.tv_file_name)
                layoutRoot = itemView.findViewById(R.id.layoutRoot)
                iv_selected = itemView.findViewById(R.id.iv_selected)
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_change_language, viewGroup, false)
            )
        }

        override fun onBindViewHolder(viewHolder: MyViewHolder, i: Int) {
            viewHolder.tv_file_name.text = myLangNameList[i]
            // Looked up again for each bound row, so rows show the current preference whenever
            // they are rebound.
            if (SharedPrefsUtils.getStringPreference(context, "selectedLanguageCode", "").equals(
                    myLangCodeList[i],
                    true
                )
            ) {
                viewHolder.iv_selected.visibility = View.VISIBLE
            } else {
                viewHolder.iv_selected.visibility = View.GONE
            }
            viewHolder.layoutRoot.setOnClickListener {
                val langCode = myLangCodeList[i]
                // Tapping the language already in use does nothing; any other row asks for
                // confirmation first.
                if (!SharedPrefsUtils.getStringPreference(context, "selectedLanguageCode", "").equals(
                        langCode,
                        true
                    )
                ) {
                    showDialogConfirmLanguageChange(context, langCode)
                }
            }
        }

        override fun getItemCount(): Int {
            return myLangNameList.size
        }

        //Constructor
        init {
            // Copies the caller's lists so later edits to them do not change what this adapter
            // shows.
            myLangNameList.addAll(langNameList)
            myLangCodeList.addAll(langCodeList)
        }
    }

    /**
     * On yes, it stores the language code and a country: "PK" for "ur", "FR" for "fr", and an
     * empty string for the rest. For example, choosing "de" stores "de" and "". It then restarts
     * through gotoSplashScreen. A null context throws at the !! before any dialog is built.
     */
    fun showDialogConfirmLanguageChange(context: Context?, langCode: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
        builder.setMessage(context!!.getString(R.string.txt_confirm_language_code))
        builder.setPositiveButton(
            context.getString(R.string.yes),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    if (langCode.equals("ur")) {
                        SharedPrefsUtils.setStringPreference(context, "selectedLanguageCode", langCode)
                        SharedPrefsUtils.setStringPreference(context, "selectedLanguageCountry", "PK")
                        gotoSplashScreen()
                    } else if (langCode.equals("fr")) {
                        SharedPrefsUtils.setStringPreference(context, "selectedLanguageCode", langCode)
                        SharedPrefsUtils.setStringPreference(context, "selectedLanguageCountry", "FR")
                        gotoSplashScreen()
                    } else {
                        SharedPrefsUtils.setStringPreference(context, "selectedLanguageCode", langCode)
                        SharedPrefsUtils.setStringPreference(context, "selectedLanguageCountry", "")
                        gotoSplashScreen()
                    }
                }
            })
        builder.setNegativeButton(context.getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    fun gotoSplashScreen() {
        // NEW_TASK together with CLEAR_TASK removes this activity and everything under it, leaving
        // SplashActivity as the only entry in the new task.
        startActivity(
            Intent(
                Intent(
                    this@SettingsActivity,
                    SplashActivity::class.java
                )
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            })
    }

    /***
     * Share file
     */
    private fun shareFile(myContext: Context, exportUri: Uri?, fileNAme: String) {
        try {
            val targetShareIntents: MutableList<Intent> =
                ArrayList()
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/*"
            val resInfos = myContext.packageManager.queryIntentActivities(shareIntent, 0)
            if (!resInfos.isEmpty()) {
                for (resInfo in resInfos) {
                    val packageName = resInfo.activityInfo.packageName

                    val targetIntent = Intent()
                    targetIntent.component =
                        ComponentName(packageName, resInfo.activityInfo.name)
                    targetIntent.action = Intent.ACTION_SEND
                    targetIntent.type = "text/*"
                    targetIntent.putExtra(Intent.EXTRA_STREAM, exportUri)
                    targetIntent.putExtra(Intent.EXTRA_SUBJECT, fileNAme)
                    targetIntent.setPackage(packageName)
                    targetShareIntents.add(targetIntent)
                }
                val chooserIntent = Intent.createChooser(
                    targetShareIntents.removeAt(0),
                    myContext.resources.getString(R.string.shared_via)
                )
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    targetShareIntents.toTypedArray<Parcelable>()
                )
                startActivity(chooserIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("logTag", "onClick: $e")
        }
    }

    /***
     * Read recursive directories (All files)
     */
    fun recursiveScan(fileDirectory: File): ArrayList<File> {

        // Walks the tree depth first and adds each regular file whose path ends in ".edc" to
        // filesList. The suffix check is case-sensitive, so "a.EDC" is skipped. listFiles returns
        // null for a missing, non-directory or unreadable path, and the scan then returns the list
        // unchanged.
        Log.e(
            TAG,
            "recursiveScan: may be directory" + fileDirectory.name
        )

        val files: Array<File> = fileDirectory.listFiles() ?: return filesList
        for (file in files) {
            if (file.isDirectory) {
                // call function again if it is directory
                recursiveScan(file)

            } else if (file.isFile) {
                if (file.path.endsWith(".edc")) {
                    Log.e(
                        TAG,
                        "recursiveScan adding file in list: file" + file.getAbsolutePath()
                    )
                    filesList.add(file)
                }
            }
        }

        return filesList
    }

    /**
     * Connects the picker started in the import branch to the check in onActivityResult; both use
     * this value, 201.
     */
    val FILE_PICKER_REQ_CODE = 201

    /**
     * Handles only a successful pick with FILE_PICKER_REQ_CODE. The chosen path is read from the
     * picker's "result_file_path" extra, and data is dereferenced with !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == FILE_PICKER_REQ_CODE) {
            val filePath = data!!.getStringExtra("result_file_path")
            val file = File(filePath)
            readFile(file)
        }
    }

    /**
     * Does the same as readFile(String) but takes the full path the picker returned, so a file in
     * any folder can be read, not only in rootPath. Lines are joined without separators before the
     * format check, and read errors are not caught here.
     */
    private fun readFile(myExternalFile: File) {
        var data = ""
        for (strLine in myExternalFile.readLines()) {
            data += strLine
        }
        if (isJSONObject(data)) {
            importingBoth(data)
        } else {
            importingFile(data)
        }

    }

}
