/*
 * Lets the user edit a signature of at most 200 characters and saves it through EdituserinfoApi. A
 * text watcher keeps a "length/200" counter current and cuts any text beyond the limit. The save
 * button sends the trimmed text with the user's token and closes the screen once the request
 * succeeds. The close button leaves without saving.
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

public class SetSignatureActivity extends BaseActivity {

    @BindView(R.id.editor_ignatuer_count)
    TextView mTvnick_count;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_preservation)
    TextView tvPreservation;
    private int selectionStart;//输入框光标开始位置
    private int selectionEnd;//输入框光标结束位置
    /**
     * This is the cap the watcher enforces. The counter text has 200 written into it separately,
     * so both must change together.
     */
    private int num = 200;//限制最大输入字符
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_signature;
    }

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.et_ignatuer_idea)
    EditText et_ignatuer_idea;
    @Override
    public void initView(UserInfoBean.DataDTO dataDTO) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar,getStatusBarHeight());
        // The saved signature appears only as a hint. The counter is computed from the field's
        // actual text, not from the hint.
        et_ignatuer_idea.setHint(dataDTO.getBrief());
        mTvnick_count.setText(et_ignatuer_idea.getText().toString().length() + "/200");
    }

    private EdituserinfoApi edituserinfoApi=new EdituserinfoApi();
    @Override
    public void setListener() {
        //签名
        et_ignatuer_idea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is set before truncation. When text is cut, the setText below fires
                // this watcher again, and the counter is rewritten with the shortened length.
                mTvnick_count.setText(s.length() + "/200");
                selectionStart = et_ignatuer_idea.getSelectionStart();
                selectionEnd = et_ignatuer_idea.getSelectionEnd();
                // The excess is removed from just before the cursor. With 205 characters and the
                // cursor at 205, excess is 5, end is 205 and characters 200–205 are deleted.
                // Math.max keeps end at least excess, so editEnd never drops below 0. With the
                // cursor at 3, characters 0–5 are deleted instead.
                if (s.length() > num) {
                    int excess = s.length() - num;
                    int end = Math.max(selectionEnd, excess);
                    int editEnd = end - excess;
                    s.delete(editEnd, end);
                    et_ignatuer_idea.setText(s);
                    // setText resets the cursor, so it is moved back to where the cut began.
                    et_ignatuer_idea.setSelection(editEnd);
                }
            }
        });
        tvPreservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fully empty field only shows a toast and sends nothing.
                if (et_ignatuer_idea.getText().toString().equals("")){
                    ToastUtils.showShort("保存的内容不能为空");
                    return;
                }
                edituserinfoApi.token=mUser.getToken();
                edituserinfoApi.brief=et_ignatuer_idea.getText().toString().trim();
                // The request also receives this activity as its context.
                edituserinfoApi.context=SetSignatureActivity.this;
                edituserinfoApi.loadData(new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        // Only success closes the screen; every other callback leaves the user on
                        // it.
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
        });
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
