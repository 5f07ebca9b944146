/*
 * Connects PlatformWebActivity's view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * form accepts any root view. Each lookup fails with a message naming the field if its id is
 * absent, and the typed lookups also fail if the view is of the wrong class.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class PlatformWebActivity_ViewBinding implements Unbinder {
  private PlatformWebActivity target;

  @UiThread
  public PlatformWebActivity_ViewBinding(PlatformWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformWebActivity_ViewBinding(PlatformWebActivity target, View source) {
    this.target = target;

    // fakeStatusBar is a plain View, so no type check is made for it.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btReport = Utils.findRequiredViewAsType(source, R.id.bt_report, "field 'btReport'", RelativeLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    PlatformWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above instead of nulling
    // the fields again.
    this.target = null;

    target.fakeStatusBar = null;
    target.title = null;
    target.toolbar = null;
    target.btReport = null;
    target.mWebview = null;
  }
}
