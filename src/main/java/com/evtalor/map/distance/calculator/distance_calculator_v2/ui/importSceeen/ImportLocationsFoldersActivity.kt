/*
 * Finds every file ending in ".edc" under external storage, shows their names in a one-column list
 * sorted by name, and imports the tapped file's places and folders into the local database. The
 * scan runs off the main thread and fills the shared filesList, and the adapter is attached only
 * after the scan ends, so the adapter always reads a finished list. A tap calls readFile, which
 * picks importingBoth for a JSON object holding both arrays or importingFile for a plain array.
 * Each import adds only entries that don't match an entry already stored, then shows a success or
 * failure dialog.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.importSceeen

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.databinding.ActivityImportLocationsFoldersBinding
import com.evtalor.map.distance.calculator.databinding.ItemFileNameBinding
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.PlaceFolder
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler
import java.io.File
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ImportLocationsFoldersActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityImportLocationsFoldersBinding
    private var db: DatabaseHandler? = null
    /**
     * Shared by the background scan, which fills it, and the adapter, which reads it by position
     * for rows and taps.
     */
    val filesList = arrayListOf<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImportLocationsFoldersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initThings()

    }

    private fun initThings() {




        binding.layoutToolbar.textTitle.text=getString(R.string.id_import_locations)

        // Must be set before any row can be tapped, since every import path dereferences db with
        // !!.
        db = DatabaseHandler(this)


        binding.layoutToolbar.imageBack.visibility = View.VISIBLE
        binding.layoutToolbar.imageBack.setOnClickListener(this)


        val adapter = RecyclerAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.progressBar.visibility = View.VISIBLE
        binding.textNoSavedItems.visibility = View.GONE

        // The recursive walk over all of external storage can be slow, so it runs in the
        // background and the adapter is attached later in uiThread.
        doAsync {
            // Empties the list so a repeated scan doesn't add the same files twice.
            filesList.clear()
            val externalStorageDirectory: File? = Environment.getExternalStorageDirectory()
            recursiveScan(File(externalStorageDirectory!!.absolutePath))
            // String.compareTo is case-sensitive, so "Zoo.edc" sorts before "alpha.edc" because
            // upper-case letters have lower code points.
            filesList.sortWith(java.util.Comparator { file1, file2 ->
                file1.name.compareTo(
                    file2.name
                )
            })

            uiThread {
                // the list is shown once the scan that fills it is over
                binding.recyclerView.adapter = adapter
                binding.progressBar.visibility = View.GONE
                // If no ".edc" file was found, the empty-state text replaces the list.
                if (filesList.size > 0) {
                    binding.recyclerView.adapter!!.notifyDataSetChanged()
                } else {
                    binding.textNoSavedItems.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Walks depth-first and appends matches to filesList rather than to a local list, so nested
     * calls all add to the same list and the return value is that list.
     */
    fun recursiveScan(fileDirectory: File): ArrayList<File> {
        Log.e(TAG, "recursiveScan: may be directory" + fileDirectory.name)
        // Unreadable directories list as null
        val files = fileDirectory.listFiles() ?: return filesList
        for (file in files) {
            if (file.isFile) {
                // Only the path suffix is checked, and the match is case-sensitive, so "a.EDC" is
                // skipped.
                if (file.path.endsWith(".edc")) {
                    Log.e(TAG, "recursiveScan adding file in list: file" + file.absolutePath)
                    filesList.add(file)
                }
            } else if (file.isDirectory) {
                recursiveScan(file)
            }
        }
        return filesList
    }


    /**
     * Runs in the tap handler, so reading, parsing, database writes and the result dialog all
     * happen in one pass.
     */
    fun readFile(myExternalFile: File) {
        var strLine: String = ""
        val lines: List<String> = myExternalFile.readLines()

        for (line in lines) {
            // Lines are joined with nothing between them, so a file split as `[{"a":1},` and
            // `{"a":2}]` becomes `[{"a":1},{"a":2}]`, which still parses.
            strLine += (line)
        }


        // A JSON object holds both locations and folders, otherwise the file is a plain array of locations
        if (isJSONObject(strLine)) {
            importingBoth(strLine)
        } else {
            importingFile(strLine)
        }


    }

    /**
     * Parsing is the test: any exception, including text that is a JSON array, counts as not an
     * object.
     */
    private fun isJSONObject(str: String): Boolean {
        return try {
            JSONObject(str)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Both arrays are fetched before anything is imported, so a missing "locations" or "folders"
     * key fails the whole import with nothing written. A malformed entry found later still ends in
     * the failure dialog, but entries added before it stay.
     */
    private fun importingBoth(strLine: String): Boolean {
        try {
            val jsonObject = JSONObject(strLine)
            val jLocations: JSONArray = jsonObject.getJSONArray(KEY_LOCATIONS)
            val jFolders: JSONArray = jsonObject.getJSONArray(KEY_FOLDERS)
            importLocationsOnly(jLocations)
            importFoldersOnly(jFolders)
        } catch (e: JSONException) {
            e.printStackTrace()
            CommonMethods.showDialogMessageOnly(this, getString(R.string.import_failed))
            return false
        }
        // The success dialog is shown before false is returned. The result is false on both paths.
        return false.also {
            CommonMethods.showDialogMessageOnly(
                this,
                getString(R.string.successfully_imported)
            )
        }
    }

    private fun importingFile(strLine: String) {
        // Duplicates here are checked against allOuterSavedPlaces, while importLocationsOnly
        // checks against allSavedPlaces.
        val placesList: List<Place> = db!!.allOuterSavedPlaces
        try {
            val jsonArray = JSONArray(strLine)
            // A missing name, lat, lng or time key makes getString throw. Earlier entries are
            // already added by then, and the failure dialog is shown.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)

                val place = Place()
                place.plcName = jsonObject.getString(KEY_NAME)
                place.plcLat = jsonObject.getString(KEY_LAT)
                place.plcLng = jsonObject.getString(KEY_LNG)
                place.timeAt = jsonObject.getString(KEY_AT_TIME)
                // A missing folder ID becomes -1 instead of an error.
                place.folderID = jsonObject.optLong(KEY_FOLDER_ID, -1L)



                var isThere = false
                placesList.forEach {


                    // A place counts as a duplicate when its name, latitude and longitude strings
                    // all match a stored place, ignoring case. "12.5" and "12.50" still count as
                    // different.
                    if (it.plcName.equals(place.plcName, true)
                        && it.plcLat.equals(
                            place.plcLat,
                            true
                        )
                        && it.plcLng.equals(
                            place.plcLng,
                            true
                        )
                    ) {
                        isThere = true
                        return@forEach
                    }
                }

                // Once a match sets isThere, it stays true for the rest of the loop, so the place
                // is skipped.
                if (!isThere) {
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
     * Has no catch of its own: a JSONException from a bad entry goes up to importingBoth, which
     * shows the failure dialog.
     */
    private fun importLocationsOnly(jLocations: JSONArray) {
        // The stored list is read once before the loop, so entries repeated inside one file are
        // not checked against each other.
        val placesList: List<Place> = db!!.allSavedPlaces

        for (i in 0 until jLocations.length()) {
            val jsonObject = jLocations.getJSONObject(i)

            val place = Place()
            place.plcName = jsonObject.getString(KEY_NAME)
            place.plcLat = jsonObject.getString(KEY_LAT)
            place.plcLng = jsonObject.getString(KEY_LNG)
            place.timeAt = jsonObject.getString(KEY_AT_TIME)
            place.folderID = jsonObject.optLong(KEY_FOLDER_ID, -1L)



            var isThere = false
            placesList.forEach {


                if (it.plcName.equals(place.plcName, true)
                    && it.plcLat.equals(
                        place.plcLat,
                        true
                    )
                    && it.plcLng.equals(
                        place.plcLng,
                        true
                    )
                ) {
                    isThere = true
                    return@forEach
                }
            }

            if (!isThere) {
                db!!.addPlace(place)
            }
        }

        Log.d(TAG, "importingBoth: ${getString(R.string.successfully_imported)}")

    }

    private fun importFoldersOnly(jFolders: JSONArray) {
        val folderList: List<PlaceFolder> = db!!.placesFolderList

        for (i in 0 until jFolders.length()) {
            val jsonObject = jFolders.getJSONObject(i)

            // A missing folder ID becomes -1, and a missing name falls back to the optString
            // default.
            val folder = PlaceFolder(
                jsonObject.optLong(KEY_FOLDER_ID, -1L),
                jsonObject.optString(KEY_FOLDER_NAME, "")
            )








            var isThere = false
            folderList.forEach {


                // Folders are treated as duplicates by timeStamp alone. The name isn't compared.
                if (folder.timeStamp.equals(it.timeStamp)) {
                    isThere = true
                    return@forEach
                }
            }

            if (!isThere) {
                db!!.addFolder(folder)
            }
        }
        Log.d(TAG, "importingBoth: ${getString(R.string.successfully_imported)}")

    }


    /**
     * The back arrow is the only view given this listener, and it closes the screen.
     */
    override fun onClick(view: View) {
        when {
            view.id == binding.layoutToolbar.imageBack.id -> {
                finish()
            }
        }

    }

    inner class RecyclerAdapter : RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {

            return MyViewHolder(ItemFileNameBinding.inflate(layoutInflater, viewGroup, false))

        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            holder.viewBinding.tvFileName.text = filesList[position].name

            // Each row reads filesList at the position it was bound to, so the tapped row's file
            // is the one imported.
            holder.viewBinding.root.setOnClickListener {
                readFile(filesList[position])
            }

        }

        override fun getItemCount(): Int {
            return filesList.size
        }

        inner class MyViewHolder(val viewBinding: ItemFileNameBinding) :
            RecyclerView.ViewHolder(viewBinding.root)


    }



}
