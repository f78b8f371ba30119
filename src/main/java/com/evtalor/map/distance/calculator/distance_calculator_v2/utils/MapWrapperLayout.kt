package com.evtalor.map.distance.calculator.distance_calculator_v2.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import com.evtalor.map.distance.calculator.databinding.ProgressDialogBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MapWrapperLayout : RelativeLayout {
    private var map: GoogleMap? = null
    private var bottomOffsetPixels = 0
    private var marker: Marker? = null
    private var infoWindow: View? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun init(map: GoogleMap, bottomOffsetPixels: Int) {
        this.map = map
        this.bottomOffsetPixels = bottomOffsetPixels
    }

    fun setMarkerWithInfoWindow(marker: Marker, infoWindow: View) {
        this.marker = marker
        this.infoWindow = infoWindow
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var ret = false
        val marker = marker
        val infoWindow = infoWindow
        if (map != null && marker != null && infoWindow != null && marker.isInfoWindowShown) {
            // Moves the event into the info window's own coordinates: the window sits above the marker
            val point = map!!.projection.toScreenLocation(marker.position)
            val copyEv = MotionEvent.obtain(ev)
            copyEv.offsetLocation(
                (-point.x + infoWindow.width / 2).toFloat(),
                (-point.y + infoWindow.height + bottomOffsetPixels).toFloat()
            )
            ret = infoWindow.dispatchTouchEvent(copyEv)
            copyEv.recycle()
        }
        return ret || super.dispatchTouchEvent(ev)
    }

    class CustomProgressDialog(context: Context) : Dialog(context) {
        private val binding = ProgressDialogBinding.inflate(layoutInflater)

        init {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        fun updateMessage(message: String) {
            binding.tvMessage.text = message
        }

        fun hideProgressDialog() {
            dismiss()
        }
    }
}
