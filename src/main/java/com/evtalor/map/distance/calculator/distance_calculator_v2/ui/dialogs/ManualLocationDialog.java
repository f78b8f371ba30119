/*
 * Dialog that reads a "lat,lng" pair typed by the user and either returns it as a place or stores
 * it as a saved place. show builds the content view and wires the cancel, OK and create buttons to
 * onClick. OK goes through selectingLatLng and create goes through saveLocation; both first call
 * getResult, which validates the text fields and hides the keyboard. Results reach the caller only
 * through the LocationUpdate listener set with setListener, so without a listener neither OK nor
 * create closes the dialog or saves anything.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.Model.Place;
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods;
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler;

import java.util.List;

public class ManualLocationDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private EditText editName;
    private EditText editLng;
    private LocationUpdate locationUpdate;
    /**
     * When this is false, show hides the OK button so only the create action remains.
     */
    boolean isOK = true;

    public ManualLocationDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ManualLocationDialog(@NonNull Context context,boolean isOK) {
        super(context);
        this.context = context;
        this.isOK = isOK;
    }

    @Override
    public void show() {

        // Window features must be requested before setContentView adds content, so these two lines
        // keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_manual_lat_lng);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        // The lookups come after setContentView, since before it the dialog has no views to find.
        editName = findViewById(R.id.editLat);
        editLng = findViewById(R.id.editLng);
        RelativeLayout rlCreate = findViewById(R.id.rlCreate);
        RelativeLayout rlOk = findViewById(R.id.rlOk);
        ImageView imgCancel = findViewById(R.id.imgCancel);

        imgCancel.setOnClickListener(this);
        rlOk.setOnClickListener(this);
        rlCreate.setOnClickListener(this);

        if (!isOK) {
            rlOk.setVisibility(View.GONE);
        }

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // Tablets open the keyboard through the window, while other devices open it for
                // editName.
                if (context.getResources().getBoolean(R.bool.isTablet)) {
                    CommonMethods.INSTANCE.showKeyboard(getWindow());
                } else {
                    CommonMethods.INSTANCE.showKeyboard(editName, context);
                }
            }
        });
        // The listener is registered before super.show, so it fires for this showing.
        super.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCancel:
                dismiss();
                break;

            case R.id.rlOk:
                selectingLatLng();
                break;

            case R.id.rlCreate:
                saveLocation();
                break;
        }
    }

    /**
     * Reads the coordinate text, converts it to an address and hands a new Place to the listener;
     * invalid input returns early with the error already set on the field.
     */
    private void selectingLatLng() {
        Pair<Boolean, String[]> listPair = getResult(false);
        if (listPair.first == false)
            return;

        if (locationUpdate != null) {
            // Both parts reaching here passed the isDouble check in validateLatLng.
            String address = CommonMethods.INSTANCE.getAdressFromLatlng(context, new LatLng(Double.valueOf(listPair.second[0]), Double.valueOf(listPair.second[1])));
            Place place = new Place(address, listPair.second[0], listPair.second[1], CommonMethods.INSTANCE.getCurrentTime(), "");
            locationUpdate.updateLocation(place);
            dismiss();
        }
    }

    /**
     * The checks run in order and stop at the first failure, setting an error on the field
     * involved; the name is required only when isSave is true. A passing input such as "12.5,77.3"
     * splits into "12.5" and "77.3" and returns true with that array. Every failure returns false
     * with a null array.
     */
    private Pair<Boolean, String[]> validateLatLng(EditText editName, EditText editLng,boolean isSave) {

        String name = editName.getText().toString();
        String latLngText = editLng.getText().toString();

        boolean status = false;
        if (isSave && name.equalsIgnoreCase("")) {
            editName.setError(getContext().getResources().getString(R.string.pls_enter_lat_here));
        } else if (latLngText.equalsIgnoreCase("")) {
            editLng.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        } else if (CommonMethods.INSTANCE.compareVal(latLngText, ',') > 1) {
            editLng.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        } else if (CommonMethods.INSTANCE.compareVal(latLngText, '.') > 2) {
            editLng.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        } else if (!latLngText.contains(",")) {
            editLng.setError(getContext().getResources().getString(R.string.pls_enter_validated_lat_lng));
        } else {
            String[] latLng = latLngText.split(",");

            // A comma with nothing after it leaves fewer than two parts
            if (latLng.length < 2) {
                editLng.setError(getContext().getResources().getString(R.string.pls_enter_validated_lat_lng));
                return new Pair<>(status, null);
            }

            String lati = latLng[0];
            String longi = latLng[1];
            // Each part is checked separately with compareVal on '.' and with isDouble, and the
            // input is accepted only when all four checks pass.
            if (CommonMethods.INSTANCE.compareVal(lati, '.') > 1 || CommonMethods.INSTANCE.compareVal(longi, '.') > 1
                    || !CommonMethods.INSTANCE.isDouble(lati) || !CommonMethods.INSTANCE.isDouble(longi)) {
                editLng.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
            } else {
                status = true;
                return new Pair<>(status, latLng);
            }

        }
        return new Pair<>(status, null);
    }

    /**
     * Receives the place built by either the OK action or the create action.
     */
    public interface LocationUpdate {

        void updateLocation(Place updateLocation);
    }

    public void setListener(LocationUpdate locationUpdate) {
        this.locationUpdate = locationUpdate;
    }

    /**
     * Validates with the name required, then stores the coordinates as a new saved place unless
     * one with the same text already exists, and reports the new place to the listener.
     */
    private void saveLocation() {
        Pair<Boolean, String[]> booleanPair = getResult(true);
        if (booleanPair.first == false)
            return;


        String name = editName.getText().toString();

        if (locationUpdate != null) {
            // The dialog closes before the database work, so the duplicate message below appears
            // after it is gone.
            dismiss();
            String currentTime = CommonMethods.INSTANCE.getCurrentTime();

            DatabaseHandler handler = new DatabaseHandler(getContext());
            List<Place> savedPlaces = handler.getAllSavedPlaces();
            boolean isPlaceAlreadyExists = false;
            for (Place place : savedPlaces) {
                // Matching compares the text of the latitude and longitude, ignoring case, so
                // "12.5" and "12.50" count as different places.
                if (place.getPlcLat().equalsIgnoreCase(booleanPair.second[0]) && place.getPlcLng().equalsIgnoreCase(booleanPair.second[1])) {
                    isPlaceAlreadyExists = true;
                    break;
                }
            }
            if (isPlaceAlreadyExists == false) {
                Place newPlace = new Place(name, booleanPair.second[0], booleanPair.second[1], currentTime, "");
                handler.addPlace(newPlace);
                Toast.makeText(context, context.getString(R.string.id_saved_location_successfully), Toast.LENGTH_LONG).show();

                if (locationUpdate != null) {
                    locationUpdate.updateLocation(newPlace);
                }
            } else {
                CommonMethods.INSTANCE.showDialogMessageOnly(context, context.getString(R.string.place_already_added));
            }
        }
    }

    /**
     * The keyboard is hidden after validation whether or not the input passed.
     */
    private Pair<Boolean, String[]> getResult(boolean isRequired) {
        Pair<Boolean, String[]> booleanPair = validateLatLng(editName, editLng,isRequired);
        CommonMethods.INSTANCE.hideKeyboard(getContext());
        return booleanPair;
    }
}
