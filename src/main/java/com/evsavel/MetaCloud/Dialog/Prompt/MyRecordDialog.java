/*
 * A bubble popup attached to an anchor that offers three shortcuts: sales records, collected
 * prompts and purchase records. For each item, a click that utils.isFastDoubleClick does not flag
 * opens the matching screen through RouterUtils and then closes the popup. A flagged click does
 * nothing and leaves the popup open.
 */
package com.evsavel.MetaCloud.Dialog.Prompt;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class MyRecordDialog extends BubbleAttachPopupView {
    private UserInfoBean.DataDTO mUser;
    /**
     * Cast to AppCompatActivity on every click, so the popup must be created with an activity of
     * that type.
     */
    private final Context context;

    public MyRecordDialog(@NonNull Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        findViewById(R.id.tv_my_sell).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click flagged as too fast neither navigates nor dismisses.
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openSaleRecordActivity((AppCompatActivity) context);
                    dismiss();
                }
            }
        });

        findViewById(R.id.tv_my_collect).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openMyCollectPromptActivity((AppCompatActivity) context);
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_my_buy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openPurchaseRecordActivity((AppCompatActivity) context);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.myrecord_attach_popup;
    }

}
