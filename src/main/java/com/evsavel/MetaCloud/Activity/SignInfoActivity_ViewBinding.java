/*
 * Looks up the views of a SignInfoActivity layout by id and stores each in the matching field of
 * the activity, then clears those fields again on unbind. All binding happens once, in the
 * constructor, against either the activity's window decor view or a given root view, and every
 * lookup must succeed. The unbind method can run only once per binding object, and afterwards the
 * activity holds no reference to any of these views.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import com.suke.widget.SwitchButton;
import me.relex.circleindicator.CircleIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

/**
 * Binds SignInfoActivity's annotated view fields from source. Each lookup is required, so a
 * missing id or a view of another type throws at bind time.
 */
public class SignInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, and its null value is how a
   * second unbind is detected.
   */
  private SignInfoActivity target;

  public SignInfoActivity_ViewBinding(SignInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each line below resolves one id under source and casts the view to the field's type; the text
   * argument names the field in the exception thrown when the id is absent or the view has another
   * class.
   */
  public SignInfoActivity_ViewBinding(SignInfoActivity target, View source) {
    this.target = target;

    target.btDetailed = Utils.findRequiredViewAsType(source, R.id.bt_detailed, "field 'btDetailed'", RelativeLayout.class);
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // switchbutton must be the third-party SwitchButton widget class, or the typed lookup throws.
    target.switchbutton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchbutton'", SwitchButton.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    target.tvRunYesterday = Utils.findRequiredViewAsType(source, R.id.tv_run_yesterday, "field 'tvRunYesterday'", TextView.class);
    target.btExchangeSignin = Utils.findRequiredViewAsType(source, R.id.bt_exchange_signin, "field 'btExchangeSignin'", LinearLayout.class);
    target.tvWalkNum = Utils.findRequiredViewAsType(source, R.id.tv_walk_num, "field 'tvWalkNum'", TextView.class);
    target.tvWalkYesterday = Utils.findRequiredViewAsType(source, R.id.tv_walk_yesterday, "field 'tvWalkYesterday'", TextView.class);
    target.btExchangeWalk = Utils.findRequiredViewAsType(source, R.id.bt_exchange_walk, "field 'btExchangeWalk'", LinearLayout.class);
    target.tvCyclingYesterday = Utils.findRequiredViewAsType(source, R.id.tv_cycling_yesterday, "field 'tvCyclingYesterday'", TextView.class);
    target.btExchangeCycling = Utils.findRequiredViewAsType(source, R.id.bt_exchange_cycling, "field 'btExchangeCycling'", LinearLayout.class);
    target.btExchangeRun = Utils.findRequiredViewAsType(source, R.id.bt_exchange_run, "field 'btExchangeRun'", LinearLayout.class);
    target.btBushu = Utils.findRequiredViewAsType(source, R.id.bt_bushu, "field 'btBushu'", LinearLayout.class);
    target.btSwitchbutton = Utils.findRequiredViewAsType(source, R.id.bt_switchbutton, "field 'btSwitchbutton'", LinearLayout.class);
    // indicator and viewpager are bound as separate fields; this class does not connect the two.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.fl_banner1 = Utils.findRequiredViewAsType(source, R.id.fl_banner1, "field 'fl_banner1'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", RelativeLayout.class);
    // fakeStatusBar is bound without a type check, so any View class under that id is accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.viewVP = Utils.findRequiredViewAsType(source, R.id.viewVP, "field 'viewVP'", RelativeLayout.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInfoActivity target = this.target;
    // A second call throws, so each binding object must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the activity before the fields below
    // are nulled.
    this.target = null;

    // Nulling each field drops the activity's references to these views; any later use of them in
    // the activity sees null.
    target.btDetailed = null;
    target.btFinish = null;
    target.tvTotal = null;
    target.switchbutton = null;
    target.tvToday = null;
    target.tvTomorrow = null;
    target.tvRunYesterday = null;
    target.btExchangeSignin = null;
    target.tvWalkNum = null;
    target.tvWalkYesterday = null;
    target.btExchangeWalk = null;
    target.tvCyclingYesterday = null;
    target.btExchangeCycling = null;
    target.btExchangeRun = null;
    target.btBushu = null;
    target.btSwitchbutton = null;
    target.indicator = null;
    target.fl_banner1 = null;
    target.viewpager = null;
    target.viewTab = null;
    target.fakeStatusBar = null;
    target.viewVP = null;
    target.tvSkip = null;
  }
}
