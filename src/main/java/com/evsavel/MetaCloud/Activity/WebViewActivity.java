/*
 * Shows a web page inside an embedded WebView, titled and addressed by the intent extras "name"
 * and "url". initView sizes the status-bar placeholder and then calls initView2, which reads the
 * extras, sets up the WebView and shows a wait dialog while each page loads. The "byid" and "type"
 * extras decide whether a report button appears and which report code it opens. For type 1 they
 * also send a read-count request in fillData. Back presses go back in the page history first, and
 * onDestroy takes the WebView down.
 */
package com.evsavel.MetaCloud.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Api.GetReadNewsApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.HookUtils;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

public class WebViewActivity extends BaseActivity {
    private String name;
    private String url1;

    /**
     * Id of the item shown. An empty value hides the report button, so the "byid" extra has to be
     * present.
     */
    private String byid;
    /**
     * Defaults to 0 when the extra is absent. Only 1 and 2 lead to a report screen, and only 1
     * sends a read request.
     */
    private int type;
    private GetReadNewsApi getReadNewsApi = new GetReadNewsApi();
    @BindView(R.id.bt_report)
    RelativeLayout btReport;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.webView)
    WebView mWebview;

    private WebSettings mWebSettings;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    public void initView2() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        url1 = intent.getStringExtra("url");
        byid = intent.getStringExtra("byid");
        type = intent.getIntExtra("type", 0);

        if (byid.isEmpty()) {
            btReport.setVisibility(View.GONE);
        } else {
            btReport.setVisibility(View.VISIBLE);
        }
        title.setText(name);
        mWebSettings = mWebview.getSettings();
        mWebview.loadUrl(url1);
        mWebSettings.setLoadsImagesAutomatically(true);
        // JavaScript and DOM storage are turned on for the loaded pages.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setTextZoom(100);
        mWebSettings.setDomStorageEnabled(true);

        // Together these lay the page out at its own viewport width and scale it to fit the
        // screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The wait dialog opens at the start of every page load, including links followed
                // inside the view, and is dismissed in onPageFinished.
                WaitDialog.show(WebViewActivity.this, "数据加载中...");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在本WebView内打开链接
                view.loadUrl(url);
                // Returning true tells WebView the host handled this URL, so it is not passed to
                // another app.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完成，移除加载提示

                WaitDialog.dismiss();
                super.onPageFinished(view, url);

            }
        });
        HookUtils.hookMacAddress("Z_Activity", getApplicationContext());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //返回键优先在网页内后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back steps through it. Only when the history is empty
        // does the activity handle back and close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // The view is blanked and its history cleared, then it is detached from its parent and
            // destroyed. Setting it to null makes the check above skip this block on any later
            // call.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO currentUser) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // Runs after the status bar is set up, because initView2 needs the bound views to exist.
        initView2();
    }

    @Override
    public void setListener() {
        btReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastDoubleClick drops rapid repeat taps, so one press opens at most one report
                // screen.
                if (!utils.isFastDoubleClick()) {
                    // Type 1 opens the report screen with code 4 and type 2 with code 6. Any other
                    // type makes the button do nothing.
                    if (type == 1) {
                        RouterUtils.openReportActivity(WebViewActivity.this, 4, byid);
                    } else if (type == 2) {
                        RouterUtils.openReportActivity(WebViewActivity.this, 6, byid);
                    }
                }
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUser) {
        // Opening a news item (type 1) counts one read of it.
        if (type == 1) {
            // All result callbacks are empty, so the count is sent without any feedback to the
            // user.
            getReadNewsApi.token = mUser.getToken();
            getReadNewsApi.id = byid;
            getReadNewsApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(Throwable e) {

                }

                @Override
                public void onNetWorkError() {

                }
            });
        }
    }
}
