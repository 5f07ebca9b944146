package com.evsavel.MetaCloud.Base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavel.MetaCloud.Activity.LoginAgainDialogActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.StatusBarUtils;
import com.evtalia.mall.managers.UserManager;
import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen. onCreate draws the content under a transparent status bar (screens size
 * their own fake_status_bar view with getStatusBarHeight()), sets getLayoutId(), binds the
 * ButterKnife views, and then calls initPresenter, initView(mUser), setListener and
 * fillData(mUser), in that order. A screen that binds again after super.onCreate only binds the
 * same views once more.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The logged-in user, null before login. Kept current with PersonalInformationBeanManager.
     */
    protected UserInfoBean.DataDTO mUser;
    protected Context mContext;

    private Unbinder unbinder;
    private Disposable mUserDisposable;
    private Disposable mLoginAgainDisposable;

    public abstract int getLayoutId();

    /**
     * Views are bound already, so listeners may be attached here.
     */
    public abstract void initPresenter();

    public abstract void initView(UserInfoBean.DataDTO user);

    public abstract void setListener();

    /**
     * Runs last, after initView has built the adapters that the requests started here fill.
     */
    public abstract void fillData(UserInfoBean.DataDTO user);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        mUserDisposable = PersonalInformationBeanManager.getInstance().asManagerStatusObservable()
                .subscribe(new Consumer<UserInfoBean.DataDTO>() {
                    @Override
                    public void accept(UserInfoBean.DataDTO user) {
                        mUser = user;
                    }
                });
        initPresenter();
        initView(mUser);
        setListener();
        fillData(mUser);
    }

    /**
     * While this screen is in front, an expired login (UserManager) opens the re-login notice
     * once. The notice itself does not listen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!(this instanceof LoginAgainDialogActivity)) {
            mLoginAgainDisposable = UserManager.getInstance().asManagerStatusObservable()
                    .filter(new Predicate<Boolean>() {
                        @Override
                        public boolean test(Boolean loginExpired) {
                            return loginExpired;
                        }
                    })
                    // Several requests failing together open one notice, not one each.
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean loginExpired) {
                            RouterUtils.openLoginAgainDialogActivity(BaseActivity.this);
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        if (mLoginAgainDisposable != null) {
            mLoginAgainDisposable.dispose();
            mLoginAgainDisposable = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mUserDisposable != null) {
            mUserDisposable.dispose();
        }
        // Sets the bound view fields back to null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Screens register in initView; some unregister themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Height of the status bar in pixels.
     */
    protected int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight(this);
    }

    /**
     * dark true draws the status bar icons dark (for a light page), false draws them light.
     */
    protected void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Closes the loading dialog (WaitDialog) if one is showing.
     */
    protected void dismissLoadingDialog() {
        WaitDialog.dismiss();
    }

    private void setTransparentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
