/*
 * Connects a PersonalHomeActivity to the views in its layout through ButterKnife. The constructor
 * looks up each view by ID, casts it and stores it in a field of the activity. Four tappable views
 * also get a debouncing click listener that forwards to the activity's single onClick method.
 * unbind later nulls every field and removes those listeners, and it may run only once per
 * binding.
 */
package com.evsavel.MetaCloud.Activity.Forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsavel.MetaCloud.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; unbind treats a null value here as already
   * unbound.
   */
  private PersonalHomeActivity target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners even after
   * the activity's fields are nulled.
   */
  private View btFinishView;
  private View btPersonalInformationView;
  private View btFollowView;
  private View btLikeUserView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public PersonalHomeActivity_ViewBinding(PersonalHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The anonymous listeners capture target, so each tap reaches the activity's onClick with the
   * tapped view, and onClick can tell the buttons apart by ID.
   */
  public PersonalHomeActivity_ViewBinding(final PersonalHomeActivity target, View source) {
    this.target = target;

    // Temporary reference reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    // findRequiredViewAsType throws if the ID is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.isreport = Utils.findRequiredViewAsType(source, R.id.isreport, "field 'isreport'", ImageView.class);
    target.imgAvatarBg = Utils.findRequiredViewAsType(source, R.id.img_avatar_bg, "field 'imgAvatarBg'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.relPersonalInformation = Utils.findRequiredViewAsType(source, R.id.rel_personal_information, "field 'relPersonalInformation'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    // The view is found first as a plain View so it can be stored and given a listener, and it is
    // then cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClick'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    btFinishView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTabName = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tvTabName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_personal_information, "field 'btPersonalInformation' and method 'onClick'");
    target.btPersonalInformation = Utils.castView(view, R.id.bt_personal_information, "field 'btPersonalInformation'", RelativeLayout.class);
    btPersonalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", RelativeLayout.class);
    target.viewAvatar = Utils.findRequiredViewAsType(source, R.id.view_avatar, "field 'viewAvatar'", RelativeLayout.class);
    target.relZhanwei = Utils.findRequiredViewAsType(source, R.id.rel_zhanwei, "field 'relZhanwei'", RelativeLayout.class);
    target.tvBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_brief_introduction, "field 'tvBriefIntroduction'", TextView.class);
    target.personalBg = Utils.findRequiredViewAsType(source, R.id.personal_bg, "field 'personalBg'", RelativeLayout.class);
    target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ConsecutiveViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_follow, "field 'btFollow' and method 'onClick'");
    // This follow button is bound as a TextView, unlike the other three clickable views, which are
    // RelativeLayouts.
    target.btFollow = Utils.castView(view, R.id.bt_follow, "field 'btFollow'", TextView.class);
    btFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_like_user, "field 'btLikeUser' and method 'onClick'");
    target.btLikeUser = Utils.castView(view, R.id.bt_like_user, "field 'btLikeUser'", RelativeLayout.class);
    btLikeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalHomeActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, so a later unbind call hits the check
    // above.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object is still
    // referenced.
    target.isreport = null;
    target.imgAvatarBg = null;
    target.imgAvatar = null;
    target.relPersonalInformation = null;
    target.tvUserName = null;
    target.scrollerLayout = null;
    target.smartrefresh = null;
    target.btFinish = null;
    target.tvTabName = null;
    target.btPersonalInformation = null;
    target.viewTab = null;
    target.viewAvatar = null;
    target.relZhanwei = null;
    target.tvBriefIntroduction = null;
    target.personalBg = null;
    target.llAvatar = null;
    target.tvLikeNum = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tablayout = null;
    target.vp = null;
    target.btFollow = null;
    target.btLikeUser = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    btPersonalInformationView.setOnClickListener(null);
    btPersonalInformationView = null;
    btFollowView.setOnClickListener(null);
    btFollowView = null;
    btLikeUserView.setOnClickListener(null);
    btLikeUserView = null;
  }
}
