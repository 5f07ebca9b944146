/*
 * Shows a centered sign-in popup. It sizes two images to the screen width, then fetches the user's
 * sign-in info; when that arrives, it wires the sign-in button and writes the streak text. Signing
 * in sends an add-carbon request, and success, like the close button, stores isShow as true and
 * first_Sign as false. The user read in onCreate is shared with initView's click handler. initView
 * runs only from the sign-info success callback, so the sign-in button has no listener until that
 * request succeeds.
 */
package com.evsavel.MetaCloud.Dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsavel.MetaCloud.Api.AddCarbonApi;
import com.evsavel.MetaCloud.Api.SignInfoAPI;
import com.evsavel.MetaCloud.Bean.SignInfoBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.ScreenUtils;
import com.evtalia.mall.utils.SharePreferencesUtils;

import java.io.File;

public class SignInfoDialog extends CenterPopupView {
    private UserInfoBean.DataDTO mUser;
    /**
     * One request object per dialog; onSuccess reads its signInfoBean result back off this same
     * instance.
     */
    private SignInfoAPI signInfoAPI = new SignInfoAPI();
    private TextView bt_signin,bt_signin_detail;
    private LinearLayout ll_sign;
    private ImageView img_sgin;
    /**
     * Reused on every sign-in click, with its fields reassigned before each loadData.
     */
    private AddCarbonApi addCarbonApi = new AddCarbonApi();
    private final Context context;

    public SignInfoDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        bt_signin = findViewById(R.id.bt_signin);
        ll_sign = findViewById(R.id.ll_sign);
        img_sgin = findViewById(R.id.img_sgin);
        ImageView bt_dismiss = findViewById(R.id.bt_dismiss);
        ImageView tv_qiandaosucai = findViewById(R.id.tv_qiandaosucai);
        bt_signin_detail = findViewById(R.id.bt_signin_detail);
        RelativeLayout view_sgin = findViewById(R.id.view_sign);
        // These layout params are captured now and changed later in Glide callbacks. Each view
        // must sit in a RelativeLayout, or the cast fails.
        RelativeLayout.LayoutParams img_sginlayoutParams = (RelativeLayout.LayoutParams) img_sgin.getLayoutParams();
        RelativeLayout.LayoutParams qiandaosucailayoutParams = (RelativeLayout.LayoutParams) tv_qiandaosucai.getLayoutParams();
        RelativeLayout.LayoutParams view_sginlayoutParams = (RelativeLayout.LayoutParams) view_sgin.getLayoutParams();
        // downloadOnly hands back the cached file, which is decoded to read its pixel size. The
        // scale x is screen width over image width, and the image and its container get the same
        // scaled size. For example, a 1080 px screen and a 750×400 image give x = 1.44, so both
        // become 1080×576.
        Glide.with(context).load(R.mipmap.icon_cumulative_sign_bg).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull File resource, Transition<? super File> transition) {
                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                int imageWidth = bitmap.getWidth();
                int imageHeight = bitmap.getHeight();
                float screenWidth = (float) ScreenUtils.getScreenWidth();
                // Parsing the int's string form gives the same value as a plain float cast; the
                // division stays in float, so x keeps its fraction.
                float x = screenWidth / Float.parseFloat(String.valueOf(imageWidth));
                img_sginlayoutParams.width = (int) (imageWidth * x);
                view_sginlayoutParams.width = (int) (imageWidth * x);
                img_sginlayoutParams.height = (int) (imageHeight * x);
                view_sginlayoutParams.height = (int) (imageHeight * x);
                img_sgin.setLayoutParams(img_sginlayoutParams);
                view_sgin.setLayoutParams(view_sginlayoutParams);
            }
        });
        Glide.with(context).load(R.mipmap.icon_qiandaosucai).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull File resource, Transition<? super File> transition) {
                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                int imageWidth = bitmap.getWidth();
                int imageHeight = bitmap.getHeight();
                // The integer division happens before 60 is added. A 1081 px screen gives 540 + 60
                // = 600; with a 300 px wide image, x = 2.0, so the image doubles to 600 px wide.
                float screenWidth = (float) (ScreenUtils.getScreenWidth() / 2 + 60);
                float x = screenWidth / Float.parseFloat(String.valueOf(imageWidth));
                qiandaosucailayoutParams.width = (int) (imageWidth * x);
                qiandaosucailayoutParams.height = (int) (imageHeight * x);
                tv_qiandaosucai.setLayoutParams(qiandaosucailayoutParams);
            }
        });

        bt_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing stores the same two preferences as a successful sign-in, so dismissing
                // without signing in is recorded the same way.
                SPUtils.getInstance().put("isShow",true);
                SharePreferencesUtils.setBoolean(context,"first_Sign",false);
               dismiss();
            }
        });
        // mUser must be non-null here; the numeric id is sent as a String.
        signInfoAPI.token = mUser.getToken();
        signInfoAPI.userId = String.valueOf(mUser.getId());
        signInfoAPI.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // getData() must be non-null, since initView reads getContinuedays() from it
                // straight away.
                SignInfoBean.DataDTO data = signInfoAPI.signInfoBean.getData();
                initView(data);
            }

            @Override
            public void onBefore() {

            }

            // Nothing happens on failure, so the sign-in button keeps no listener and the detail
            // text keeps its layout value.
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    private void initView(SignInfoBean.DataDTO data) {
        bt_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click sends the same token, user id, type 1 and source 4 with the shared
                // addCarbonApi.
                addCarbonApi.token = mUser.getToken();
                addCarbonApi.userId = String.valueOf(mUser.getId());
                addCarbonApi.type = 1;
                addCarbonApi.source = 4;
                addCarbonApi.loadData(new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("签到成功");
                        SPUtils.getInstance().put("isShow",true);
                        SharePreferencesUtils.setBoolean(context,"first_Sign",false);
                        dismiss();
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed sign-in only closes the popup; isShow is not stored and no
                        // message appears.
                        dismiss();

                    }

                    @Override
                    public void onNetWorkError() {

                    }
                });
                // This line runs as soon as the request is started, not when it returns, so
                // first_Sign is cleared whether the request later succeeds or fails.
                SharePreferencesUtils.setBoolean(context,"first_Sign",false);
            }
        });
        // Day 0 shows today's gain as 1. Days 1 to 6 show the streak n and today's gain n + 1; for
        // example, 3 shows a 3-day streak and +4. Any other value, including 7 or more or a
        // negative one, falls to the last branch, which shows a fixed +7.
        if (data.getContinuedays() == 0) {
            bt_signin_detail.setText("今日签到+" + (data.getContinuedays()+1) + "碳积分");
        } else if (data.getContinuedays() == 1) {
            bt_signin_detail.setText("已连续签到+" + data.getContinuedays() + "天  今日签到+" + (data.getContinuedays()+1) + "碳积分");
        }else if (data.getContinuedays() == 2) {
            bt_signin_detail.setText("已连续签到+" + data.getContinuedays() + "天  今日签到+" + (data.getContinuedays()+1) + "碳积分");
        }else if (data.getContinuedays() ==3) {
            bt_signin_detail.setText("已连续签到+" + data.getContinuedays() + "天  今日签到+" + (data.getContinuedays()+1) + "碳积分");
        }else if (data.getContinuedays() == 4) {
            bt_signin_detail.setText("已连续签到+" + data.getContinuedays() + "天  今日签到+" + (data.getContinuedays()+1) + "碳积分");
        }else if (data.getContinuedays() == 5) {
            bt_signin_detail.setText("已连续签到+" + data.getContinuedays() + "天  今日签到+" + (data.getContinuedays()+1) + "碳积分");
        }else if (data.getContinuedays() == 6) {
            bt_signin_detail.setText("已连续签到+" + data.getContinuedays() + "天  今日签到+" + (data.getContinuedays()+1) + "碳积分");
        } else {
            bt_signin_detail.setText("已连续签到+" + data.getContinuedays() + "天  今日签到+7碳积分");
        }
    }



    @Override
    protected int getImplLayoutId() {
        // This layout must hold every id looked up in onCreate, since the views are used without
        // null checks.
        return R.layout.dialog_sgin_art;
    }
}
