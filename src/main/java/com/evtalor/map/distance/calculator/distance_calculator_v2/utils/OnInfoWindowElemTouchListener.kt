package com.evtalor.map.distance.calculator.distance_calculator_v2.utils

import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.model.Marker

abstract class OnInfoWindowElemTouchListener(private val view: View) : View.OnTouchListener {
    private var marker: Marker? = null
    private var pressed = false

    fun setMarker(marker: Marker) {
        this.marker = marker
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.x >= 0 && event.x <= view.width && event.y >= 0 && event.y <= view.height) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> pressed = true
                MotionEvent.ACTION_UP -> if (pressed) {
                    pressed = false
                    onClickConfirmed(view, marker!!)
                }
                MotionEvent.ACTION_CANCEL -> pressed = false
            }
            return true
        }
        pressed = false
        return false
    }

    abstract fun onClickConfirmed(v: View, marker: Marker)
}
