/*
 * ButterKnife view binding for PlatformArtFragment. The constructor looks up recyclerview, teTips
 * and viewNullData by id under the given root view and casts them into the fragment's fields,
 * failing if one is missing or has the wrong type. unbind sets them to null, which the fragment's
 * null checks on recyclerview and viewNullData allow for.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class PlatformArtFragment_ViewBinding implements Unbinder {
  private PlatformArtFragment target;

  public PlatformArtFragment_ViewBinding(PlatformArtFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlatformArtFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.teTips = null;
    target.viewNullData = null;
  }
}
