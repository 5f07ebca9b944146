/*
 * Bridges ItemTouchHelper to an ItemDragTouchHelper. Long-pressing an item starts a drag in any of
 * four directions, and each move onto another holder is forwarded to onItemMove and accepted. The
 * helper hears about a drag start through onItemSelect and about the release through onItemClear.
 * Swiping is turned off.
 */
package com.evsavel.MetaCloud.Drag;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragTouchHelperCallback extends ItemTouchHelper.Callback {
   private ItemDragTouchHelper helper;

    public ItemDragTouchHelperCallback(ItemDragTouchHelper helper) {
        super();
        this.helper = helper;
    }

    // 设置可拖拽的方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags =  ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so items can only be dragged, never swiped away.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move took place, so it keeps tracking the
        // dragged holder at its new position.
        helper.onItemMove(viewHolder,target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Skipped during a layout pass, where RecyclerView forbids adapter change notifications.
        if (!recyclerView.isComputingLayout()){
            helper.onItemClear(viewHolder);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // ItemTouchHelper reports a drag's end as the idle state with a null holder, so only drag
        // starts reach onItemSelect.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
           helper.onItemSelect(viewHolder);
        }
    }

    // 设置是否可以拖动
    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on an item starts the drag.
        return true;
    }

    //设置是否可以侧滑删除
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

}
