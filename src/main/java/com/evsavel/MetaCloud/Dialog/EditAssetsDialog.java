/*
 * Shows a bottom sheet of actions for one asset record: pin or unpin, edit, delete and cancel.
 * onCreate reads the signed-in user into muser and wires the buttons. Pin/unpin calls initEdit,
 * and delete goes through a confirmation dialog to initDelete. Both send the user's token and id
 * with the asset id and, on success, show a toast, post an EventBusEvent carrying 6 on the default
 * bus and close the sheet. Edit hands the same asset to EditAssetsitemDialog and closes this
 * sheet.
 */
package com.evsavel.MetaCloud.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.evsavel.MetaCloud.Api.DeleteartsApi;
import com.evsavel.MetaCloud.Api.EditoneartApi;
import com.evsavel.MetaCloud.Bean.MyAssetsBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.evtalia.mall.api.OnRequestListener;

import org.greenrobot.eventbus.EventBus;

public class EditAssetsDialog extends BottomPopupView {
    private Context context;
    /**
     * Asset the actions apply to. Its getIstop() value of 1 or 0 picks both the pin button's label
     * and the value sent when toggling.
     */
    private MyAssetsBean.DataDTO  dataDTO;
    /**
     * Filled in onCreate, not the constructor, so initEdit and initDelete, which read its token
     * and id, can run only after the sheet has been created. Both assume the manager returned a
     * non-null user.
     */
    private UserInfoBean.DataDTO muser;
    public EditAssetsDialog(@NonNull Context context, MyAssetsBean.DataDTO dataDTO) {
        super(context);
        this.dataDTO=dataDTO;
        this.context=context;
    }


    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the app's height, truncated to int: an app height of 2000 px
        // gives 1400.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_hold_more;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        muser= PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        TextView tvtoping=findViewById(R.id.bt_topping);
        TextView tvedit=findViewById(R.id.bt_edit);
        TextView tvdelete=findViewById(R.id.bt_delete);
        TextView tvCancel=findViewById(R.id.bt_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The label follows the current state. Any getIstop() value other than 1 or 0 leaves the
        // layout's own text in place.
        if (dataDTO.getIstop()==1){
            tvtoping.setText("取消置顶");
        }else if (dataDTO.getIstop()==0){
            tvtoping.setText("置顶");
        }

        tvedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit form for the same record as a separate popup, then closes this
                // sheet.
                new XPopup.Builder(context).dismissOnTouchOutside(true)
                        .enableDrag(false).hasShadowBg(true)
                        .asCustom(new EditAssetsitemDialog(context,dataDTO))
                        .show();
                dismiss();
            }
        });
        tvdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the context given to the constructor to be an
                // AppCompatActivity. Any other Context throws ClassCastException when delete is
                // tapped.
                MessageDialog.build((AppCompatActivity)context)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.DARK)
                        .setTitle("提示")
                        .setMessage("确定删除资产")
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The delete request is sent only from the confirmation's OK
                                // button; the cancel button sends nothing.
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
        tvtoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which utils.isFastDoubleClick() returns true are ignored and send no
                // request.
                if (!utils.isFastDoubleClick()){
                    // Sends the opposite state as a string: a stored 1 sends "0" and a stored 0
                    // sends "1". Any other stored value sends nothing.
                    if (dataDTO.getIstop()==1){
                    initEdit(String.valueOf(0));
                }else if (dataDTO.getIstop()==0){
                    initEdit(String.valueOf(1));
                }
                }
            }
        });
    }

    /**
     * istop is the new state as "0" or "1"; the same string later picks the success toast.
     */
    private void initEdit(String istop) {
        EditoneartApi api=new EditoneartApi();
        api.token=muser.getToken();
        api.userid=muser.getId();
        api.istop=istop;
        api.productid=dataDTO.getId();
        api.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // Example: unpinning passes "0", so the first toast is shown; "1" falls to the
                // else branch.
                if (istop.equals("0")){
                    ToastUtils.showShort("取消置顶成功");
                }else {
                    ToastUtils.showShort("置顶成功");
                }
                // The same event value 6 is posted after a delete here and after a successful edit
                // in EditAssetsitemDialog, so a subscriber for this event on the default bus sees
                // all three kinds of change.
                EventBus.getDefault().post(new EventBusEvent<Integer>(6));
                dismiss();
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    private void initDelete() {
        DeleteartsApi api=new DeleteartsApi();
        api.token=muser.getToken();
        api.userid=muser.getId();
        // Sends the single asset id in the ids field.
        api.ids=dataDTO.getId();

        api.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                ToastUtils.showShort("删除成功");
                EventBus.getDefault().post(new EventBusEvent<Integer>(6));
                dismiss();
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }
}
