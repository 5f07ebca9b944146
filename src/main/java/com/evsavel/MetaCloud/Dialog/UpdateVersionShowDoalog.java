/*
 * A fragment dialog that shows an update notice from an UpInfo passed in its arguments. The static
 * show method builds the Bundle under KEY_DOWNLOAD_BEAN and shows the fragment, and onCreate reads
 * the notice back. The dialog ignores outside touches and the back key, so the user must leave
 * through its buttons. Update type 1 hides the cancel button. Cancel closes the dialog and stores
 * a serialized true under "version" in shared preferences. Update opens an app-store page and
 * stores false.
 */
package com.evsavel.MetaCloud.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Bean.UpInfo;
import com.evsavel.MetaCloud.R;
import com.evtalia.mall.utils.SPUtils;
import com.evtalia.mall.utils.SerialUtils;

import java.io.IOException;

public class UpdateVersionShowDoalog extends DialogFragment {

    private static final String TAG = "UpdateVersionShowDoalog";
    public static final String KEY_DOWNLOAD_BEAN = "download_bean";
    private UpInfo mDownloadBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The notice must arrive this way, because bindEvents dereferences mDownloadBean
            // without a null check.
            mDownloadBean = (UpInfo) arguments.getSerializable(KEY_DOWNLOAD_BEAN);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // A window feature has to be requested before the dialog's content is set, which
                // is why it happens here before the view is returned.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key means it cannot close the dialog; every other key
                    // passes through.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        View view = inflater.inflate(R.layout.dialog_updater, container, false);
        bindEvents(view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A ColorDrawable with value 0 is fully transparent, so only the inflated layout's own
        // background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    private void bindEvents(View view) {
        TextView tvContent = view.findViewById(R.id.tv_content);
        View viewDiviver = view.findViewById(R.id.view);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvUpdate = view.findViewById(R.id.tv_update);
        tvContent.setText(mDownloadBean.getUpdateEXplain());
        // equals against the boxed Integer 1 matches only an Integer of value 1. That type hides
        // cancel and its divider, leaving update as the only button.
        if (mDownloadBean.getUpdateType().equals(1)) {
            viewDiviver.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);

        } else {
            viewDiviver.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);

        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The flag is stored as a serialized string, and an IOException from serializing
                // is only printed.
                SerialUtils<Boolean> serialUtils = new SerialUtils<>();
                try {
                    String serialize = null;
                    serialize = serialUtils.serialize(true);
                    SPUtils.setSharedStringData(getContext(), "version", serialize);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Update does not dismiss the dialog, so it is still showing if the user comes
                // back to the app.
                openApplicationMarket("com.evsavel.MetaCloud");
                SerialUtils<Boolean> serialUtils = new SerialUtils<>();
                try {
                    String serialize = null;
                    serialize = serialUtils.serialize(false);
                    SPUtils.setSharedStringData(getContext(), "version", serialize);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 打开应用市场
     */
    private void openApplicationMarket(String url) {
        try {
            //跳转应用宝
            String str = "market://details?id=" + url;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setPackage("com.tencent.android.qqdownloader");
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("打开应用商店失败");
            openLinkBySystem("http://app.mi.com/detail/163525?ref=search");
        }
    }

    /**
     * 打开默认浏览器
     */
    private void openLinkBySystem(String link) {
        // Lets the system choose the app that handles the link. Nothing is caught here, so a
        // failure propagates to the caller.
        String url = link;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Logs every dismissal at error level, whichever button caused it.
        Log.e(TAG, "onDismiss: ");
    }

    /**
     * Exceptions thrown while preparing or showing the fragment are caught and only logged, so a
     * failed show leaves the caller running without a dialog.
     */
    public static void show(FragmentActivity fragmentActivity, UpInfo downloadBean) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable(UpdateVersionShowDoalog.KEY_DOWNLOAD_BEAN, downloadBean);
            UpdateVersionShowDoalog updateVersionShowDoalog = new UpdateVersionShowDoalog();
            updateVersionShowDoalog.setArguments(bundle);
            updateVersionShowDoalog.show(fragmentActivity.getSupportFragmentManager(), "updateVersionShowDoalog");
        } catch (Exception e) {
            Log.e("UpdateVersionShowD", e.getMessage());
        }
    }
}
