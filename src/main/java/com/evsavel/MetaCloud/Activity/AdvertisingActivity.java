/*
 * The banner arrives as a parcelable under the intent key "data". Its image is loaded from the app
 * host plus its relative path, and its duration sets up a StartTimerTask. Each tick writes the
 * remaining whole seconds to a label. When the countdown ends, it routes to the main page unless
 * the skip button already has, then closes this screen 1.5 seconds later. The isRunning flag is
 * the state that the skip click and the timer share.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.BannerBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;

/**
 * Splash/ad screen. It shows the banner image passed in the intent, counts down, and then opens
 * the main screen.
 */
public class AdvertisingActivity extends BaseActivity {
    @BindView(R.id.bt_skip)
    RelativeLayout btSkip;
    private BannerBean.DataDTO contentDTO;
    private StartTimerTask countDownTimer;
    private String deviceSn;
    @BindView(R.id.img_start)
    ImageView imgStart;
    /**
     * Starts true and is cleared only by the skip button. The timer checks it before routing.
     */
    private boolean isRunning = true;
    private UserInfoBean.DataDTO mUser;
    private String openId;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initView(UserInfoBean.DataDTO dataDTO) {
        // If the extra is missing, the value is null and initData does nothing, so no image loads
        // and no countdown starts.
        this.contentDTO = getIntent().getParcelableExtra("data");
        initData(this.contentDTO);
    }

    private void initData(BannerBean.DataDTO dataDTO) {
        if (dataDTO != null) {
            Glide.with(this).load(MyApp.myApp.getHost() + dataDTO.getImagepath()).into(this.imgStart);
            int duration = dataDTO.getDuration();
            // durations of 0 or 1 second fall back to a 3 second countdown
            if (duration == 0 || duration == 1) {
                this.countDownTimer = new StartTimerTask(3000L, 1000L);
            } else {
                // Duration is in seconds: 5 gives a 5000 ms countdown ticking every 1000 ms. The
                // product is computed as an int before it is widened to long.
                this.countDownTimer = new StartTimerTask(duration * 1000, 1000L);
            }
            this.countDownTimer.start();
        }
    }

    @OnClick({R.id.bt_skip})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_skip && !utils.isFastDoubleClick()) {
            // Stops onFinish from opening the main page a second time. The timer itself keeps running.
            this.isRunning = false;
            forwardMainPage();
        }
    }

    private void forwardMainPage() {
        RouterUtils.openMianActivity(this);
    }

    class StartTimerTask extends CountDownTimer {
        public boolean getRunStatus() {
            return AdvertisingActivity.this.isRunning;
        }

        public StartTimerTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (AdvertisingActivity.this.tvSeconds != null) {
                // Integer division rounds down, so 2999 ms left shows "2s".
                AdvertisingActivity.this.tvSeconds.setText((millisUntilFinished / 1000) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (AdvertisingActivity.this.isRunning) {
                AdvertisingActivity.this.forwardMainPage();
            }
            // Posted whether or not skip was pressed, so after a skip the screen still closes 1.5
            // seconds after the countdown ends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdvertisingActivity.this.countDownTimer.cancel();
                    AdvertisingActivity.this.finish();
                    AdvertisingActivity.this.overridePendingTransition(R.anim.move_in_right, R.anim.move_out_right);
                }
            }, 1500L);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and onFinish, so a screen destroyed early neither updates
        // the label nor routes again.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
