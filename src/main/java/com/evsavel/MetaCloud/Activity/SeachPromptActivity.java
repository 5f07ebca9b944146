/*
 * Search entry screen for prompts. It shows a flow of past searches read from the
 * PromptSeachController store and a fixed flow of suggested terms, then opens the prompt search
 * detail screen for the chosen term. view() rebuilds both tag lists and their adapters on every
 * onResume, so terms stored during one visit appear when the user comes back. A search typed and
 * sent with the search button or the keyboard's search action, or a tap on a suggestion, stores
 * the term once in history before opening the detail screen; a tap on a history tag opens it
 * directly. The clean button asks for confirmation, empties the store and redraws.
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
import com.evsavel.MetaCloud.Bean.PromptHistory;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.GreenDaoUtils.PromptSeachController;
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

public class SeachPromptActivity extends BaseActivity {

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
    private PromptSeachController instance;
    /**
     * Rows loaded from the store by view(); tabhistory holds their names in reversed order for
     * display.
     */
    private List<PromptHistory> artSearchHistories;
    private String editExpressNum;
    /**
     * Replaced with a fresh list on each view() call; the tag click listener and the duplicate
     * checks read this field at click time, so they see the list the current history adapter was
     * built from.
     */
    private ArrayList<String> tabhistory;
    private ArrayList<String> tabsousuo = new ArrayList<>();
    /**
     * Fixed suggested terms that view() copies into tabsousuo in this order; the first one is also
     * reused as the input hint after a search.
     */
    private String[] faxian = new String[]
            {
                    "空间站", "太空城", "云山宫殿", "山水画", "梦幻",
                    "机器人", "勇士"
            };
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seach_prompt;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());

    }

    @Override
    protected void onResume() {
        // view() runs before super.onResume, rebuilding from storage each time the screen becomes
        // visible, the first time included; the views it touches are already bound by
        // ButterKnife.bind in onCreate.
        view();
        super.onResume();
    }

    private void view() {
        instance = PromptSeachController.getInstance(this);
        artSearchHistories = instance.searchAll();
        // Cleared before refilling so that repeated onResume calls don't append the suggestions
        // again; without it each return would add another seven tags.
        tabsousuo.clear();
        for (int i = 0; i < faxian.length; i++) {
            tabsousuo.add(faxian[i]);
        }
        tabhistory = new ArrayList<>();
        for (int i = 0; i < artSearchHistories.size(); i++) {
            tabhistory.add(artSearchHistories.get(i).getName());
        }

        // The history section is hidden when the store holds no entries, for example right after
        // the clean action.
        if (tabhistory.size() > 0) {
            viewHistory.setVisibility(View.VISIBLE);
        } else {
            viewHistory.setVisibility(View.GONE);
        }
        // Reversal puts the last row returned by searchAll first, so stored names A, B, C show as
        // C, B, A.
        Collections.reverse(tabhistory);
        // Both adapters inflate the same item layout as a TextView; only their data lists differ.
        TagAdapter<String> adapter2 = new TagAdapter<String>(tabhistory) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) LayoutInflater.from(SeachPromptActivity.this).inflate(R.layout.item_art_search_flowlayout, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        idFlowlayoutHistory.setAdapter(adapter2);
        TagAdapter<String> adapter = new TagAdapter<String>(tabsousuo) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) LayoutInflater.from(SeachPromptActivity.this).inflate(R.layout.item_art_search_flowlayout, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        idFlowlayoutSousuo.setAdapter(adapter);
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {

    }

    @Override
    public void setListener() {
        btClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.build(SeachPromptActivity.this)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.DARK)
                        .setTitle("提示")
                        .setMessage("确定删除全部历史记录？")
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Empties the store and then calls view(), so the history section
                                // disappears at once instead of on the next resume.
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
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                // The typed text is read and submitted only inside this branch, that is, when the
                // input method manager is active and some view has focus; the keyboard is hidden
                // first if that view has a window token.
                if (imm.isActive() && getCurrentFocus() != null) {

                    if (getCurrentFocus().getWindowToken() != null) {

                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    }
                    editExpressNum = edtSousuo.getText().toString();
                    // Only a zero-length string is rejected with a toast; text made only of spaces
                    // is not empty and goes through.
                    if (editExpressNum.isEmpty()) {
                        ToastUtils.showShort("请输入你想要名称");
                    } else {
                        // Checked against the names shown at the last view(), so a term already in
                        // history isn't inserted twice; String equality makes the match exact and
                        // case-sensitive.
                        if (!tabhistory.contains(editExpressNum)) {
                            PromptHistory history = new PromptHistory();
                            history.setName(editExpressNum);
                            instance.insert(history);
                        }
                        // The box is cleared and its hint reset before navigating, so returning
                        // from the detail screen shows an empty input.
                        edtSousuo.setText("");
                        edtSousuo.setHint("空间站");
                        RouterUtils.openSeachPromptDetailActivity(SeachPromptActivity.this, editExpressNum);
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
                // Only the keyboard's search action is handled; any other action goes straight to
                // the return below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive() && getCurrentFocus() != null) {
                        if (getCurrentFocus().getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    // Reads from v, the EditText that fired the action, then follows the same
                    // empty check, store-once and open steps as the search button.
                    editExpressNum = v.getText().toString();
                    if (editExpressNum.isEmpty()) {
                        ToastUtils.showShort("请输入你想要名称");
                    } else {
                        if (!tabhistory.contains(editExpressNum)) {
                            PromptHistory history = new PromptHistory();
                            history.setName(editExpressNum);
                            instance.insert(history);
                        }
                        edtSousuo.setText("");
                        edtSousuo.setHint("空间站");
                        RouterUtils.openSeachPromptDetailActivity(SeachPromptActivity.this, editExpressNum);
                    }
                }
                // Returning false leaves every editor action unconsumed.
                return false;
            }
        });

        idFlowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!utils.isFastDoubleClick()) {
                    // History terms are already stored, so the tap opens the detail screen without
                    // inserting.
                    RouterUtils.openSeachPromptDetailActivity(SeachPromptActivity.this, tabhistory.get(position));
                }
                return false;
            }
        });
        idFlowlayoutSousuo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!utils.isFastDoubleClick()) {
                    // Suggestion taps store the term once, the same way typed searches do, so it
                    // appears in history after returning here.
                    if (!tabhistory.contains(tabsousuo.get(position))) {
                        PromptHistory history = new PromptHistory();
                        history.setName(tabsousuo.get(position));
                        instance.insert(history);
                    }
                    RouterUtils.openSeachPromptDetailActivity(SeachPromptActivity.this, tabsousuo.get(position));
                }
                return false;
            }
        });

    }
}
