/*
 * Contract a grid adapter implements so items can be checked for movability and reordered.
 */
package com.pribevia.horoscope.grids;

public interface DynamicGridAdapterInterface {
    boolean canReorder(int position);
    void reorderItems(int originalPosition, int newPosition);
    int getColumnCount();
}
