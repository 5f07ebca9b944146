/*
 * Shows one user's profile page. It loads that user's details from the server into the header,
 * hosts two tabbed fragments (posts and prompts) in a pager inside a consecutive scroller, and
 * fades the header bars in as the page scrolls. Pull-to-refresh and load-more are forwarded to
 * whichever tab is selected, tracked in mposition. fillData depends on id being set by initView,
 * so initView must run first. Follow and like buttons do nothing until initUserInfo has stored
 * userInfoBean, and their callbacks then update that bean's flags and counts in place.
 */
package com.evsavel.MetaCloud.Activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evsavel.MetaCloud.Adapter.NewsFlashPagerAdapter;
import com.evsavel.MetaCloud.Api.FollowOneApi;
import com.evsavel.MetaCloud.Api.GetuserinfoApi;
import com.evsavel.MetaCloud.Api.LikesuserApi;
import com.evsavel.MetaCloud.Api.UnFollowOneApi;
import com.evsavel.MetaCloud.Api.UnLikesuserApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Fragment.HomeForumFragment;
import com.evsavel.MetaCloud.Fragment.HomePromptFragment;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomeActivity extends BaseActivity {

    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.isreport)
    ImageView isreport;

    @BindView(R.id.bt_personal_information)
    RelativeLayout btPersonalInformation;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    ConsecutiveViewPager vp;
    @BindView(R.id.scrollerLayout)
    ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.img_avatar_bg)
    ImageView imgAvatarBg;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.bt_follow)
    TextView btFollow;
    @BindView(R.id.rel_personal_information)
    RelativeLayout relPersonalInformation;
    @BindView(R.id.rel_zhanwei)
    RelativeLayout relZhanwei;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_brief_introduction)
    TextView tvBriefIntroduction;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.view_avatar)
    RelativeLayout viewAvatar;
    @BindView(R.id.tv_tab_name)
    TextView tvTabName;
    @BindView(R.id.view_tab)
    RelativeLayout viewTab;
    @BindView(R.id.bt_like_user)
    RelativeLayout btLikeUser;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.personal_bg)
    RelativeLayout personalBg;
    /**
     * Tab titles, filled from titls in fillData and handed to the adapter with mFragments, so
     * title i labels fragment i.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab order must match the fragment order in fillData (forum at 0, prompt at 1), because the
     * refresh listener casts mFragments entries by index.
     */
    private String[] titls = {"动态", "咒语Prompt"};
    private NewsFlashPagerAdapter mAdapter;
    /**
     * Id of the profile being shown, read from the "id" intent extra; it is the target of every
     * request here and is passed to both fragments.
     */
    private String id;
    private LikesuserApi likesuserApi = new LikesuserApi();
    private UnLikesuserApi unLikesuserApi = new UnLikesuserApi();
    private GetuserinfoApi getuserinfoApi = new GetuserinfoApi();
    /**
     * Stays null until initUserInfo succeeds; the like and follow click handlers check it before
     * doing anything.
     */
    private UserInfoBean userInfoBean;
    /**
     * From the "type" intent extra, defaulting to 0: 0 shows the more/report icon and opens
     * reporting, any other value shows the edit icon and opens the user's own info page.
     */
    private int type;
    /**
     * Set when a follow or unfollow request starts and cleared in every completion callback, so
     * taps in between are ignored.
     */
    private boolean followPending;

    @Override
    public void initPresenter() {
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            // Previous scroll position; with the clamp below, it lets one last update run after
            // crossing h, so a fast fling from below h to past it still ends at full opacity.
            int lastScrollY = 0;
            // Scroll distance, 200dp in pixels, over which the header bars fade from transparent
            // to opaque.
            int h = DensityUtil.dp2px(PersonalHomeActivity.this, 200);
            // White with its alpha byte masked off, so a computed alpha can be OR-ed into the top
            // byte.
            int color = ContextCompat.getColor(PersonalHomeActivity.this, R.color.white) & 0x00ffffff;
            int color2 = ContextCompat.getColor(PersonalHomeActivity.this, R.color.theme) & 0x00ffffff;

            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
                //标题栏透明度
                if (lastScrollY < h || scrollY < h) {
                    // After clamping, offset always equals scrollY; once both old and new
                    // positions are at or past h, the block is skipped and the colors stay fully
                    // opaque.
                    scrollY = Math.min(h, scrollY);
                    int offset = scrollY <= h ? scrollY : h;
                    // At the very top the status bar is made fully transparent instead of using
                    // the computed alpha.
                    if (scrollY <= 0) {
                        if (tvTabName != null) {
                            tvTabName.setVisibility(View.GONE);
                        }
                        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
                    } else {
                        // Alpha is 255*offset/h in integer math: with h=600px and offset=300,
                        // alpha is 127, giving 0x7F in the top byte over the theme RGB.
                        getWindow().setStatusBarColor(((255 * offset / h) << 24) | color2);

                    }
                    if (viewAvatar != null) {
                        viewAvatar.setBackgroundColor(((255 * offset / h) << 24) | color2);
                    }
                    if (tablayout != null) {
                        tablayout.setBackgroundColor(((255 * offset / h) << 24) | color2);
                    }
                    if (viewTab != null) {
                        viewTab.setBackgroundColor(((255 * offset / h) << 24) | color2);
                    }
                    if (tvTabName != null) {
                        tvTabName.setVisibility(View.VISIBLE);
                        // The tab-name text uses the same alpha, so at offset 0 it is invisible
                        // and at h it is solid white.
                        tvTabName.setTextColor(((255 * offset / h) << 24) | color);

                    }
                }
                lastScrollY = scrollY;
            }
        });
        //加载监听
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                if (smartrefresh != null) {
                    // Adds the footer's drag offset to the base sticky offset set in initView, so
                    // the sticky tabs move with the load-more footer.
                    scrollerLayout.setStickyOffset(88 + getStatusBarHeight() + offset);
                }

            }

        });
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before fillData adds fragments the list is empty, so early refresh events are
                // ignored.
                if (mFragments.size() > 0) {
                    // Load-more reaches a fragment only for positions 0 and 1; the casts depend on
                    // the order fragments were added in fillData.
                    if (mposition == 0) {
                        ((HomeForumFragment) mFragments.get(mposition)).onLoadMore(smartrefresh);
                    } else if (mposition == 1) {
                        ((HomePromptFragment) mFragments.get(mposition)).onLoadMore(smartrefresh);

                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mFragments.size() > 0) {
                    // Refresh treats any position other than 0 as the prompt tab.
                    if (mposition == 0) {
                        ((HomeForumFragment) mFragments.get(mposition)).onRefresh(smartrefresh);
                    } else {
                        ((HomePromptFragment) mFragments.get(mposition)).onRefresh(smartrefresh);
                    }
                }
            }
        });
    }


    @Override
    public void initView(UserInfoBean.DataDTO user) {
        // Sizes the placeholder to status bar height plus 88, the same value used as the sticky
        // offset, and pushes the tab bar below the status bar with a top margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewTab.getLayoutParams();
        ConsecutiveScrollerLayout.LayoutParams layoutParams1 = (ConsecutiveScrollerLayout.LayoutParams) relZhanwei.getLayoutParams();
        layoutParams1.height = getStatusBarHeight() + 88;
        scrollerLayout.setStickyOffset(getStatusBarHeight() + 88);
        params.topMargin = getStatusBarHeight();
        viewTab.setLayoutParams(params);
        relZhanwei.setLayoutParams(layoutParams1);
        // The intent must carry an "id" extra, because id.equals is called on it below.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);

        // Both branches make the button visible; only the icon differs by type.
        if (type == 0) {
            isreport.setImageResource(R.mipmap.icon_reviewfoum_more);
            btPersonalInformation.setVisibility(View.VISIBLE);
        } else {
            isreport.setImageResource(R.mipmap.icon_edit_info);
            btPersonalInformation.setVisibility(View.VISIBLE);
        }

        // The follow button is hidden when the shown id equals the id of the user passed in.
        if (id.equals(user.getId())) {
            btFollow.setVisibility(View.GONE);
        } else {
            btFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillData(UserInfoBean.DataDTO user) {
        // Titles are appended, not replaced, each time this method runs.
        for (int i = 0; i < titls.length; i++) {
            mTitles.add(titls[i]);
        }
//朋友圈的帖子
        mFragments.add(HomeForumFragment.newInstance(id, String.valueOf(type)));
        mFragments.add(HomePromptFragment.newInstance(id, String.valueOf(type)));
        mAdapter = new NewsFlashPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(mAdapter);
        tablayout.setViewPager(vp);
        // The select callbacks are empty; setViewPager already keeps the tabs and pager in step.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The only place mposition changes; the refresh listener reads it to choose the
                // fragment.
                mposition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first tab, which matches mposition's default of 0.
        tablayout.setCurrentTab(0);
        vp.setCurrentItem(0);

        // Requested after the tabs are built; the header fills in asynchronously when the response
        // arrives.
        initUserInfo();
    }

    private void initUserInfo() {
        // Reuses one request object, and the result is read back from its userInfoBean field once
        // the request succeeds.
        getuserinfoApi.token = mUser.getToken();
        getuserinfoApi.userid = id;
        getuserinfoApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                userInfoBean = getuserinfoApi.userInfoBean;
                // A response code of 100 is treated as failure: the server message is toasted and
                // the page closes.
                if (userInfoBean.getCode() == 100) {
                    ToastUtils.showShort(userInfoBean.getMsg());
                    finish();
                } else {
                    tvUserName.setText(userInfoBean.getData().getName());
                    tvTabName.setText(userInfoBean.getData().getName());
                    PhotoUtils.getPhoto(imgAvatar, userInfoBean.getData().getLogo(), PersonalHomeActivity.this);
                    PhotoUtils.getPhoto(imgAvatarBg, userInfoBean.getData().getLogo(), PersonalHomeActivity.this);
                    // Only a null brief gets the placeholder text; an empty string is shown as is.
                    if (userInfoBean.getData().getBrief() == null) {
                        tvBriefIntroduction.setText("主人很懒，什么也没留下...");
                    } else {
                        tvBriefIntroduction.setText(userInfoBean.getData().getBrief());
                    }
                    // The follow button's colors, background and text reflect whether the viewer
                    // already follows this user.
                    if (userInfoBean.getData().isIscare()) {
                        btFollow.setTextColor(mContext.getResources().getColor(R.color.color153));
                        btFollow.setBackgroundResource(R.drawable.bg_unfollow);
                        btFollow.setText("已关注");
                    } else {
                        btFollow.setTextColor(mContext.getResources().getColor(R.color.color245));
                        btFollow.setBackgroundResource(R.drawable.bg_green_tab);
                        btFollow.setText("关注");
                    }
                    // Counts are turned into strings by concatenating an empty string.
                    tvLikeNum.setText(userInfoBean.getData().getLikedtotal() + "");
                    tvFollowNum.setText(userInfoBean.getData().getCaretotal() + "");
                    tvFansNum.setText(userInfoBean.getData().getFanstotal() + "");
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });

    }

    @OnClick({R.id.bt_like_user, R.id.bt_follow, R.id.bt_finish, R.id.bt_personal_information})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_like_user:
                // getuserinfoApi.userInfoBean is the same object stored in userInfoBean at load,
                // so flags flipped by initCare and initUnCare decide the next tap; fast double
                // taps are dropped.
                if (!utils.isFastDoubleClick() && userInfoBean != null) {
                    if (!getuserinfoApi.userInfoBean.getData().isIslikeduser()) {
                        initCare(1);
                    } else {
                        initUnCare(1);
                    }
                }
                break;
            case R.id.bt_finish:
                this.finish();
                break;
            case R.id.bt_follow:
                // Follow uses the followPending flag instead of the double-click check, so only
                // one request is in flight at a time.
                if (userInfoBean == null || followPending) {
                    break;
                }
                followPending = true;
                if (!getuserinfoApi.userInfoBean.getData().isIscare()) {
                    Follow(1);

                } else {
                    UnFollow(1);
                }
                break;
            case R.id.bt_personal_information:
                if (!utils.isFastDoubleClick()) {
                    // type 0 opens the report screen for this id; otherwise it opens the personal
                    // information screen.
                    if (type == 0) {
                        RouterUtils.openReportActivity(this, 1, id);
                    } else {
                        RouterUtils.openPersonalInformationActivity(this);

                    }
                }
                break;
        }
    }

    /**
     * Builds a new request for each call, with source passed through as the caller's value (1 from
     * onClick).
     */
    private void UnFollow(int i) {
        UnFollowOneApi unFollowOne = new UnFollowOneApi();
        unFollowOne.token = mUser.getToken();
        unFollowOne.byid = id;
        unFollowOne.source = i;
        unFollowOne.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                btFollow.setTextColor(mContext.getResources().getColor(R.color.color245));
                btFollow.setBackgroundResource(R.drawable.bg_green_tab);
                btFollow.setText("关注");
                // Clearing iscare makes the next tap call Follow; the fan count is parsed,
                // decremented and written back as a string, so "12" becomes "11".
                userInfoBean.getData().setIscare(false);
                userInfoBean.getData().setFanstotal(String.valueOf(Integer.parseInt(userInfoBean.getData().getFanstotal()) - 1));
                tvFansNum.setText(userInfoBean.getData().getFanstotal());
                followPending = false;
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the button and counts are left unchanged; only the pending flag is
                // released so the user can retry.
                followPending = false;
            }

            @Override
            public void onNetWorkError() {
                followPending = false;
            }
        });

    }

    /**
     * Mirror of UnFollow: on success it marks the user as followed and raises the fan count by
     * one, for example "11" to "12".
     */
    private void Follow(int i) {
        FollowOneApi unFollowOne = new FollowOneApi();
        unFollowOne.token = mUser.getToken();
        unFollowOne.byid = id;
        unFollowOne.source = i;
        unFollowOne.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                btFollow.setTextColor(mContext.getResources().getColor(R.color.colorHui));
                btFollow.setBackgroundResource(R.drawable.bg_unfollow);
                btFollow.setText("已关注");
                userInfoBean.getData().setIscare(true);
                userInfoBean.getData().setFanstotal(String.valueOf(Integer.parseInt(userInfoBean.getData().getFanstotal()) + 1));
                tvFansNum.setText(userInfoBean.getData().getFanstotal());
                followPending = false;

            }

            @Override
            public void onFailure(Throwable e) {
                followPending = false;
            }

            @Override
            public void onNetWorkError() {
                followPending = false;
            }
        });
    }

    /**
     * Uses the shared likesuserApi instance and has no pending flag; on success it sets
     * islikeduser and raises the liked total, for example "5" to "6".
     */
    private void initCare(int i) {
        likesuserApi.token = mUser.getToken();
        likesuserApi.id = id;
        likesuserApi.source = i;
        likesuserApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                userInfoBean.getData().setIslikeduser(true);
                userInfoBean.getData().setLikedtotal(String.valueOf(Integer.parseInt(userInfoBean.getData().getLikedtotal()) + 1));
                tvLikeNum.setText(userInfoBean.getData().getLikedtotal());
            }

            // Like failures change nothing, so the displayed count and flag stay as they were.
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    /**
     * Mirror of initCare: on success it clears islikeduser and lowers the liked total by one.
     */
    private void initUnCare(int i) {
        unLikesuserApi.token = mUser.getToken();
        unLikesuserApi.id = id;
        unLikesuserApi.source = i;
        unLikesuserApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                userInfoBean.getData().setIslikeduser(false);
                userInfoBean.getData().setLikedtotal(String.valueOf(Integer.parseInt(userInfoBean.getData().getLikedtotal()) - 1));
                tvLikeNum.setText(userInfoBean.getData().getLikedtotal());
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    /**
     * Index of the selected pager page; it starts at 0 and is updated by the page-change listener
     * in fillData.
     */
    private int mposition;

    @Override
    public void setListener() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with @BindView stay null until this bind call completes.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        // Layout that supplies every view id bound above.
        return R.layout.activity_personal_home;
    }
}
