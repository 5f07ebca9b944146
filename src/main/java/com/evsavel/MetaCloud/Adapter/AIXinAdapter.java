package com.evsavel.MetaCloud.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Holds a list of strings for the given row layout but writes nothing into the item views, so each
 * row shows its layout exactly as inflated.
 */
public class AIXinAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public AIXinAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String dataDTO) {


    }
}
