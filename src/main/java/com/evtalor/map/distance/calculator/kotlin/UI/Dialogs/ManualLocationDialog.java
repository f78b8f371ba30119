/*
 * Dialog where the user types a "lat,lng" pair, and optionally a name, then either uses the point
 * directly or saves it as a place. Both buttons go through getResult, which validates the two text
 * fields and hides the keyboard. selectingLatLng then hands the two coordinate strings to the
 * LocationUpdate listener. saveLocation first looks in the database for a place with the same
 * coordinate strings and adds one only if none exists. Neither action does anything past
 * validation until a listener has been set with setListener.
 */
package com.evtalor.map.distance.calculator.kotlin.UI.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.Model.Place;
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods;
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler;

import java.util.List;

public class ManualLocationDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Holds the combined "lat,lng" text, not the longitude alone.
     */
    private EditText editLng;
    /**
     * Bound to the view with id editLat, but validation and saving treat its text as the place
     * name.
     */
    private EditText editName;
    private LocationUpdate locationUpdate;
    /**
     * When false, show() hides the OK button so that saving is the only way to submit.
     */
    boolean isOK = true;

    public ManualLocationDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ManualLocationDialog(Context context, boolean isOK) {
        super(context);
        this.context = context;
        this.isOK = isOK;
    }

    /**
     * Set the window features before setContentView, as in the other dialogs; the window is
     * anchored to the top of the screen.
     */
    public void show() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_manual_lat_lng);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.TOP);
        setCanceledOnTouchOutside(false);

        editName = findViewById(R.id.editLat);
        editLng = findViewById(R.id.editLng);
        RelativeLayout selected = findViewById(R.id.rlOk);
        RelativeLayout save_lat_lng = findViewById(R.id.rlCreate);
        ImageView cancel = findViewById(R.id.imgCancel);
        cancel.setOnClickListener(this);
        selected.setOnClickListener(this);
        save_lat_lng.setOnClickListener(this);
        // Hidden with GONE rather than INVISIBLE, so the button takes no space in the layout.
        if (!this.isOK) {
            selected.setVisibility(View.GONE);
        }
        super.show();
    }

    /**
     * One handler serves all three views and tells them apart by view id.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgCancel) {
            dismiss();
        } else if (id == R.id.rlOk) {
            selectingLatLng();
        } else if (id == R.id.rlCreate) {
            saveLocation();
        }
    }

    /**
     * Passes false so the name field may stay empty when the point is only being used. The dialog
     * stays open if no listener is set.
     */
    private void selectingLatLng() {
        Pair<Boolean, String[]> validate = getResult(false);
        if (!validate.first) {
            return;
        }
        if (locationUpdate != null) {
            locationUpdate.updateLocation(validate.second[0], validate.second[1]);
            dismiss();
        }
    }

    /**
     * Checks run in order and stop at the first failure: an empty name only when isNameEdit is
     * true, an empty pair, the compareVal limits on ',' and '.', a missing comma, and then
     * per-part checks. Each failure sets an error on its field and returns (false, null). For
     * "12.5,77.3" the split gives "12.5" and "77.3". If both pass the compareVal and isDouble
     * checks, the array is returned as is.
     */
    private Pair<Boolean, String[]> validateLatLng(EditText nameEdit, EditText latLngEdit, boolean isNameEdit) {
        String name = nameEdit.getText().toString();
        String latlng = latLngEdit.getText().toString();
        if (isNameEdit && name.equalsIgnoreCase("")) {
            nameEdit.setError(getContext().getResources().getString(R.string.pls_enter_lat_here));
        } else if (latlng.equalsIgnoreCase("")) {
            latLngEdit.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        } else if (CommonMethods.INSTANCE.compareVal(latlng, ',') > 1) {
            latLngEdit.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        } else if (CommonMethods.INSTANCE.compareVal(latlng, '.') > 2) {
            latLngEdit.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        } else if (!latlng.contains(",")) {
            latLngEdit.setError(getContext().getResources().getString(R.string.pls_enter_validated_lat_lng));
        } else {
            String[] values = latlng.split(",");
            // a trailing comma leaves only one part
            if (values.length < 2) {
                latLngEdit.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
                return new Pair(false, null);
            }
            String lat = values[0];
            String lng = values[1];
            if (CommonMethods.INSTANCE.compareVal(lat, '.') <= 1 && CommonMethods.INSTANCE.compareVal(lng, '.') <= 1
                    && CommonMethods.INSTANCE.isDouble(lat) && CommonMethods.INSTANCE.isDouble(lng)) {
                // Callers read index 0 as latitude and index 1 as longitude. The parts are
                // returned exactly as typed, not reformatted as doubles.
                return new Pair(true, values);
            }
            latLngEdit.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        }
        return new Pair(false, null);
    }

    public void setListener(LocationUpdate locationUpdate) {
        this.locationUpdate = locationUpdate;
    }

    /**
     * Passes true, so a name is required here. The dialog is dismissed before the database work,
     * so any duplicate message appears after the dialog has closed.
     */
    private void saveLocation() {
        boolean isPlacePresent;
        Pair<Boolean, String[]> validate = getResult(true);
        if (!validate.first) {
            return;
        }
        String name = editName.getText().toString();
        if (this.locationUpdate != null) {
            dismiss();
            // The timestamp is stored with the new place.
            String TIME = CommonMethods.INSTANCE.getCurrentTime();
            DatabaseHandler dbHandler = new DatabaseHandler(getContext());
            List<Place> places = dbHandler.getAllSavedPlaces();
            isPlacePresent = false;
            for (Place p : places) {
                // Compares the typed strings case-insensitively with the stored ones, so "12.50"
                // and "12.5" count as different places.
                if (p.getPlcLat().equalsIgnoreCase(validate.second[0]) && p.getPlcLng().equalsIgnoreCase(validate.second[1])) {
                    isPlacePresent = true;
                    break;
                }
            }
            if (!isPlacePresent) {
                dbHandler.addPlace(new Place(name, validate.second[0], validate.second[1], TIME, ""));
                Toast.makeText(context, context.getString(R.string.id_saved_location_successfully), Toast.LENGTH_LONG).show();
                if (this.locationUpdate != null) {
                    this.locationUpdate.updateLocation(validate.second[0], validate.second[1]);
                }
            } else {
                // For a duplicate only a message is shown; nothing is added and the listener is
                // not called.
                CommonMethods.INSTANCE.showDialogMessageOnly(context, context.getString(R.string.place_already_added));
            }
        }
    }

    /**
     * Hides the keyboard whether or not validation passed, so the error marker set on the field
     * stays visible.
     */
    private Pair<Boolean, String[]> getResult(boolean isNameEdit) {
        Pair<Boolean, String[]> validate = validateLatLng(editName, editLng, isNameEdit);
        CommonMethods.INSTANCE.hideKeyboard(getContext());
        return validate;
    }

    /**
     * Receives latitude and longitude as the raw strings from the input field.
     */
    public interface LocationUpdate {
        void updateLocation(String lat, String lng);
    }
}
