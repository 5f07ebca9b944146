/*
 * Runs the prompt feed screen: a two-column grid of prompts, with a header that holds a module
 * list, a banner carousel and a keyword button, plus buttons to create a prompt, search and open a
 * records popup. initView wires the bound views, resets the daily reward-video state and may query
 * sign-in status. fillData builds the header and adapters and starts three loads: initModule,
 * initList and initBanner. Their callbacks refill the shared lists mListdata, moduledata and data
 * in place, so the adapters that hold those lists only need a notify. Pull-to-refresh repeats the
 * three loads and resets page, and load-more appends the next page through initAddList.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Adapter.AIListAdapter;
import com.evsavel.MetaCloud.Adapter.AiModuleAdapter;
import com.evsavel.MetaCloud.Api.BannerApi;
import com.evsavel.MetaCloud.Api.Prompt.PromptModuleApi;
import com.evsavel.MetaCloud.Api.Prompt.PromptlistApi;
import com.evsavel.MetaCloud.Api.SignInfoAPI;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.BannerBean;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.Bean.PromptModuleBean;
import com.evsavel.MetaCloud.Dialog.Prompt.MyRecordDialog;
import com.evsavel.MetaCloud.Dialog.SignInfoDialog;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.GridSpaceItemDecoration;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.DensityUtil;
import com.evtalia.mall.utils.SharePreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Request fields and token come from the user held in mUser, so every load here reads mUser before
 * sending.
 */
public class AiFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stay null when the fragment was created without arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Bound from the fragment layout by AiFragment_ViewBinding, and set back to null by its
     * unbind.
     */
    @BindView(R.id.bt_my_record)
    RelativeLayout btMyRecord;
    @BindView(R.id.bt_ai_search)
    RelativeLayout btAiSearch;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.bt_create_prompt)
    RelativeLayout bt_create_prompt;
    /**
     * keyword, rec_module and banner live inside header_ai, not the fragment layout, so they stay
     * null until fillData inflates the header.
     */
    private ImageView keyword;
    /**
     * Backing list of aiListAdapter: initList clears and refills it, and initAddList appends to it
     * through the adapter.
     */
    private List<PromptBean.DataDTO> mListdata = new ArrayList<>();
    /**
     * Backing list of aiModuleAdapter, replaced in full on each successful initModule.
     */
    private List<PromptModuleBean.DataDTO> moduledata = new ArrayList<>();
    private RecyclerView rec_module;
    private AiModuleAdapter aiModuleAdapter;
    private AIListAdapter aiListAdapter;
    /**
     * Kept as a field because the banner click handler reads the clicked entry from
     * bannerApi.bannerBean by position.
     */
    private BannerApi bannerApi = new BannerApi();
    private Banner banner;
    /**
     * Backing list of bannerImageAdapter, replaced in full on each successful initBanner.
     */
    private List<BannerBean.DataDTO> data = new ArrayList<>();
    private BannerImageAdapter<BannerBean.DataDTO> bannerImageAdapter;
    /**
     * Inflated once in fillData and reused on every refresh; initModule detaches it before adding
     * it again as the grid header.
     */
    private View header_ai;
    private PromptlistApi promptlistApi = new PromptlistApi();
    /**
     * Next page number for load-more. initList always fetches page 0, so after a refresh page is 1
     * and the first load-more asks for page 1 and leaves page at 2.
     */
    private int page =1;
    private SignInfoAPI signInfoAPI = new SignInfoAPI();


    /**
     * The framework recreates fragments through this no-argument constructor, so values must be
     * passed through newInstance and its arguments Bundle.
     */
    public AiFragment() {
        // Required empty public constructor
    }

    public static AiFragment newInstance(String param1, String param2) {
        AiFragment fragment = new AiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Restores the two strings that newInstance put in the arguments, if any were set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Sends the token and user id. On success, if today's sign-in is not done, it shows
     * SignInfoDialog, which neither an outside touch nor the back key can close. Failures and
     * network errors do nothing.
     */
    private void initsignIn() {
        signInfoAPI.token = mUser.getToken();
        signInfoAPI.userId = String.valueOf(mUser.getId());
        signInfoAPI.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                if (!signInfoAPI.signInfoBean.getData().isSignintoday()){
                    new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(new SignInfoDialog(getActivity()))
                            .show();
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * Besides the click handlers, this decides once per start whether the per-day reward-video
     * keys in SPUtils must be cleared.
     */
    @Override
    protected void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar,getStatusBarHeight());
        long nowMills = TimeUtils.getNowMills();
        // Defaults to now, so with no stored SignMills the stored time counts as today.
        long sign_mills = SharePreferencesUtils.getLong(getActivity(), "SignMills",nowMills);
        String s = "" ;
        // A stored value of 0 is also treated as now instead of as the epoch.
        if (sign_mills == 0L){
            s = TimeUtils.millis2String(nowMills);
        }else {
            s = TimeUtils.millis2String(sign_mills);
        }
        try {
            // If the date string fails to parse, the catch below skips both the reset and the
            // sign-in check.
            Boolean isS = utils.IsToday(s);
            if (isS){
                // Same day: the reward-video keys are cleared only while first_Sign reads true,
                // and it defaults to true when unset.
                boolean is_sign = SharePreferencesUtils.getBoolean(getActivity(), "first_Sign", true);
                if (is_sign){
                    SPUtils.getInstance().remove("XH_RewardVideo");
                    SPUtils.getInstance().remove("XH_RewardVideo_num");
                    SPUtils.getInstance().put("isShow",false);
                    SharePreferencesUtils.setLong(getActivity(), "SignMills", nowMills);
                }
            }else {
                //新的一天：重置激励视频记录，并重新检查签到
                SPUtils.getInstance().put("isShow",false);
                SPUtils.getInstance().remove("XH_RewardVideo");
                SPUtils.getInstance().remove("XH_RewardVideo_num");
                SharePreferencesUtils.setLong(getActivity(), "SignMills", nowMills);
            }

            // The sign-in query runs only while isShow is false. Both reset branches above set it
            // false, but a same-day start with first_Sign false keeps whatever value was stored.
            if (!SPUtils.getInstance().getBoolean("isShow")){
                initsignIn();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        bt_create_prompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mUser is re-read from the manager on each tap, so a real name set after the
                // screen opened is seen here.
                mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
                if (!utils.isFastDoubleClick()) {
                    // A null or empty real name blocks creation and shows a dialog that offers to
                    // open face recognition for real-name verification.
                    if (mUser.getRealname() == null || mUser.getRealname().isEmpty()){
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
                                }).setCancelButton("取消", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        return false;
                                    }
                                }) .show();
                    }else {
                        RouterUtils.openCreatePromptActivity(getActivity());
                    }
                }
            }
        });
        // Load-more only appends. Refresh reloads modules, the first page and banners together.
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initAddList();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before reloading so the next load-more follows initList's page 0 with page
                // 1.
                page =1;
                initModule();
                initList();
                initBanner();
            }
        });

        btAiSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openAISearchActivity(getActivity());
                }
            }
        });
        btMyRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {
                    // The records popup is anchored at the button, shifted 30 right and 10 up, has
                    // no dimmed background and is destroyed when dismissed.
                    new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                            .atView(btMyRecord)
                            .offsetX(30)
                            .offsetY(-10)
                            .hasShadowBg(false)
                            .asCustom(new MyRecordDialog(getContext()))
                            .show();
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ai;
    }

    @Override
    protected void fillData() {
        // Inflated with no parent because the adapter attaches it as a header in initModule.
        header_ai = LayoutInflater.from(getActivity()).inflate(R.layout.header_ai, null);
        rec_module = header_ai.findViewById(R.id.rec_module);
        banner = header_ai.findViewById(R.id.banner);
        keyword = header_ai.findViewById(R.id.keyword);
        // 10dp of spacing, converted to pixels, between cells of the two-column prompt grid.
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(DensityUtil.dp2px(getActivity(), 10), true)
                .setStartFrom(0)
                .setNoShowSpace(0, 0);
        aiModuleAdapter = new AiModuleAdapter(R.layout.item_ai_module, moduledata);
        aiListAdapter = new AIListAdapter(R.layout.item_ai_prompt,mListdata);
        // Prompts fill two columns, while the module list in the header scrolls vertically.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rec_module.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        recyclerview.setAdapter(aiListAdapter);
        rec_module.setAdapter(aiModuleAdapter);
        recyclerview.addItemDecoration(gridSpaceItemDecoration);
        // Opens the detail of the prompt at the clicked position in mListdata; a fast repeat tap
        // is ignored.
        aiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openPromptDetailActivity(getActivity(),mListdata.get(position).getId());
                }
            }
        });
        keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openKeywordClassActivity(getActivity());
                }

            }
        });
        // Loads each banner image with Glide, centre-cropped and without animation, showing the
        // default square image while it loads and on error.
        bannerImageAdapter = new BannerImageAdapter<BannerBean.DataDTO>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean.DataDTO data, int position, int size) {
                //图片加载自己实现
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_default_square_image)
                        .error(R.mipmap.icon_default_square_image);
                Glide.with(holder.itemView)
                        .load(data.getImagepath())
                        .centerCrop()
                        .dontAnimate()
                        .apply(options)
                        .into(holder.imageView);
            }
        };
        // Rounds the banner corners with a radius of 10.
        banner.setBannerRound2(10F);
        banner.setAdapter(bannerImageAdapter).setIndicator(new CircleIndicator(getActivity()));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Type 1 opens the entry's jump path as a link titled with its title. Type 2 opens
                // the sign-in screen only when the title equals one fixed string. Any other type
                // does nothing.
                if (bannerApi.bannerBean.getData().get(position).getJumptype() == 1) {
                    RouterUtils.openLinkActivity(getActivity(), bannerApi.bannerBean.getData().get(position).getTitle(), bannerApi.bannerBean.getData().get(position).getJumppath(), "");
                }else if(bannerApi.bannerBean.getData().get(position).getJumptype() == 2){
                  if (bannerApi.bannerBean.getData().get(position).getTitle().equals("“碳”寻未来，向绿出发")){
                      RouterUtils.openSignInfoActivity(getActivity());
                  }
                }
            }
        });
        // First fill of the screen, the same three requests the refresh handler repeats.
        initModule();
        initList();
        initBanner();
    }
    /**
     * Uses a new request object for each call, so a load-more does not reuse the fields set on
     * promptlistApi by initList.
     */
    private void initAddList() {
        PromptlistApi promptaddlistApi = new PromptlistApi();
        promptaddlistApi.token = mUser.getToken();
        // Captured before the increment so a failed request can restore page. For example, page 1
        // is sent and page becomes 2, and a failure sets it back to 1 so the next load-more asks
        // for page 1 again.
        final int requestedPage = page;
        promptaddlistApi.page=page++;
        promptaddlistApi.pagesize=20;
        promptaddlistApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                if (aiListAdapter != null) {

                    // Appends the new page after the rows already shown instead of replacing them.
                    aiListAdapter.addData(promptaddlistApi.promptBean.getData());
                }
                aiListAdapter.notifyDataSetChanged();
                if (smartrefresh != null) {
                    // Ends the load-more spinner only after the rows are added.
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                page = requestedPage;
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onNetWorkError() {
                page = requestedPage;
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * Always requests page 0 with 20 items. On success it ends the refresh, replaces mListdata
     * with the result and dismisses any WaitDialog, and both failure paths end the refresh as
     * failed and dismiss it as well.
     */
    private void initList() {
        promptlistApi.token = mUser.getToken();
        promptlistApi.page=0;
        promptlistApi.pagesize=20;
        promptlistApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // The keyword button image is set only after the first page arrives.
                keyword.setImageResource(R.mipmap.icon_prompt_thesaurus);
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                }
                mListdata.clear();
                mListdata.addAll(promptlistApi.promptBean.getData());

                if (aiListAdapter != null) {
                    aiListAdapter.notifyDataSetChanged();
                }
                WaitDialog.dismiss();
            }


            @Override
            public void onFailure(Throwable e) {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh(false);
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onNetWorkError() {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh(false);
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * The header, and so the banner and keyword button inside it, is attached to the grid only
     * here. It appears only after a module load succeeds, and failures leave the screen as it was.
     */
    private void initModule() {
        PromptModuleApi promptModuleApi = new PromptModuleApi();
        promptModuleApi.token = mUser.getToken();
        promptModuleApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // A view can have only one parent, so on a refresh the header is removed from its
                // current parent before being added again.
                ViewGroup parent = (ViewGroup) header_ai.getParent();
                if (parent != null) {
                    parent.removeView(header_ai);
                }
                if (aiListAdapter != null) {
                    aiListAdapter.addHeaderView(header_ai);
                    moduledata.clear();
                    moduledata.addAll(promptModuleApi.promptmoduleBean.getData());
                    aiListAdapter.notifyDataSetChanged();
                    aiModuleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * Requests banners with site set to 4, then swaps the new entries into data and notifies the
     * adapter. Failures keep the old banners.
     */
    private void initBanner() {
        bannerApi.token = mUser.getToken();
        bannerApi.site = 4;
        bannerApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                data.clear();
                data.addAll(bannerApi.bannerBean.getData());
                if (bannerImageAdapter != null) {
                    bannerImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * Left empty because the handlers are set in initView and fillData.
     */
    @Override
    protected void bindEven() {

    }

}
