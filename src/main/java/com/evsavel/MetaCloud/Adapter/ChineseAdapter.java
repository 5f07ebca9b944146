/*
 * Binds a list of plain strings, writing each one unchanged into the tv_title_lift text view of
 * its row, with no click handling registered here.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.R;

import java.util.List;

public class ChineseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ChineseAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String dataDTO) {

        TextView tvName = holder.getView(R.id.tv_title_lift);
        tvName.setText(dataDTO);

    }
}
