/*
 * Binds each prompt module as a titled row holding a nested horizontal list of that module's
 * entries, drawn by AIHotAdapter with the item_ai_header layout. A tap on a nested entry is
 * ignored when utils.isFastDoubleClick reports it came too soon after the last one. Otherwise it
 * opens the prompt detail screen for that entry's id.
 */
package com.evsavel.MetaCloud.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.PromptModuleBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;

import java.util.List;

public class AiModuleAdapter extends BaseQuickAdapter<PromptModuleBean.DataDTO, BaseViewHolder> {


    public AiModuleAdapter(int layoutResId, @Nullable List<PromptModuleBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PromptModuleBean.DataDTO dataDTO) {

        TextView title = holder.getView(R.id.tv_title);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);

        title.setText(dataDTO.getTitle());

        // A new layout manager and nested adapter are set on every bind, so a recycled row never
        // keeps the previous module's entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        AIHotAdapter adapter = new AIHotAdapter(R.layout.item_ai_header, dataDTO.getList());
        recyclerView.setAdapter(adapter);
        //点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (utils.isFastDoubleClick()) {
                    return;
                }

                // The cast needs mContext to be an AppCompatActivity. Position i indexes the same
                // list that was handed to the nested adapter.
                RouterUtils.openPromptDetailActivity((AppCompatActivity) mContext, dataDTO.getList().get(i).getId());
            }
        });


    }
}
