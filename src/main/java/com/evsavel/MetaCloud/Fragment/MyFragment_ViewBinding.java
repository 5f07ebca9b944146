/*
 * Connects the views of MyFragment's layout to that fragment's fields and routes clicks on sixteen
 * of them to the fragment's single onClick(View) method. The constructor looks up each id in the
 * source view, casts it to the field's type and assigns it into the target. For each clickable
 * view it also keeps its own reference, so the listener can be removed later. unbind undoes all of
 * this and may run only once per binding: it clears the target's fields, then detaches every
 * listener through those kept references.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MyFragment target;

  /**
   * Each *Click field holds the same view as the matching target field. This lets unbind still
   * reach the view to remove its listener after the target's fields have been nulled. There is one
   * per view routed to onClick, sixteen in all.
   */
  private View relWalletClick;
  private View relCarbonClick;
  private View relArtClick;
  private View btMyReleaseClick;
  private View btMySellClick;
  private View btMyBuyClick;
  private View btMyCollectClick;
  private View btPersonalAttestationClick;
  private View btMyNoticeClick;
  private View btRightsClick;
  private View btMyServiceClick;
  private View imgSetClick;
  private View relMyPlatformClick;
  private View relMyAttentionClick;
  private View relMyFansClick;
  private View relPersonalInformationClick;

  /**
   * source is the root searched for every id. Every lookup is required, so construction fails if
   * the layout lacks any of these ids or holds one of a different type. The quoted field
   * description is what appears in that error; the field is not left null.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the uncast View until that view is cast, stored
    // on the target, kept in its *Click field and given a listener.
    View view;
    target.tvWallleNum = Utils.findRequiredViewAsType(source, R.id.tv_wallle_num, "field 'tvWallleNum'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType when the
    // view also needs a listener, because the uncast View is what gets kept and wired.
    view = Utils.findRequiredView(source, R.id.rel_wallet, "field 'relWallet' and method 'onClick'");
    target.relWallet = Utils.castView(view, R.id.rel_wallet, "field 'relWallet'", RelativeLayout.class);
    relWalletClick = view;
    // DebouncingOnClickListener forwards to doClick but drops a quick repeat click, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same target.onClick with the clicked view, so onClick
        // must tell them apart, for example by view id. Each listener captures target, the final
        // constructor parameter, which is why unbind has to detach them.
        target.onClick(p0);
      }
    });
    target.tvCarbonNum = Utils.findRequiredViewAsType(source, R.id.tv_carbon_num, "field 'tvCarbonNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_carbon, "field 'relCarbon' and method 'onClick'");
    target.relCarbon = Utils.castView(view, R.id.rel_carbon, "field 'relCarbon'", RelativeLayout.class);
    relCarbonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_art, "field 'relArt' and method 'onClick'");
    target.relArt = Utils.castView(view, R.id.rel_art, "field 'relArt'", RelativeLayout.class);
    relArtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four bt* rows and the rows after them repeat the same lookup, cast, keep and wire steps.
    // Each is cast to RelativeLayout, so changing a row's type in the layout means changing the
    // cast and the field type together.
    view = Utils.findRequiredView(source, R.id.bt_my_release, "field 'btMyRelease' and method 'onClick'");
    target.btMyRelease = Utils.castView(view, R.id.bt_my_release, "field 'btMyRelease'", RelativeLayout.class);
    btMyReleaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_my_sell, "field 'btMySell' and method 'onClick'");
    target.btMySell = Utils.castView(view, R.id.bt_my_sell, "field 'btMySell'", RelativeLayout.class);
    btMySellClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_my_buy, "field 'btMyBuy' and method 'onClick'");
    target.btMyBuy = Utils.castView(view, R.id.bt_my_buy, "field 'btMyBuy'", RelativeLayout.class);
    btMyBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_my_collect, "field 'btMyCollect' and method 'onClick'");
    target.btMyCollect = Utils.castView(view, R.id.bt_my_collect, "field 'btMyCollect'", RelativeLayout.class);
    btMyCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_personal_attestation, "field 'btPersonalAttestation' and method 'onClick'");
    target.btPersonalAttestation = Utils.castView(view, R.id.bt_personal_attestation, "field 'btPersonalAttestation'", RelativeLayout.class);
    btPersonalAttestationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_my_notice, "field 'btMyNotice' and method 'onClick'");
    target.btMyNotice = Utils.castView(view, R.id.bt_my_notice, "field 'btMyNotice'", RelativeLayout.class);
    btMyNoticeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_rights, "field 'btRights' and method 'onClick'");
    target.btRights = Utils.castView(view, R.id.bt_rights, "field 'btRights'", RelativeLayout.class);
    btRightsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_my_service, "field 'btMyService' and method 'onClick'");
    target.btMyService = Utils.castView(view, R.id.bt_my_service, "field 'btMyService'", RelativeLayout.class);
    btMyServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to tvFansNum get no listener. They are stored only on the target, and
    // unbind just nulls them.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // Kept as a plain View, so any view type under this id is accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    // btSet is bound without a listener; imgSet below is the view wired to onClick.
    target.btSet = Utils.findRequiredViewAsType(source, R.id.bt_set, "field 'btSet'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.imgMyBg = Utils.findRequiredViewAsType(source, R.id.img_my_bg, "field 'imgMyBg'", ImageView.class);
    target.linMyInformation = Utils.findRequiredViewAsType(source, R.id.lin_my_information, "field 'linMyInformation'", LinearLayout.class);
    target.tvFollowWorksNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_works_num, "field 'tvFollowWorksNum'", TextView.class);
    target.tvFollowPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_people_num, "field 'tvFollowPeopleNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    // The only clickable view cast to ImageView rather than RelativeLayout.
    view = Utils.findRequiredView(source, R.id.img_set, "field 'imgSet' and method 'onClick'");
    target.imgSet = Utils.castView(view, R.id.img_set, "field 'imgSet'", ImageView.class);
    imgSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_platform, "field 'relMyPlatform' and method 'onClick'");
    target.relMyPlatform = Utils.castView(view, R.id.rel_my_platform, "field 'relMyPlatform'", RelativeLayout.class);
    relMyPlatformClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_attention, "field 'relMyAttention' and method 'onClick'");
    target.relMyAttention = Utils.castView(view, R.id.rel_my_attention, "field 'relMyAttention'", RelativeLayout.class);
    relMyAttentionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_fans, "field 'relMyFans' and method 'onClick'");
    target.relMyFans = Utils.castView(view, R.id.rel_my_fans, "field 'relMyFans'", RelativeLayout.class);
    relMyFansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_personal_information, "field 'relPersonalInformation' and method 'onClick'");
    target.relPersonalInformation = Utils.castView(view, R.id.rel_personal_information, "field 'relPersonalInformation'", RelativeLayout.class);
    relPersonalInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; any refresh handling has to be attached by the fragment itself.
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared first, and the local copy is used for the rest of the method.
    this.target = null;

    // Nulling all thirty bound fields lets the views be collected while the fragment lives on.
    // Fragment code that runs later, such as request callbacks, must therefore check these fields
    // for null.
    target.tvWallleNum = null;
    target.relWallet = null;
    target.tvCarbonNum = null;
    target.relCarbon = null;
    target.tvTotalprice = null;
    target.relArt = null;
    target.btMyRelease = null;
    target.btMySell = null;
    target.btMyBuy = null;
    target.btMyCollect = null;
    target.btPersonalAttestation = null;
    target.btMyNotice = null;
    target.btRights = null;
    target.btMyService = null;
    target.scrollview = null;
    target.fakeStatusBar = null;
    target.imgAvatar = null;
    target.btSet = null;
    target.tvUserName = null;
    target.imgMyBg = null;
    target.linMyInformation = null;
    target.tvFollowWorksNum = null;
    target.tvFollowPeopleNum = null;
    target.tvFansNum = null;
    target.imgSet = null;
    target.relMyPlatform = null;
    target.relMyAttention = null;
    target.relMyFans = null;
    target.relPersonalInformation = null;
    target.smartrefresh = null;

    // Each listener holds the fragment, so removing it breaks the reference from the view back to
    // the fragment. Nulling the kept field then stops this binding from holding the view.
    relWalletClick.setOnClickListener(null);
    relWalletClick = null;
    relCarbonClick.setOnClickListener(null);
    relCarbonClick = null;
    relArtClick.setOnClickListener(null);
    relArtClick = null;
    btMyReleaseClick.setOnClickListener(null);
    btMyReleaseClick = null;
    btMySellClick.setOnClickListener(null);
    btMySellClick = null;
    btMyBuyClick.setOnClickListener(null);
    btMyBuyClick = null;
    btMyCollectClick.setOnClickListener(null);
    btMyCollectClick = null;
    btPersonalAttestationClick.setOnClickListener(null);
    btPersonalAttestationClick = null;
    btMyNoticeClick.setOnClickListener(null);
    btMyNoticeClick = null;
    btRightsClick.setOnClickListener(null);
    btRightsClick = null;
    btMyServiceClick.setOnClickListener(null);
    btMyServiceClick = null;
    imgSetClick.setOnClickListener(null);
    imgSetClick = null;
    relMyPlatformClick.setOnClickListener(null);
    relMyPlatformClick = null;
    relMyAttentionClick.setOnClickListener(null);
    relMyAttentionClick = null;
    relMyFansClick.setOnClickListener(null);
    relMyFansClick = null;
    relPersonalInformationClick.setOnClickListener(null);
    relPersonalInformationClick = null;
  }
}
