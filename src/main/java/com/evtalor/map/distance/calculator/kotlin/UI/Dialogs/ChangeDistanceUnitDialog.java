/*
 * Shows a modal picker for the distance unit, stored as an integer through SharedPrefsUtils under
 * the "DISTANCE_UNIT" key. show() builds the window, marks the stored unit and wires one click
 * handler per row. Each row handler passes its unit constant to setDistanceUnitinPref, which
 * writes the preference, highlights that row's icon in orange and sets the other three to the
 * transparent circle. It then tells the optional listener, so callers that registered with
 * setListener can refresh their distances after the write.
 */
package com.evtalor.map.distance.calculator.kotlin.UI.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.Utils.Constants;
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils;

public class ChangeDistanceUnitDialog extends Dialog {
    /**
     * Optional callback set through setListener; while it is null a unit change only updates the
     * preference and the icons.
     */
    private UpdateDistanceUnitValue updatedUnitValue;

    public ChangeDistanceUnitDialog(Context context) {
        super(context);
    }

    /**
     * requestWindowFeature has to come before setContentView, because Android rejects window
     * features once content is set, and the findViewById lookups below only work after the layout
     * is inflated.
     */
    public void show() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_change_length_unit);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        // Only the rows, cancel or the back key close the dialog; touches outside it are ignored.
        setCanceledOnTouchOutside(false);

        // Reads the saved unit, or KILOMETER_UNIT when none is stored, and runs it through the
        // same path as a tap so the current choice is marked; this writes the same value back to
        // the preference.
        setDistanceUnitinPref(SharedPrefsUtils.getIntegerPreference(getContext(), "DISTANCE_UNIT", Constants.KILOMETER_UNIT));

        RelativeLayout rlkm = findViewById(R.id.rl_km);
        RelativeLayout rlmeter = findViewById(R.id.rl_meter);
        RelativeLayout rlMile = findViewById(R.id.rl_mile);
        RelativeLayout rlFeet = findViewById(R.id.rl_feet);
        RelativeLayout cancel = findViewById(R.id.rl_cancel);

        // The four row handlers differ only in the constant they store; each closes the dialog
        // right after the write.
        rlkm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDistanceUnitinPref(Constants.KILOMETER_UNIT);
                dismiss();
            }
        });

        rlmeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDistanceUnitinPref(Constants.METER_UNIT);
                dismiss();
            }
        });

        rlMile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDistanceUnitinPref(Constants.MILE_UNIT);
                dismiss();
            }
        });

        rlFeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDistanceUnitinPref(Constants.FEET_UNIT);
                dismiss();
            }
        });

        // Cancel closes without writing the preference or calling the listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        super.show();
    }

    /**
     * The icons are looked up again on every call because the dialog keeps no view fields. A value
     * that matches none of the four constants is still written but leaves every icon unchanged.
     */
    private void setDistanceUnitinPref(int unit) {
        ImageView icKm = findViewById(R.id.ic_km_unit);
        ImageView icMeter = findViewById(R.id.ic_meter_unit);
        ImageView icMile = findViewById(R.id.ic_mile_unit);
        ImageView icFeet = findViewById(R.id.ic_feet_unit);

        SharedPrefsUtils.setIntegerPreference(getContext(), "DISTANCE_UNIT", unit);
        if (unit == Constants.KILOMETER_UNIT) {
            setImages(icKm, R.drawable.ic_orange_hollow_circle);
            setImages(icMeter, R.drawable.ic_trans_hollow_circle);
            setImages(icMile, R.drawable.ic_trans_hollow_circle);
            setImages(icFeet, R.drawable.ic_trans_hollow_circle);
        } else if (unit == Constants.METER_UNIT) {
            setImages(icKm, R.drawable.ic_trans_hollow_circle);
            setImages(icMeter, R.drawable.ic_orange_hollow_circle);
            setImages(icMile, R.drawable.ic_trans_hollow_circle);
            setImages(icFeet, R.drawable.ic_trans_hollow_circle);
        } else if (unit == Constants.MILE_UNIT) {
            setImages(icKm, R.drawable.ic_trans_hollow_circle);
            setImages(icMeter, R.drawable.ic_trans_hollow_circle);
            setImages(icMile, R.drawable.ic_orange_hollow_circle);
            setImages(icFeet, R.drawable.ic_trans_hollow_circle);
        } else if (unit == Constants.FEET_UNIT) {
            setImages(icKm, R.drawable.ic_trans_hollow_circle);
            setImages(icMeter, R.drawable.ic_trans_hollow_circle);
            setImages(icMile, R.drawable.ic_trans_hollow_circle);
            setImages(icFeet, R.drawable.ic_orange_hollow_circle);
        }

        // The listener runs after the preference write, so reading "DISTANCE_UNIT" inside
        // onUnitUpdated returns the new unit.
        if (updatedUnitValue != null) {
            updatedUnitValue.onUnitUpdated();
            dismiss();
        }
    }

    private void setImages(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public void setListener(UpdateDistanceUnitValue updateListener){
        this.updatedUnitValue = updateListener;
    }

    /**
     * The callback carries no value, so the receiver reads the unit back from the preference.
     */
    public interface UpdateDistanceUnitValue{
        void onUnitUpdated();
    }
}
