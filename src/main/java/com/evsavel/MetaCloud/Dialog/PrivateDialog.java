/*
 * Builds and shows a modal consent dialog from settings collected through chained setters, each
 * returning the same builder. create inflates the layout, fills the message with a fallback text,
 * turns the two bracketed titles into coloured links and wires both buttons, forwarding each click
 * to the optional listener. Buttons dismiss the dialog before calling back, so the listener can
 * open another screen or finish the activity without this dialog staying up.
 */
package com.evsavel.MetaCloud.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsavel.MetaCloud.R;

/**
 * 用户协议与隐私政策弹窗. Built with a chain: getInstace().message().sure().cancle()
 * .setOnTipItemClickListener().create(activity), which shows it. It cannot be dismissed by back or
 * by touching outside: the user has to pick one of the two buttons.
 */
public class PrivateDialog {

    /**
     * Titles searched for in the message text; a custom message gets links only where it contains
     * these exact strings, brackets included.
     */
    private static final String USER_AGREEMENT = "《用户协议》";
    private static final String PRIVACY_POLICY = "《隐私政策》";
    /**
     * Shown when message is empty.
     */
    private static final String DEFAULT_MESSAGE = "感谢您使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读"
            + USER_AGREEMENT + "和" + PRIVACY_POLICY + "，了解我们如何收集、使用和保护您的信息。"
            + "点击“同意”即表示您已阅读并同意上述协议的全部内容。";

    private String message;
    /**
     * Button labels; null keeps the text the layout gives the buttons, while an empty string
     * blanks the button.
     */
    private String sure;
    private String cancle;
    /**
     * Optional; every callback checks it for null, so the dialog works without one.
     */
    private OnTipItemClickListener onTipItemClickListener;

    /**
     * Each call starts a new builder, so settings never carry over from an earlier dialog.
     */
    public static PrivateDialog getInstace() {
        return new PrivateDialog();
    }

    public PrivateDialog message(String message) {
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure) {
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancle(String cancle) {
        this.cancle = cancle;
        return this;
    }

    public PrivateDialog setOnTipItemClickListener(OnTipItemClickListener onTipItemClickListener) {
        this.onTipItemClickListener = onTipItemClickListener;
        return this;
    }

    public PrivateDialog create(Activity activity) {
        // Must run on the main thread, since it inflates and shows views on the given activity.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_private, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancle = view.findViewById(R.id.tv_cancle);

        // Example: message(null) and message("") both show the default text; message("x") shows x
        // with no links, because neither title is found in it.
        String text = message == null || message.isEmpty() ? DEFAULT_MESSAGE : message;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int linkColor = activity.getResources().getColor(R.color.color0EA);
        // Each link calls back the listener; what it opens is up to the caller.
        setLink(builder, text, USER_AGREEMENT, linkColor, new Runnable() {
            @Override
            public void run() {
                if (onTipItemClickListener != null) onTipItemClickListener.userClick();
            }
        });
        setLink(builder, text, PRIVACY_POLICY, linkColor, new Runnable() {
            @Override
            public void run() {
                if (onTipItemClickListener != null) onTipItemClickListener.termsClick();
            }
        });
        tvMessage.setText(builder);
        // Needed for the ClickableSpan to receive taps; without a LinkMovementMethod the links are
        // drawn but never fire.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the default highlight drawn behind a link while it is pressed.
        tvMessage.setHighlightColor(Color.TRANSPARENT);

        if (sure != null) tvSure.setText(sure);
        if (cancle != null) tvCancle.setText(cancle);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first, then notify, so the callback never runs with this dialog still on
                // screen.
                dialog.dismiss();
                if (onTipItemClickListener != null) onTipItemClickListener.sureClick();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onTipItemClickListener != null) onTipItemClickListener.cancleClick();
            }
        });
        // Shown here, so callers must not call show themselves; the returned builder keeps no
        // reference to the dialog and cannot dismiss it.
        dialog.show();
        return this;
    }

    /**
     * Makes the first occurrence of link in text clickable; text without it is left as it is.
     */
    private void setLink(SpannableStringBuilder builder, String text, String link, int color, Runnable onClick) {
        // text and builder hold the same characters, so an index found in the String is valid in
        // the builder.
        int start = text.indexOf(link);
        if (start < 0) {
            return;
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the link.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Applied on each draw pass; the underline is removed so the link stands out by
                // colour alone.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * userClick comes from the 《用户协议》 link and termsClick from the 《隐私政策》 link, while sureClick
     * and cancleClick come after the matching button has closed the dialog.
     */
    public interface OnTipItemClickListener {
        void termsClick();

        void userClick();

        void cancleClick();

        void sureClick();
    }
}
