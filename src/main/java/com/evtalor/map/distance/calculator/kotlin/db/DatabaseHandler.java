/*
 * Stores saved places, folders that group them, and distance history in one SQLite database with
 * four tables. Folders have no id column and are keyed by their timestamp, which places copy into
 * their FolderID column. Each history row holds one origin, and its target places live in a
 * separate table linked by source_id. SQLiteOpenHelper calls onCreate on a fresh install or
 * onUpgrade on an older one the first time a database is opened, so the tables exist before any
 * read or write method here touches them.
 */
package com.evtalor.map.distance.calculator.kotlin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.FolderLocationModel;
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.PlaceFolder;
import com.evtalor.map.distance.calculator.kotlin.Model.LocationsHistory;
import com.evtalor.map.distance.calculator.kotlin.Model.Place;
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Bumping this makes SQLiteOpenHelper call onUpgrade with the old number, so any new version
     * needs a matching case in the switch there.
     */
    private static final int DATABASE_VERSION = 4;


    private static final String DATABASE_NAME = "myPlacesManager";


    private static final String TABLE_NAME_PLACES = "myplaces";
    private static final String TABLE_NAME_HISTORY = "myhistory";
    private static final String TABLE_NAME_TARGET_HISTORY = "targetHistory";

    //Common keys
    private static final String KEY_ID = "id";
    private static final String KEY_PLC_NAME = "plc_name";

    private static final String KEY_CURRENT_TIME = "timestamp";


    //myPlaces keys
    private static final String KEY_PLC_LAT = "plc_lat";
    private static final String KEY_PLC_LNG = "plc_lng";
    /**
     * Holds the owning folder's timestamp. Places whose value reads as 0 or -1 are treated as
     * outside any folder by getAllOuterSavedPlaces.
     */
    private static final String KEY_FOLDER_ID = "FolderID";

    //history table

    private static final String KEY_ORIGN_LAT = "orignLat";
    private static final String KEY_ORIGN_LNG = "orignLng";
    private static final String KEY_PATH_TYPE = "pathType";
    private static final String KEY_TARGET_LAT = "targetLat";
    private static final String KEY_TARGET_LNG = "targetLng";

    private static final String KEY_DISTANCE_IN_METERS = "distance_in_meters";
    private static final String KEY_ORIGN_PLACE_NAME = "oringPlaceName";
    private static final String KEY_TARGET_PLACE_NAME = "targetPlaceName";


    /**
     * Holds the integer id of the history row a target belongs to, written as TEXT and queried
     * back as a string.
     */
    private static final String KEY_SOURCE_ID = "source_id";

    final  String KEY_FOLDER_NAME = "FolderName";
    final  String TABLE_NAME_FOLDER = "PlacesFolder";

    final  String TAG = getClass().getSimpleName();



    /**
     * No database is opened here; the first getWritableDatabase call opens it and triggers
     * onCreate or onUpgrade.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("Version", "onCreate: ");

        // A fresh install goes straight to the current schema: the V2 places table already has
        // FolderID and the V2 history table already has pathType, so none of the ALTER steps in
        // onUpgrade are needed.
        createPlacesV2(db);
        createHistory_V2(db);
        createDestinationTable(db);
        createFolderTable(db);

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        Log.e("Version", "onUpgrade: " + oldVersion + " " + newVersion);
        // Each branch brings its old schema to version 4 and then stops. From 3, only the folder
        // table and FolderID column are missing. From 1 or 2, the history table also lacks
        // pathType and the target table does not exist, so four steps run. A future version must
        // add its step to both branches.
        switch (oldVersion) {
            case 3:
                createFolderTable(db);
                alterLocationTable(db);
                break;

            case 1:
            case 2:
                alterHistoryTable(db);
                createDestinationTable(db);
                createFolderTable(db);
                alterLocationTable(db);
                break;


        }
    }


    /**
     * The table has no primary key. Two folders with the same timestamp would both be hit by
     * updateFolder and deleteFolderRecord.
     */
    private void createFolderTable(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE " + TABLE_NAME_FOLDER + "(" +
                KEY_CURRENT_TIME + " TEXT," +
                KEY_FOLDER_NAME + " TEXT" +
                ")");
    }

    /*

    * INSERTING FOLDER TO DATABASE */
    public void addFolder(PlaceFolder placeFolder)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CURRENT_TIME, placeFolder.timeStamp);
        values.put(KEY_FOLDER_NAME, placeFolder.folderName);
        // Inserting Row
        db.insert(TABLE_NAME_FOLDER, null, values);
        //2nd argument is String containing nullColumnHack
        db.close();

    }

    public void updateFolder(PlaceFolder placeFolder)
    {
        ContentValues values = new ContentValues();
        values.put(KEY_CURRENT_TIME, placeFolder.timeStamp);
        values.put(KEY_FOLDER_NAME, placeFolder.folderName);
        SQLiteDatabase db =   this.getWritableDatabase();
        // The row is matched by the same timestamp that is written back, so in effect this only
        // changes the folder name. This method leaves the connection open, unlike addFolder.
        db.update(TABLE_NAME_FOLDER, values, KEY_CURRENT_TIME + " = ?",
                new String[]{String.valueOf(placeFolder.timeStamp)});
    }


    /*

     * Getting All Saved Places folder */
    public List<PlaceFolder> getPlacesFolderList()
    {
        List<PlaceFolder> placeFolder_list = new ArrayList<PlaceFolder>();

        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + TABLE_NAME_FOLDER;
        Cursor cursor = db.rawQuery(query, null);

        // moveToFirst returns false on an empty table, so the method then returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                PlaceFolder pf = new PlaceFolder();
                // The timestamp column is declared TEXT, but SQLite converts numeric text when
                // read with getLong.
                pf.timeStamp = cursor.getLong(cursor.getColumnIndex(KEY_CURRENT_TIME));
                pf.folderName = cursor.getString(cursor.getColumnIndex(KEY_FOLDER_NAME));
                // Adding folder to list
                placeFolder_list.add(pf);


            } while (cursor.moveToNext());
        }
        cursor.close();

        return placeFolder_list;
    }

    /*

 * To delete the PLACES FOLDER

  */
    public void deleteFolderRecord(PlaceFolder placeFolder)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The folder row is removed first; its places live in another table, so the lookup below
        // still finds them after the close.
        db.delete(TABLE_NAME_FOLDER, KEY_CURRENT_TIME + " = ?", new String[]{String.valueOf(placeFolder.timeStamp)});
        db.close();  // Closing database connection
        // getWritableDatabase reopens the connection that was just closed. Each deletePlaceRecord
        // call then opens and closes it again, once per place.
        List<Place> places=getSavedPlacesByFolderID(placeFolder.timeStamp);


        //Also delete these places;
        for (Place p: places)
        {
            deletePlaceRecord(p);
        }

        Log.d("deleted", "deleteFolderRecord: ");

    }

    private void alterHistoryTable(SQLiteDatabase db) {

        String query = "ALTER TABLE " + TABLE_NAME_HISTORY + " ADD COLUMN " + KEY_PATH_TYPE + " TEXT";
        db.execSQL(query);

    }

    private void alterLocationTable(SQLiteDatabase db) {

        // Existing place rows get NULL in the new column.
        String query = "ALTER TABLE " + TABLE_NAME_PLACES + " ADD COLUMN " + KEY_FOLDER_ID + " TEXT";
        db.execSQL(query);

    }

      /*

     * Creating Destination table from new Destinations for one source id*/


    private void createDestinationTable(SQLiteDatabase db) {

        // The id here is the target's own key. The link to the history row is only the source_id
        // value; no foreign key enforces it.
        db.execSQL("CREATE TABLE " + TABLE_NAME_TARGET_HISTORY + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_TARGET_PLACE_NAME + " TEXT," + KEY_TARGET_LAT + " TEXT," + KEY_TARGET_LNG + " TEXT," + KEY_SOURCE_ID + " TEXT"+","+ KEY_CURRENT_TIME + " TEXT" + ")");

    }


    /*
     *
     * INSERTING PLACE IN DATABASE
     * */
    public void addPlace(Place place) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CURRENT_TIME, place.getTimeAt());
        values.put(KEY_PLC_NAME, place.getPlcName());
        values.put(KEY_PLC_LAT, place.getPlcLat());
        values.put(KEY_PLC_LNG, place.getPlcLng());
        // The folder's long timestamp is stored in a TEXT column, and the folder queries compare
        // against it as a number.
        values.put(KEY_FOLDER_ID,place.getFolderID());

        // Inserting Row
        db.insert(TABLE_NAME_PLACES, null, values);
        //2nd argument is String containing nullColumnHack
        db.close();

    }

    /*
     * Getting All  Saved Places without Folders */

    public List<Place> getAllOuterSavedPlaces() {

        List<Place> place_list = new ArrayList<Place>();

        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + TABLE_NAME_PLACES;
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                Place place = new Place();
                place.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                place.setPlcName(cursor.getString(cursor.getColumnIndex(KEY_PLC_NAME)));
                place.setPlcLat(cursor.getString(cursor.getColumnIndex(KEY_PLC_LAT)));
                place.setPlcLng(cursor.getString(cursor.getColumnIndex(KEY_PLC_LNG)));
                place.setTimeAt(cursor.getString(cursor.getColumnIndex(KEY_CURRENT_TIME)));

                // The whole table is read and filtered here rather than in SQL. For example, rows
                // with FolderID 0, -1 and a folder timestamp give a list of two places.
                long folderID = cursor.getLong(cursor.getColumnIndex(KEY_FOLDER_ID));
                place.setFolderID(folderID);


                if (folderID ==0 || folderID == -1)
                {
                    // Adding place to list
                    place_list.add(place);
                }



            } while (cursor.moveToNext());
        }
        cursor.close();

        return place_list;


    }

    /*
     * Getting All  Saved Places
     * */
    public List<Place> getAllSavedPlaces() {

        List<Place> place_list = new ArrayList<Place>();

        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + TABLE_NAME_PLACES;
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                Place place = new Place();
                place.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                place.setPlcName(cursor.getString(cursor.getColumnIndex(KEY_PLC_NAME)));
                place.setPlcLat(cursor.getString(cursor.getColumnIndex(KEY_PLC_LAT)));
                place.setPlcLng(cursor.getString(cursor.getColumnIndex(KEY_PLC_LNG)));
                place.setTimeAt(cursor.getString(cursor.getColumnIndex(KEY_CURRENT_TIME)));
                place.setFolderID(cursor.getLong(cursor.getColumnIndex(KEY_FOLDER_ID)));
                // Adding place to list
                place_list.add(place);


            } while (cursor.moveToNext());
        }
        cursor.close();

        return place_list;


    }

    /*

     * Getting All  Saved Places from Selected folder */

    public List<Place> getSavedPlacesByFolderID(Long folderID) {

        List<Place> place_list = new ArrayList<Place>();

        SQLiteDatabase db = this.getWritableDatabase();
        // The id is concatenated into the SQL. A null folderID becomes the text null, and FolderID
        // = null matches no rows, so the list is empty.
        String query = "SELECT  * FROM " + TABLE_NAME_PLACES +  " where FolderID = " + folderID  ;
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                Place place = new Place();
                place.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                place.setPlcName(cursor.getString(cursor.getColumnIndex(KEY_PLC_NAME)));
                place.setPlcLat(cursor.getString(cursor.getColumnIndex(KEY_PLC_LAT)));
                place.setPlcLng(cursor.getString(cursor.getColumnIndex(KEY_PLC_LNG)));
                place.setTimeAt(cursor.getString(cursor.getColumnIndex(KEY_CURRENT_TIME)));
                place.setFolderID(cursor.getLong(cursor.getColumnIndex(KEY_FOLDER_ID)));
                // Adding place to list
                place_list.add(place);


            } while (cursor.moveToNext());
        }
        cursor.close();

        return place_list;


    }




    public PlaceFolder getFolderByFolderID(Long folderId)
    {


        // Folders are identified by their timestamp
        String query = "SELECT  * FROM " + TABLE_NAME_FOLDER +  " where " + KEY_CURRENT_TIME + " = " + folderId  ;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // Only the first matching row is used. When nothing matches, null is returned, and callers
        // must check for it.
        if (cursor.moveToFirst()) {

                String name = cursor.getString(cursor.getColumnIndex(KEY_FOLDER_NAME));
                cursor.close();
                return new PlaceFolder(folderId,name);
        }else
        {
            cursor.close();
            return null;
        }

    }

    /*
     * Deleting a saved place
     * */
    public void deletePlaceRecord(Place myPlace) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME_PLACES, KEY_ID + " = ?",
                new String[]{String.valueOf(myPlace.getId())});
        db.close();  // Closing database connection

        Log.d("deleted", "deletePlaceRecord: ");



    }


    public void deleteRecord(FolderLocationModel data) {

        // Covers three cases: a single place is deleted by id; a folder with no selected places is
        // deleted along with all its places; otherwise only the selected places are removed and
        // the folder stays.
        if (data.getPlace() != null)
        {
            deletePlaceRecord(data.getPlace());
        }
        else if (data.getPlaceFolder().getSelectedPlaces().size()==0)
        {
            // no item selected

            deleteFolderRecord(data.getPlaceFolder());
        }else
        {
            // Delete All selected places in folder
            for (Place p:data.getPlaceFolder().getSelectedPlaces())
            {
                deletePlaceRecord(p);
            }
        }
    }


    /*
         * Updting Saved Places
         * */
    public void updatePlace(Place myPlace) {
        // Every column is overwritten from the object, so changing its folder ID moves the place
        // to another folder. The row is found by id, and the connection is not closed here.
        ContentValues values = new ContentValues();
        values.put(KEY_CURRENT_TIME, myPlace.getTimeAt());
        values.put(KEY_PLC_NAME, myPlace.getPlcName());
        values.put(KEY_PLC_LAT, myPlace.getPlcLat());
        values.put(KEY_PLC_LNG, myPlace.getPlcLng());
        values.put(KEY_FOLDER_ID, myPlace.getFolderID());

        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NAME_PLACES, values, KEY_ID + " = ?",
                new String[]{String.valueOf(myPlace.getId())});
    }



    /*
     *
     * INSERTING Location History IN DATABASE
     * */
    public void addLocationHistory(LocationsHistory locationsHistory) {


        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Only origin data goes into the history row. Its target columns stay NULL because targets
        // are written to the target table after the insert.
        values.put(KEY_CURRENT_TIME, locationsHistory.getOriginPlace().getTimeAt());
        values.put(KEY_ORIGN_PLACE_NAME, locationsHistory.getOriginPlace().getPlcName());

        values.put(KEY_ORIGN_LAT, locationsHistory.getOriginPlace().getPlcLat());
        values.put(KEY_ORIGN_LNG, locationsHistory.getOriginPlace().getPlcLng());

        values.put(KEY_DISTANCE_IN_METERS, locationsHistory.getDistanceinMeters());

        values.put(KEY_PATH_TYPE, locationsHistory.getOriginPlace().getPathType());


        // Inserting Row

        long locationID = db.insert(TABLE_NAME_HISTORY, null, values);
        //2nd argument is String containing nullColumnHack
        db.close();
        // insert returns -1 on failure, so targets are only written once a history row id exists.
        // Targets get the current time rather than the origin's time.
        if (locationID >= 1) {
            // The connection was closed just above; addingDestinations opens its own.
            addingDestinations(locationsHistory.getTargetPlacesList(), CommonMethods.INSTANCE.getCurrentTime(), (int) locationID);
        }

    }


    /*
      * Getting All Location History
      * */
    public List<LocationsHistory> getAllSavedLocationHistory() {


        List<LocationsHistory> list = new ArrayList<LocationsHistory>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_HISTORY;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                LocationsHistory locationsHistory = new LocationsHistory();
                int locationID = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                locationsHistory.setLocationID(locationID);

                String oringtime = cursor.getString(cursor.getColumnIndex(KEY_CURRENT_TIME));
                String originPlaceName = cursor.getString(cursor.getColumnIndex(KEY_ORIGN_PLACE_NAME));
                String orglat = cursor.getString(cursor.getColumnIndex(KEY_ORIGN_LAT));
                String orgLng = cursor.getString(cursor.getColumnIndex(KEY_ORIGN_LNG));
                String pathType = cursor.getString(cursor.getColumnIndex(KEY_PATH_TYPE));


                locationsHistory.setOriginPlace(new Place(originPlaceName, orglat, orgLng, oringtime, "", pathType));

                locationsHistory.setDistanceinMeters(cursor.getString(cursor.getColumnIndex(KEY_DISTANCE_IN_METERS)));


                // The history table still has single-target columns. When a row has a non-empty
                // target latitude, that target is appended after the ones found in the target
                // table.
                String destPlaceName = cursor.getString(cursor.getColumnIndex(KEY_TARGET_PLACE_NAME));
                String destlat = cursor.getString(cursor.getColumnIndex(KEY_TARGET_LAT));
                String destLng = cursor.getString(cursor.getColumnIndex(KEY_TARGET_LNG));


                // Runs one extra query per history row, looking up targets whose source_id equals
                // this row's id as text.
                ArrayList<Place> plist = getTargetList(String.valueOf(locationID));
                locationsHistory.addTargetPlacesList(plist);

                if (destlat != null && destlat.length() > 0) {
                    locationsHistory.addTargetPlace(new Place(destPlaceName, destlat, destLng, oringtime, ""));
                }


                list.add(locationsHistory);


            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;


    }


    /*
      * Getting target places of one location history entry
      * */
    public ArrayList<Place> getTargetList(String origin_id) {


        ArrayList<Place> resultSet = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME_TARGET_HISTORY + " Where " + KEY_SOURCE_ID + " = ?";

        // The id is bound as a string parameter, matching how the int history id was stored in the
        // TEXT source_id column.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(origin_id)});
        if (cursor.moveToFirst()) {

            do {

                String oringtime = cursor.getString(cursor.getColumnIndex(KEY_CURRENT_TIME));
                String targetPlaceName = cursor.getString(cursor.getColumnIndex(KEY_TARGET_PLACE_NAME));
                String targetLat = cursor.getString(cursor.getColumnIndex(KEY_TARGET_LAT));
                String targetLng = cursor.getString(cursor.getColumnIndex(KEY_TARGET_LNG));
                String originId = cursor.getString(cursor.getColumnIndex(KEY_SOURCE_ID));

                // The stored source id goes in the fifth constructor slot;
                // getAllSavedLocationHistory passes an empty string there for its places.
                Place place = new Place(targetPlaceName, targetLat, targetLng, oringtime, originId);
                resultSet.add(place);


            } while (cursor.moveToNext());

        }
        cursor.close();
        return resultSet;


    }




    /*
   * Deleting a location history entry
   * */
    public void deleteHistoryLocationRecord(LocationsHistory history) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The history row and its targets are both deleted on one connection before it is closed.
        // Target rows are matched by the same id written as source_id.
        db.delete(TABLE_NAME_HISTORY, KEY_ID + " = ?",
                new String[]{String.valueOf(history.getLocationID())});
        // and its targets with it
        db.delete(TABLE_NAME_TARGET_HISTORY, KEY_SOURCE_ID + " = ?",
                new String[]{String.valueOf(history.getLocationID())});
        db.close();  // Closing database connection

        Log.d("deleted", "delete Location history Record: ");


    }


    /**
     * Each target is a separate insert sharing one time and one source id. An empty list just
     * opens and closes the connection.
     */
    private void addingDestinations(ArrayList<Place> list, String time, int locationID) {

        SQLiteDatabase db = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {
            Place target = list.get(i);
            ContentValues values = new ContentValues();

            values.put(KEY_TARGET_PLACE_NAME, target.getPlcName());
            values.put(KEY_TARGET_LAT, target.getPlcLat());
            values.put(KEY_TARGET_LNG, target.getPlcLng());
            values.put(KEY_CURRENT_TIME, time);
            values.put(KEY_SOURCE_ID, locationID);

            db.insert(TABLE_NAME_TARGET_HISTORY, null, values);


        }

        db.close();


    }

    /**
     * Creating Places table
     */
    public void createPlaces(SQLiteDatabase db) {
        // Same table name as createPlacesV2 but without the FolderID column, so only one of the
        // two can exist in a database.
        db.execSQL("CREATE TABLE " + TABLE_NAME_PLACES + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_PLC_NAME + " TEXT," + KEY_PLC_LAT + " TEXT," + KEY_PLC_LNG + " TEXT," + KEY_CURRENT_TIME + " TEXT" + ")");
    }

    /**
     * Creating Places table
     */
    public void createPlacesV2(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME_PLACES + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_PLC_NAME + " TEXT," + KEY_PLC_LAT + " TEXT," + KEY_PLC_LNG + " TEXT," + KEY_CURRENT_TIME + " TEXT,"+ KEY_FOLDER_ID + " TEXT" + ")");

    }


    public void createHistory(SQLiteDatabase db) {
        // Same table name as createHistory_V2 but without the pathType column. alterHistoryTable
        // adds that column on upgrade.
        db.execSQL("CREATE TABLE " + TABLE_NAME_HISTORY + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_DISTANCE_IN_METERS + " TEXT," + KEY_ORIGN_PLACE_NAME + " TEXT," + KEY_TARGET_PLACE_NAME + " TEXT," + KEY_ORIGN_LAT + " TEXT," + KEY_ORIGN_LNG + " TEXT," + KEY_TARGET_LAT + " TEXT," + KEY_TARGET_LNG + " TEXT," + KEY_CURRENT_TIME + " TEXT" + ")");
    }

    public void createHistory_V2(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME_HISTORY + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_DISTANCE_IN_METERS + " TEXT," + KEY_ORIGN_PLACE_NAME + " TEXT," + KEY_ORIGN_LAT + " TEXT," + KEY_ORIGN_LNG + " TEXT," + KEY_TARGET_PLACE_NAME + " TEXT," + KEY_TARGET_LAT + " TEXT," + KEY_TARGET_LNG + " TEXT," + KEY_PATH_TYPE + " TEXT," + KEY_CURRENT_TIME + " TEXT" + ")");
    }

}
