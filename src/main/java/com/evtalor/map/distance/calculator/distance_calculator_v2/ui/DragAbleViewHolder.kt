/*
 * Open holder base so list rows work with the drag-drop-swipe adapter.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui

import android.view.View
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter

open class DragAbleViewHolder(itemView: View) : DragDropSwipeAdapter.ViewHolder(itemView)
