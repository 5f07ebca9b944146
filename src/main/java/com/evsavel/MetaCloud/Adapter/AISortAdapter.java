/*
 * Binds PromptPriceBean options as a name plus a check image, visible only when the item's checked
 * flag is set and GONE otherwise. Because each bind reads the flag from the item, callers change
 * the selection by updating the flags and then notifying the adapter to redraw.
 */
package com.evsavel.MetaCloud.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.PromptPriceBean;
import com.evsavel.MetaCloud.R;

import java.util.List;

public class AISortAdapter extends BaseQuickAdapter<PromptPriceBean, BaseViewHolder> {


    public AISortAdapter(int layoutResId, @Nullable List<PromptPriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PromptPriceBean dataDTO) {


        ImageView imgSelect = (ImageView) holder.getView(R.id.img_tv_name);
        if (dataDTO.isIschecked()) {
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            imgSelect.setVisibility(View.GONE);
        }
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        tvName.setText(dataDTO.getName());

    }
}
