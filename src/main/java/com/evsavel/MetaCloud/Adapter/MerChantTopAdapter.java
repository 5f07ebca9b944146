/*
 * Shows a reorderable list of sort entries, each with a name and a delete icon whose clicks go out
 * through the base adapter's child-click callback. The ItemDragTouchHelper callbacks reorder the
 * list held in mdata, which is the one given to the base adapter. Each move swaps the dragged item
 * with the target and reports the move to the RecyclerView, so the change animates without a full
 * redraw.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.SortBean;
import com.evsavel.MetaCloud.Drag.ItemDragTouchHelper;
import com.evsavel.MetaCloud.R;

import java.util.Collections;
import java.util.List;

public class MerChantTopAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> implements ItemDragTouchHelper {

    /**
     * 需要拖动的集合
     */
    private List<SortBean> mdata;
    public MerChantTopAdapter(int layoutResId, List<SortBean> data) {
        super(layoutResId, data);

        mdata=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {

        helper.addOnClickListener(R.id.bt_add);
        TextView tv_name=helper.getView(R.id.tv_name);

        // The bt_add view serves as a delete button here, with the delete icon forced on every
        // bind.
        ImageView img_del=helper.getView(R.id.bt_add);
        img_del.setImageResource(R.mipmap.icon_dele);

        tv_name.setText(item.getName());
    }

    /**
     * 拖拽的时候回调这个方法
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder srcPosition, RecyclerView.ViewHolder targetPosition) {
        int srcPos = srcPosition.getAdapterPosition();
        int toPos = targetPosition.getAdapterPosition();
        // Both positions must fall inside the list; e.g. with 5 items a move from 1 to 2 swaps
        // them, while any position of 5 or more leaves the list unchanged.
        if (srcPos < mdata.size() && toPos < mdata.size()) {
            Collections.swap(mdata, srcPos, toPos);
            notifyItemMoved(srcPos, toPos);
        }
        onItemClear(srcPosition);


    }

    /**
     * 开始拖动回调的方法
     */
    @Override
    public void onItemSelect(RecyclerView.ViewHolder myViewHolder) {


    }


    @Override
    public void onItemClear(RecyclerView.ViewHolder myViewHolder) {

    }
}
