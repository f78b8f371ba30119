package com.evtalor.map.distance.calculator.kotlin.UI.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.View;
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
    private EditText editLng;
    private EditText editName;
    private LocationUpdate locationUpdate;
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

    public void show() {
        requestWindowFeature(1);
        setContentView(R.layout.alert_manual_lat_lng);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(48);
        setCanceledOnTouchOutside(false);

        editName = (EditText) findViewById(R.id.editLat);
        editLng = (EditText) findViewById(R.id.editLng);
        RelativeLayout selected = (RelativeLayout) findViewById(R.id.rlOk);
        RelativeLayout save_lat_lng = (RelativeLayout) findViewById(R.id.rlCreate);
        ImageView cancel = (ImageView) findViewById(R.id.imgCancel);
        cancel.setOnClickListener(this);
        selected.setOnClickListener(this);
        save_lat_lng.setOnClickListener(this);
        if (!this.isOK) {
            selected.setVisibility(View.GONE);
        }
        super.show();
    }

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

    private Pair<Boolean, String[]> validateLatLng(EditText lat, EditText lng, boolean isNameEdit) {
        String name = lat.getText().toString();
        String latlng = lng.getText().toString();
        if (isNameEdit && name.equalsIgnoreCase("")) {
            lat.setError(getContext().getResources().getString(R.string.pls_enter_lat_here));
        } else if (latlng.equalsIgnoreCase("")) {
            lng.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        } else if (CommonMethods.INSTANCE.compareVal(latlng, ',') > 1) {
            lng.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        } else if (CommonMethods.INSTANCE.compareVal(latlng, '.') > 2) {
            lng.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        } else if (!latlng.contains(",")) {
            lng.setError(getContext().getResources().getString(R.string.pls_enter_validated_lat_lng));
        } else {
            String[] values = latlng.split(",");
            // a trailing comma leaves only one part
            if (values.length < 2) {
                lng.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
                return new Pair(false, null);
            }
            String lat1 = values[0];
            String lng1 = values[1];
            if (CommonMethods.INSTANCE.compareVal(lat1, '.') <= 1 && CommonMethods.INSTANCE.compareVal(lng1, '.') <= 1
                    && CommonMethods.INSTANCE.isDouble(lat1) && CommonMethods.INSTANCE.isDouble(lng1)) {
                return new Pair(true, values);
            }
            lng.setError(getContext().getResources().getString(R.string.pls_enter_lat_lng));
        }
        return new Pair(false, null);
    }

    public void setListener(LocationUpdate locationUpdate) {
        this.locationUpdate = locationUpdate;
    }

    private void saveLocation() {
        boolean isPlacePresent;
        Pair<Boolean, String[]> validate = getResult(true);
        if (!validate.first) {
            return;
        }
        String name = editName.getText().toString();
        if (this.locationUpdate != null) {
            dismiss();
            String TIME = CommonMethods.INSTANCE.getCurrentTime();
            DatabaseHandler dbHandler = new DatabaseHandler(getContext());
            List<Place> places = dbHandler.getAllSavedPlaces();
            isPlacePresent = false;
            for (Place p : places) {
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
                CommonMethods.INSTANCE.showDialogMessageOnly(context, context.getString(R.string.place_already_added));
            }
        }
    }

    private Pair<Boolean, String[]> getResult(boolean isNameEdit) {
        Pair<Boolean, String[]> validate = validateLatLng(editName, editLng, isNameEdit);
        CommonMethods.INSTANCE.hideKeyboard(getContext());
        return validate;
    }

    public interface LocationUpdate {
        void updateLocation(String str, String str2);
    }
}
