/*
 * Receives drag events: a move of one holder onto another, the start of a drag, and the release of
 * the dragged view.
 */
package com.evsavel.MetaCloud.Drag;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragTouchHelper {

     void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);
     void onItemClear(RecyclerView.ViewHolder holder);
     void onItemSelect(RecyclerView.ViewHolder holder);
}
