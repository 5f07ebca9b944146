/*
 * Fills NoticeMerchantDialog's three annotated view fields from a source view by id, and clears
 * them on unbind. The one-argument constructor looks the views up in the dialog itself.
 */
package com.evsavel.MetaCloud.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.lzj.sidebar.SideBarLayout;

public class NoticeMerchantDialog_ViewBinding implements Unbinder {
  private NoticeMerchantDialog target;

  @UiThread
  public NoticeMerchantDialog_ViewBinding(NoticeMerchantDialog target) {
    this(target, target);
  }

  @UiThread
  public NoticeMerchantDialog_ViewBinding(NoticeMerchantDialog target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is absent or the view has a
    // different type.
    target.btDismiss = Utils.findRequiredViewAsType(source, R.id.bt_dismiss, "field 'btDismiss'", TextView.class);
    target.btPreservation = Utils.findRequiredViewAsType(source, R.id.bt_preservation, "field 'btPreservation'", TextView.class);
    target.sideBarLayout = Utils.findRequiredViewAsType(source, R.id.sideBarLayout, "field 'sideBarLayout'", SideBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMerchantDialog target = this.target;
    // Because target is nulled just below, this check makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btDismiss = null;
    target.btPreservation = null;
    target.sideBarLayout = null;
  }
}
