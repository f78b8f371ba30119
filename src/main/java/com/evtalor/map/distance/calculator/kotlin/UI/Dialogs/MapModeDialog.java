/*
 * Picker for the map display mode, stored as an integer under the "map_mode" preference: 1 for the
 * road-map row, 2 for satellite and 3 for terrain, with 1 used when nothing is stored. show()
 * wires one click handler per row. Each handler stores its code through setMapModeinPrefs, which
 * highlights the matching icon and calls the optional UpdateMapMode listener; the handler then
 * dismisses the dialog.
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
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils;

public class MapModeDialog extends Dialog {
    /**
     * Optional callback; while it is null a mode change only updates the preference and the icons.
     */
    private UpdateMapMode updateMapMode;

    public MapModeDialog(Context context) {
        super(context);
    }

    public void setListener(UpdateMapMode updateListener) {
        this.updateMapMode = updateListener;
    }

    /**
     * The window features have to be requested before setContentView; the views are looked up only
     * after inflation.
     */
    public void show() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_map_modes);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        RelativeLayout rlsattelite = findViewById(R.id.rl_satelite);
        RelativeLayout rlRoadMap = findViewById(R.id.mapLayout);
        RelativeLayout rlTerrian = findViewById(R.id.rl_terrain);
        RelativeLayout rlCancel = findViewById(R.id.rl_cancel);

        // Marks the stored mode before the dialog appears. Because this goes through
        // setMapModeinPrefs, a listener registered before show() is also called once here with the
        // mode unchanged.
        setMapModeinPrefs(SharedPrefsUtils.getIntegerPreference(getContext(), "map_mode", 1));

        rlsattelite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMapModeinPrefs(2);
                dismiss();
            }
        });
        rlRoadMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMapModeinPrefs(1);
                dismiss();
            }
        });
        rlTerrian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMapModeinPrefs(3);
                dismiss();
            }
        });
        // Cancel leaves "map_mode" untouched and does not call the listener.
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        super.show();
    }

    /**
     * Any value is written, but only 1, 2 or 3 changes the icons; the listener is called in every
     * case, after the write.
     */
    private void setMapModeinPrefs(int mapMode) {
        ImageView icSatellite = findViewById(R.id.iv_satelite);
        ImageView icRoadMap = findViewById(R.id.iv_road_map);
        ImageView icTerrian = findViewById(R.id.iv_terrian);
        SharedPrefsUtils.setIntegerPreference(getContext(), "map_mode", mapMode);
        if (mapMode == 1) {
            icSatellite.setImageResource(R.drawable.ic_trans_hollow_circle);
            icRoadMap.setImageResource(R.drawable.ic_orange_hollow_circle);
            icTerrian.setImageResource(R.drawable.ic_trans_hollow_circle);
        } else if (mapMode == 2) {
            icSatellite.setImageResource(R.drawable.ic_orange_hollow_circle);
            icRoadMap.setImageResource(R.drawable.ic_trans_hollow_circle);
            icTerrian.setImageResource(R.drawable.ic_trans_hollow_circle);
        } else if (mapMode == 3) {
            icSatellite.setImageResource(R.drawable.ic_trans_hollow_circle);
            icRoadMap.setImageResource(R.drawable.ic_trans_hollow_circle);
            icTerrian.setImageResource(R.drawable.ic_orange_hollow_circle);
        }
        if (this.updateMapMode != null) {
            this.updateMapMode.onMapModeUpdated();
        }
    }

    /**
     * No mode is passed, so the receiver reads "map_mode" back to apply it.
     */
    public interface UpdateMapMode {
        void onMapModeUpdated();
    }
}
