/*
 * A bottom sheet of actions for one prompt that shows delete to the prompt's owner and report to
 * everyone else. Delete closes the sheet and opens an iOS-style dark confirmation dialog on the
 * activity. Its OK button calls initDelete, which sends a PromptDeleteApi request with the user's
 * token and the prompt id. The current user comes from PersonalInformationBeanManager in onCreate,
 * and both the visibility check and the request depend on it.
 */
package com.evsavel.MetaCloud.Dialog.Prompt;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.evsavel.MetaCloud.Activity.PromptDetailActivity;
import com.evsavel.MetaCloud.Api.Prompt.PromptDeleteApi;
import com.evsavel.MetaCloud.Bean.PromptDetailBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.evtalia.mall.api.OnRequestListener;

public class DeletePromptDialog extends BottomPopupView {

    /**
     * Must be an AppCompatActivity, because the confirmation dialog casts it.
     */
    private Context mcontext;
    private PromptDetailBean.DataDTO mdata;
    private UserInfoBean.DataDTO user;

    public DeletePromptDialog(@NonNull Context context, PromptDetailBean.DataDTO data) {
        super(context);
        this.mcontext = context;
        this.mdata = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Loaded before the owner check below, which dereferences it.
        user = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        View bt_delete = findViewById(R.id.bt_delete);
        bt_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The confirmation dialog is built on the activity rather than on this popup,
                // which has already been told to dismiss.
                MessageDialog.build((AppCompatActivity) mcontext)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.DARK)
                        .setTitle("提示")
                        .setMessage("是否确定删除？")
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Inside this anonymous listener, dismiss() resolves to the
                                // popup's own method, not the message dialog's.
                                dismiss();
                                initDelete();
                                return false;
                            }
                        })
                        .setCancelButton("取消", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        }).show();
            }
        });
        View bt_report = findViewById(R.id.bt_report);
        // Ownership is decided with equals, so the prompt's userid and the user's id must be equal
        // objects of the same type. Owners get delete, and others get report.
        if (mdata.getUserid().equals(user.getId())) {
            bt_delete.setVisibility(VISIBLE);
            bt_report.setVisibility(GONE);
        } else {
            bt_delete.setVisibility(GONE);
            bt_report.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds a fresh request on each call, so repeated confirmations do not share state.
     */
    private void initDelete() {
        PromptDeleteApi promptDeleteApi = new PromptDeleteApi();
        promptDeleteApi.token = user.getToken();
        promptDeleteApi.id = mdata.getId();
        promptDeleteApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // On success, the detail activity is finished with its exit animation. Failures
                // and network errors show a short toast.
                ActivityUtils.finishActivity(PromptDetailActivity.class, true);
                ToastUtils.showShort("删除成功");
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed delete only shows a toast, and the detail activity stays open.
                ToastUtils.showShort("删除失败");
            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at half the app height; for example, an app height of 2000 px gives at
        // most 1000 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .5f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_review_bottom; //返回自定义弹窗的布局
    }

}
