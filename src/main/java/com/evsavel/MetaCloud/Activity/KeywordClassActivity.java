/*
 * Shows keyword categories as pager tabs and builds prompt text from keywords delivered by events,
 * which the user can copy to the clipboard. initView registers for EventBus events. fillData
 * requests the category list with the user token and creates one KeyWordClassFragment and one tab
 * title per category. When an event with code EventConfig.keyword arrives, the static copycontent
 * is appended to content and shown in edtPrompt. The copy button copies edtPrompt's current text
 * unless it is empty.
 */
package com.evsavel.MetaCloud.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evsavel.MetaCloud.Adapter.NewsFlashPagerAdapter;
import com.evsavel.MetaCloud.Api.Prompt.GetappkeywordclassApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.KeyClassBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Fragment.KeyWordClassFragment;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**关键词类型*/
public class KeywordClassActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.edt_prompt)
    public EditText edtPrompt;
    /**
     * Accumulated prompt text; only the event handler grows it, and it is never read back from
     * edtPrompt.
     */
    public String content = "";
    /**
     * Static value read by the event handler; this class never assigns it after initialisation, so
     * its value comes from whatever sets it before the keyword event is posted.
     */
    public static String copycontent = "";
    @BindView(R.id.bt_copy)
    TextView btCopy;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private NewsFlashPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Index of the last selected page, updated by the page change listener.
     */
    private int mposition;

    @Override
    public void initView(UserInfoBean.DataDTO dto) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar,getStatusBarHeight());
        // EventBus throws when a subscriber that is already registered registers again, so this
        // check avoids that if initView runs more than once.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Request object; its keyClassBean is read after a successful load.
     */
    private GetappkeywordclassApi getappkeywordclassApi = new GetappkeywordclassApi();
    @Override
    public void fillData(UserInfoBean.DataDTO dto) {
        getappkeywordclassApi.token=dto.getToken();
        getappkeywordclassApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showShort("加载失败");
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onSuccess() {
                KeyClassBean keyClassBeanList = getappkeywordclassApi.keyClassBean;
                // Titles and fragments are appended in the same order, so tab i shows the fragment
                // for category i; an empty data list produces a pager with no pages.
                for (int i = 0; i < keyClassBeanList.getData().size(); i++) {
                    mTitles.add(keyClassBeanList.getData().get(i).getName());
                    // Each fragment receives the category id and an empty second argument.
                    mFragments.add(KeyWordClassFragment.newInstance(keyClassBeanList.getData().get(i).getId(),""));
                }
                mAdapter = new NewsFlashPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
                viewpager.setAdapter(mAdapter);
                // The tab layout takes its titles from the pager's adapter, so it is bound after
                // setAdapter.
                tablayout.setViewPager(viewpager);
                tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {

                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });


                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        mposition=position;

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        });
    }
    /**
     * No thread mode is given, so EventBus calls this method on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        // code 9: append the copied keyword to the prompt
        if(event.getCode() == EventConfig.keyword){
            // Example: with content empty and copycontent set to "cat", the field shows " cat"; a
            // later "dog" gives " cat dog". Text typed directly into edtPrompt is not copied into
            // content, so the next event replaces it.
            content = content+" "+copycontent;
            edtPrompt.setText(content);
        }
    }

    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows a toast instead of copying.
                if(edtPrompt.getText().toString().isEmpty()){
                    ToastUtils.showShort("内容不能为空");
                }else{
                    // Puts the field's current text, including any manual edits, on the system
                    // clipboard.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(edtPrompt.getText().toString());
                    ToastUtils.showShort("复制成功");
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_keyword_class;
    }
}
