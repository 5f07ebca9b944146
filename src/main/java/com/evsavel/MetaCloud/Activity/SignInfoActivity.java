/*
 * Shows the user's sign-in streak, credit total and stored step count, and lets them exchange
 * those steps or keep a daily calendar reminder. initView binds to the step service and reads the
 * "Count" preferences, fillData shows the guide pager once and starts the two network reads, and
 * setListener wires the buttons. State is shared through preference keys: "StepCount" holds the
 * steps offered for exchange, "isExchange" and "exchangeTime" hide the exchange button for a day,
 * and "isCalendar" mirrors the reminder switch. A successful exchange saves mStepSum, the live
 * step total that the service connection fills in, as the next stored count.
 */
package com.evsavel.MetaCloud.Activity;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.evsavel.MetaCloud.Adapter.SignVPAdapter;
import com.evsavel.MetaCloud.Api.AddCarbonApi;
import com.evsavel.MetaCloud.Api.GetuserinfoApi;
import com.evsavel.MetaCloud.Api.SignInfoAPI;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.SignInfoBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Dialog.SignInfoDialog;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.managers.getAPPVersionManager;
import com.evtalia.mall.models.APPVersion;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.ScreenUtils;
import com.evtalia.mall.utils.SharePreferencesUtils;
import com.suke.widget.SwitchButton;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import me.relex.circleindicator.CircleIndicator;

public class SignInfoActivity extends BaseActivity {


    private int xh_num = 1;


    /**
     * One instance is reused for every exchange; its request fields are reassigned just before
     * each loadData call.
     */
    private AddCarbonApi addCarbonApi = new AddCarbonApi();
    private SignInfoAPI signInfoAPI = new SignInfoAPI();
    /**
     * Read from the manager in initView and again each time the sign-in popup is dismissed.
     */
    private UserInfoBean.DataDTO personalInformationBean;
    @BindView(R.id.bt_detailed)
    RelativeLayout btDetailed;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.switchbutton)
    SwitchButton switchbutton;
    @BindView(R.id.tv_today)
    TextView tvToday;
    private APPVersion appVersion;
    /**
     * Step count loaded from the "StepCount" preference in initView. It is shown as yesterday's
     * steps and is the amount sent on exchange; this field does not change again while the screen
     * is open.
     */
    private long stepCount;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @BindView(R.id.tv_run_yesterday)
    TextView tvRunYesterday;

    /**
     * Live step total from the step service. It stays 0 until onServiceConnected runs, so an
     * exchange completed before then stores 0 as the next count.
     */
    private int mStepSum;

    @BindView(R.id.bt_exchange_signin)
    LinearLayout btExchangeSignin;

    @BindView(R.id.tv_walk_num)
    TextView tvWalkNum;


    @BindView(R.id.tv_walk_yesterday)
    TextView tvWalkYesterday;

    @BindView(R.id.bt_exchange_walk)

    LinearLayout btExchangeWalk;


    @BindView(R.id.tv_cycling_yesterday)
    TextView tvCyclingYesterday;

    @BindView(R.id.bt_exchange_cycling)

    LinearLayout btExchangeCycling;


    @BindView(R.id.bt_exchange_run)

    LinearLayout btExchangeRun;

    @BindView(R.id.bt_bushu)

    LinearLayout btBushu;
    @BindView(R.id.bt_switchbutton)

    LinearLayout btSwitchbutton;


    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.fl_banner1)
    FrameLayout fl_banner1;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private ArrayList<ImageView> imageViews;

    @BindView(R.id.view_tab)
    RelativeLayout viewTab;

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    /**
     * Index of the guide page on screen, kept up to date by the page-change listener and read by
     * the swipe handler.
     */
    private int currentPage;

    @BindView(R.id.viewVP)
    RelativeLayout viewVP;
    @BindView(R.id.tv_skip)
    TextView tvSkip;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The step service is started whatever the user answered. The request holds only the
        // permissions still missing, so the two calendar permissions are checked by name; the
        // event is added only while the switch is on.
        if (requestCode == REQUSET_PERMISSION_CODE) {
            TodayStepManager.startTodayStepService(getApplication());
            if (switchbutton.isChecked() && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                // The reminder event runs from now until ten minutes later (10 * 60 * 1000 =
                // 600000 ms). insertCalendarEvent makes it repeat daily.
                if (insertCalendarEvent(this, "Prompt之家碳积分签到", "Prompt之家碳积分签到", System.currentTimeMillis(), System.currentTimeMillis() + 10 * 60 * 1000)) {
                    SPUtils.getInstance().put("isCalendar", true);
                } else {
                    SPUtils.getInstance().put("isCalendar", false);
                }

            } else {
                SPUtils.getInstance().put("isCalendar", false);
                switchbutton.setChecked(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to its view. Each listener and callback below reads those
        // fields, so they must not run before this call.
        ButterKnife.bind(this);
    }




    @Override
    public int getLayoutId() {


        return R.layout.activity_sign_info;
    }

    @Override
    public void initView(UserInfoBean.DataDTO dto) {
        // The fake status bar view is sized to the real status bar, and the tab bar is pushed down
        // by the same height so it starts below it.
        setAndroidNativeLightStatusBar(false);
        //设置状态栏高度
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        appVersion = getAPPVersionManager.getInstance().getAPPVersion();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewTab.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        viewTab.setLayoutParams(layoutParams);


        // Mode 0 is MODE_PRIVATE. "StepCount" is written with the live step total while none is
        // stored and after a successful exchange, so on the next visit it is shown as yesterday's steps.
        SharedPreferences preferences = getSharedPreferences("Count", 0);
        stepCount = preferences.getLong("StepCount", 0);
        Intent stepService = new Intent(this, TodayStepService.class);
        // Binding is asynchronous, so the code after this call runs before onServiceConnected. The
        // text views there are filled only once the service answers.
        bindService(stepService, new ServiceConnection() {
            ISportStepInterface iSportStepInterface;

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {

                    //获取当前时间总步数
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    String todaySportStepArray = iSportStepInterface.getTodaySportStepArray();
                    Log.e("c", "updateStepCount : " + mStepSum);
                    Log.e("todaySportStepArray", todaySportStepArray.toString());


                    tvWalkNum.setText(mStepSum + "");
                    // The stored count is seeded only while none is stored. The stepCount field
                    // keeps its old value, so on a first visit the screen still shows 0 and hides
                    // the exchange button. The new value appears on the next visit.
                    if (stepCount == 0) {
                        preferences.edit().putLong("StepCount", mStepSum).apply();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e("name", "name : " + name);
            }
        }, Service.BIND_AUTO_CREATE);
        personalInformationBean = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        // Restores the reminder switch from the flag saved by the switch and permission handlers.
        if (SPUtils.getInstance().getBoolean("isCalendar")) {
            switchbutton.setChecked(true);
        } else {
            switchbutton.setChecked(false);
        }
        startForegroundService(stepService);
        tvWalkYesterday.setText(stepCount + "");
        // Once an exchange has succeeded, "isExchange" hides the button for the rest of that day.
        // Otherwise it is shown only for a positive stored step count; zero or less hides it.
        if (SPUtils.getInstance().getBoolean("isExchange") && TimeUtils.isToday(SPUtils.getInstance().getLong("exchangeTime"))) {

            btExchangeWalk.setVisibility(View.GONE);
        } else {
            if (stepCount > 0) {
                btExchangeWalk.setVisibility(View.VISIBLE);
            } else {
                btExchangeWalk.setVisibility(View.GONE);
            }
            if (stepCount == 0) {
                btExchangeWalk.setVisibility(View.GONE);
            }

        }

        // Placeholder text for this label. initsignIn replaces it with the streak message when its
        // request succeeds.
        tvToday.setText(dto.getCarbon());


    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void fillData(UserInfoBean.DataDTO personalInformationBean) {
        // The "first_sgininfo" flag is set as soon as the guide is built, so the guide appears on
        // only one visit, even if the user leaves without finishing it. On later visits its
        // container is hidden at once.
        if (!SPUtils.getInstance().getBoolean("first_sgininfo")) {
            SPUtils.getInstance().put("first_sgininfo", true);
            initImages();
            SignVPAdapter adapter = new SignVPAdapter(imageViews);
            //给ViewPager配置适配器
            viewpager.setAdapter(adapter);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // A left swipe of at least a third of the screen width, made while the last of the
            // three pages (index 2) is showing, closes the guide. For example, with a 1080 px
            // screen the limit is 360; a touch from x=900 to x=500 travels 400 and hides it.
            // Returning false lets the ViewPager still page normally.
            viewpager.setOnTouchListener(new View.OnTouchListener() {
                float startX;
                float endX;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = motionEvent.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            endX = motionEvent.getX();
                            int screenWidth = ScreenUtils.getScreenWidth();
                            if (currentPage == 2 && startX - endX >= screenWidth / 3) {
                                viewVP.setVisibility(View.GONE);
                            }
                            break;
                    }
                    return false;
                }
            });
            // The indicator is attached after the adapter is set, so it can read how many pages
            // there are.
            indicator.setViewPager(viewpager);

        } else {
            viewVP.setVisibility(View.GONE);
        }

        // Both requests are sent without waiting for each other, and each fills its own views when
        // it succeeds.
        initsignIn();
        initUserInfo();

    }

    /**
     * Loads today's sign-in state and streak length with the user's token and id. The sign-in
     * button shows only when today is not yet signed. The labels follow the streak (continuedays):
     * 0 gives today +1 and tomorrow +2; 1 to 6 gives +n and +n+1 (3 gives +3 and +4); exactly 7
     * gives +7 for both; above 7 uses the fixed seven-point strings. Failures leave the views
     * unchanged.
     */
    private void initsignIn() {
        signInfoAPI.token = mUser.getToken();
        signInfoAPI.userId = String.valueOf(mUser.getId());
        signInfoAPI.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onSuccess() {
                SignInfoBean.DataDTO data = signInfoAPI.signInfoBean.getData();
                if (data.isSignintoday()) {
                    btExchangeSignin.setVisibility(View.GONE);
                } else {
                    btExchangeSignin.setVisibility(View.VISIBLE);
                }
                if (data.getContinuedays() < 7) {
                    if (data.getContinuedays() == 0) {
                        tvToday.setText(getResources().getString(R.string.sign_in_today) + " +" + 1 + " " + getResources().getString(R.string.carbon_integral));
                        tvTomorrow.setText(getResources().getString(R.string.sign_in_tomorrow) + " +" + (2) + " " + getResources().getString(R.string.carbon_integral));

                    } else {
                        tvToday.setText(getResources().getString(R.string.sign_in_today) + " +" + data.getContinuedays() + " " + getResources().getString(R.string.carbon_integral));
                        tvTomorrow.setText(getResources().getString(R.string.sign_in_tomorrow) + " +" + (data.getContinuedays() + 1) + " " + getResources().getString(R.string.carbon_integral));

                    }

                } else if (data.getContinuedays() > 7) {
                    tvToday.setText(getResources().getString(R.string.today_seven_carbon));
                    tvTomorrow.setText(getResources().getString(R.string.tomorrow_seven_carbon));

                } else {
                    tvToday.setText(getResources().getString(R.string.sign_in_today) + " +" + data.getContinuedays() + " " + getResources().getString(R.string.carbon_integral));
                    tvTomorrow.setText(getResources().getString(R.string.sign_in_tomorrow) + " +" + data.getContinuedays() + " " + getResources().getString(R.string.carbon_integral));

                }


            }

            @Override
            public void onFailure(Throwable error) {
            }

            @Override
            public void onNetWorkError() {
            }
        });
    }

    /**
     * Fetches the user record again and shows its credit total, formatted by
     * utils.getDoubleString. The credit value must parse as a double. A new API object is made on
     * each call, so calls made close together do not share state.
     */
    private void initUserInfo() {

        GetuserinfoApi getuserinfoApi = new GetuserinfoApi();
        getuserinfoApi.token = mUser.getToken();
        getuserinfoApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onSuccess() {
                UserInfoBean userInfoBean = getuserinfoApi.userInfoBean;
                // The view may already be unbound when the response arrives, so the text is set
                // only while it exists.
                if (tvTotal != null) {

                    tvTotal.setText(utils.getDoubleString(Double.parseDouble(userInfoBean.getData().getCarbon())));
                }


            }

            @Override
            public void onFailure(Throwable error) {
            }

            @Override
            public void onNetWorkError() {
            }
        });
    }


    //初始化图片数据
    private void initImages() {
        // Builds the three full-size guide pages in order. The adapter in fillData receives this
        // list as its pages.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        imageViews = new ArrayList<>();
        int[] images = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
        for (int i = 0; i < images.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(images[i]);
            imageViews.add(imageView);
        }
    }

    /**
     * Exchanges the stored step count, not the live one, and only when it is positive. On success
     * it hides the button, records the exchange time for the one-exchange-per-day check in
     * initView, and saves the live total as the next count. For example, with 5000 stored and 7200
     * live, 5000 is sent and 7200 is offered on the next visit. On failure nothing changes and the
     * button stays visible.
     */
    private void Addcarbon() {
        // This preference is cleared on every tap, whether or not the exchange runs or succeeds.
        SharePreferencesUtils.setBoolean(this, "first_carbon", false);
        if (stepCount > 0) {
            addCarbonApi.userId = (String.valueOf(mUser.getId()));
            addCarbonApi.productNum = stepCount;
            // Source 1 labels this exchange as coming from steps.
            addCarbonApi.source = 1;
            addCarbonApi.token = mUser.getToken();
            addCarbonApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {
                }

                @Override
                public void onSuccess() {

                    ToastUtils.showShort(getResources().getString(R.string.successful_exchange));
                    btExchangeWalk.setVisibility(View.GONE);
                    SPUtils.getInstance().put("isExchange", true);
                    SPUtils.getInstance().put("exchangeTime", System.currentTimeMillis());
                    SharedPreferences preferences = getSharedPreferences("Count", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("StepCount", mStepSum).apply();
                    // Reloads the credit total so the new balance shows right away.
                    initUserInfo();

                }

                @Override
                public void onFailure(Throwable error) {
                }

                @Override
                public void onNetWorkError() {
                }
            });

        }


    }

    /**
     * Returns true only when nothing needs requesting, or below API 20. Otherwise it fires a
     * request with code 100 and returns false; the answer arrives in onRequestPermissionsResult.
     * ACTIVITY_RECOGNITION exists from API 29 and is asked for only there. If it has its rationale
     * flag set, it is left out of the request, so true can come back with it still denied.
     */
    private boolean checkPublishPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            List<String> reqPermissions = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(SignInfoActivity.this, Manifest.permission.ACTIVITY_RECOGNITION)) {
                    Log.d("TAG", "[权限]ACTIVITY_RECOGNITION 以拒绝，需要进入设置权限界面打开");
                } else {
                    Log.d("TAG", "[权限]ACTIVITY_RECOGNITION 未彻底拒绝拒绝，请求用户同意");
                    reqPermissions.add(Manifest.permission.ACTIVITY_RECOGNITION);

                }
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED)
                reqPermissions.add(Manifest.permission.READ_CALENDAR);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED)
                reqPermissions.add(Manifest.permission.WRITE_CALENDAR);
            if (reqPermissions.size() == 0) {
                return true;
            } else {
                String[] permissions = reqPermissions.toArray(new String[reqPermissions.size()]);
                ActivityCompat.requestPermissions(this, permissions, REQUSET_PERMISSION_CODE);
            }
        } else {
            return true;
        }
        return false;

    }


    /**
     * Asks only for ACTIVITY_RECOGNITION, using the same request code as checkPublishPermission.
     * Its answer therefore goes through the same onRequestPermissionsResult path, which starts the
     * step service and re-checks the calendar permissions.
     */
    private boolean StepsPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            List<String> reqPermissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(SignInfoActivity.this, Manifest.permission.ACTIVITY_RECOGNITION)) {
                    Log.d("TAG", "[权限]ACTIVITY_RECOGNITION 以拒绝，需要进入设置权限界面打开");
                } else {
                    Log.d("TAG", "[权限]ACTIVITY_RECOGNITION 未彻底拒绝拒绝，请求用户同意");
                    reqPermissions.add(Manifest.permission.ACTIVITY_RECOGNITION);

                }
            }
            if (reqPermissions.size() == 0) {
                return true;
            } else {
                String[] permissions = reqPermissions.toArray(new String[reqPermissions.size()]);
                ActivityCompat.requestPermissions(this, permissions, REQUSET_PERMISSION_CODE);
            }
        } else {
            return true;
        }
        return false;


    }

    /**
     * Request code shared by both permission requests; onRequestPermissionsResult handles only
     * this code.
     */
    private static final int REQUSET_PERMISSION_CODE = 100;

    @Override
    public void setListener() {
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewVP.setVisibility(View.GONE);

            }
        });
        // When a permission request was fired, checkPublishPermission returns false and nothing is
        // written here. onRequestPermissionsResult then adds the event or turns the switch back
        // off. Turning the switch off deletes every event with the reminder title. If the insert
        // fails, the flag is saved as false but the switch stays on.
        switchbutton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                boolean b = checkPublishPermission();
                if (b) {
                    if (isChecked) {
                        if (insertCalendarEvent(SignInfoActivity.this, "Prompt之家碳积分签到", "Prompt之家碳积分签到", System.currentTimeMillis(), System.currentTimeMillis() + 10 * 60 * 1000)) {
                            SPUtils.getInstance().put("isCalendar", true);
                        } else {
                            SPUtils.getInstance().put("isCalendar", false);
                        }
                    } else {
                        deleteCalendarEvent(SignInfoActivity.this, "Prompt之家碳积分签到");
                        SPUtils.getInstance().put("isCalendar", false);
                    }
                }

            }
        });
        btExchangeWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirmation dialog comes first, so one tap cannot start an exchange without
                // the user agreeing.
                MessageDialog.build(SignInfoActivity.this)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.DARK)
                        .setTitle("提示")
                        .setMessage("确定兑换碳积分？")
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                Addcarbon();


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
        // These two buttons have empty handlers, so tapping them does nothing.
        btExchangeRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btExchangeCycling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The popup cannot be closed by a touch outside it or by the back key. When it closes, the
        // user bean, sign-in state and total are reloaded so a sign-in made inside it shows at
        // once.
        btExchangeSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XPopup.Builder builder = new XPopup.Builder(SignInfoActivity.this);
                Boolean cancelable = false;
                builder.dismissOnTouchOutside(cancelable)
                        .dismissOnBackPressed(cancelable)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                personalInformationBean = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
                                initsignIn();
                                initUserInfo();
                            }
                        })
                        .asCustom(new SignInfoDialog(SignInfoActivity.this))
                        .show();

            }
        });

        btBushu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btDetailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap arriving too soon after the first, so the detail screen
                // opens only once.
                if (!utils.isFastDoubleClick()) {

                    RouterUtils.openSignInfoDetailActivity(SignInfoActivity.this);
                }
            }
        });

    }


    /**
     * Content URIs for the calendar provider's calendars, events and reminders tables.
     */
    private static String CALENDAR_URL = "content://com.android.calendar/calendars";
    private static String CALENDER_EVENT_URL = "content://com.android.calendar/events";
    private static String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";

    /**
     * 向日历添加事件
     */
    private boolean insertCalendarEvent(Context context, String title, String content, long start, long end) {
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {

            return false;
        }
        //获取日历账户ID
        int calID = checkCalendarAccount(context);
        if (calID < 0) {

            return false;
        }
        //添加日历事件
        try {
            ContentValues event = new ContentValues();
            event.put("rrule", "FREQ=DAILY");
            event.put("dtstart", start);
            event.put("dtend", end);
            event.put("title", title);
            event.put("description", content);

            event.put(CalendarContract.Events.CALENDAR_ID, 1);   //固定写入ID为1的日历
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            //此时在日历中可以查到该日历，但还没有提醒事件
            Uri newEvent = context.getContentResolver().insert(Uri.parse(CALENDER_EVENT_URL), event);
            long id = ContentUris.parseId(newEvent);
            if (id == 0) {

                return false;
            }
            //添加日历提醒事件
            ContentValues values = new ContentValues();
            values.put("event_id", id);
            //提前10分钟有提醒
            values.put("minutes", 10);
            //提醒方式：弹窗提醒
            values.put("method", 1);
            Uri uri = context.getContentResolver().insert(Uri.parse(CALENDER_REMINDER_URL), values);
            if (uri != null && ContentUris.parseId(uri) != 0)
                return true;

            return false;

        } catch (Exception e) {//捕获异常
            e.printStackTrace();

            return false;
        }
    }

    /**
     * 删除标题匹配的日历事件
     *
     * @param context
     * @param title
     */
    public static void deleteCalendarEvent(Context context, String title) {
        if (context == null) {
            return;
        }
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
        if (eventCursor == null) {//查询返回空值
            if (eventCursor != null) {
                eventCursor.close();
            }
            return;
        }
        try {
            if (eventCursor.getCount() > 0) {
                //遍历查询获取到的数据并解析
                eventCursor.moveToFirst();
                for (int i = 0; i < eventCursor.getCount(); i++){
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"));// 获取事件标题
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        // The _ID column name is "_id" in both the calendars and events tables, so
                        // it reads the event's id here.
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));//取得id
                        Uri eventsUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id);
                        int rows = context.getContentResolver().delete(eventsUri, null, null);
                        if (rows == -1) {
                            //事件删除失败
                            return;
                        }
                    }
                    eventCursor.moveToNext();
                }
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    /**
     * 检查是否已有日历账户
     * 获取账户成功返回账户id，否则返回-1
     */
    private static int checkCalendarAccount(Context context) {
        Cursor userCursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null, null, null, null);
        if (userCursor == null)//查询返回空值
            return -1;

        try {
            if (userCursor.getCount() > 0) {//存在现有账户，取第一个账户的id返回
                userCursor.moveToFirst();
                return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

}
