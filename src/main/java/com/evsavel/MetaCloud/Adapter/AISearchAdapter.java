/*
 * Binds selectable prompt entries as a name plus a check image, visible only when the item's
 * checked flag is set and GONE otherwise. Selection is read from each item on every bind. To
 * change it, callers update the flags on the data and then notify the adapter so rows are rebound.
 */
package com.evsavel.MetaCloud.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.R;

import java.util.List;

public class AISearchAdapter extends BaseQuickAdapter<PromptBean.DataDTO, BaseViewHolder> {


    public AISearchAdapter(int layoutResId, @Nullable List<PromptBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PromptBean.DataDTO dataDTO) {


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
