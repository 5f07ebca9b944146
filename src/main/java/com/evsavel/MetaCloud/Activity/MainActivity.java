/*
 * Main tab screen. initView starts the step-counting service and, on API 29 and up, requests
 * activity recognition. fillData fetches global settings through getoneglobalApi, and the success,
 * failure and network-error callbacks all build the tabs with setTablayout from globalSetBean.
 * setTablayout picks a four- or five-tab set and makes CommonTabLayout and the pager follow each
 * other, so tabs exist only after the request returns. Success then compares the installed version
 * name with the server's and may show UpdateVersionShowDoalog. Two back presses within 2000 ms
 * finish all activities and end the process.
 */
package com.evsavel.MetaCloud.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Api.getoneglobalApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.GlobalSetBean;
import com.evsavel.MetaCloud.Bean.UpInfo;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Dialog.UpdateVersionShowDoalog;
import com.evsavel.MetaCloud.Fragment.AiFragment;
import com.evsavel.MetaCloud.Fragment.ForumFragment;
import com.evsavel.MetaCloud.Fragment.HomeFragment;
import com.evsavel.MetaCloud.Fragment.MyFragment;
import com.evsavel.MetaCloud.Fragment.RealTimeInfoFragment;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.entity.TabEntity;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.base.MyPagerAdapter;
import com.evtalia.mall.player.VideoViewManager;
import com.evtalia.mall.utils.SystemUtil;
import com.evtalia.mall.widget.CommonTabLayout;
import com.evtalia.mall.widget.CustomViewPager;
import com.evtalia.mall.widget.LazyViewPager;
import com.today.step.lib.TodayStepManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {


    @BindView(R.id.vp_2)
    CustomViewPager mViewPager;

    @BindView(R.id.tl_2)
    CommonTabLayout tableLayout;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long mExitTime;
    private Boolean isFirstlogn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Filled by setTablayout in tab order, so fragment i, title i and the icons at index i belong
     * to the same tab. setTablayout appends to this list and to mTabEntities without clearing
     * them.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"市场", "资讯", "AI", "论坛", "我的"};
    /**
     * Four-tab variant without the 资讯 tab; mIconUnselectIds1 and mIconSelectIds1 follow this
     * order.
     */
    private String[] mTitles1 = {"市场",  "AI", "论坛", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_main_tideplayunselect,
            R.mipmap.icon_uninformation,
            R.mipmap.icon_ai,
            R.mipmap.icon_unforum,
            R.mipmap.ic_main_myunselect};
    private int[] mIconSelectIds = {
            R.mipmap.ic_main_tideplayselect,
            R.mipmap.icon_information,
            R.mipmap.icon_unai,
            R.mipmap.icon_forum,
            R.mipmap.ic_main_myselect};
    private int[] mIconUnselectIds1 = {
            R.mipmap.ic_main_tideplayunselect,
            R.mipmap.icon_ai,
            R.mipmap.icon_unforum,
            R.mipmap.ic_main_myunselect};
    private int[] mIconSelectIds1 = {
            R.mipmap.ic_main_tideplayselect,
            R.mipmap.icon_unai,
            R.mipmap.icon_forum,
            R.mipmap.ic_main_myselect};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        setAndroidNativeLightStatusBar(false);
        // The service is started here and again from onRequestPermissionsResult, so this start
        // does not wait for the permission answer.
        TodayStepManager.startTodayStepService(getApplication());

        // The return value is ignored; the answer arrives in onRequestPermissionsResult under
        // request code 100.
        StepsPermission();
    }

    private void setTablayout(GlobalSetBean sysbean){
        // The 4-tab layout needs both androidstate 4 and a matching version. Every other case gets
        // 5 tabs, also when the settings could not be loaded.
        if (sysbean != null && sysbean.getData().getAndroidstate()==4){
            // Compared as exact strings: with androidstate 4, installed 1.2.0 against server 1.2.0
            // gives four tabs, while 1.2.1 gives five.
            if (SystemUtil.getVersionName(MyApp.getApplication()).equals(sysbean.getData().getAndroidversion())) {
                mFragments.add(HomeFragment.newInstance("", ""));
                mFragments.add(AiFragment.newInstance("", ""));
                mFragments.add(ForumFragment.newInstance("", ""));
                mFragments.add(MyFragment.newInstance("", ""));
                for (int i = 0; i < mTitles1.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles1[i], mIconSelectIds1[i], mIconUnselectIds1[i]));
                }
                if (mViewPager != null) {
                    mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles1));
                }
            }else {
                mFragments.add(HomeFragment.newInstance("", ""));
                mFragments.add(RealTimeInfoFragment.newInstance("", ""));
                mFragments.add(AiFragment.newInstance("", ""));
                mFragments.add(ForumFragment.newInstance("", ""));
                mFragments.add(MyFragment.newInstance("", ""));
                for (int i = 0; i < mTitles.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
                }
                if (mViewPager != null) {
                    mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
                }
            }
        }else {
            mFragments.add(HomeFragment.newInstance("", ""));
            mFragments.add(RealTimeInfoFragment.newInstance("", ""));
            mFragments.add(AiFragment.newInstance("", ""));
            mFragments.add(ForumFragment.newInstance("", ""));
            mFragments.add(MyFragment.newInstance("", ""));
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
            if (mViewPager != null) {
                mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
            }
        }


        if (tableLayout != null && mViewPager != null) {
            tableLayout.setSpecialTab(5);
            tableLayout.setIconHeight(18);
            tableLayout.setTabData(mTabEntities);
            tableLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Setting both keeps the strip and the pager on the same index; the pager
                    // listener below sets the tab again on page change.
                    tableLayout.setCurrentTab(position);
                    mViewPager.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            mViewPager.isCanScroll = false;
            mViewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Index 2 is AI in the five-tab set but Forum in the four-tab set. That page
                    // gets a transparent strip and the others white, and any scroll pauses the
                    // shared video player.
                    if (position == 2) {
                        tableLayout.setBackgroundColor(Color.parseColor("#00000000"));
                        VideoViewManager.instance().pause();

                    } else if (position == 3) {

                        tableLayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                        VideoViewManager.instance().pause();

                    } else {
                        tableLayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                        VideoViewManager.instance().pause();
                    }
                }

                @Override
                public void onPageSelected(int position) {


                    tableLayout.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Equal versions open index 1, which is AI in the four-tab set and 资讯 in the five-tab
            // set. Otherwise, including a null sysbean, index 2 opens, which is always the
            // five-tab set's AI tab.
            if (sysbean != null && SystemUtil.getVersionName(MyApp.getApplication()).equals(sysbean.getData().getAndroidversion())) {
                tableLayout.setCurrentTab(1);
                mViewPager.setCurrentItem(1);
            } else {
                tableLayout.setCurrentTab(2);
                mViewPager.setCurrentItem(2);
            }
            mViewPager.setOffscreenPageLimit(0);

        }
    }
    /**
     * 申请计步所需的 ACTIVITY_RECOGNITION 权限，需申请时返回 false
     */
    private boolean StepsPermission() {
        // Q is API 29. Below it nothing is requested and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<String> permissionNeeds = new ArrayList<>();
            // Only a missing permission is considered; an already granted one leaves the list
            // empty and true is returned.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACTIVITY_RECOGNITION)) {
                    // When a rationale would be shown, no request is made and only a log line is
                    // written.
                    Log.d("TAG", "[权限]ACTIVITY_RECOGNITION 以拒绝，需要进入设置权限界面打开");
                } else {
                    permissionNeeds.add(Manifest.permission.ACTIVITY_RECOGNITION);
                    Log.d("TAG", "[权限]ACTIVITY_RECOGNITION 未彻底拒绝拒绝，请求用户同意");
                }
            }

            if (permissionNeeds.size() != 0) {
                // Code 100 is what onRequestPermissionsResult checks before restarting the step
                // service.
                ActivityCompat.requestPermissions(this, permissionNeeds.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {
        initgetoneglobal();
    }
    /**
     * The field shares the class's name, so getoneglobalApi in the methods below means this
     * instance, whose globalSetBean is read after the callback.
     */
    private getoneglobalApi getoneglobalApi=new getoneglobalApi();
    /**
     * Set by the version comparison in onSuccess and never reset; it matters only for that single
     * check.
     */
    private Boolean aBoolean=false;
    private void initgetoneglobal(){
        //getglobal
        getoneglobalApi.token=mUser.getToken();
        getoneglobalApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // Tabs are built before the update check, so they exist even when a dialog is then
                // shown.
                setTablayout(getoneglobalApi.globalSetBean);
                //设置更新

                String currentVersion= SystemUtil.getVersionName(MyApp.getApplication());
                // The update branch below runs only when the installed version name differs from
                // this one; equal names show no dialog at all, whatever androidstate says.
                String latestVersion =getoneglobalApi.globalSetBean.getData().getAndroidversion();
                // 分割当前版本和最新版本号
                if (currentVersion.equals(latestVersion)){}else {
                    // A null or empty server version skips the comparison and leaves aBoolean
                    // false, but the androidstate checks below still run.
                    if (latestVersion == null || latestVersion.isEmpty()) {

                    }else {
                        // The names are swapped: current holds the server's parts and latest the
                        // installed ones, so each test below asks whether the server is ahead.
                        String[] current = latestVersion.split("\\.");
                        String[] latest = currentVersion.split("\\.");
                        // 确保两个版本号均为三段
                        if (latest.length != 3 || current.length != 3) {

                        }else {
                            // A later part counts only when the earlier parts are equal. Server 2.0.0 against installed
                            // 1.9.9 sets the flag at the first part. A non-numeric part makes
                            // Integer.valueOf throw NumberFormatException.
                            if (Integer.valueOf(current[0])>Integer.valueOf(latest[0])){
                                aBoolean=true;
                            }
                            // Example: server 1.3.0 against installed 1.2.9 sets the flag here,
                            // because the first parts match and 3 > 2.
                            if (Integer.valueOf(current[0]).equals(Integer.valueOf(latest[0])) && Integer.valueOf(current[1])>Integer.valueOf(latest[1])){
                                if (aBoolean){}else {
                                    aBoolean=true;
                                }
                            }
                            // 末位版本号相差超过 2 时也需要更新
                            if (Integer.valueOf(current[0]).equals(Integer.valueOf(latest[0])) && Integer.valueOf(current[1]).equals(Integer.valueOf(latest[1])) && (Integer.valueOf(current[2])-Integer.valueOf(latest[2]))>2){
                                // Reached for equal first and second parts. Example: server 1.2.5
                                // against installed 1.2.2 differs by 3 and sets the flag, while
                                // 1.2.4 against 1.2.2 differs by 2 and does not.
                                if (aBoolean){}else {
                                    aBoolean=true;
                                }
                            }
                        }
                    }
                    // androidstate 1 always shows the dialog as type 1. Otherwise a set flag shows
                    // type 1 unless the state is 4, and after that only state 2 shows a dialog, as
                    // type 2. Example: state 2 with the flag set shows type 1, and state 4 with
                    // the flag set shows nothing.
                    if (getoneglobalApi.globalSetBean.getData().getAndroidstate()==1){
                        UpInfo upInfo=new UpInfo();
                        upInfo.setUpdateEXplain(getoneglobalApi.globalSetBean.getData().getUpdatebrief());
                        upInfo.setUpdateType(1);
                        UpdateVersionShowDoalog.show(MainActivity.this,upInfo);
                    }else if (aBoolean&&getoneglobalApi.globalSetBean.getData().getAndroidstate()!=4){
                        UpInfo upInfo=new UpInfo();
                        upInfo.setUpdateEXplain(getoneglobalApi.globalSetBean.getData().getUpdatebrief());
                        upInfo.setUpdateType(1);
                        UpdateVersionShowDoalog.show(MainActivity.this,upInfo);
                    }else {
                        if (getoneglobalApi.globalSetBean.getData().getAndroidstate()==1||getoneglobalApi.globalSetBean.getData().getAndroidstate()==2){
                            UpInfo upInfo=new UpInfo();
                            upInfo.setUpdateEXplain(getoneglobalApi.globalSetBean.getData().getUpdatebrief());
                            upInfo.setUpdateType(getoneglobalApi.globalSetBean.getData().getAndroidstate());
                            UpdateVersionShowDoalog.show(MainActivity.this,upInfo);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure or network error, globalSetBean holds whatever the API left there;
                // null gives the default five tabs starting at index 2.
                setTablayout(getoneglobalApi.globalSetBean);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onNetWorkError() {
                setTablayout(getoneglobalApi.globalSetBean);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Runs for any answer to request 100, granted or denied; the grant results are not
            // read.
            TodayStepManager.startTodayStepService(getApplication());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at t and t+1500 ms exit, while at t and t+2500 ms the second press
            // only shows the toast again and restarts the window.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivities();
                // System.exit ends the whole process right after the finish requests.
                System.exit(0);
            }
            // Back is always consumed here, so super never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
