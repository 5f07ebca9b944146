/*
 * Connects a FaceRecognitionActivity to the views of its layout. Each field is found by resource
 * id, checked for type and stored in the activity. Four of those views also get a click listener
 * that passes the clicked view to the activity's onClick. The binding keeps the target and each
 * clickable view so that unbind can clear them later. All lookups happen in the constructor, so
 * the layout must already be inflated under the given root. Once unbind has cleared the target, a
 * second unbind throws.
 */
package com.evsavel.MetaCloud.Activity.Set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  private FaceRecognitionActivity target;

  /**
   * The clickable views are held here as well as in the target, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View btFinishClickView;

  private View btRequestClickView;

  private View btIdCardClickView;

  private View btNextStepClickView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window. Call it only after the content view is set, or the required lookups fail.
   */
  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent under source, so
    // binding stops at the first missing id.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // Clickable views are fetched untyped first so the same View can be cast into the field and
    // also receive the listener. castView fails if bt_finish is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClick'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    btFinishClickView = view;
    // Every listener here hands the clicked view to target.onClick, so the activity tells the four
    // views apart by the view it receives. The debouncing base class drops clicks that come too
    // close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvRenmian = Utils.findRequiredViewAsType(source, R.id.tv_renmian, "field 'tvRenmian'", TextView.class);
    target.tvGuoghui = Utils.findRequiredViewAsType(source, R.id.tv_guoghui, "field 'tvGuoghui'", TextView.class);
    target.tvShualian = Utils.findRequiredViewAsType(source, R.id.tv_shualian, "field 'tvShualian'", TextView.class);
    target.tvZhengfan = Utils.findRequiredViewAsType(source, R.id.tv_zhengfan, "field 'tvZhengfan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_request, "field 'btRequest' and method 'onClick'");
    target.btRequest = Utils.castView(view, R.id.bt_request, "field 'btRequest'", TextView.class);
    btRequestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_idCard, "field 'btIdCard' and method 'onClick'");
    target.btIdCard = Utils.castView(view, R.id.bt_idCard, "field 'btIdCard'", ImageView.class);
    btIdCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhengjian = Utils.findRequiredViewAsType(source, R.id.tv_zhengjian, "field 'tvZhengjian'", TextView.class);
    // tvFaceName is bound as an EditText, so the cast checks for EditText whatever its prefix
    // suggests.
    target.tvFaceName = Utils.findRequiredViewAsType(source, R.id.tv_face_name, "field 'tvFaceName'", EditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.viewMessage = Utils.findRequiredViewAsType(source, R.id.view_message, "field 'viewMessage'", LinearLayout.class);
    // This assigns the activity's field named view; it is distinct from the local variable view
    // used for click wiring.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_nextStep, "field 'btNextStep' and method 'onClick'");
    target.btNextStep = Utils.castView(view, R.id.bt_nextStep, "field 'btNextStep'", TextView.class);
    btNextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    // target is read and nulled before anything else, so a repeat call fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.fakeStatusBar = null;
    target.btFinish = null;
    target.tvOne = null;
    target.lineLeft = null;
    target.tvTwo = null;
    target.lineRight = null;
    target.tvThree = null;
    target.tvRenmian = null;
    target.tvGuoghui = null;
    target.tvShualian = null;
    target.tvZhengfan = null;
    target.btRequest = null;
    target.viewTitle = null;
    target.btIdCard = null;
    target.tvZhengjian = null;
    target.tvFaceName = null;
    target.tvIdcard = null;
    target.viewMessage = null;
    target.view = null;
    target.btNextStep = null;

    // Each anonymous listener captured target, so removing the listeners cuts that last link from
    // the views back to the activity.
    btFinishClickView.setOnClickListener(null);
    btFinishClickView = null;
    btRequestClickView.setOnClickListener(null);
    btRequestClickView = null;
    btIdCardClickView.setOnClickListener(null);
    btIdCardClickView = null;
    btNextStepClickView.setOnClickListener(null);
    btNextStepClickView = null;
  }
}
