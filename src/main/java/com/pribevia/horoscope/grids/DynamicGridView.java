/*
 * Extends GridView so that, in edit mode, touches drag an item: a finger-down picks up the cell
 * under it, and each move onto another cell asks the adapter to move the dragged item there, after
 * which the drag follows it to its new position. Item clicks are ignored while editing. Reordering
 * happens only when the adapter implements DynamicGridAdapterInterface, and setAdapter takes the
 * column count from such an adapter. The drag listener hears the pick-up and every step; the drop
 * listener hears the release or cancel that ends a drag.
 */
package com.pribevia.horoscope.grids;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A GridView whose items can be dragged to a new place while it is in edit mode.
 */
public class DynamicGridView extends GridView {
    private boolean editMode = false;
    /**
     * INVALID_POSITION means no item is picked up, even while edit mode is on.
     */
    private int dragPosition = INVALID_POSITION;
    private OnDropListener onDropListener;
    private OnDragListener onDragListener;

    public interface OnDropListener {
        void onActionDrop();
    }

    public interface OnDragListener {
        void onDragStarted(int position);
        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof DynamicGridAdapterInterface) {
            setNumColumns(((DynamicGridAdapterInterface) adapter).getColumnCount());
        }
    }

    public void setOnDropListener(OnDropListener onDropListener) {
        this.onDropListener = onDropListener;
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    /**
     * Turns edit mode on without picking anything up; the next ACTION_DOWN on a cell starts the
     * drag.
     */
    public void startEditMode() {
        editMode = true;
    }

    /**
     * Starts edit mode and picks up the item at position for dragging.
     */
    public void startEditMode(int position) {
        editMode = true;
        dragPosition = position;
        if (onDragListener != null) {
            onDragListener.onDragStarted(position);
        }
    }

    public void stopEditMode() {
        editMode = false;
        // Resets the drag too, so a later edit mode starts fresh; stopping does not call the drop
        // listener.
        dragPosition = INVALID_POSITION;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // Short-circuit: while editing, the super call never runs, so no item click listener fires
        // and false is returned.
        return !editMode && super.performItemClick(view, position, id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editMode) {
            return super.onTouchEvent(event);
        }

        // Taken from the pointer's coordinates for each action; INVALID_POSITION over gaps or
        // outside every cell.
        int position = pointToPosition((int) event.getX(), (int) event.getY());

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag already set by startEditMode(position) is kept rather than replaced.
                if (dragPosition == INVALID_POSITION && position != INVALID_POSITION) {
                    startEditMode(position);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragPosition != INVALID_POSITION && position != INVALID_POSITION && position != dragPosition
                        && getAdapter() instanceof DynamicGridAdapterInterface) {
                    DynamicGridAdapterInterface adapter = (DynamicGridAdapterInterface) getAdapter();
                    // The target cell decides; moving from 4 to 0 calls reorderItems(4, 0) and the
                    // drag then continues from 0.
                    if (adapter.canReorder(position)) {
                        int oldPosition = dragPosition;
                        adapter.reorderItems(oldPosition, position);
                        dragPosition = position;
                        if (onDragListener != null) {
                            onDragListener.onDragPositionsChanged(oldPosition, position);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drop listener is told only if a drag was under way; edit mode itself stays
                // on.
                if (dragPosition != INVALID_POSITION) {
                    dragPosition = INVALID_POSITION;
                    if (onDropListener != null) {
                        onDropListener.onActionDrop();
                    }
                }
                break;
        }
        // Consumed without calling super, so GridView's own scrolling and click handling are
        // skipped in edit mode.
        return true;
    }
}
