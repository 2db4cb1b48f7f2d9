/*
 * Keeps a private copy of the grid's items, gives each item an id from its first place, and moves
 * items when the grid reorders them.
 */
package com.pribevia.horoscope.grids;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps its own copy of the items for counts, stable ids and reordering; subclasses draw them.
 */
public abstract class BaseDynamicGridAdapter extends BaseAdapter implements DynamicGridAdapterInterface {
    private List<Object> items;
    private Map<Object, Long> itemIds = new HashMap<>();
    private int columnCount;

    public BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.items = new ArrayList<Object>(items);
        this.columnCount = columnCount;
        for (Object item : this.items) {
            // Ids count up from 0 in the initial order; equal items share one entry, so [a, b, a]
            // leaves a with id 2 and b with 1.
            itemIds.put(item, (long) itemIds.size());
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Looked up by item, not position, so an item keeps its id after reorderItems moves it.
        return itemIds.get(items.get(position));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean canReorder(int position) {
        return true;
    }

    @Override
    public void reorderItems(int originalPosition, int newPosition) {
        // Removes first, then inserts into the shortened list: moving 4 to 0 in [A, B, C, D, E]
        // gives [E, A, B, C, D].
        items.add(newPosition, items.remove(originalPosition));
        notifyDataSetChanged();
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }
}
