/*
 * Profile screen that keeps its avatar, nickname and signature rows in step with the current user.
 * initPresenter finds the views and then subscribes to PersonalInformationBeanManager's status
 * stream, so every later publication redraws the rows through showUser; initView draws the user
 * handed in at start through the same method. The avatar row opens a one-picture, square-cropped
 * picker whose result comes back in onActivityResult, which only starts the upload and leaves the
 * redraw to that stream. The subscription is held in userDisposable from initPresenter until
 * onDestroy.
 */
package com.evsavel.MetaCloud.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evsavel.MetaCloud.Api.EdituserinfoApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.widget.GlideEngine;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 个人资料: shows the avatar, nickname and signature. The avatar is picked from the gallery,
 * cropped square and uploaded; the nickname and signature are edited on their own screens. Every
 * profile change published through PersonalInformationBeanManager is shown here at once.
 */
public class PersonalInformationActivity extends BaseActivity {

    /**
     * Request code given to forResult. onActivityResult acts only on results that carry this same
     * code, so any other result goes to the superclass alone.
     */
    private static final int REQUEST_CODE_AVATAR = 188;

    private View fakeStatusBar;
    private RelativeLayout btFinish;
    private RelativeLayout relAvatar;
    private ImageView imgAvatar;
    private RelativeLayout relName;
    private TextView tvName;
    private RelativeLayout relBrief;
    private TextView tvBrief;
    /**
     * Subscription to the profile stream. It is created in initPresenter and disposed in
     * onDestroy, which ends the calls into this screen's views once the screen is destroyed.
     */
    private Disposable userDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    /**
     * The view lookups come before the subscription because any emission calls showUser, which
     * writes into imgAvatar, tvName and tvBrief.
     */
    @Override
    public void initPresenter() {
        fakeStatusBar = findViewById(R.id.fake_status_bar);
        btFinish = findViewById(R.id.bt_finish);
        relAvatar = findViewById(R.id.rel_avatar);
        imgAvatar = findViewById(R.id.img_avatar);
        relName = findViewById(R.id.rel_name);
        tvName = findViewById(R.id.tv_name);
        relBrief = findViewById(R.id.rel_brief);
        tvBrief = findViewById(R.id.tv_brief);
        // The avatar reply arrives on a worker thread, so changes are shown on the main thread.
        userDisposable = PersonalInformationBeanManager.getInstance().asManagerStatusObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoBean.DataDTO>() {
                    @Override
                    public void accept(UserInfoBean.DataDTO user) {
                        showUser(user);
                    }
                });
    }

    /**
     * Sizes the fake status bar view to the real status bar height, then draws the user given at
     * start; a null user leaves the rows as the layout has them.
     */
    @Override
    public void initView(UserInfoBean.DataDTO user) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        showUser(user);
    }

    /**
     * Redraws all three rows from one user. A null user is ignored, so a null publication leaves
     * the screen unchanged. A null or empty signature shows the placeholder: brief "" shows the
     * placeholder, and brief "hi" shows "hi".
     */
    private void showUser(UserInfoBean.DataDTO user) {
        if (user == null) {
            return;
        }
        PhotoUtils.getPhotoAvatar(imgAvatar, user.getLogo(), this);
        tvName.setText(user.getName());
        // Same placeholder as the personal home when no signature is set.
        tvBrief.setText(user.getBrief() == null || user.getBrief().isEmpty() ? "主人很懒，什么也没留下..." : user.getBrief());
    }

    /**
     * Each row's tap is guarded by utils.isFastDoubleClick, so a quick second tap does not open
     * the picker or an edit screen twice; the back button has no such guard.
     */
    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        relAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!utils.isFastDoubleClick()) {
                    // One image from the gallery or the camera, cropped 1:1 under a round dimmed
                    // layer with no frame or grid, then compressed. The result returns under
                    // REQUEST_CODE_AVATAR.
                    PictureSelector.create(PersonalInformationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .isCamera(true)
                            .enableCrop(true)
                            .withAspectRatio(1, 1)
                            .circleDimmedLayer(true)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .compress(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(REQUEST_CODE_AVATAR);
                }
            }
        });
        relName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openModifyNicknameActivity(PersonalInformationActivity.this);
                }
            }
        });
        relBrief.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openSetSignatureActivity(PersonalInformationActivity.this);
                }
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO user) {

    }

    /**
     * Uploads the cropped picture as the new avatar. The upload reports back only through
     * PersonalInformationBeanManager, which this screen listens to.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result for some other request code, does nothing beyond the
        // superclass call.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // A missing or empty selection leaves nothing to upload, so no request is made.
            if (list == null || list.isEmpty()) {
                return;
            }
            // The whole selection list is sent as logo; with maxSelectNum(1) it holds one picture.
            // All four listener callbacks are empty, so this screen shows nothing itself on
            // success, failure or a network error.
            EdituserinfoApi edituserinfoApi = new EdituserinfoApi();
            edituserinfoApi.token = mUser.getToken();
            edituserinfoApi.logo = list;
            edituserinfoApi.context = this;
            edituserinfoApi.loadData(new OnRequestListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(Throwable e) {

                }

                @Override
                public void onBefore() {

                }

                @Override
                public void onNetWorkError() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initPresenter has subscribed.
        if (userDisposable != null) {
            userDisposable.dispose();
        }
        super.onDestroy();
    }
}
