/*
 * Binds Place items into rows of a drag-and-swipe list. Each row shows the place's name, or a
 * numbered fallback label, and its lat,lng, and delete taps are handed to an AdapterListner
 * registered through setListner. Dragging starts only from the swipe handle, which is hidden when
 * selectedPathType is "1". The drag and swipe callbacks are empty, so reordering lives only in the
 * library's dataSet, which getAdpersList exposes for callers to copy back.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.target_location

import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.kotlin.Model.Place

class RecyclerAdapter(
    mList: List<Place>,
    private val selectedPathType: String?
) : DragDropSwipeAdapter<Place, RecyclerAdapter.ViewHolder>(mList) {
    var mListner: AdapterListner? = null



    class ViewHolder(itemLayout: View) : DragDropSwipeAdapter.ViewHolder(itemLayout) {
        var tvPlaceName: TextView = itemView.findViewById<TextView>(R.id.tvPlaceName)
        var tvLatLng: TextView = itemView.findViewById<TextView>(R.id.tvLatLng)
        var tvLatLngValues: TextView = itemView.findViewById<TextView>(R.id.tvLatLngValues)
        var ivDelete: ImageView = itemView.findViewById<ImageView>(R.id.ivDelete)
        var ivSwipe: ImageView = itemView.findViewById<ImageView>(R.id.ivSwipe)
    }

    override fun getViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(item: Place, holder: ViewHolder, position: Int) {
        // The hidden handle is also the view that starts a drag, so in path type "1" rows cannot
        // be dragged.
        if (selectedPathType == "1")
            holder.ivSwipe.visibility = View.GONE
        else
            holder.ivSwipe.visibility = View.VISIBLE
        val place = dataSet[position]
        var plcName = place.plcName
        // Unnamed places get a label numbered from the position plus 2, for example position 0
        // shows the id_point string followed by "2".
        if (plcName == "") {
            plcName = holder.tvPlaceName.context.getString(R.string.id_point) + " " + (position + 2)
        }
        holder.tvPlaceName.text = plcName
        holder.tvLatLngValues.text = place.plcLat + "," + place.plcLng
       // Reads adapterPosition when the tap happens, not the bound position, so the right place is
       // passed even after drags have moved the row. setListner must have been called first, or
       // the !! throws a NullPointerException.
       holder.ivDelete.setOnClickListener {
           mListner!!.removItem(dataSet[holder.adapterPosition])
       }
        // Returning false leaves the long click unconsumed.
        holder.itemView.setOnLongClickListener { false }
    }

    override fun getViewToTouchToStartDraggingItem(
        item: Place,
        viewHolder: ViewHolder,
        position: Int
    ): ImageView {
        return viewHolder.ivSwipe
    }

    override fun onDragFinished(item: Place, viewHolder: ViewHolder) {
    }

    override fun onDragStarted(item: Place, viewHolder: ViewHolder) {

    }

    override fun onIsDragging(
        item: Place?, viewHolder: ViewHolder,
        offsetX: Int, offsetY: Int, canvasUnder: Canvas?, canvasOver: Canvas?, isUserControlled: Boolean
    ) {

    }

    override fun onIsSwiping(
        item: Place?, viewHolder: ViewHolder,
        offsetX: Int, offsetY: Int, canvasUnder: Canvas?, canvasOver: Canvas?, isUserControlled: Boolean
    ) {

    }

    override fun onSwipeAnimationFinished(viewHolder: ViewHolder) {

    }

    override fun onSwipeStarted(item: Place, viewHolder: ViewHolder) {

    }

    interface AdapterListner {
        fun removItem(place: Place)

    }

    fun setListner(listner: AdapterListner) {
        mListner = listner

    }
   /**
    * Returns the current dataSet order, including any moves made by dragging.
    */
   fun getAdpersList():List<Place>
   {
      return dataSet
   }
}
