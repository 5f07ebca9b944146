/*
 * Looks up each view of the prompt-creation screen by resource id under a root view, stores it in
 * the matching field of a CreatePromptActivity, and sets those fields back to null on unbind. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * does all the lookups, so the layout must already be inflated under that root when either
 * constructor runs. unbind works once per binding.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class CreatePromptActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields. It is null once unbind has run.
   */
  private CreatePromptActivity target;

  /**
   * Searches the whole window, so every id below must exist somewhere in the activity's current
   * content.
   */
  public CreatePromptActivity_ViewBinding(CreatePromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatePromptActivity_ViewBinding(CreatePromptActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name only appears in that error message.
    target.tvCarbon = Utils.findRequiredViewAsType(source, R.id.tv_carbon, "field 'tvCarbon'", TextView.class);
    target.btCarbon = Utils.findRequiredViewAsType(source, R.id.bt_carbon, "field 'btCarbon'", RelativeLayout.class);
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    target.btClassification = Utils.findRequiredViewAsType(source, R.id.bt_classification, "field 'btClassification'", RelativeLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.viewIncome = Utils.findRequiredViewAsType(source, R.id.view_income, "field 'viewIncome'", RelativeLayout.class);
    // fakeStatusBar is a plain View, so it is fetched without a type check.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    // The id name differs from the field name, so renaming either the layout id or the field must
    // keep this line in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'recyclerView'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.edt_description = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edt_description'", EditText.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
    target.edt_prompt_text = Utils.findRequiredViewAsType(source, R.id.edt_prompt_text, "field 'edt_prompt_text'", EditText.class);
    target.bt_platform = Utils.findRequiredViewAsType(source, R.id.bt_platform, "field 'bt_platform'", RelativeLayout.class);
    target.tv_platform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tv_platform'", TextView.class);
    target.bt_price = Utils.findRequiredViewAsType(source, R.id.bt_price, "field 'bt_price'", RelativeLayout.class);
    target.bt_prompt_name = Utils.findRequiredViewAsType(source, R.id.bt_prompt_name, "field 'bt_prompt_name'", RelativeLayout.class);
    target.bt_release = Utils.findRequiredViewAsType(source, R.id.bt_release, "field 'bt_release'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CreatePromptActivity target = this.target;
    // A second unbind finds target already null and throws here, rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Drops the activity's references to its views so they are not held after unbind.
    target.tvCarbon = null;
    target.btCarbon = null;
    target.tvClassification = null;
    target.btClassification = null;
    target.tvIncome = null;
    target.viewIncome = null;
    target.fakeStatusBar = null;
    target.tv_cancle = null;
    target.recyclerView = null;
    target.tv_price = null;
    target.edt_description = null;
    target.tv_text_num = null;
    target.edt_prompt_text = null;
    target.bt_platform = null;
    target.tv_platform = null;
    target.bt_price = null;
    target.bt_prompt_name = null;
    target.bt_release = null;
    target.tv_name = null;
  }
}
