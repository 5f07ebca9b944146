/*
 * Collects a work name of up to 50 characters and returns it to the calling activity as a result.
 * The watcher shows how many characters remain and cuts anything over the limit. Saving returns
 * result code 1000 with the text under the "name" extra. The close button and the Back key both
 * return 10001 and finish, so callers tell a save from a cancel by the code.
 */
package com.evsavel.MetaCloud.Activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evtalia.mall.utils.BarHeightUtils;

public class SetWorkNameActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_save)
    RelativeLayout bt_save;
    @BindView(R.id.tv_text_num)
    TextView tv_text_num;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.bt_finish)
    RelativeLayout bt_finish;

    private int selectionStart;//输入框光标开始位置
    private int selectionEnd;//输入框光标结束位置
    /**
     * This is the limit the watcher enforces. The counter text has 50 written into it separately,
     * so both must change together.
     */
    private int num = 50;//限制最大输入字符

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_work_name;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO dataDTO) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar,getStatusBarHeight());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here so the caller receives 10001 rather than the default canceled
        // result. Any other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("","");
            setResult(10001,intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void setListener() {
        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This shows characters left, not characters used, so 12 typed gives "38/50".
                // After a cut, the watcher runs again and the display settles at "0/50".
                tv_text_num.setText(num - s.length() + "/50");
                selectionStart = edt_name.getSelectionStart();
                selectionEnd = edt_name.getSelectionEnd();
                // The same cut as the signature screen, with a limit of 50. With 53 characters and
                // the cursor at the end, excess is 3 and characters 50–53 are removed.
                if (s.length() > num) {
                    int excess = s.length() - num;
                    int end = Math.max(selectionEnd, excess);
                    int editEnd = end - excess;
                    s.delete(editEnd, end);
                    edt_name.setText(s);
                    // The cursor is restored to where the cut began, because setText moves it.
                    edt_name.setSelection(editEnd);
                }
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty field is refused. The name is returned exactly as typed,
                // without trimming.
                if (edt_name.getText().toString().isEmpty()){
                    ToastUtils.showShort("请输入作品名称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name",edt_name.getText().toString());
                setResult(1000,intent);
                finish();
            }
        });
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This gives the same result as the Back key, so both exits look identical to the
                // caller.
                Intent intent = new Intent();
                intent.putExtra("","");
                setResult(10001,intent);
                finish();
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {

    }
}
