/*
 * Wires PlatformInformationFragment's four TextView fields to views found by id under the given
 * root view, and clears them again on unbind.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class PlatformInformationFragment_ViewBinding implements Unbinder {
  private PlatformInformationFragment target;

  public PlatformInformationFragment_ViewBinding(PlatformInformationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, so a
    // layout missing any of these ids fails at bind time rather than later.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvRegisterdate = Utils.findRequiredViewAsType(source, R.id.tv_registerdate, "field 'tvRegisterdate'", TextView.class);
    target.tvCompanybrief = Utils.findRequiredViewAsType(source, R.id.tv_companybrief, "field 'tvCompanybrief'", TextView.class);
  }

  @Override
  public void unbind() {
    PlatformInformationFragment target = this.target;
    // Unbinding is one-shot: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.tvLocation = null;
    target.tvRegisterdate = null;
    target.tvCompanybrief = null;
  }
}
