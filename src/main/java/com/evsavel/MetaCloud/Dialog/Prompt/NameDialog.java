/*
 * A drop-down list of prompt names that reports the row the user picks to a caller's Handler. A
 * tap sends a Message with what 1 and the tapped item as obj. It then marks only that item checked
 * in the list and closes the list. The list belongs to the caller, so the checked flags stay in
 * the caller's data for the next time it is shown. PriceDialog and PromptClassDialog follow the
 * same pattern with what 2 and 3.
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
import com.evsavel.MetaCloud.Adapter.AISearchAdapter;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class NameDialog extends PartShadowPopupView {
    private Handler handler;
    /**
     * The caller's list is stored as given, and its items' checked flags are changed in place.
     */
    private final List<PromptBean.DataDTO> mpromptlist;
    private Context context;
    public NameDialog(@NonNull Context context, Handler mHandler, List<PromptBean.DataDTO> promptlist) {
        super(context);
        this.handler = mHandler;
        this.context = context;
        this.mpromptlist = promptlist;
    }


    @Override
    protected void onCreate() {
        // The adapter and click listener are set up before super.onCreate is called at the end of
        // this method.
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        //配置RecyclerView
        AISearchAdapter aiSearchAdapter = new AISearchAdapter(R.layout.item_ai_search_name, mpromptlist);
        recyclerView.setAdapter(aiSearchAdapter);
        aiSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Message message = new Message();
                // The receiver tells the three list popups apart by what (1 here) and gets the
                // chosen item from obj; arg1 is always 0.
                message.what = 1;
                message.arg1 = 0;
                message.obj = mpromptlist.get(position);
                handler.sendMessage(message);
                // Clears every flag and then sets the tapped one, so exactly one row is checked;
                // in a list of three, tapping position 2 leaves false, false, true.
                for (int i=0;i<mpromptlist.size();i++){
                    mpromptlist.get(i).setIschecked(false);
                }
                mpromptlist.get(position).setIschecked(true);
                // The list is refreshed before dismissal so the new check mark is already set the
                // next time the list is shown.
                aiSearchAdapter.notifyDataSetChanged();

                dismiss();

            }
        });
        super.onCreate();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ai_name_dialog;
    }
}
