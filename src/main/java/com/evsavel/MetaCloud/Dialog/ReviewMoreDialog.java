/*
 * Shows a bottom sheet of actions for one forum review: the review's author gets a delete button
 * and anyone else gets a report button. The logged-in user is read in onCreate and kept in a
 * field, so initDelete can reuse its token. Delete first goes through a confirmation
 * MessageDialog. A successful delete returns out of ForumDetailActivity and posts an EventBus
 * event with code 8.
 */
package com.evsavel.MetaCloud.Dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.evsavel.MetaCloud.Activity.Forum.ForumDetailActivity;
import com.evsavel.MetaCloud.Api.Forum.deleteforumApi;
import com.evsavel.MetaCloud.Bean.ReviewsForumData;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.evtalia.mall.api.OnRequestListener;

import org.greenrobot.eventbus.EventBus;

public class ReviewMoreDialog extends BottomPopupView {
    /**
     * Kept because MessageDialog.build needs an AppCompatActivity; the cast in the delete handler
     * throws ClassCastException if the dialog was built with any other kind of Context.
     */
    private Context mcontext;
    private UserInfoBean.DataDTO user;
    private ReviewsForumData reviewsForumData;

    public ReviewMoreDialog(Context context,ReviewsForumData forumData) {
        super(context);
        this.mcontext = context;
        this.reviewsForumData = forumData;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Read here rather than in the constructor; initDelete relies on this field, and it can
        // only run from a click after onCreate, so the field is set by then.
        user = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        View bt_delete = findViewById(R.id.bt_delete);
        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the confirmation is shown, so the two popups never
                // stack; cancelling the confirmation does not bring the sheet back.
                dismiss();
                MessageDialog.build(((AppCompatActivity) mcontext))
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.DARK)
                        .setTitle("提示")
                        .setMessage("是否确定删除？")
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                initDelete();
                                return false;
                            }
                        })
                        .setCancelButton("取消", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        })
                        .show();
            }
        });
        View bt_report = findViewById(R.id.bt_report);
        bt_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("举报成功");
                dismiss();
            }
        });
        // Visibility is decided once, when the sheet is created. The owner sees only delete and
        // everyone else sees only report. getUserid() must not be null, or this comparison throws.
        if (reviewsForumData.getUserid().equals(user.getId())){
            bt_delete.setVisibility(View.VISIBLE);
            bt_report.setVisibility(View.GONE);
        }else {
            bt_delete.setVisibility(View.GONE);
            bt_report.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the delete request using the logged-in user's token and the review id. A failed
     * request only shows a short message.
     */
    private void initDelete() {
        deleteforumApi deleteforumApi = new deleteforumApi();
        deleteforumApi.token = user.getToken();
        deleteforumApi.id = reviewsForumData.getId();

        deleteforumApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {

                // finishToActivity with true also finishes ForumDetailActivity itself, along with
                // everything above it. The stack check skips the call when that screen is not
                // open.
                if (ActivityUtils.isActivityExistsInStack(ForumDetailActivity.class)) {
                    ActivityUtils.finishToActivity(ForumDetailActivity.class, true);
                }

                // Posted whether or not the detail screen was present, so any subscriber listening
                // for code 8 is told the review is gone.
                EventBus.getDefault().post(new EventBusEvent<>(8));
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showShort("删除失败");
            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at half the app height; for example, an app height of 2000 px gives a
        // maximum of 1000 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .5f);

    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain bt_delete and bt_report, since onCreate calls
        // setOnClickListener on both without a null check.
        return R.layout.dialog_review_bottom;
    }
}
