/*
 * Stand-in for HandyGridView (com.huxq17.handygridview; not served by the registry): only the
 * members this app calls, written from its callers.
 */
package com.huxq17.handygridview.scrollrunner;

/** Implemented by the adapter: told of each move, and asked which positions may not move. */
public interface OnItemMovedListener {
    void onItemMoved(int from, int to);

    boolean isFixed(int position);
}
