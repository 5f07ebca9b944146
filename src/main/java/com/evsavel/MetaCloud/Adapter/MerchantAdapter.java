/*
 * Shows sort entries as draggable rows with a name and an add button, whose clicks go out through
 * the base adapter's child-click callback. mdata is the same list the base adapter holds, and
 * onItemMove swaps the dragged and target items in it and reports the move, so dragging reorders
 * the data that later reads see. Unlike MerChantTopAdapter, the button keeps whatever icon the
 * layout gives it.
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

public class MerchantAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder>implements ItemDragTouchHelper {


    private List<SortBean> mdata;
    public MerchantAdapter(int layoutResId, List<SortBean> data) {
        super(layoutResId, data);
        mdata=data;

    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {

        TextView tv_title=helper.getView(R.id.tv_name);

        ImageView img_del=helper.getView(R.id.bt_add);

        helper.addOnClickListener(R.id.bt_add);
        tv_title.setText(item.getName());
    }

    /**
     * 拖拽的时候回调这个方法
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder myViewHolder, RecyclerView.ViewHolder target) {
        int srcPos = myViewHolder.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        // Positions at or beyond the list size are skipped; e.g. with 3 items, a move from 0 to 2
        // swaps the first and last entries.
        if (srcPos < mdata.size() && toPos < mdata.size()) {
            Collections.swap(mdata, srcPos, toPos);
            notifyItemMoved(srcPos, toPos);
        }
        onItemClear(myViewHolder);

    }

    /**
     * 开始拖动回调的方法
     */
    @Override
    public void onItemSelect(RecyclerView.ViewHolder myViewHolder) {

    }

    /**
     * 放手的时候回调这个方法
     */
    @Override
    public void onItemClear(RecyclerView.ViewHolder myViewHolder) {
    }
}
