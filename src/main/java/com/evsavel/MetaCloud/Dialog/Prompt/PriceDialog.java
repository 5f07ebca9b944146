/*
 * A drop-down list of price options that reports the chosen option to a caller's Handler. A tap
 * sends a Message with what 2 and the PromptPriceBean as obj. It then leaves only that option
 * checked in the caller's list and closes the popup. It reuses the name-list layout and the
 * item_ai_search_name row layout, with an AISortAdapter to bind the rows.
 */
package com.evsavel.MetaCloud.Dialog.Prompt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.AISortAdapter;
import com.evsavel.MetaCloud.Bean.PromptPriceBean;
import com.evsavel.MetaCloud.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class PriceDialog extends PartShadowPopupView {
    private Handler handler;
    /**
     * The caller's list is used directly, so the checked flags set here stay in the caller's data.
     */
    private List<PromptPriceBean> promptPricelist;
    private Context context;

    public PriceDialog(@NonNull Context context, Handler mHandler, List<PromptPriceBean> promptPricelist) {
        super(context);
        this.handler = mHandler;
        this.promptPricelist = promptPricelist;
        this.context = context;
    }


    @Override
    protected void onCreate() {
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        //配置RecyclerView
        AISortAdapter aiSearchAdapter = new AISortAdapter(R.layout.item_ai_search_name, promptPricelist);
        recyclerView.setAdapter(aiSearchAdapter);
        aiSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Message message = new Message();
                // A what of 2 marks a price choice for the shared handler; obj carries the chosen
                // PromptPriceBean.
                message.what = 2;
                message.arg1 = 0;
                message.obj = promptPricelist.get(position);
                handler.sendMessage(message);
                // A single choice is kept by clearing all flags and then setting the tapped row,
                // so tapping position 0 of three leaves true, false, false.
                for (int i=0;i<promptPricelist.size();i++){
                    promptPricelist.get(i).setIschecked(false);
                }
                promptPricelist.get(position).setIschecked(true);
                aiSearchAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
        // The base class's onCreate runs only after the list and listener are ready.
        super.onCreate();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ai_name_dialog;
    }
}
