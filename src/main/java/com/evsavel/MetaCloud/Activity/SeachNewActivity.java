/*
 * Runs the news search entry screen. It lists past search terms from a local store, newest first,
 * shows a fixed set of suggested topics, and opens the news results screen for a typed term, a
 * history tag or a topic tag. A search from the box or a topic tag first stores the term unless it
 * is already in the history list. view() reloads both tag lists on each resume, so a term stored
 * before leaving appears on return. Clearing the history goes through a confirmation dialog and
 * then reloads the lists.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.NewHistory;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.GreenDaoUtils.NewsSeachController;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.utils.BarHeightUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SeachNewActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_Finish)
    RelativeLayout btFinish;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.edt_sousuo)
    EditText edtSousuo;
    @BindView(R.id.bt_search)
    RelativeLayout btSearch;
    @BindView(R.id.view_tab)
    RelativeLayout viewTab;
    @BindView(R.id.bt_clean)
    RelativeLayout btClean;
    @BindView(R.id.id_flowlayout_history)
    TagFlowLayout idFlowlayoutHistory;
    @BindView(R.id.view_history)
    LinearLayout viewHistory;
    @BindView(R.id.id_flowlayout_sousuo)
    TagFlowLayout idFlowlayoutSousuo;
    /**
     * Rows read from the store by the last view() call; only their names are used.
     */
    private List<NewHistory> artSearchHistories;
    /**
     * Names from those rows in reverse order, rebuilt on every view(). The duplicate checks and
     * the history tag taps both use it, so it reflects the store as of the last resume.
     */
    private ArrayList<String> tabhistory;

    /**
     * Suggested topic tags, cleared and refilled from faxian on every view() so that repeated
     * resumes do not stack copies.
     */
    private ArrayList<String> tabsousuo = new ArrayList<>();
    private NewsSeachController instance;
    /**
     * Last submitted term. The button and keyboard paths both write it before it is stored and
     * sent.
     */
    private String editExpressNum;

    private int type;
    /**
     * Sixteen fixed topic strings, shown as suggested tags in this order.
     */
    private String[] faxian = { "Web3", "区块链", "元宇宙",
            "NFT", "比特币", "以太坊", "DeFi", "央行数字货币",
            "联盟链", "公链", "Libra", "政策", "新基建", "研报", "加密衍生品", "大数据"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_seach_new;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO bean) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());

    }

    @Override
    protected void onResume() {
        // view() runs on every resume, not once at creation, so returning from the results screen
        // shows any term just added.
        view();

        super.onResume();
    }

    private void view() {
        //历史记录
        instance = NewsSeachController.getInstance(this);
        artSearchHistories = instance.searchAll();

        tabsousuo.clear();
        for (int i = 0; i < faxian.length; i++) {
            tabsousuo.add(faxian[i]);
        }

        tabhistory = new ArrayList<>();
        for (int i = 0; i < artSearchHistories.size(); i++) {
            tabhistory.add(artSearchHistories.get(i).getName());
        }
        // With no stored terms the history block is hidden; the adapter is still set, with the
        // empty list.
        if (tabhistory.size() > 0) {
            //有历史记录
            viewHistory.setVisibility(View.VISIBLE);
        } else {
            viewHistory.setVisibility(View.GONE);
        }
        // Reversal puts the last row searchAll returned first. Example: rows A, B, C give tags C,
        // B, A, and a tap on the first tag searches C.
        Collections.reverse(tabhistory);
        TagAdapter historyAdapter = new TagAdapter<String>(tabhistory) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                // Both flow layouts inflate the same tag item, a TextView, for each string.
                TextView mTv = (TextView) LayoutInflater.from(SeachNewActivity.this).inflate(R.layout.item_art_search_flowlayout, parent, false);
                mTv.setText(str);
                return mTv;
            }
        };
        idFlowlayoutHistory.setAdapter(historyAdapter);

        TagAdapter sousuoAdapter = new TagAdapter<String>(tabsousuo) {
            @Nullable
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView mTv = (TextView) LayoutInflater.from(SeachNewActivity.this).inflate(R.layout.item_art_search_flowlayout, parent, false);
                mTv.setText(str);
                return mTv;
            }
        };
        idFlowlayoutSousuo.setAdapter(sousuoAdapter);
    }

    @Override
    public void fillData(UserInfoBean.DataDTO bean) {

    }

    @Override
    public void setListener() {
        btClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first. Only the OK button clears the store, and then
                // view() runs so the history block disappears.
                MessageDialog.build(SeachNewActivity.this)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.DARK)
                        .setTitle("提示")
                        .setMessage("确定删除全部历史记录？")
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                //清除
                                instance.clean();
                                view();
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
        });
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The term is read and submitted only inside this branch, when the input method is
                // active and some view has focus.
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    editExpressNum = edtSousuo.getText().toString();
                    // An empty box only shows a prompt toast, and nothing is stored or opened.
                    // Spaces alone are not empty, so a term of only spaces is stored and searched.
                    if (editExpressNum.isEmpty()) {
                        ToastUtils.showShort("请输入你想要的资讯");
                    } else {
                        // A term already among the history tags is not stored again, but the
                        // search still opens.
                        if (!tabhistory.contains(editExpressNum)) {
                            NewHistory newHistory = new NewHistory();
                            newHistory.setName(editExpressNum);
                            instance.insert(newHistory);
                        }

                        // The box is emptied and its hint reset before the results screen opens;
                        // editExpressNum still holds the term.
                        edtSousuo.setText("");
                        edtSousuo.setHint("搜索资讯、新闻");
                        RouterUtils.openSeachNewDetailActivity(SeachNewActivity.this, editExpressNum);
                    }
                }
            }
        });
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Other actions fall through, and
                // returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive() && getCurrentFocus() != null) {
                        if (getCurrentFocus().getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    // Here the term is read whether or not the keyboard could be hidden, unlike on
                    // the button path.
                    editExpressNum = v.getText().toString();
                    if (editExpressNum.isEmpty()) {
                        ToastUtils.showShort("请输入你想要的资讯");
                    } else {
                        if (!tabhistory.contains(editExpressNum)) {
                            NewHistory newHistory = new NewHistory();
                            newHistory.setName(editExpressNum);
                            instance.insert(newHistory);
                        }
                        edtSousuo.setText("");
                        edtSousuo.setHint("搜索资讯、新闻");
                        RouterUtils.openSeachNewDetailActivity(SeachNewActivity.this, editExpressNum);
                    }
                }
                return false;
            }
        });
        idFlowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!utils.isFastDoubleClick()) {
                    // History tags open the results directly without storing anything, since the
                    // term already comes from the store.
                    RouterUtils.openSeachNewDetailActivity(SeachNewActivity.this, tabhistory.get(position));
                }
                return false;
            }
        });
        idFlowlayoutSousuo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!utils.isFastDoubleClick()) {
                    // Topic tags are stored like typed terms unless they are already among the
                    // history tags. For example, the first tap on the fourth tag stores and
                    // searches "NFT".
                    if (!tabhistory.contains(tabsousuo.get(position))) {
                        NewHistory newHistory = new NewHistory();
                        newHistory.setName(tabsousuo.get(position));
                        instance.insert(newHistory);
                    }
                    RouterUtils.openSeachNewDetailActivity(SeachNewActivity.this, tabsousuo.get(position));
                }
                return false;
            }
        });
    }
}
