/*
 * Plain RecyclerView holder that only keeps the given item view, with no extra fields.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyViewHolder extends RecyclerView.ViewHolder {
    public MyViewHolder(View view) {
        super(view);
    }
}
