/*
 * Dialog that names the map point it was built with and stores it as a saved place in the given
 * folder. show() inflates the layout, installs input filters on the name field, wires the done and
 * cancel buttons and opens the soft keyboard once the window is shown. Done rejects an empty name.
 * It then checks every saved place for one whose latitude and longitude strings match the point's
 * String.valueOf forms. Only when none matches does it add the place, show a toast, pass the name
 * to the LocationSaved listener and close.
 */
package com.evtalor.map.distance.calculator.kotlin.UI.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.Model.Place;
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods;
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler;

import java.util.List;

public class SaveLocationDialog extends Dialog {
    /**
     * Its coordinates are stored and compared as String.valueOf(double) text.
     */
    private final LatLng clickedLatlnt;
    private LocationSaved locationSaved;
    private final Context context;
    /**
     * The constructor always overwrites this initial value with the caller's folder id, which is
     * stored with the new place.
     */
    long folderID = -1;

    public SaveLocationDialog(Context context, LatLng clickedLatlnt, long folderID) {
        super(context);
        this.context = context;
        this.clickedLatlnt = clickedLatlnt;
        this.folderID = folderID;
    }

    public void setListener(LocationSaved locationSaved) {
        this.locationSaved = locationSaved;
    }

    public void show() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_add_new_place);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        // Captured by the anonymous filter and listeners below, so it must stay effectively final.
        EditText editName = findViewById(R.id.editName);
        // rejects emoji input and strips characters that are not allowed in a place name
        editName.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder strBuilder = new StringBuilder(end - start);
                boolean keepOriginal = true;
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    // A single emoji or other symbol drops the entire inserted chunk, not just
                    // that character. An emoji outside the basic plane arrives as a surrogate
                    // pair, so pasting "Park" followed by one emoji inserts nothing.
                    if (type == Character.OTHER_SYMBOL || type == Character.SURROGATE) {
                        return "";
                    }
                    char c = source.charAt(i);
                    if (CommonMethods.INSTANCE.isCharAllowed(c)) {
                        strBuilder.append(c);
                    } else {
                        keepOriginal = false;
                    }
                }
                // Stays null only when every character passed isCharAllowed; otherwise the kept
                // characters replace the insertion.
                if (keepOriginal)
                    return null;
                else {
                    // Spans on the source, such as an input method's composing marks, are copied
                    // onto the filtered text.
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(strBuilder);
                        TextUtils.copySpansFrom((Spanned) source, start, strBuilder.length(), null, sp, 0);
                        return sp;
                    } else {
                        return strBuilder;
                    }
                }
            }
        }, new InputFilter.LengthFilter(30)});
        RelativeLayout save_lat_lng = findViewById(R.id.rl_done);
        RelativeLayout cancel_lat_lng = findViewById(R.id.rl_cancel);

        save_lat_lng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isPlacePresent;
                String TIME = CommonMethods.INSTANCE.getCurrentTime();
                String name = editName.getText().toString();
                // Only an empty string is rejected here; a name made only of spaces is accepted.
                if (name.length() > 0) {
                    DatabaseHandler dbHandler = new DatabaseHandler(context);
                    List<Place> places = dbHandler.getAllSavedPlaces();
                    isPlacePresent = false;
                    for (Place p : places) {
                        // Stops at the first place with both strings equal; a place saved with a
                        // differently formatted number, such as "12.50" against 12.5, does not
                        // match.
                        if (p.getPlcLat().equalsIgnoreCase(String.valueOf(clickedLatlnt.latitude)) && p.getPlcLng().equalsIgnoreCase(String.valueOf(clickedLatlnt.longitude))) {
                            isPlacePresent = true;
                            break;
                        }
                    }
                    if (!isPlacePresent) {
                        dbHandler.addPlace(new Place(name, String.valueOf(clickedLatlnt.latitude), String.valueOf(clickedLatlnt.longitude), TIME, "", folderID));
                        Toast.makeText(context, context.getString(R.string.id_saved_location_successfully), Toast.LENGTH_LONG).show();
                        if (locationSaved != null) {
                            locationSaved.onLocationSaved(name);
                        }
                        // The listener is told before the dialog closes, and the keyboard is
                        // hidden after dismissing.
                        dismiss();
                        CommonMethods.INSTANCE.hideKeyboard(context);
                    } else {
                        // On a duplicate the dialog stays open, so the user can rename it or
                        // cancel.
                        CommonMethods.INSTANCE.showDialogMessageOnly(context, context.getString(R.string.place_already_added));
                    }
                } else {
                    editName.setError(context.getString(R.string.pls_enter_loc_name));
                }
            }
        });

        cancel_lat_lng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard opened in onShow is hidden before the dialog closes.
                CommonMethods.INSTANCE.hideKeyboard(context);
                dismiss();
            }
        });

        // The keyboard is requested from onShow so the window and the name field are attached
        // first; the isTablet resource flag decides whether the window-based or the field-based
        // helper is used.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (context.getResources().getBoolean(R.bool.isTablet)) {
                    CommonMethods.INSTANCE.showKeyboard(getWindow());
                } else {
                    CommonMethods.INSTANCE.showKeyboard(editName, context);
                }
            }
        });
        super.show();
    }

    /**
     * Receives the name the user typed, after filtering.
     */
    public interface LocationSaved {
        void onLocationSaved(String name);
    }
}
