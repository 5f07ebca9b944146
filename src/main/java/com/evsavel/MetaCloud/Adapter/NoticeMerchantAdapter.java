/*
 * Shows notice categories by name with a bt_add control whose taps reach the child-click listener,
 * and reorders the shared list as the drag helper reports moves.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.NoticeSortBean;
import com.evsavel.MetaCloud.Drag.ItemDragTouchHelper;
import com.evsavel.MetaCloud.R;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

public class NoticeMerchantAdapter extends BaseQuickAdapter<NoticeSortBean, BaseViewHolder> implements ItemDragTouchHelper {


    private List<NoticeSortBean> mdata;

    public NoticeMerchantAdapter(int layoutResId,  List<NoticeSortBean> data) {
        super(layoutResId, data);
        // Kept so that moves reorder the same list the superclass displays.
        this.mdata = data;

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NoticeSortBean item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView img_del = helper.getView(R.id.bt_add);

        // The layout's own icon for bt_add stays, since this adapter never sets one.
        helper.addOnClickListener(R.id.bt_add);


        tv_name.setText(item.getName());


    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
        int srcPosition = src.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // A move to or from a position past the list end is ignored; otherwise, e.g., rows 0 and 1
        // trade elements and notifyItemMoved animates the row from 0 to 1 without rebinding.
        if (srcPosition < mdata.size() && targetPosition < mdata.size()) {
            Collections.swap(mdata, srcPosition, targetPosition);
            notifyItemMoved(srcPosition, targetPosition);
        }
        onItemClear(src);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
    }


}
