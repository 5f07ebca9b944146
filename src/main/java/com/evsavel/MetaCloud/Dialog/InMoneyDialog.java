/*
 * Shows a centered prompt with a close icon and a confirm button. Confirm stores a SaveIdBean for
 * the signed-in user with isInMoney set to true through SaveIdController, closes the prompt and
 * posts EventConfig.InMoneyEvent with that flag in a map. Close dismisses the prompt and, when a
 * WalletActivity is on the back stack, finishes it and every activity above it.
 */
package com.evsavel.MetaCloud.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.MetaCloud.Activity.WalletActivity;
import com.evsavel.MetaCloud.Bean.SaveIdBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.GreenDaoUtils.SaveIdController;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InMoneyDialog extends CenterPopupView {
    private SaveIdBean user = new SaveIdBean();
    /**
     * Read when the dialog object is constructed, not in onCreate; the confirm handler assumes it
     * is non-null.
     */
    private final UserInfoBean.DataDTO mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
    private final Context mContext;


    public InMoneyDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivDismiss = findViewById(R.id.bt_dismiss);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvSure = findViewById(R.id.bt_sure);
        ivDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                 // finishToActivity with true also finishes WalletActivity itself. With none in
                 // the stack, only the dialog closes.
                 if (ActivityUtils.isActivityExistsInStack(WalletActivity.class)){
                    ActivityUtils.finishToActivity(WalletActivity.class,true);
                }

            }
        });
        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                user.setUserId(mUser.getId());
                user.setIsInMoney(true);
                // insertOrReplace overwrites any stored row with the same key, so repeated
                // confirms do not fail on a duplicate.
                SaveIdController.getInstance(mContext).insertOrReplace(user);
                dismiss();
                Map<String, Object> data = new HashMap<>();
                data.put("isInMoney", true);
                EventBus.getDefault().post(new EventBusEvent(EventConfig.InMoneyEvent, data));
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.in_money_dialog;
    }

}
