/*
 * Finds the views of the forum detail screen by id and stores each one into the matching field of
 * a ForumDetailActivity, then clears those fields again on request. The constructor does every
 * lookup in one pass against a root view, by default the activity window's decor view, so the
 * activity's layout must already be in place when this object is built. The instance holds the
 * activity until unbind() nulls every field and drops that reference, and a second unbind()
 * throws. The constructor and unbind() cover the same fields, so adding or removing a view means
 * editing both.
 */
package com.evsavel.MetaCloud.Activity.Forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.evsavel.MetaCloud.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.widget.ImageTextHorizontal;

public class ForumDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). This null check is the only record of whether the
   * bindings have already been cleared.
   */
  private ForumDetailActivity target;

  public ForumDetailActivity_ViewBinding(ForumDetailActivity target) {
    // Uses the decor view as the search root, so any id in the whole window hierarchy can be
    // found. If the content layout has not been set yet, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all the ids listed below works. A missing id or a view of another class
   * stops construction at that line, and later fields stay unassigned.
   */
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target, View source) {
    this.target = target;

    // This is the only lookup that uses findRequiredView without a type, so the field gets
    // whatever view carries the id and no cast can fail.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // Butter Knife throws IllegalStateException if no view has the id or if the view is not of the
    // given class. The quoted text puts the field name into that message.
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", ImageView.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", RelativeLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tvReadTotal'", TextView.class);
    target.imgOfficial = Utils.findRequiredViewAsType(source, R.id.img_official, "field 'imgOfficial'", ImageView.class);
    target.viewPersonal1 = Utils.findRequiredViewAsType(source, R.id.view_personal1, "field 'viewPersonal1'", RelativeLayout.class);
    target.viewShap = Utils.findRequiredViewAsType(source, R.id.view_shap, "field 'viewShap'", LinearLayout.class);
    // The layout must declare this id with the library's ExpandableTextView class, or the cast
    // check here fails.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    // The image ids form six groups numbered 1 to 6, and group n has n images: 11; 21–22; 31–33;
    // 41–44; 51–55; 61–66. Each group is followed by its itemAttentionN container. The lookups are
    // independent, so their order within a group has no effect.
    target.imgAttention11 = Utils.findRequiredViewAsType(source, R.id.img_attention11, "field 'imgAttention11'", ImageView.class);
    target.itemAttention1 = Utils.findRequiredViewAsType(source, R.id.item_attention1, "field 'itemAttention1'", LinearLayout.class);
    target.imgAttention21 = Utils.findRequiredViewAsType(source, R.id.img_attention21, "field 'imgAttention21'", ImageView.class);
    target.imgAttention22 = Utils.findRequiredViewAsType(source, R.id.img_attention22, "field 'imgAttention22'", ImageView.class);
    target.itemAttention2 = Utils.findRequiredViewAsType(source, R.id.item_attention2, "field 'itemAttention2'", LinearLayout.class);
    target.imgAttention31 = Utils.findRequiredViewAsType(source, R.id.img_attention31, "field 'imgAttention31'", ImageView.class);
    target.imgAttention32 = Utils.findRequiredViewAsType(source, R.id.img_attention32, "field 'imgAttention32'", ImageView.class);
    target.imgAttention33 = Utils.findRequiredViewAsType(source, R.id.img_attention33, "field 'imgAttention33'", ImageView.class);
    target.itemAttention3 = Utils.findRequiredViewAsType(source, R.id.item_attention3, "field 'itemAttention3'", LinearLayout.class);
    target.imgAttention41 = Utils.findRequiredViewAsType(source, R.id.img_attention41, "field 'imgAttention41'", ImageView.class);
    target.imgAttention43 = Utils.findRequiredViewAsType(source, R.id.img_attention43, "field 'imgAttention43'", ImageView.class);
    target.imgAttention42 = Utils.findRequiredViewAsType(source, R.id.img_attention42, "field 'imgAttention42'", ImageView.class);
    target.imgAttention44 = Utils.findRequiredViewAsType(source, R.id.img_attention44, "field 'imgAttention44'", ImageView.class);
    target.itemAttention4 = Utils.findRequiredViewAsType(source, R.id.item_attention4, "field 'itemAttention4'", LinearLayout.class);
    target.imgAttention51 = Utils.findRequiredViewAsType(source, R.id.img_attention51, "field 'imgAttention51'", ImageView.class);
    target.imgAttention52 = Utils.findRequiredViewAsType(source, R.id.img_attention52, "field 'imgAttention52'", ImageView.class);
    target.imgAttention53 = Utils.findRequiredViewAsType(source, R.id.img_attention53, "field 'imgAttention53'", ImageView.class);
    target.imgAttention54 = Utils.findRequiredViewAsType(source, R.id.img_attention54, "field 'imgAttention54'", ImageView.class);
    target.imgAttention55 = Utils.findRequiredViewAsType(source, R.id.img_attention55, "field 'imgAttention55'", ImageView.class);
    target.itemAttention5 = Utils.findRequiredViewAsType(source, R.id.item_attention5, "field 'itemAttention5'", LinearLayout.class);
    target.imgAttention61 = Utils.findRequiredViewAsType(source, R.id.img_attention61, "field 'imgAttention61'", ImageView.class);
    target.imgAttention64 = Utils.findRequiredViewAsType(source, R.id.img_attention64, "field 'imgAttention64'", ImageView.class);
    target.imgAttention65 = Utils.findRequiredViewAsType(source, R.id.img_attention65, "field 'imgAttention65'", ImageView.class);
    target.imgAttention62 = Utils.findRequiredViewAsType(source, R.id.img_attention62, "field 'imgAttention62'", ImageView.class);
    target.imgAttention63 = Utils.findRequiredViewAsType(source, R.id.img_attention63, "field 'imgAttention63'", ImageView.class);
    target.imgAttention66 = Utils.findRequiredViewAsType(source, R.id.img_attention66, "field 'imgAttention66'", ImageView.class);
    target.itemAttention6 = Utils.findRequiredViewAsType(source, R.id.item_attention6, "field 'itemAttention6'", LinearLayout.class);
    target.imgList = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", LinearLayout.class);
    target.llvideo = Utils.findRequiredViewAsType(source, R.id.llvideo, "field 'llvideo'", LinearLayout.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.btShape = Utils.findRequiredViewAsType(source, R.id.bt_shape, "field 'btShape'", LinearLayout.class);
    target.imgtvPl = Utils.findRequiredViewAsType(source, R.id.imgtv_pl, "field 'imgtvPl'", ImageTextHorizontal.class);
    target.imgtvDz = Utils.findRequiredViewAsType(source, R.id.imgtv_dz, "field 'imgtvDz'", ImageTextHorizontal.class);
    // recyclerview, scrollerLayout and smartrefresh are looked up independently of one another.
    // Any nesting between them comes from the layout, not from this code.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.btMore = Utils.findRequiredViewAsType(source, R.id.bt_more, "field 'btMore'", RelativeLayout.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
    // Unlike imgtvPl and imgtvPl1, imgtvPl2 is cast to LinearLayout. The view at this id in the
    // layout has to be a LinearLayout or a subclass of it.
    target.imgtvPl2 = Utils.findRequiredViewAsType(source, R.id.imgtv_pl2, "field 'imgtvPl2'", LinearLayout.class);
    target.imgtvPl1 = Utils.findRequiredViewAsType(source, R.id.imgtv_pl1, "field 'imgtvPl1'", ImageTextHorizontal.class);
    target.imgtvDz1 = Utils.findRequiredViewAsType(source, R.id.imgtv_dz1, "field 'imgtvDz1'", ImageTextHorizontal.class);
    // This is the last lookup. Only after it succeeds is the binding complete and unbind() usable.
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field once into a local, so the null check and all the clears below use the same
    // reference.
    ForumDetailActivity target = this.target;
    // The repeat-call guard. On a second call, this.target is already null from the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later line failed, another call would still be
    // rejected rather than run twice.
    this.target = null;

    // Nulling each field removes the activity's references to these views, so they are not kept
    // alive through this binding.
    target.fakeStatusBar = null;
    target.btFinish = null;
    target.viewTab = null;
    target.userIcon = null;
    target.userName = null;
    target.tvTime = null;
    target.tvReadTotal = null;
    target.imgOfficial = null;
    target.viewPersonal1 = null;
    target.viewShap = null;
    target.tvContent = null;
    target.imgAttention11 = null;
    target.itemAttention1 = null;
    target.imgAttention21 = null;
    target.imgAttention22 = null;
    target.itemAttention2 = null;
    target.imgAttention31 = null;
    target.imgAttention32 = null;
    target.imgAttention33 = null;
    target.itemAttention3 = null;
    target.imgAttention41 = null;
    target.imgAttention43 = null;
    target.imgAttention42 = null;
    target.imgAttention44 = null;
    target.itemAttention4 = null;
    target.imgAttention51 = null;
    target.imgAttention52 = null;
    target.imgAttention53 = null;
    target.imgAttention54 = null;
    target.imgAttention55 = null;
    target.itemAttention5 = null;
    target.imgAttention61 = null;
    target.imgAttention64 = null;
    target.imgAttention65 = null;
    target.imgAttention62 = null;
    target.imgAttention63 = null;
    target.imgAttention66 = null;
    target.itemAttention6 = null;
    target.imgList = null;
    target.llvideo = null;
    target.tvTime1 = null;
    target.btShape = null;
    target.imgtvPl = null;
    target.imgtvDz = null;
    target.recyclerview = null;
    target.scrollerLayout = null;
    target.smartrefresh = null;
    target.btMore = null;
    target.teTips = null;
    target.viewNullData = null;
    target.imgtvPl2 = null;
    target.imgtvPl1 = null;
    target.imgtvDz1 = null;
    // The constructor assigns 54 fields, and the same 54 are cleared here in the same order,
    // ending with viewBottom.
    target.viewBottom = null;
  }
}
