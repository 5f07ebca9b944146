package com.evsavel.MetaCloud.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.R;

/**
 * Comment input pinned to the bottom of the screen. Send hands the trimmed text to the listener
 * and closes the dialog; an empty comment is refused with a toast and the dialog stays open.
 */
public class InputTextMsgDialog extends Dialog {

    private EditText etInputMessage;
    private TextView tvSend;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_input_text_msg);
        etInputMessage = findViewById(R.id.et_input_message);
        tvSend = findViewById(R.id.tv_send);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = etInputMessage.getText().toString().trim();
                if (msg.isEmpty()) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg);
                }
                etInputMessage.setText("");
                dismiss();
            }
        });
        // Fires once per real dismissal, so the caller's dismiss() (which scrolls the list back)
        // runs once even when the caller calls both dismiss() and cancel().
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.dismiss();
                }
            }
        });
    }

    /**
     * Shows whom the comment replies to, e.g. "回复：name", as the input hint.
     */
    public void setCriticsName(String name) {
        etInputMessage.setHint(name);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {

        void onTextSend(String msg);

        void dismiss();
    }
}
