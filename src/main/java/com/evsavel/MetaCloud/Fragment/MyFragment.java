/*
 * Shows the signed-in user's profile screen: name, avatar, follow and fan counts, wallet and
 * carbon balances and the total price of held assets, plus a set of buttons that open other
 * screens. Its data comes from two network requests, one for user info and one for assets. Both
 * run on every resume and on pull-to-refresh, and the user-info request also runs when an EventBus
 * event with code 7 arrives. The cached user in mUser, read from PersonalInformationBeanManager,
 * supplies the token and id for both requests, and the user-info response is written back into
 * that manager. Scrolling fades the top bar and the status bar into the theme color over the first
 * 200 dp.
 */
package com.evsavel.MetaCloud.Fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Adapter.NewsFlashPagerAdapter;
import com.evsavel.MetaCloud.Api.GetetartassetApi;
import com.evsavel.MetaCloud.Api.GetuserinfoApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.ArtassetBean;
import com.evsavel.MetaCloud.Bean.GlobalSetBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.GlobalSettingsBeanManager;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.utils.IsInstallApp;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.DensityUtil;
import com.evtalia.mall.utils.ScreenUtils;
import com.evtalia.mall.utils.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The annotated view fields are injected by ButterKnife. The asynchronous callbacks below
 * null-check each view before touching it, because a response or image load can finish after the
 * views are gone.
 */
public class MyFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rel_personal_information)
    RelativeLayout relPersonalInformation;
    @BindView(R.id.tv_follow_works_num)
    TextView tvFollowWorksNum;
    @BindView(R.id.tv_follow_people_num)
    TextView tvFollowPeopleNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.img_my_bg)
    ImageView imgMyBg;
    @BindView(R.id.rel_my_fans)
    RelativeLayout relMyFans;
    @BindView(R.id.rel_my_attention)
    RelativeLayout relMyAttention;
    @BindView(R.id.bt_set)
    RelativeLayout btSet;
    @BindView(R.id.lin_my_information)
    LinearLayout linMyInformation;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.rel_wallet)
    public RelativeLayout relWallet;
    @BindView(R.id.tv_wallle_num)
    public TextView tvWallleNum;
    @BindView(R.id.rel_carbon)
    public RelativeLayout relCarbon;
    @BindView(R.id.tv_carbon_num)
    public TextView tvCarbonNum;
    @BindView(R.id.rel_art)
    public RelativeLayout relArt;
    @BindView(R.id.tv_totalprice)
    public TextView tvTotalprice;
    @BindView(R.id.bt_my_buy)
    public RelativeLayout btMyBuy;
    @BindView(R.id.bt_my_sell)
    public RelativeLayout btMySell;
    @BindView(R.id.bt_my_collect)
    public RelativeLayout btMyCollect;
    @BindView(R.id.bt_rights)
    public RelativeLayout btRights;
    @BindView(R.id.bt_my_release)
    public RelativeLayout btMyRelease;
    @BindView(R.id.bt_personal_attestation)
    public RelativeLayout btPersonalAttestation;
    @BindView(R.id.bt_my_notice)
    public RelativeLayout btMyNotice;
    @BindView(R.id.bt_my_service)
    public RelativeLayout btMyService;
    @BindView(R.id.rel_my_platform)
    RelativeLayout relMyPlatform;
    private String mParam1;
    private String mParam2;

    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private NewsFlashPagerAdapter mAdapter;
    private String[] titls = {"持仓", "历史售出"};
    private int mposition;
    private GetetartassetApi getetartassetApi;
    private GlobalSetBean globalbean;
    private GlobalSetBean personalInformationBean;

    /**
     * Each fragment instance gets one asset API object, and every asset request reuses it:
     * parameters are set on it before a call and the result is read back from it afterwards.
     */
    public MyFragment() {
        getetartassetApi = new GetetartassetApi();
    }

    /**
     * Arguments go into a Bundle instead of constructor parameters so that Android can restore
     * them when it recreates the fragment; onCreate reads them back.
     */
    public static MyFragment newInstance(String param1, String param2) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected void bindEven() {

    }

    @Override
    public void initPresenter() {

        // Pull-to-refresh reloads both data sets in parallel. There is no ordering between the two
        // responses.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initUserInfo();
                initArtasset();
            }
        });

        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // This is the fade distance in pixels, for example 600 px on a density-3 screen.
            // Scroll positions beyond it produce full opacity.
            int h = DensityUtil.dp2px(getActivity(), 200);
            int color = ContextCompat.getColor(getActivity(), R.color.white) & 0x00ffffff;
            // Masking with 0x00ffffff strips the theme color's alpha byte, so a computed alpha can
            // be OR'd into the top byte.
            int color2 = ContextCompat.getColor(getActivity(), R.color.theme) & 0x00ffffff;
            int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Colors change while the previous or the new position is inside the fade zone.
                // Events that stay at or past h are ignored; one landing back under h updates.
                if (lastScrollY < h || scrollY < h) {
                    // The clamp caps the alpha at 255. On a 600 px fade zone a scrollY of 900 is
                    // treated as 600, which gives 255 * 600 / 600 = 255.
                    scrollY = Math.min(h, scrollY);
                    if (scrollY <= h) {
                        scrollY = scrollY;
                    }
                    if (scrollY <= 0) {
                        // At the top of the page, or on an overscroll to a negative position, the
                        // status bar becomes fully transparent rather than theme-colored with zero
                        // alpha.
                        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.transparent));
                    } else {
                        // Integer math gives the alpha. For example, scrollY 300 of 600 gives 255
                        // * 300 / 600 = 127, so the color is 0x7F shifted into the alpha byte,
                        // OR'd with the theme RGB.
                        getActivity().getWindow().setStatusBarColor(((255 * scrollY / h) << 24) | color2);
                    }
                    // The settings bar gets the same alpha even at scrollY 0, where it becomes the
                    // theme RGB with alpha 0, meaning fully transparent.
                    btSet.setBackgroundColor(((255 * scrollY / h) << 24) | color2);

                }
                // This stores the clamped value when the branch ran, so after crossing h it holds
                // exactly h and the next event skips the fade unless it lands back under h.
                lastScrollY = scrollY;
            }
        });
    }

    @Override
    protected void initView() {
        // Takes the cached user from the manager so that the token and id are available before any
        // request runs here or in onResume.
        mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        globalbean = GlobalSettingsBeanManager.getInstance().getPersonalInformationBean();


        RelativeLayout.LayoutParams fl = (RelativeLayout.LayoutParams) imgMyBg.getLayoutParams();
        RelativeLayout.LayoutParams btSetl = (RelativeLayout.LayoutParams) btSet.getLayoutParams();
        LinearLayout.LayoutParams linMyInformationl = (LinearLayout.LayoutParams) linMyInformation.getLayoutParams();

        // Pushes the settings bar down by the status bar height, so it sits below the system bar
        // when the content draws behind it.
        btSetl.topMargin = getStatusBarHeight();
        linMyInformation.setLayoutParams(linMyInformationl);
        btSet.setLayoutParams(btSetl);

        // Only pull-down refresh is used; there is no paging on this screen.
        smartrefresh.setEnableLoadMore(false);
        // Glide downloads the background drawable to a file so its pixel size can be read, and the
        // callback then resizes imgMyBg to the screen width.
        Glide.with(getActivity())
                .load(R.mipmap.icon_my_bg)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        int width = BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();
                        int height = BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();

                        // The scale factor maps the image width onto the screen width. For
                        // example, a 750 x 400 image on a 1080 px screen gives s = 1.44 and a
                        // height of 576.
                        float s = (float) ScreenUtils.getScreenWidth() / Float.parseFloat(String.valueOf(width));

                        fl.width = ScreenUtils.getScreenWidth();
                        fl.height = (int) (height * s);
                        // The layout change is applied only while the view still exists, since the
                        // callback arrives later and asynchronously.
                        if (imgMyBg != null) {
                            imgMyBg.setLayoutParams(fl);
                        }
                    }
                });

        // When the global setting's androidstate is 4, the asset row and the platform row are
        // hidden if the server version equals the installed version name, and shown otherwise. For
        // any other androidstate the layout's own visibility is kept.
        if (globalbean.getData().getAndroidstate() == 4) {
            if (globalbean.getData().getAndroidversion().equals(SystemUtil.getVersionName(MyApp.getApplication()))) {
                relArt.setVisibility(View.GONE);
                relMyPlatform.setVisibility(View.GONE);
            } else {
                relArt.setVisibility(View.VISIBLE);
                relMyPlatform.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is re-read on every resume, so changes saved by other screens, such as a new
        // name or logo, appear when returning here.
        mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        tvUserName.setText(mUser.getName());
        // Without a logo the avatar keeps whatever image it already shows.
        if (mUser.getLogo() != null) {
            PhotoUtils.getPhoto(imgAvatar, mUser.getLogo(), getActivity());
        }

        // Both requests use the mUser loaded just above, so they carry its current token.
        initUserInfo();
        initArtasset();
    }

    @Override
    protected void fillData() {
        personalInformationBean = GlobalSettingsBeanManager.getInstance().getPersonalInformationBean();
    }

    private void initArtasset() {
        // The shared API object is given the token and user id right before loadData, and the
        // success callback reads the result from the same object.
        getetartassetApi.token = mUser.getToken();
        getetartassetApi.userid = mUser.getId();
        getetartassetApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // The asset request ends the pull-to-refresh animation, marked as failed on error.
                // The user-info request never does.
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                }
                ArtassetBean artassetBean = getetartassetApi.artassetBean;
                if (tvTotalprice != null) {
                    // The total price is formatted by utils.getDoubleString before it is shown.
                    tvTotalprice.setText(utils.getDoubleString(artassetBean.getData().getTotalprice()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh(false);
                }
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onNetWorkError() {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh(false);
                }
            }
        });
    }

    private void initUserInfo() {
        // Unlike the asset request, a fresh API object is created for each call, and the callback
        // reads that object's userInfoBean.
        GetuserinfoApi getuserinfoApi = new GetuserinfoApi();
        getuserinfoApi.token = mUser.getToken();
        getuserinfoApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                UserInfoBean userInfoBean = getuserinfoApi.userInfoBean;
                // The manager is first notified of the new data through onStatuesChange and then
                // stores it as the cached user. mUser itself is refreshed only on the next
                // onResume or initView.
                PersonalInformationBeanManager.getInstance().onStatuesChange(userInfoBean.getData());
                PersonalInformationBeanManager.getInstance().setPersonalInformationBean(userInfoBean.getData());
                if (tvFollowWorksNum != null) {
                    tvFollowWorksNum.setText(String.valueOf(userInfoBean.getData().getMertotal()));
                }
                if (tvFollowPeopleNum != null) {
                    tvFollowPeopleNum.setText(String.valueOf(userInfoBean.getData().getCaretotal()));
                }
                if (tvFansNum != null) {
                    tvFansNum.setText(String.valueOf(userInfoBean.getData().getFanstotal()));
                }
                if (tvWallleNum != null) {
                    // Wallet and carbon arrive as strings and are parsed with Double.parseDouble.
                    // A null value throws NullPointerException, and non-numeric text throws
                    // NumberFormatException.
                    tvWallleNum.setText(utils.getDoubleString(Double.parseDouble(userInfoBean.getData().getWallet())));
                }
                if (tvCarbonNum != null) {
                    tvCarbonNum.setText(utils.getDoubleString(Double.parseDouble(userInfoBean.getData().getCarbon())));
                }
            }

            // Failures and network errors are ignored here: the counters keep their previous
            // values and no message is shown.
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

    @OnClick({R.id.bt_my_buy, R.id.bt_my_collect, R.id.bt_my_notice, R.id.bt_my_service, R.id.bt_my_release
            , R.id.bt_rights, R.id.bt_my_sell, R.id.rel_wallet, R.id.rel_carbon
            , R.id.rel_personal_information, R.id.rel_my_attention, R.id.rel_my_fans, R.id.img_set
            , R.id.bt_personal_attestation, R.id.rel_art, R.id.rel_my_platform})
    public void onClick(View view) {
        // Every branch first checks utils.isFastDoubleClick, so a repeated tap within its time
        // window does nothing instead of opening a screen twice.
        switch (view.getId()) {
            case R.id.bt_my_buy://购买记录
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openPurchaseRecordActivity(getActivity());
                }
                break;
            case R.id.bt_my_sell://出售记录
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openSaleRecordActivity(getActivity());
                }
                break;
            case R.id.rel_wallet://钱包
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openWalletActivity(getActivity());
                }
                break;
            case R.id.rel_carbon://碳币获取记录
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openSignInfoActivity(getActivity());
                }
                break;
            case R.id.rel_personal_information://个人信息
                if (!utils.isFastDoubleClick()) {
                    // The user's own id and the value 1 are passed to the personal home screen.
                    RouterUtils.openPersonalHomeActivity(getActivity(), mUser.getId(), 1);
                }
                break;
            case R.id.rel_my_fans://我的粉丝
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openMyFansActivity(getActivity());
                }
                break;
            case R.id.rel_my_attention://我的关注
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openMyAttentionActivity(getActivity());
                }
                break;

            case R.id.bt_rights://数字确权

                if (!utils.isFastDoubleClick()) {
                    ToastUtils.showShort("数字确权维护中...");
                }
                break;
            case R.id.img_set://设置
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openSetActivity(getActivity());
                }
                break;
            case R.id.rel_art://用户持仓
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openArtPropertyActivity(getActivity());
                }
                break;
            case R.id.bt_my_collect://我的收藏
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openMyCollectPromptActivity(getActivity());
                }
                break;
            case R.id.bt_my_release://我的发布
                if (!utils.isFastDoubleClick()) {
                    // Publishing needs a non-empty real name. Otherwise a dialog offers to open
                    // face recognition, and its cancel button does nothing more.
                    if (mUser.getRealname() != null && !mUser.getRealname().isEmpty()) {
                        RouterUtils.openCreatePromptActivity(getActivity());
                    } else {
                        MessageDialog.build((AppCompatActivity) getActivity())
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setTheme(DialogSettings.THEME.DARK)
                                .setTitle("提示")
                                .setMessage("实名认证后方可发布咒语Prompt")
                                .setOkButton("实名认证", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        RouterUtils.openFaceRecognitionActivity(getActivity());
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
                }
                break;
            case R.id.bt_my_notice://通知
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openMyNoticeActivity(getActivity());
                }
                break;
            case R.id.bt_my_service://客服
                if (!utils.isFastDoubleClick()) {
                    // If the chat client is not installed, a toast is shown and no intent is
                    // fired, so startActivity is never called without a handler app.
                    if (!IsInstallApp.isQQClientAvaolable(getActivity())) {
                        ToastUtils.showShort("请安装QQ客服端");
                    } else {
                        if (mUser.getQq() != null && !mUser.getQq().isEmpty()) {
                            // The chat URI is built with the user's own Qq value. If that value is
                            // null or empty, a fixed number is used instead.
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + mUser.getQq() + "&version=1";
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=12345678&version=1")));
                        }

                    }
                }
                break;
            case R.id.bt_personal_attestation://个人认证
                if (!utils.isFastDoubleClick()) {
                    // A non-empty real name counts as verified, and then only a toast appears.
                    // Otherwise face recognition opens.
                    if (mUser.getRealname() != null && !mUser.getRealname().isEmpty()) {
                        ToastUtils.showShort("已完成实名认证");
                    } else {
                        RouterUtils.openFaceRecognitionActivity(getActivity());
                    }
                }
                break;
            case R.id.rel_my_platform://我的平台
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openMyPlatformActivity(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The annotation sets no thread mode, so EventBus calls this method on whichever thread posts
     * the event, whatever the method name suggests.
     */
    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        switch (event.getCode()) {
            // Code 7 triggers a user-info reload. Every other code is ignored by this screen.
            case 7:
                initUserInfo();
                break;
            default:
                break;
        }
    }

}
