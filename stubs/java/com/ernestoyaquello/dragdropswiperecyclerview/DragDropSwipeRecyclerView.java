// Stand-in for the DragDropSwipeRecyclerView library's com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
// (the library is not served here). Written from this project's callers: a RecyclerView that reads the item layout
// its XML names (app:item_layout, declared in stubs/res/values/stubs.xml) for its DragDropSwipeAdapter to inflate,
// and keeps the list orientation (whose drag directions the adapter's ItemTouchHelper uses; swiping is not supported).
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evtalor.map.distance.calculator.R;

public class DragDropSwipeRecyclerView extends RecyclerView {
    private final int itemLayoutId;
    private ListOrientation orientation;
    private int numOfColumnsPerRowInGridList = 1;

    public DragDropSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragDropSwipeRecyclerView);
        itemLayoutId = a.getResourceId(R.styleable.DragDropSwipeRecyclerView_item_layout, 0);
        a.recycle();
    }

    int getItemLayoutId() {
        return itemLayoutId;
    }

    public ListOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(ListOrientation orientation) {
        this.orientation = orientation;
    }

    public int getNumOfColumnsPerRowInGridList() {
        return numOfColumnsPerRowInGridList;
    }

    public void setNumOfColumnsPerRowInGridList(int numOfColumnsPerRowInGridList) {
        this.numOfColumnsPerRowInGridList = numOfColumnsPerRowInGridList;
    }

    public enum ListOrientation {
        VERTICAL_LIST_WITH_VERTICAL_DRAGGING(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        final int dragFlags;
        int swipeFlags;

        ListOrientation(int dragFlags, int swipeFlags) {
            this.dragFlags = dragFlags;
            this.swipeFlags = swipeFlags;
        }

        public void removeSwipeDirectionFlag(DirectionFlag flag) {
            swipeFlags &= ~flag.value;
        }

        public enum DirectionFlag {
            LEFT(ItemTouchHelper.LEFT), RIGHT(ItemTouchHelper.RIGHT);

            final int value;

            DirectionFlag(int value) {
                this.value = value;
            }
        }
    }
}
