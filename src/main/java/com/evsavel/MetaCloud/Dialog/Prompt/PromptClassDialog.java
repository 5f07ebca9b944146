/*
 * A drop-down list of prompt categories that reports the chosen category to a caller's Handler. A
 * tap sends a Message with what 3 and the DataDTO as obj. It then marks only that category checked
 * in the caller's list and closes the popup. Unlike the other two list popups, it caps its height
 * at 40% of the app height, so long category lists scroll inside it.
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
import com.evsavel.MetaCloud.Adapter.PromptClassAdapter;
import com.evsavel.MetaCloud.Bean.PromptClassBean;
import com.evsavel.MetaCloud.R;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class PromptClassDialog extends PartShadowPopupView {
    private Handler handler;
    /**
     * The caller's list, used without copying, so the checked flags written here persist between
     * showings.
     */
    private final List<PromptClassBean.DataDTO> mpromptlist;
    private Context context;
    public PromptClassDialog(@NonNull Context context, Handler mHandler, List<PromptClassBean.DataDTO> promptlist) {
        super(context);
        this.handler = mHandler;
        this.context = context;
        this.mpromptlist = promptlist;
    }



    @Override
    protected void onCreate() {
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        //配置RecyclerView
        PromptClassAdapter aiSearchAdapter = new PromptClassAdapter(R.layout.item_ai_search_name, mpromptlist);
        recyclerView.setAdapter(aiSearchAdapter);
        aiSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Message message = new Message();
                // A what of 3 lets the shared handler tell a category pick from a name pick (1) or
                // a price pick (2).
                message.what = 3;
                message.arg1 = 0;
                message.obj = mpromptlist.get(position);
                handler.sendMessage(message);
                // After this loop and the line below, only the tapped category is checked.
                for (int i=0;i<mpromptlist.size();i++){
                    mpromptlist.get(i).setIschecked(false);
                }
                mpromptlist.get(position).setIschecked(true);
                aiSearchAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
        super.onCreate();
    }

    @Override
    protected int getMaxHeight() {
        // For example, an app height of 2000 px caps the list at 800 px, and the cast truncates
        // any fraction.
        return (int) (XPopupUtils.getAppHeight(getContext())*.4f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ai_name_dialog;
    }
}
