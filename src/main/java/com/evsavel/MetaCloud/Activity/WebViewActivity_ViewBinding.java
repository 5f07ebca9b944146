/*
 * Binds the views of WebViewActivity. Each view is looked up by id under a root view and assigned
 * to the matching field, with a type check where the field is typed. unbind sets those fields back
 * to null and works once per binder.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * With no root given, the window's decor view is searched.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view is not of the stated
    // class.
    target.btReport = Utils.findRequiredViewAsType(source, R.id.bt_report, "field 'btReport'", RelativeLayout.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Calling unbind again after it has run fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btReport = null;
    target.fakeStatusBar = null;
    target.title = null;
    target.toolbar = null;
    // mWebview is nulled here too, so onDestroy's null check skips its teardown if unbind ran
    // first.
    target.mWebview = null;
  }
}
