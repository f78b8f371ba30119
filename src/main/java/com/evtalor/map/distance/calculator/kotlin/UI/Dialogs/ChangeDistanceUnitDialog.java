package com.evtalor.map.distance.calculator.kotlin.UI.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils;

public class ChangeDistanceUnitDialog extends Dialog {
    private UpdateDistanceUnitValue updatedUnitValue;

    public ChangeDistanceUnitDialog(Context context) {
        super(context);
    }

    public void show() {
        requestWindowFeature(1);
        setContentView(R.layout.alert_change_length_unit);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(17);
        setCanceledOnTouchOutside(false);

        setDistanceUnitinPref(SharedPrefsUtils.getIntegerPreference(getContext(), "DISTANCE_UNIT", 1));

        RelativeLayout rlkm = (RelativeLayout) findViewById(R.id.rl_km);
        RelativeLayout rlmeter = (RelativeLayout) findViewById(R.id.rl_meter);
        RelativeLayout rlMile = (RelativeLayout) findViewById(R.id.rl_mile);
        RelativeLayout rlFeet = (RelativeLayout) findViewById(R.id.rl_feet);
        RelativeLayout cancel = (RelativeLayout) findViewById(R.id.rl_cancel);

        rlkm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDistanceUnitinPref(1);
                dismiss();
            }
        });

        rlmeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDistanceUnitinPref(2);
                dismiss();
            }
        });

        rlMile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDistanceUnitinPref(3);
                dismiss();
            }
        });

        rlFeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDistanceUnitinPref(4);
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        super.show();
    }

    private void setDistanceUnitinPref(int unit) {
        ImageView icKm = (ImageView) findViewById(R.id.ic_km_unit);
        ImageView icMeter = (ImageView) findViewById(R.id.ic_meter_unit);
        ImageView icMile = (ImageView) findViewById(R.id.ic_mile_unit);
        ImageView icFeet = (ImageView) findViewById(R.id.ic_feet_unit);

        SharedPrefsUtils.setIntegerPreference(getContext(), "DISTANCE_UNIT", unit);
        if (unit == 1) {
            setImages(icKm, R.drawable.ic_orange_hollow_circle);
            setImages(icMeter, R.drawable.ic_trans_hollow_circle);
            setImages(icMile, R.drawable.ic_trans_hollow_circle);
            setImages(icFeet, R.drawable.ic_trans_hollow_circle);
        } else if (unit == 2) {
            setImages(icKm, R.drawable.ic_trans_hollow_circle);
            setImages(icMeter, R.drawable.ic_orange_hollow_circle);
            setImages(icMile, R.drawable.ic_trans_hollow_circle);
            setImages(icFeet, R.drawable.ic_trans_hollow_circle);
        } else if (unit == 3) {
            setImages(icKm, R.drawable.ic_trans_hollow_circle);
            setImages(icMeter, R.drawable.ic_trans_hollow_circle);
            setImages(icMile, R.drawable.ic_orange_hollow_circle);
            setImages(icFeet, R.drawable.ic_trans_hollow_circle);
        } else if (unit == 4) {
            setImages(icKm, R.drawable.ic_trans_hollow_circle);
            setImages(icMeter, R.drawable.ic_trans_hollow_circle);
            setImages(icMile, R.drawable.ic_trans_hollow_circle);
            setImages(icFeet, R.drawable.ic_orange_hollow_circle);
        }

        if (updatedUnitValue != null) {
            updatedUnitValue.onUnitUpdated();
            dismiss();
        }
    }

    private void setImages(ImageView icKm, int p) {
        icKm.setImageResource(p);
    }

    public void setListener(UpdateDistanceUnitValue updateListener){
        this.updatedUnitValue = updateListener;
    }

    public interface UpdateDistanceUnitValue{
        void onUnitUpdated();
    }
}
