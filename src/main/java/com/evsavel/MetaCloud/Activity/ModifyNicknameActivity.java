/*
 * Lets the user edit their nickname. The current name shows as a hint, and typed text is capped at
 * num characters with a live counter. Saving sends the trimmed text and the user's token through
 * EdituserinfoApi. Only a successful request closes the screen, and the back button closes it
 * without saving. The counter, the cut-back logic and the save check all read the same edit field,
 * and num sets both the counter and the cap.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Api.EdituserinfoApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

/**
 * 修改昵称
 */
public class ModifyNicknameActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_preservation)
    TextView tvPreservation;
    @BindView(R.id.editor_ignatuer_count)
    TextView mTvnick_count;
    @BindView(R.id.et_ignatuer_idea)
    EditText et_ignatuer_idea;

    /**
     * Maximum nickname length, used both as the counter's denominator and as the cut-back limit in
     * afterTextChanged.
     */
    final private  int  num=20;
    private int selectionStart;// 用来记录光标位置
    private int selectionEnd;
    private EdituserinfoApi edituserinfoApi = new EdituserinfoApi();
    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(UserInfoBean.DataDTO userInfoBean) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // The name goes in as a hint, not as text, so the counter counts only what the field
        // itself holds, giving "0/20" while the field is empty.
        et_ignatuer_idea.setHint(userInfoBean.getName());
        mTvnick_count.setText(et_ignatuer_idea.getText().toString().length() + "/"+num);

    }

    @Override
    public void fillData(UserInfoBean.DataDTO userInfoBean) {

    }
    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        et_ignatuer_idea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                mTvnick_count.setText(s.length() + "/"+num);
                selectionStart = et_ignatuer_idea.getSelectionStart();
                selectionEnd = et_ignatuer_idea.getSelectionEnd();
                // Over the limit, the extra characters before the cursor are removed.
                if (s.length() > num) {
                    int excess = s.length() - num;
                    // Example: 22 characters with the cursor at 22 gives excess 2, end 22 and
                    // start 20, so the last two are cut and the cursor lands at 20. With the
                    // cursor at 1, end becomes max(1, 2) = 2 and characters 0 to 2 are cut, so the
                    // range never starts below 0.
                    int end = Math.max(selectionEnd, excess);
                    int tempSelection = end - excess;
                    // setText below fires this watcher again, but the text then holds at most 20
                    // characters, so that nested pass only refreshes the counter.
                    s.delete(tempSelection, end);
                    // setText replaces the text and moves the cursor, so the cursor is put back
                    // where the removed text began.
                    et_ignatuer_idea.setText(s);
                    et_ignatuer_idea.setSelection(tempSelection);

                }
            }
        });
        tvPreservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or whitespace-only field is rejected, and the value sent is trimmed.
                if (et_ignatuer_idea.getText().toString().trim().equals("")){
                    ToastUtils.showShort("请填写您的昵称");
                }else {
                    // mUser comes from BaseActivity, and its token authorises the edit request.
                    // The one edituserinfoApi instance is reused on every save tap.
                    edituserinfoApi.token=mUser.getToken();
                    edituserinfoApi.name = et_ignatuer_idea.getText().toString().trim();
                    edituserinfoApi.context = ModifyNicknameActivity.this;
                    // Only onSuccess acts. Failure, network error and the pre-request hook leave
                    // the screen open with the text as typed.
                    edituserinfoApi.loadData(new OnRequestListener() {
                        @Override
                        public void onSuccess() {
                            finish();
                        }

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




            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this bind resolves them from the window's decor view, as
        // the binding class's one-argument constructor does.
        ButterKnife.bind(this);

    }
}
