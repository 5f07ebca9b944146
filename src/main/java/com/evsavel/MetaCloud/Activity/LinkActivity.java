/*
 * Shows a web page in a QbSdk WebView under a title bar, taking the title, URL and id from the
 * launching Intent. initView picks which title view to show, starts a loading animation and
 * initialises the web SDK. It then configures zoom and layout settings, loads the URL and hides
 * the zoom buttons by reflection. onPageFinished swaps the loading view for the web view, the back
 * key walks the page history before leaving, and the lifecycle callbacks forward resume, pause and
 * destroy to the web view.
 */
package com.evsavel.MetaCloud.Activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.HookUtils;
import com.lxj.xpopup.widget.LoadingView;
import com.evtalia.mall.utils.BarHeightUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class LinkActivity extends BaseActivity {
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView wvTask;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * title and link come from the Intent extras read in initView.
     */
    private String title, link, name;

    /**
     * Only decides which of the two title views is shown.
     */
    private String id;


    @Override
    public int getLayoutId() {
        return R.layout.activity_link;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        title = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");
        id = getIntent().getStringExtra("id");
        // The Intent must carry an id extra because equals is called on it directly; a non-empty
        // id shows the title in tvTitle, an empty one shows it in tvTitle2, so exactly one title
        // view is visible.
        if (!id.equals("")) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.GONE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle2.setText(title);
        }
        // The loading view stays visible until onPageFinished hides it.
        loading.start();
        // Allows the SDK core download over non-Wi-Fi networks; the init callbacks are empty, so
        // nothing waits for initialisation before loadUrl runs.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        wvTask.getSettings().setSupportZoom(true);    // 支持缩放
        wvTask.getSettings().setBuiltInZoomControls(true); // 启用内置缩放装置
        wvTask.getSettings().setBlockNetworkImage(false);
        wvTask.getSettings().setLoadsImagesAutomatically(true);
        wvTask.getSettings().setDefaultTextEncodingName("utf-8");
        wvTask.getSettings().setUseWideViewPort(true);
        wvTask.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
        wvTask.getSettings().setLoadWithOverviewMode(true);
        wvTask.loadUrl(link);
        // On API 11 and later the settings object is searched for setDisplayZoomControls; older
        // versions fall back to replacing the web view's private zoom controller field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setZoomControlGoneX(wvTask.getSettings(), new Object[]{false});

        } else {
            setZoomControlGone(wvTask);

        }
        Log.d("监控界面加载的url为: ", link);
        wvTask.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });
        wvTask.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);

            }

            // Runs after every finished page load, including links followed later; after the first
            // page it simply applies the same visibility again.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                loading.setVisibility(View.GONE);
                wvTask.setVisibility(View.VISIBLE);
            }

        });
        HookUtils.hookMacAddress("Z-Activity", getApplicationContext());

    }

    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one step back in page history while there is any; only on the first page does
        // the activity handle back itself and close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvTask.canGoBack()) {
            wvTask.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        wvTask.onResume();
        // JavaScript is switched on at every resume rather than during setup.
        wvTask.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        wvTask.onPause();
        // Pausing turns off light touch and built-in zoom controls, and onResume does not turn
        // built-in zoom back on.
        wvTask.getSettings().setLightTouchEnabled(false);
        wvTask.getSettings().setBuiltInZoomControls(false);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy runs.
        if (wvTask != null) {
            wvTask.destroy();
        }
        super.onDestroy();
    }

    /**
     * Looks up a public method named setDisplayZoomControls on the settings object's runtime class
     * and invokes it with false. The first match ends the search whether or not invoke succeeds,
     * and if no such method exists nothing happens. Exceptions are printed and never thrown.
     */
    public void setZoomControlGoneX(WebSettings webView, Object[] args) {
        Class webViewClass = webView.getClass();
        Method method;
        try {
            Class[] methodParams = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                methodParams[i] = args[i].getClass();
            }
            Method[] methods = webViewClass.getMethods();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals("setDisplayZoomControls")) {
                    try {
                        method = methods[i];
                        method.invoke(webView, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the private mZoomButtonsController field declared on WebView with a new
     * ZoomButtonsController whose zoom controls are GONE. A missing field or denied access is
     * printed and leaves the view unchanged.
     */
    public void setZoomControlGone(View webView) {
        Field mZoomControlsField = null;
        try {
            mZoomControlsField = WebView.class.getDeclaredField("mZoomButtonsController");
            mZoomControlsField.setAccessible(true);
            ZoomButtonsController mZoomControls = new ZoomButtonsController(webView);
            mZoomControls.getZoomControls().setVisibility(View.GONE);
            try {
                mZoomControlsField.set(webView, mZoomControls);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
