/*
 * Shows one prompt, fetched by the id passed in the launching intent, and lets the user like it,
 * collect it, follow its author, buy it, copy its text, or delete or report it. initView binds the
 * picture list and registers for bus events, and fillData starts initdata. The success callback of
 * initdata fills every header view, then hands the comma-separated picture string to initview,
 * which refills the list adapter. The loaded response in promptDetailApi.promptDetailBean is the
 * state all handlers share: click handlers read its flags to pick one of each paired request, and
 * each success callback updates both that bean and the matching views so the next click sends the
 * opposite request. A pull to refresh or an InBuyPrompt bus event runs initdata again.
 */
package com.evsavel.MetaCloud.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Adapter.PeomptDetailAdapter;
import com.evsavel.MetaCloud.Api.FollowOneApi;
import com.evsavel.MetaCloud.Api.Prompt.PromptDetailApi;
import com.evsavel.MetaCloud.Api.UnFollowOneApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.PromptDetailBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Dialog.BuyPromptDialog;
import com.evsavel.MetaCloud.Dialog.Prompt.BuyCarbonDialog;
import com.evsavel.MetaCloud.Dialog.Prompt.DeletePromptDialog;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.TimeUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PromptDetailActivity extends BaseActivity {



    /**
     * Wraps the detailpic list object itself, so the list is changed in place and then this
     * adapter is notified; it is never handed a new list.
     */
    private PeomptDetailAdapter mallDetailAdapter;

    /**
     * Holds one picture entry per comma-separated part of the prompt's picture field. It is never
     * reassigned, because the adapter keeps this same instance.
     */
    private List<String> detailpic = new ArrayList<>();
    @BindView(R.id.smartrefresh)
    public SmartRefreshLayout smartrefresh;
    /**
     * Read from the "id" intent extra in initView; it is sent as the prompt id on every reload and
     * passed to the report screen.
     */
    private String id;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.user_icon)
    RoundedImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.bt_follow)
    TextView btFollow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_prompt_liked)
    TextView tvPromptLiked;
    @BindView(R.id.img_prompt_liked)
    ImageView imgPromptLiked;
    @BindView(R.id.tv_prompt_collect)
    TextView tvPromptCollect;
    @BindView(R.id.img_prompt_collect)
    ImageView imgPromptCollect;

    @BindView(R.id.tv_prompt_share)
    TextView tvPromptShare;
    @BindView(R.id.img_prompt_share)
    ImageView imgPromptShare;

    @BindView(R.id.view_prompt_liked)
    RelativeLayout viewPromptLiked;
    @BindView(R.id.view_prompt_collect)
    RelativeLayout viewPromptCollect;
    @BindView(R.id.view_prompt_share)
    RelativeLayout viewPromptShare;

    @BindView(R.id.tv_spell)
    TextView tvSpell;
    @BindView(R.id.bt_prompt_copy)
    RelativeLayout btPromptCopy;
    @BindView(R.id.view_detail)
    LinearLayout viewDetail;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.viewbuy)
    RelativeLayout viewbuy;
    @BindView(R.id.bt_price_buy)
    TextView btPriceBuy;
    @BindView(R.id.bt_carbon_buy)
    TextView btCarbonBuy;

    /**
     * One request object is reused for every reload. Its promptDetailBean keeps the last parsed
     * response and stays null until a load has filled it, which is why the click handlers check it
     * before reading data.
     */
    private PromptDetailApi promptDetailApi = new PromptDetailApi();
    /**
     * A new purchase dialog is built on each price-button click, so it always sees the bean from
     * the latest load.
     */
    private BuyPromptDialog buypromptDialog;
    private BuyCarbonDialog buyCarbonBuy;
    @BindView(R.id.bt_delete)
    RelativeLayout btDelete;
    @BindView(R.id.bt_home)
    RelativeLayout btHome;


    @Override
    public void initView(UserInfoBean.DataDTO data) {
        // FLAG_SECURE blocks screenshots and screen recording of this screen and blanks it in the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Sizes the placeholder view to the real status bar height so the content starts below the
        // bar.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        id = getIntent().getStringExtra("id");

        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when this instance is not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        // Binds the adapter to detailpic while the list is still empty; pictures arrive later
        // through initview.
        mallDetailAdapter = new PeomptDetailAdapter(R.layout.item_prompt_detail, detailpic);
        recyclerview.setAdapter(mallDetailAdapter);
        // The page is a single item, so only pull-to-refresh is enabled and load-more stays off.
        smartrefresh.setEnableLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prompt_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {

        // Loading starts here rather than in initView; the refresh listener and the purchase event
        // also call initdata.
        initdata();
    }

    private void initdata() {
        // Every callback path below dismisses this dialog, including success with a null bean, so
        // the wait dialog cannot stay on screen.
        WaitDialog.show(this, "数据加载中...");
        // The token and id must be set before loadData, because the request reads these fields
        // when it is sent.
        promptDetailApi.token = mUser.getToken();
        promptDetailApi.id = id;
        promptDetailApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // Ends the pull-to-refresh spinner; this also runs on the first load, when no
                // refresh gesture is active.
                smartrefresh.finishRefresh();
                // lt is the live params object of tvSpell. The steps below change its margins in
                // place and apply them with setLayoutParams, so a later step overrides an earlier
                // one.
                RelativeLayout.LayoutParams lt = (RelativeLayout.LayoutParams) tvSpell.getLayoutParams();
                // With no parsed bean, nothing on screen changes and only the wait dialog is
                // dismissed.
                if (promptDetailApi.promptDetailBean != null) {
                    PromptDetailBean.DataDTO data = promptDetailApi.promptDetailBean.getData();
                    // Compares the prompt's author id with the signed-in user's id; the author
                    // gets no buy area and no follow button.
                    if (data.getUserid().equals(mUser.getId())) {
                        btDelete.setVisibility(View.VISIBLE);
                        viewbuy.setVisibility(View.GONE);
                        btFollow.setVisibility(View.GONE);
                    } else {
                        btDelete.setVisibility(View.VISIBLE);
                        btFollow.setVisibility(View.VISIBLE);
                        viewbuy.setVisibility(View.VISIBLE);

                    }
                    // A count is appended only when it is positive: 12 likes shows "点赞 12", while
                    // 0 shows the bare label.
                    if (data.getLikedtotal() > 0) {
                        tvPromptLiked.setText("点赞 " + data.getLikedtotal());
                    } else {
                        tvPromptLiked.setText("点赞");
                    }
                    if (data.getCollecttotal() > 0) {
                        tvPromptCollect.setText("收藏 " + data.getCollecttotal());
                    } else {
                        tvPromptCollect.setText("收藏");
                    }
                    // Only the value 1 selects the highlighted like icon; any other value shows
                    // the plain icon.
                    if (data.getIsliked() == 1)
                        imgPromptLiked.setImageResource(R.mipmap.icon_prompt_liked_pre);
                    else
                        imgPromptLiked.setImageResource(R.mipmap.icon_prompt_liked);

                    if (data.getIscollect() == 1) {
                        imgPromptCollect.setImageResource(R.mipmap.icon_prompt_collect_pre);
                    } else {
                        imgPromptCollect.setImageResource(R.mipmap.icon_prompt_collect);
                    }

                    // Picks the buy layout from the two costs. Both positive shows both buy
                    // buttons, only a price hides the carbon button, only carbon hides the price
                    // button, and neither shows the prompt text at once. In each paid case the
                    // prompt text is replaced by the purchase notice and tvSpell gets 60 px top
                    // and bottom margins.
                    if (data.getPrice() > 0 && data.getCarbon() > 0) {
                        {
                            viewbuy.setVisibility(View.VISIBLE);
                            lt.topMargin = 60;
                            lt.bottomMargin = 60;
                            btPromptCopy.setVisibility(View.GONE);
                            tvSpell.setText("因作者设置费用，购买后可查看咒语Prompt");
                            tvSpell.setTextColor(getResources().getColor(R.color.color0EA));
                        }
                        tvSpell.setLayoutParams(lt);
                        // Button labels are built from the cost formatted by
                        // utils.getDoubleString, followed by the currency or points suffix.
                        btPriceBuy.setText(utils.getDoubleString(data.getPrice()) + " 元");
                        btCarbonBuy.setText(utils.getDoubleString(data.getCarbon()) + " 碳积分");
                    } else if (data.getPrice() > 0) {
                        {
                            viewbuy.setVisibility(View.VISIBLE);
                            lt.topMargin = 60;
                            lt.bottomMargin = 60;
                            btPromptCopy.setVisibility(View.GONE);
                            tvSpell.setText("因作者设置费用，购买后可查看咒语Prompt");
                            tvSpell.setTextColor(getResources().getColor(R.color.color0EA));
                        }
                        tvSpell.setLayoutParams(lt);
                        btPriceBuy.setText(utils.getDoubleString(data.getPrice()) + " 元");
                        btCarbonBuy.setVisibility(View.GONE);
                    } else if (data.getCarbon() > 0) {
                        {
                            viewbuy.setVisibility(View.VISIBLE);
                            lt.topMargin = 60;
                            lt.bottomMargin = 60;
                            btPromptCopy.setVisibility(View.GONE);
                            tvSpell.setText("因作者设置费用，购买后可查看咒语Prompt");
                            tvSpell.setTextColor(getResources().getColor(R.color.color0EA));
                        }
                        tvSpell.setLayoutParams(lt);
                        btCarbonBuy.setText(utils.getDoubleString(data.getCarbon()) + " 碳积分");
                        btPriceBuy.setVisibility(View.GONE);
                    } else {

                        // Free prompt: the buy area is hidden and the copy button and the prompt
                        // text are shown directly.
                        viewbuy.setVisibility(View.GONE);
                        btPromptCopy.setVisibility(View.VISIBLE);
                        tvSpell.setTextColor(getResources().getColor(R.color.color220));
                        tvSpell.setText(data.getPrompt());
                    }
                    // Whenever the response carries non-empty prompt text, this step overrides the
                    // paid layout chosen above. It sets 30 px margins on all four sides, shows the
                    // text and the copy button, and hides the buy area, so a paid prompt whose
                    // text is present displays like a free one.
                    if (data.getPrompt() != null && !data.getPrompt().isEmpty()) {
                        lt.topMargin = 30;
                        lt.bottomMargin = 30;
                        lt.leftMargin = 30;
                        lt.rightMargin = 30;
                        tvSpell.setLayoutParams(lt);
                        btPromptCopy.setVisibility(View.VISIBLE);
                        tvSpell.setTextColor(getResources().getColor(R.color.color220));
                        tvSpell.setText(data.getPrompt());
                        viewbuy.setVisibility(View.GONE);
                    }

                    // Runs last and wins for the author: the author always sees the prompt text
                    // with 30 px margins and never sees the buy area or the follow button,
                    // whatever the price branches set.
                    if (data.getUserid().equals(mUser.getId())) {
                        lt.topMargin = 30;
                        lt.bottomMargin = 30;
                        lt.leftMargin = 30;
                        lt.rightMargin = 30;
                        tvSpell.setLayoutParams(lt);
                        viewbuy.setVisibility(View.GONE);
                        tvSpell.setTextColor(getResources().getColor(R.color.color220));
                        tvSpell.setText(data.getPrompt()
                        );
                        btFollow.setVisibility(View.GONE);
                    } else {
                        btFollow.setVisibility(View.VISIBLE);
                    }

                    // The description block is shown only for non-null, non-empty detail text;
                    // otherwise the whole block is hidden.
                    if (data.getDetail() != null && !data.getDetail().isEmpty()) {
                        viewDetail.setVisibility(View.VISIBLE);
                        tvDetail.setText(data.getDetail());

                    } else {
                        viewDetail.setVisibility(View.GONE);
                    }
                    // isfocus 1 gives the button the "already followed" colours and text. UnFollow
                    // and Follow reuse the same two styles, so the three places must stay in step.
                    if (data.getIsfocus() == 1) {
                        btFollow.setTextColor(mContext.getResources().getColor(R.color.colorHui));
                        btFollow.setBackgroundResource(R.drawable.bg_look_noice);
                        btFollow.setText("已关注");
                    } else {
                        btFollow.setTextColor(mContext.getResources().getColor(R.color.color245));
                        btFollow.setBackgroundResource(R.drawable.bg_green_tab2);
                        btFollow.setText("关注");
                    }
                    // A read count of 0 clears the text instead of showing a dot and a zero.
                    if (data.getReadtotal() > 0) {
                        tvReadTotal.setText(" · " + data.getReadtotal() + " 浏览");
                    } else {
                        tvReadTotal.setText("");
                    }
                    // Turns the creation time into a span relative to now through TimeUtils.
                    String time = TimeUtils.getRecentTimeSpanByNow(data.getCreatetime());
                    tvTime.setText(time);
                    // A null avatar falls back to the default icon; a non-null value is loaded
                    // through PhotoUtils.
                    if (data.getAvatar() != null) {
                        PhotoUtils.getPhoto(userIcon, data.getAvatar(), mContext);
                    } else
                        userIcon.setImageResource(R.mipmap.icon_avatar);
                    userName.setText(data.getName());
                    tvTitle.setText(data.getTitle());
                    // Pictures are refreshed last, after the header views are filled.
                    initview(data.getPicture());
                }
                // Dismissed here, outside the bean check, so a success that parsed no bean still
                // closes the wait dialog.
                WaitDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure or network error the screen keeps whatever the previous load showed
                // and only the spinner and the wait dialog are cleared.
                smartrefresh.finishRefresh();
                WaitDialog.dismiss();
            }

            @Override
            public void onNetWorkError() {
                smartrefresh.finishRefresh();
                WaitDialog.dismiss();
            }
        });
    }

    private void initview(String data) {
        // The field is split on commas: "a.jpg,b.jpg" gives two entries, and "a.jpg,b.jpg," still
        // gives two because String.split drops trailing empty parts. An empty string gives one
        // empty entry.
        String[] split = data.split(",");
        // a reload replaces the previous pictures
        detailpic.clear();
        for (int i = 0; i < split.length; i++) {
            detailpic.add(split[i]);
        }

        // A full notify is used because the whole list is replaced on each load.
        mallDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Sends an unfollow for the prompt's author. Only on success does it restore the "follow"
     * style and set isfocus to 0 so the next tap follows again; failures change nothing and show
     * nothing.
     */
    private void UnFollow() {

        UnFollowOneApi unFollowOneApi = new UnFollowOneApi();
        unFollowOneApi.token = mUser.getToken();
        // Reads the author id from the loaded bean; the follow button handler returns early while
        // the bean is null.
        unFollowOneApi.byid = promptDetailApi.promptDetailBean.getData().getUserid();
        // Source 1 is the value sent for author follow and unfollow. The like pair sends 6 and the
        // collect pair sends 7, and those two pass the prompt id instead of the author id.
        unFollowOneApi.source = 1;
        unFollowOneApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                btFollow.setTextColor(mContext.getResources().getColor(R.color.color245));
                btFollow.setBackgroundResource(R.drawable.bg_green_tab2);
                btFollow.setText("关注");
                promptDetailApi.promptDetailBean.getData().setIsfocus(0);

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
     * Mirror of UnFollow: on success the bean flag is set to 1 and the button switches to the
     * followed style.
     */
    private void Follow() {
        FollowOneApi followOneApi = new FollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = promptDetailApi.promptDetailBean.getData().getUserid();
        followOneApi.source = 1;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                promptDetailApi.promptDetailBean.getData().setIsfocus(1);
                btFollow.setTextColor(mContext.getResources().getColor(R.color.colorHui));
                btFollow.setBackgroundResource(R.drawable.bg_look_noice);
                btFollow.setText("已关注");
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
     * Reuses the unfollow request with source 6 and the prompt id to remove the like.
     */
    private void UnLike() {
        UnFollowOneApi followOneApi = new UnFollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = promptDetailApi.promptDetailBean.getData().getId();
        followOneApi.source = 6;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                promptDetailApi.promptDetailBean.getData().setIsliked(0);
                imgPromptLiked.setImageResource(R.mipmap.icon_prompt_liked);
                // Updates the local count instead of reloading: 5 likes becomes 4 and the label
                // reads "点赞 4". Unlike the load path, this label keeps the number even when it
                // reaches 0.
                promptDetailApi.promptDetailBean.getData().setLikedtotal(promptDetailApi.promptDetailBean.getData().getLikedtotal() - 1);
                tvPromptLiked.setText("点赞 " + promptDetailApi.promptDetailBean.getData().getLikedtotal());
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
     * Reuses the follow request with source 6 and the prompt id to add a like, then raises the
     * local count by one.
     */
    private void Like() {
        FollowOneApi followOneApi = new FollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = promptDetailApi.promptDetailBean.getData().getId();
        followOneApi.source = 6;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                promptDetailApi.promptDetailBean.getData().setIsliked(1);
                imgPromptLiked.setImageResource(R.mipmap.icon_prompt_liked_pre);
                // Example: 4 becomes 5 and the label reads "点赞 5". The bean is updated first, so a
                // quick second tap sends an unlike.
                promptDetailApi.promptDetailBean.getData().setLikedtotal(promptDetailApi.promptDetailBean.getData().getLikedtotal() + 1);
                tvPromptLiked.setText("点赞 " + promptDetailApi.promptDetailBean.getData().getLikedtotal());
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
     * Removes the collect mark with source 7 and lowers the local collect count by one on success.
     */
    private void UnCollect() {
        UnFollowOneApi followOneApi = new UnFollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = promptDetailApi.promptDetailBean.getData().getId();
        followOneApi.source = 7;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                promptDetailApi.promptDetailBean.getData().setIscollect(0);
                imgPromptCollect.setImageResource(R.mipmap.icon_prompt_collect);
                promptDetailApi.promptDetailBean.getData().setCollecttotal(promptDetailApi.promptDetailBean.getData().getCollecttotal() - 1);
                tvPromptCollect.setText("收藏 " + promptDetailApi.promptDetailBean.getData().getCollecttotal());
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
     * Adds the collect mark with source 7; the bean flag and count are raised so the next tap
     * sends UnCollect.
     */
    private void Collect() {
        FollowOneApi followOneApi = new FollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = promptDetailApi.promptDetailBean.getData().getId();
        followOneApi.source = 7;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                imgPromptCollect.setImageResource(R.mipmap.icon_prompt_collect_pre);
                promptDetailApi.promptDetailBean.getData().setIscollect(1);
                promptDetailApi.promptDetailBean.getData().setCollecttotal(promptDetailApi.promptDetailBean.getData().getCollecttotal() + 1);
                tvPromptCollect.setText("收藏 " + promptDetailApi.promptDetailBean.getData().getCollecttotal());
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }


    @Override
    public void setListener() {
        // One button serves two roles. For the author it opens a delete confirmation built with
        // the prompt data; for anyone else it opens the report screen.
        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a tap that utils.isFastDoubleClick treats as a repeat of the previous
                // tap, so two popups or screens are not opened.
                if (utils.isFastDoubleClick())
                    return;
                if (promptDetailApi.promptDetailBean == null)
                    return;
                if (promptDetailApi.promptDetailBean.getData().getUserid().equals(mUser.getId())){
                    new XPopup.Builder(PromptDetailActivity.this).enableDrag(false).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);

                        }
                    }).asCustom(new DeletePromptDialog(PromptDetailActivity.this,promptDetailApi.promptDetailBean.getData())).show();

                }else{
                    // Opens the report screen with the value 3 and this prompt's id.
                    RouterUtils.openReportActivity(PromptDetailActivity.this,3,id);
                }
            }
        });
        // Pull-to-refresh reloads through the same path as the first load; initdata finishes the
        // refresh in each callback.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initdata();
            }
        });

        btPriceBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the whole response bean, built at click time so it reflects
                // the latest load.
                buypromptDialog = new BuyPromptDialog(PromptDetailActivity.this, promptDetailApi.promptDetailBean);

                new XPopup.Builder(PromptDetailActivity.this)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {

                            }

                            @Override
                            public void beforeShow(BasePopupView popupView) {

                            }

                            @Override
                            public void beforeDismiss(BasePopupView popupView) {

                            }

                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                // Returning false means the callback does not consume the back
                                // key, so the popup handles it by its default rule.
                                return false;
                            }

                            @Override
                            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                            }

                            @Override
                            public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                            }

                            @Override
                            public void onCreated(BasePopupView popupView) {

                            }

                        }).asCustom(buypromptDialog)
                        .show();
            }
        });
        btCarbonBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The carbon dialog receives the bean plus the value 2.
                buyCarbonBuy = new BuyCarbonDialog(PromptDetailActivity.this, promptDetailApi.promptDetailBean, 2);
                new XPopup.Builder(PromptDetailActivity.this)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {

                            }

                            @Override
                            public void beforeShow(BasePopupView popupView) {

                            }

                            @Override
                            public void beforeDismiss(BasePopupView popupView) {

                            }

                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                // As with the price dialog, back presses are left to the popup's
                                // default handling.
                                return false;
                            }

                            @Override
                            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                            }

                            @Override
                            public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                            }

                            @Override
                            public void onCreated(BasePopupView popupView) {

                            }

                        }).asCustom(buyCarbonBuy)
                        .show();
            }
        });
        viewPromptLiked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until a load has produced a bean; the current isliked flag then
                // picks between UnLike and Like.
                if (promptDetailApi.promptDetailBean == null)
                    return;
                if (promptDetailApi.promptDetailBean.getData().getIsliked() == 1) {
                    //取消点赞
                    UnLike();
                } else {
                    Like();
                }
            }
        });
        viewPromptShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewPromptCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rule as the like button, driven by iscollect.
                if (promptDetailApi.promptDetailBean == null)
                    return;
                if (promptDetailApi.promptDetailBean.getData().getIscollect() == 1) {
                    //取消收藏
                    UnCollect();
                } else {
                    Collect();
                }
            }
        });


        btPromptCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the prompt text from the bean. The button is visible only after a load
                // has shown that text.
                cm.setText(promptDetailApi.promptDetailBean.getData().getPrompt());
                // Confirms the copy with a short toast.
                ToastUtils.showShort("复制成功");
            }
        });


        btHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the author's personal page, passing the author id and 0; a repeated fast
                // tap is ignored.
                if (utils.isFastDoubleClick())
                    return;
                RouterUtils.openPersonalHomeActivity(PromptDetailActivity.this, promptDetailApi.promptDetailBean.getData().getUserid(), 0);

            }
        });

        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the screen leads to onDestroy, which unregisters from the bus.
                finish();
            }
        });

        btFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores fast repeated taps and taps before the first load; isfocus then picks
                // UnFollow or Follow.
                if (utils.isFastDoubleClick())
                    return;
                if (promptDetailApi.promptDetailBean == null)
                    return;
                if (promptDetailApi.promptDetailBean.getData().getIsfocus() == 1) {
                    // 取消关注
                    UnFollow();
                } else {
                    Follow();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class is destroyed, so no later bus event reaches this
        // finished screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posts the event. Only the
     * InBuyPrompt code triggers a reload, which brings in the purchased prompt text and switches
     * the layout through the prompt-text step in initdata.
     */
    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        if (event.getCode() == EventConfig.InBuyPrompt) {
            initdata();
        }
    }

}
