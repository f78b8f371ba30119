// Stand-in for the DragDropSwipeRecyclerView library's com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
// (the library is not served here). Written from this project's callers: binds a copy of the list it is given
// (dataSet) into views inflated from the DragDropSwipeRecyclerView's item layout; touching (ACTION_DOWN) the view
// getViewToTouchToStartDraggingItem returns starts an ItemTouchHelper drag that reorders dataSet and calls the
// drag callbacks. Swiping is not supported (the swipe callbacks are never called).
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DragDropSwipeAdapter<T, U extends DragDropSwipeAdapter.ViewHolder> extends RecyclerView.Adapter<U> {
    private List<T> dataSet;
    private ItemTouchHelper itemTouchHelper;

    public DragDropSwipeAdapter(List<T> dataSet) {
        this.dataSet = new ArrayList<>(dataSet);
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    public void setDataSet(List<T> dataSet) {
        this.dataSet = new ArrayList<>(dataSet);
        notifyDataSetChanged();
    }

    protected abstract U getViewHolder(View itemView);

    protected abstract void onBindViewHolder(T item, U viewHolder, int position);

    protected abstract View getViewToTouchToStartDraggingItem(T item, U viewHolder, int position);

    protected void onDragStarted(T item, U viewHolder) {
    }

    protected void onIsDragging(T item, U viewHolder, int offsetX, int offsetY, Canvas canvasUnder, Canvas canvasOver, boolean isUserControlled) {
    }

    protected void onDragFinished(T item, U viewHolder) {
    }

    protected void onSwipeStarted(T item, U viewHolder) {
    }

    protected void onIsSwiping(T item, U viewHolder, int offsetX, int offsetY, Canvas canvasUnder, Canvas canvasOver, boolean isUserControlled) {
    }

    protected void onSwipeAnimationFinished(U viewHolder) {
    }

    @Override
    public U onCreateViewHolder(ViewGroup parent, int viewType) {
        int itemLayoutId = ((DragDropSwipeRecyclerView) parent).getItemLayoutId();
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(U holder, int position) {
        T item = dataSet.get(position);
        onBindViewHolder(item, holder, position);
        View handle = getViewToTouchToStartDraggingItem(item, holder, position);
        if (handle != null) {
            handle.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(holder);
                }
                return false;
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                DragDropSwipeRecyclerView.ListOrientation orientation = ((DragDropSwipeRecyclerView) recyclerView).getOrientation();
                return makeMovementFlags(orientation == null ? 0 : orientation.dragFlags, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                dataSet.add(to, dataSet.remove(from));
                notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    onDragStarted(dataSet.get(viewHolder.getAdapterPosition()), (U) viewHolder);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                int position = viewHolder.getAdapterPosition();
                onIsDragging(position == RecyclerView.NO_POSITION ? null : dataSet.get(position), (U) viewHolder, (int) dX, (int) dY, c, null, isCurrentlyActive);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                int position = viewHolder.getAdapterPosition();
                onDragFinished(position == RecyclerView.NO_POSITION ? null : dataSet.get(position), (U) viewHolder);
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        itemTouchHelper.attachToRecyclerView(null);
    }
}
