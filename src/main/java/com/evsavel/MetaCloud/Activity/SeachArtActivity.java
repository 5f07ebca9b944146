/*
 * Search screen for goods: it shows the stored search history and a fixed set of suggested terms
 * as tag grids, and sends a chosen or typed term to the search-detail screen. Each onResume calls
 * view(), which reloads the history through ArtSeachController, reverses it and rebuilds both tag
 * adapters, so terms saved just before leaving appear when the user returns. Submitting a term
 * from the search button, the keyboard's search action or a suggestion tag first stores it in
 * history unless tabhistory already holds it; history tags open the detail screen without storing
 * again. The clear button asks for confirmation, wipes the stored history and rebuilds the view.
 */
package com.evsavel.MetaCloud.Activity;

import android.content.Context;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.ArtShopHistory;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.GreenDaoUtils.ArtSeachController;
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

public class SeachArtActivity extends BaseActivity {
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

    private int type;
    /**
     * Last term submitted from the search button or the keyboard action.
     */
    private String editExpressNum;

    /**
     * History store, obtained in view() and also used by the click handlers, which therefore rely
     * on view() having run in onResume first.
     */
    private ArtSeachController instance;
    /**
     * Rows as returned by searchAll at the last view() call.
     */
    private List<ArtShopHistory> artSearchHistories;
    /**
     * Suggestion terms shown in the second tag grid, refilled from faxian on every view() call.
     */
    private ArrayList<String> tabsousuo = new ArrayList<>();
    /**
     * Fixed suggestion terms; view() copies them into tabsousuo in this order.
     */
    private String[] faxian = {"创世", "Dreambox", "MaxchiBox", "女神", "Villa海岸", "机甲神龙", "火甲青鸾", "御甲战虎", "命运塔罗牌", "猫人", "音乐家", "碎片", "塞巴斯蒂安", "Leek 君", "科技犯"};
    /**
     * History names in display order, rebuilt by each view() call; its positions match the history
     * tag positions, and it is the list checked before a new entry is inserted.
     */
    private ArrayList<String> tabhistory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seach_art;
    }


    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {
    }

    @Override
    public void initView(UserInfoBean.DataDTO mUser) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Rebuilding before super.onResume means the grids reflect any history inserted while the
        // user was on another screen.
        view();
        super.onResume();
    }

    private void view() {
        instance = ArtSeachController.getInstance(this);
        artSearchHistories = instance.searchAll();
        // Cleared first because tabsousuo is a long-lived field; without this each resume would
        // append another copy of the suggestions.
        tabsousuo.clear();
        for (int i = 0; i < faxian.length; i++) {
            tabsousuo.add(faxian[i]);
        }
        tabhistory = new ArrayList<>();
        for (int i = 0; i < artSearchHistories.size(); i++) {
            tabhistory.add(artSearchHistories.get(i).getName());
        }
        // Hides the whole history section when nothing is stored, e.g. right after the clear
        // dialog runs.
        if (tabhistory.size() > 0) {
            viewHistory.setVisibility(View.VISIBLE);
        } else {
            viewHistory.setVisibility(View.GONE);
        }
        // Reverses the order from searchAll; e.g. rows A, B, C are shown as C, B, A.
        Collections.reverse(tabhistory);
        // Each tag is inflated from item_art_search_flowlayout as a TextView showing the term.
        TagAdapter History = new TagAdapter<String>(tabhistory) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SeachArtActivity.this).inflate(R.layout.item_art_search_flowlayout, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        idFlowlayoutHistory.setAdapter(History);

        // This local adapter shadows the faxian array field for the rest of view().
        TagAdapter faxian = new TagAdapter<String>(tabsousuo) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SeachArtActivity.this).inflate(R.layout.item_art_search_flowlayout, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        idFlowlayoutSousuo.setAdapter(faxian);
    }

    @Override
    public void setListener() {
        btClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.build(SeachArtActivity.this)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.DARK)
                        .setTitle("提示")
                        .setMessage("确定删除全部历史记录？")
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Deletes all stored history, then view() re-reads the store so
                                // the grid empties and the section is hidden.
                                instance.clean();
                                view();
                                return false;
                            }
                        }).setCancelButton("取消", new OnDialogButtonClickListener() {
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
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The whole search step, including reading the text, runs only when the input
                // method is active and some view has focus; otherwise the tap does nothing.
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(SeachArtActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    editExpressNum = edtSousuo.getText().toString();
                    // An empty query shows a toast and neither stores nor navigates.
                    if (editExpressNum.isEmpty()) {
                        ToastUtils.showShort("请输入你想要商品");
                    } else {
                        // The duplicate check uses tabhistory, the names loaded at the last view()
                        // call.
                        if (!tabhistory.contains(editExpressNum)) {
                            ArtShopHistory artShopHistory = new ArtShopHistory();
                            artShopHistory.setName(editExpressNum);
                            instance.insert(artShopHistory);
                        }
                        // The field is cleared and the hint restored before navigating, so
                        // returning to this screen shows an empty box.
                        edtSousuo.setText("");
                        edtSousuo.setHint("搜索商品、盲盒");
                        RouterUtils.openSeachDetailActivity(SeachArtActivity.this, editExpressNum);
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
        edtSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {        // 软键盘搜索按钮
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions fall through and
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive() && getCurrentFocus() != null) {

                        if (getCurrentFocus().getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(SeachArtActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }

                    }
                    // Unlike the button path, the text is read and the search goes ahead even when
                    // the keyboard could not be hidden.
                    editExpressNum = v.getText().toString();
                    if (editExpressNum.isEmpty()) {
                        ToastUtils.showShort("请输入你想要商品");
                    } else {
                        if (!tabhistory.contains(editExpressNum)) {
                            ArtShopHistory artShopHistory = new ArtShopHistory();
                            artShopHistory.setName(editExpressNum);
                            instance.insert(artShopHistory);
                        }
                        edtSousuo.setText("");
                        edtSousuo.setHint("搜索商品、盲盒");
                        RouterUtils.openSeachDetailActivity(SeachArtActivity.this, editExpressNum);
                    }
                }
                // Returning false leaves the action unconsumed, so the framework's default
                // handling still runs.
                return false;
            }
        });
        idFlowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!utils.isFastDoubleClick()) {
                    // Position indexes tabhistory directly, which matches because the history
                    // adapter was built from that same list.
                    RouterUtils.openSeachDetailActivity(SeachArtActivity.this, tabhistory.get(position));
                }
                return false;
            }

        });
        idFlowlayoutSousuo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!utils.isFastDoubleClick()) {
                    // Suggestion taps are stored in history like typed terms, unless already
                    // present.
                    if (!tabhistory.contains(tabsousuo.get(position))) {
                        ArtShopHistory artShopHistory = new ArtShopHistory();
                        artShopHistory.setName(tabsousuo.get(position));
                        instance.insert(artShopHistory);
                    }
                    RouterUtils.openSeachDetailActivity(SeachArtActivity.this, tabsousuo.get(position));

                }
                return false;
            }
        });
    }

}
