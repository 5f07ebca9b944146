/*
 * Assigns KeywordClassActivity's six bound view fields from the layout and nulls them again in
 * unbind. It attaches no click listeners; the activity sets its own in setListener.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsavel.MetaCloud.R;

public class KeywordClassActivity_ViewBinding implements Unbinder {
  private KeywordClassActivity target;

  public KeywordClassActivity_ViewBinding(KeywordClassActivity target) {
    // Searches from the activity window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public KeywordClassActivity_ViewBinding(KeywordClassActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout.
    target.edtPrompt = Utils.findRequiredViewAsType(source, R.id.edt_prompt, "field 'edtPrompt'", EditText.class);
    target.btCopy = Utils.findRequiredViewAsType(source, R.id.bt_copy, "field 'btCopy'", TextView.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KeywordClassActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPrompt = null;
    target.btCopy = null;
    target.fakeStatusBar = null;
    target.btFinish = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
