package com.evsavel.MetaCloud.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EngLishAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public EngLishAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Binds nothing. Each row shows its layout as inflated, whatever the string.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, String dataDTO) {

    }
}
