/*
 * Connects the twenty-eight view fields of PromptDetailActivity to views looked up by id, and sets
 * every one of them back to null on unbind. The one-argument constructor uses the activity's decor
 * view as the search root, and the two-argument form accepts any root that holds the same ids. A
 * lookup fails if its id is missing from the root, and the typed lookups also fail if the view is
 * not of the declared class. Either failure reports the field name. unbind may run only once: a
 * second call finds target already null and throws.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromptDetailActivity_ViewBinding implements Unbinder {
  private PromptDetailActivity target;

  @UiThread
  public PromptDetailActivity_ViewBinding(PromptDetailActivity target) {
    // Delegating with the decor view means the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptDetailActivity_ViewBinding(PromptDetailActivity target, View source) {
    // The target is stored before any lookup so that unbind later clears fields on this same
    // activity instance.
    this.target = target;

    // SmartRefreshLayout and RoundedImageView come from third-party libraries, so the layout must
    // declare these classes, or subclasses of them, under these ids.
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", RelativeLayout.class);
    target.btPriceBuy = Utils.findRequiredViewAsType(source, R.id.bt_price_buy, "field 'btPriceBuy'", TextView.class);
    target.btCarbonBuy = Utils.findRequiredViewAsType(source, R.id.bt_carbon_buy, "field 'btCarbonBuy'", TextView.class);
    target.viewbuy = Utils.findRequiredViewAsType(source, R.id.viewbuy, "field 'viewbuy'", RelativeLayout.class);
    target.imgPromptCollect = Utils.findRequiredViewAsType(source, R.id.img_prompt_collect, "field 'imgPromptCollect'", ImageView.class);
    target.tvPromptCollect = Utils.findRequiredViewAsType(source, R.id.tv_prompt_collect, "field 'tvPromptCollect'", TextView.class);
    target.imgPromptLiked = Utils.findRequiredViewAsType(source, R.id.img_prompt_liked, "field 'imgPromptLiked'", ImageView.class);
    target.tvPromptLiked = Utils.findRequiredViewAsType(source, R.id.tv_prompt_liked, "field 'tvPromptLiked'", TextView.class);
    target.viewPromptLiked = Utils.findRequiredViewAsType(source, R.id.view_prompt_liked, "field 'viewPromptLiked'", RelativeLayout.class);
    target.imgPromptShare = Utils.findRequiredViewAsType(source, R.id.img_prompt_share, "field 'imgPromptShare'", ImageView.class);
    target.tvPromptShare = Utils.findRequiredViewAsType(source, R.id.tv_prompt_share, "field 'tvPromptShare'", TextView.class);
    target.viewPromptShare = Utils.findRequiredViewAsType(source, R.id.view_prompt_share, "field 'viewPromptShare'", RelativeLayout.class);
    target.viewPromptCollect = Utils.findRequiredViewAsType(source, R.id.view_prompt_collect, "field 'viewPromptCollect'", RelativeLayout.class);
    target.btPromptCopy = Utils.findRequiredViewAsType(source, R.id.bt_prompt_copy, "field 'btPromptCopy'", RelativeLayout.class);
    target.tvSpell = Utils.findRequiredViewAsType(source, R.id.tv_spell, "field 'tvSpell'", TextView.class);
    target.viewDetail = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'viewDetail'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // fakeStatusBar is taken as a plain View with no type check, unlike every other field here.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    // The user icon must be a RoundedImageView in the layout, not a plain ImageView, or this cast
    // check fails.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tvReadTotal'", TextView.class);
    target.btHome = Utils.findRequiredViewAsType(source, R.id.bt_home, "field 'btHome'", RelativeLayout.class);
    target.btFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'btFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    PromptDetailActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no references to its views, and any code that still
    // reads these fields will see null.
    target.smartrefresh = null;
    target.btDelete = null;
    target.btPriceBuy = null;
    target.btCarbonBuy = null;
    target.viewbuy = null;
    target.imgPromptCollect = null;
    target.tvPromptCollect = null;
    target.imgPromptLiked = null;
    target.tvPromptLiked = null;
    target.viewPromptLiked = null;
    target.imgPromptShare = null;
    target.tvPromptShare = null;
    target.viewPromptShare = null;
    target.viewPromptCollect = null;
    target.btPromptCopy = null;
    target.tvSpell = null;
    target.viewDetail = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.recyclerview = null;
    target.fakeStatusBar = null;
    target.btFinish = null;
    target.userIcon = null;
    target.userName = null;
    target.tvTime = null;
    target.tvReadTotal = null;
    target.btHome = null;
    target.btFollow = null;
  }
}
