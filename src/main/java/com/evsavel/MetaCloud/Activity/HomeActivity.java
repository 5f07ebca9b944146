/*
 * Hosts the app's five-page main screen and runs a startup version check against a remote settings
 * request. initView starts the step-counter service and asks for the activity-recognition
 * permission. fillData sends the settings request with the user's token, and every outcome of that
 * request builds the five fragments, attaches them to the pager and wires the tab clicks. On
 * success it also compares the installed version with the server's and may show an update dialog.
 * Tab clicks move the pager, and the pager's page-change listener recolours the tab bar; the back
 * key exits only on a second press within two seconds.
 */
package com.evsavel.MetaCloud.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Adapter.FragmentIndexAdapter;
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
import com.evsavel.MetaCloud.widget.MyViewPager;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.SystemUtil;
import com.today.step.lib.TodayStepManager;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.iv_tab_one)
    ImageView ivTabOne;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.ll_tab_one)
    LinearLayout llTabOne;
    @BindView(R.id.iv_tab_two)
    ImageView ivTabTwo;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.ll_tab_two)
    LinearLayout llTabTwo;
    @BindView(R.id.iv_tab_three)
    ImageView ivTabThree;
    @BindView(R.id.tv_tab_three)
    TextView tvTabThree;
    @BindView(R.id.ll_tab_three)
    RelativeLayout llTabThree;
    @BindView(R.id.iv_tab_four)
    ImageView ivTabFour;
    @BindView(R.id.tv_tab_four)
    TextView tvTabFour;
    @BindView(R.id.ll_tab_four)
    LinearLayout llTabFour;
    @BindView(R.id.iv_tab_five)
    ImageView ivTabFive;
    @BindView(R.id.tv_tab_five)
    TextView tvTabFive;
    @BindView(R.id.ll_tab_five)
    LinearLayout llTabFive;
    /**
     * Pages in tab order: home, real-time info, AI, forum, my; replaced with fresh instances each
     * time setTablayout runs.
     */
    private ArrayList<Fragment> fragments= new ArrayList<>();
    private FragmentIndexAdapter mFragmentIndexAdapter;
    /**
     * Settings request; its token is set before loadData, and its globalSetBean is read in the
     * listener callbacks.
     */
    private getoneglobalApi getoneglobalApi=new getoneglobalApi();
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Set only by the version comparison in initgetoneglobal and never set back to false, so once
     * true it stays true for later responses on this activity.
     */
    private Boolean updateRequired=false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(@Nullable UserInfoBean.DataDTO user) {
        setAndroidNativeLightStatusBar(false);
        // The step service is started here and again from onRequestPermissionsResult once the
        // permission request returns.
        TodayStepManager.startTodayStepService(getApplication());
        StepsPermission();
    }

    @Override
    public void fillData(@Nullable UserInfoBean.DataDTO user) {
            initgetoneglobal();
    }
    /**
     * Needs the inherited mUser with a token; otherwise it returns before the request, so
     * setTablayout is not reached from this path.
     */
    private void initgetoneglobal() {
        if (mUser==null||mUser.getToken()==null){
            return;
        }
        getoneglobalApi.token = mUser.getToken();
        getoneglobalApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
              // The tabs are built before any version logic, so the early return for an equal
              // version still leaves the pager set up.
              setTablayout(getoneglobalApi.globalSetBean);
               String version=  SystemUtil.getVersionName(MyApp.getApplication());
               String androidversion=getoneglobalApi.globalSetBean.getData().getAndroidversion();
                // An exact string match ends the callback here, so no dialog shows whatever
                // androidstate holds.
                if (version.equals(androidversion)){
                    return;
                }

                String remoteVersion = androidversion;  // 获取远程服务器中的版本号
                // 检查是否需要更新
                if (remoteVersion != null && !remoteVersion.isEmpty()) {
                    String[] remoteVersionParts = remoteVersion.split("\\."); // 将服务器版本号拆分成各个部分
                    String[] currentVersionParts = version.split("\\."); // 将当前版本号拆分成各个部分
                    // Only versions with exactly three dot-separated parts are compared, and each
                    // part must parse as an integer or Integer.valueOf throws
                    // NumberFormatException; for example current 1.4.0 against remote 2.0.0 sets
                    // the flag at the major part.
                    if (currentVersionParts.length == 3 && remoteVersionParts.length == 3) {
                        String currentMajor = currentVersionParts[0]; // 当前大版本号
                        String remoteMajor = remoteVersionParts[0]; // 服务器大版本号
                        // Only a newer remote part sets the flag. The minor and patch checks below
                        // count only while the parts before them are equal.
                        if (Integer.valueOf(remoteMajor) > Integer.valueOf(currentMajor)) {
                            HomeActivity.this.updateRequired=true;
                        }
                        String currentMinor = currentVersionParts[1]; // 当前小版本号
                        String remoteMinor = remoteVersionParts[1]; // 服务器小版本号
                        if (!updateRequired && Integer.valueOf(remoteMajor).equals(Integer.valueOf(currentMajor))){
                            if (Integer.valueOf(remoteMinor) > Integer.valueOf(currentMinor)) {
                                HomeActivity.this.updateRequired=true;
                            }
                        }
                        String currentPatch = currentVersionParts[2]; // 当前补丁版本号
                        String remotePatch = remoteVersionParts[2]; // 服务器补丁版本号
                        // Example: current 1.2.3 with remote 1.2.6 gives a patch gap of 3 and sets
                        // the flag, while remote 1.2.5 gives a gap of 2 and does not.
                        if (!updateRequired && Integer.valueOf(remoteMajor).equals(Integer.valueOf(currentMajor))
                                && Integer.valueOf(remoteMinor).equals(Integer.valueOf(currentMinor))){
                            // 补丁版本落后超过 2 个时才要求更新
                            if (Integer.valueOf(remotePatch) - Integer.valueOf(currentPatch) > 2) {
                                HomeActivity.this.updateRequired=true;
                            }
                        }

                    }
                }
               // Because && binds tighter than ||, this reads as state 1, or the flag set while
               // state is not 4; either way the dialog gets update type 1, and state 4 suppresses
               // only the flag-driven prompt.
               if (getoneglobalApi.globalSetBean.getData().getAndroidstate()==1||(updateRequired!=null&&updateRequired)&&(getoneglobalApi.globalSetBean.getData().getAndroidstate()!=4)){
                   // 强制更新
                   UpInfo upInfo=new UpInfo();
                   upInfo.setUpdateEXplain(getoneglobalApi.globalSetBean.getData().getUpdatebrief());
                   upInfo.setUpdateType(1);
                   UpdateVersionShowDoalog.show(HomeActivity.this,upInfo);
               }else {
                   // Reached only after the first test failed; here the dialog's update type is
                   // the state value itself.
                   if (getoneglobalApi.globalSetBean.getData().getAndroidstate() == 1 ||getoneglobalApi.globalSetBean.getData().getAndroidstate() == 2) {
                       // 默认更新
                       UpInfo upInfo=new UpInfo();
                       upInfo.setUpdateEXplain(getoneglobalApi.globalSetBean.getData().getUpdatebrief());
                       upInfo.setUpdateType(getoneglobalApi.globalSetBean.getData().getAndroidstate());
                       UpdateVersionShowDoalog.show(HomeActivity.this,upInfo);
                   }
               }

            }

            @Override
            public void onNetWorkError() {
                // Network errors and failures still build the tabs, so the screen works without
                // the settings response.
                setTablayout(getoneglobalApi.globalSetBean);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                setTablayout(getoneglobalApi.globalSetBean);
            }
        });
    }

    /**
     * The add order fixes the page indexes 0 to 4 that TabOnClickListener and the onPageSelected
     * cases rely on; the adapter and click listeners are then rebuilt over the new list.
     */
    private void setTablayout(GlobalSetBean globalSetBean) {
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance("", ""));
        fragments.add(RealTimeInfoFragment.newInstance("", ""));
        fragments.add(AiFragment.newInstance("", ""));
        fragments.add(ForumFragment.newInstance("", ""));
        fragments.add(MyFragment.newInstance("", ""));
        initIndexFragmentAdapter();
        initEvent();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with mExitTime at 0 the gap is huge, so the toast shows and the time is
            // recorded; a second press 1500 ms later exits, while one 2500 ms later shows the
            // toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                //第一次按下返回键，弹出 Toast提示
                ToastUtils.showShort("再按一次退出程序");
                //获取第一次按下的时间
                mExitTime = System.currentTimeMillis();
            }else {
                // Finishes every activity tracked by the utility library before ending the
                // process.
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
            // Back is consumed in both branches, so the default handling for this activity never
            // runs.
            return true;
        }
            return super.onKeyDown(keyCode, event);



    }

    /**
     * Returns true when no request is sent (older SDK, permission already granted, or a previous
     * denial that only gets logged) and false after sending a request with code 100.
     */
    private boolean StepsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // 申请【获取身体活动（计步）权限】
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                // 第一种：用户以前拒绝过你的请求，这个时候会返回true
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACTIVITY_RECOGNITION)) {
                    // A denial the system wants explained only gets logged; no request is sent, so
                    // the permission has to be granted from the settings screen.
                    Log.d("TAG", "[权限]ACTIVITY_RECOGNITION 以拒绝，需要进入设置权限界面打开");
                } else {
                    permissionList.add(Manifest.permission.ACTIVITY_RECOGNITION);
                    Log.d("TAG", "[权限]ACTIVITY_RECOGNITION 未彻底拒绝拒绝，请求用户同意");
                }
            }
            if (permissionList.size() != 0) {
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 100);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }
    /**
     * Starts on page 2, the AI tab. The page-change listener is added after setCurrentItem, so
     * onPageSelected does not run for this first selection.
     */
    private void initIndexFragmentAdapter() {
        mFragmentIndexAdapter = new FragmentIndexAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(mFragmentIndexAdapter);
        lin.setSelected(true);
        viewpager.setCurrentItem(2);
        viewpager.setOffscreenPageLimit(0);
        viewpager.addOnPageChangeListener(new TabOnPageChangeListener());
    }
    private void initEvent() {
        llTabOne.setOnClickListener(new TabOnClickListener(0));
        llTabTwo.setOnClickListener(new TabOnClickListener(1));
        llTabThree.setOnClickListener(new TabOnClickListener(2));
        llTabFour.setOnClickListener(new TabOnClickListener(3));
        llTabFive.setOnClickListener(new TabOnClickListener(4));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Restarts the step service for request code 100, whatever the grant results are.
        if (requestCode == 100) {
            TodayStepManager.startTodayStepService(getApplication());
        }
    }

    /**
     * Each instance holds the page index of one tab, given by initEvent.
     */
    public class TabOnClickListener implements View.OnClickListener {
        private int index = 0;
        public TabOnClickListener(int i) {
            index = i;
        }
        @Override
        public void onClick(View v) {
            // Passing false jumps straight to the page without the scroll animation; a page change
            // still reaches TabOnPageChangeListener, which recolours the tabs.
            viewpager.setCurrentItem(index,false);
        }
    }

    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // All five tabs go back to color153 and unselected icons first, then only the selected
            // one gets color245; an index outside 0 to 4 leaves every tab unselected.
            resetTextView();
            switch (i) {
                case 0:
                    tvTabOne.setTextColor(getResources().getColor(R.color.color245));
                    ivTabOne.setImageResource(R.mipmap.ic_main_tideplayselect);
                    break;
                case 1:
                    tvTabTwo.setTextColor(getResources().getColor(R.color.color245));
                    ivTabTwo.setImageResource(R.mipmap.icon_information);
                    break;
                case 2:
                    tvTabThree.setTextColor(getResources().getColor(R.color.color245));
                    ivTabThree.setImageResource(R.mipmap.icon_unai);
                    break;
                case 3:
                    tvTabFour.setTextColor(getResources().getColor(R.color.color245));
                    ivTabFour.setImageResource(R.mipmap.icon_forum);
                    break;
                case 4:
                    tvTabFive.setTextColor(getResources().getColor(R.color.color245));
                    ivTabFive.setImageResource(R.mipmap.ic_main_myselect);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
    private void resetTextView() {
        tvTabOne.setTextColor(getResources().getColor(R.color.color153));
        tvTabTwo.setTextColor(getResources().getColor(R.color.color153));
        tvTabThree.setTextColor(getResources().getColor(R.color.color153));
        tvTabFour.setTextColor(getResources().getColor(R.color.color153));
        tvTabFive.setTextColor(getResources().getColor(R.color.color153));
        ivTabOne.setImageResource(R.mipmap.ic_main_tideplayunselect);
        ivTabTwo.setImageResource(R.mipmap.icon_uninformation);
        ivTabThree.setImageResource(R.mipmap.icon_ai);
        ivTabFour.setImageResource(R.mipmap.icon_unforum);
        ivTabFive.setImageResource(R.mipmap.ic_main_myunselect);
    }
}
