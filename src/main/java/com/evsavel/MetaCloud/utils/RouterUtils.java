/*
 * Starts the app's screens. Each static method builds an explicit Intent for one target Activity,
 * adds its arguments as extras under fixed string keys, and starts it from the caller. The keys
 * and value types written here are what the target screens read back. Renaming a key, or changing
 * a value between int, boolean and String, has to be matched in the receiving screen's getter.
 * Most methods require an Activity. Only the login-again opener adds a flag for a non-Activity
 * Context, and only the work-name opener asks for a result.
 */
package com.evsavel.MetaCloud.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evsavel.MetaCloud.Activity.AISearchActivity;
import com.evsavel.MetaCloud.Activity.AdvertisingActivity;
import com.evsavel.MetaCloud.Activity.ArtPropertyActivity;
import com.evsavel.MetaCloud.Activity.ChangeNameActivity;
import com.evsavel.MetaCloud.Activity.ChangePasswordActivity;
import com.evsavel.MetaCloud.Activity.CollectListActivity;
import com.evsavel.MetaCloud.Activity.CreatePromptActivity;
import com.evsavel.MetaCloud.Activity.ForgotPasswordActivity;
import com.evsavel.MetaCloud.Activity.Forum.AddForumActivity;
import com.evsavel.MetaCloud.Activity.Forum.ForumDetailActivity;
import com.evsavel.MetaCloud.Activity.Forum.PersonalHomeActivity;
import com.evsavel.MetaCloud.Activity.HomeActivity;
import com.evsavel.MetaCloud.Activity.HomeAssetsActivity;
import com.evsavel.MetaCloud.Activity.ImportListActivity;
import com.evsavel.MetaCloud.Activity.KeywordClassActivity;
import com.evsavel.MetaCloud.Activity.LinkActivity;
import com.evsavel.MetaCloud.Activity.LogOutActivity;
import com.evsavel.MetaCloud.Activity.LoginActivity;
import com.evsavel.MetaCloud.Activity.LoginAgainDialogActivity;
import com.evsavel.MetaCloud.Activity.LogoutReminderActivity;
import com.evsavel.MetaCloud.Activity.MainActivity;
import com.evsavel.MetaCloud.Activity.ModifyNicknameActivity;
import com.evsavel.MetaCloud.Activity.MyAttentionActivity;
import com.evsavel.MetaCloud.Activity.MyCollectPromptActivity;
import com.evsavel.MetaCloud.Activity.MyFansActivity;
import com.evsavel.MetaCloud.Activity.MyNoticeActivity;
import com.evsavel.MetaCloud.Activity.MyPlatformActivity;
import com.evsavel.MetaCloud.Activity.OnekeyActivity;
import com.evsavel.MetaCloud.Activity.PersonalInformationActivity;
import com.evsavel.MetaCloud.Activity.PlatformHomeActivity;
import com.evsavel.MetaCloud.Activity.PlatformWebActivity;
import com.evsavel.MetaCloud.Activity.PromptDetailActivity;
import com.evsavel.MetaCloud.Activity.PurchaseRecordActivity;
import com.evsavel.MetaCloud.Activity.RechargeCentreActivity;
import com.evsavel.MetaCloud.Activity.ReportActivity;
import com.evsavel.MetaCloud.Activity.SaleRecordActivity;
import com.evsavel.MetaCloud.Activity.SeachArtActivity;
import com.evsavel.MetaCloud.Activity.SeachDetailActivity;
import com.evsavel.MetaCloud.Activity.SeachNewActivity;
import com.evsavel.MetaCloud.Activity.SeachNewsDetailActivity;
import com.evsavel.MetaCloud.Activity.SeachPromptActivity;
import com.evsavel.MetaCloud.Activity.SeachPromptDetailActivity;
import com.evsavel.MetaCloud.Activity.Set.FaceRecognitionActivity;
import com.evsavel.MetaCloud.Activity.SetActivity;
import com.evsavel.MetaCloud.Activity.SetPassWordActivity;
import com.evsavel.MetaCloud.Activity.SetSignatureActivity;
import com.evsavel.MetaCloud.Activity.SetWorkNameActivity;
import com.evsavel.MetaCloud.Activity.ShopDetailActivity;
import com.evsavel.MetaCloud.Activity.SignInfoActivity;
import com.evsavel.MetaCloud.Activity.SignInfoDetailActivity;
import com.evsavel.MetaCloud.Activity.Wallect.AliNewsActivity;
import com.evsavel.MetaCloud.Activity.Wallect.BankCardActivity;
import com.evsavel.MetaCloud.Activity.Wallect.WeChatNewsActivity;
import com.evsavel.MetaCloud.Activity.Wallect.WithEamingsActivity;
import com.evsavel.MetaCloud.Activity.WalletActivity;
import com.evsavel.MetaCloud.Activity.WalletDetailsActivity;
import com.evsavel.MetaCloud.Activity.WebViewActivity;
import com.evsavel.MetaCloud.Bean.BannerBean;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;

public class RouterUtils {

    /**
     * Accepts any Context rather than only an Activity. When the context is not an Activity, the
     * new screen is started in a new task.
     */
    public static void openLoginAgainDialogActivity(Context context) {
        Intent intent = new Intent(context, LoginAgainDialogActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // Context such as the application, because there is no current task to join. An Activity
        // already has a task, so the flag is added only in the other case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openMianActivity(Activity context) {
        context.startActivity(new Intent(context, MainActivity.class));
        // overridePendingTransition has to be called right after startActivity to apply to this
        // transition. It replaces the default animation with the platform fade in and fade out.
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void openHomeActivity(Activity context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public static void openLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openAdvertisingActivity(Activity context, BannerBean.DataDTO data) {
        Intent intent = new Intent();
        // The whole bean is stored under the key data. putExtra accepts it only because
        // BannerBean.DataDTO is Serializable or Parcelable, and the receiver must read it back
        // with the matching getter under data.
        intent.putExtra("data", data);
        intent.setClass(context, AdvertisingActivity.class);
        context.startActivity(intent);
    }

    public static void openChangeNameActivity(Activity context) {
        context.startActivity(new Intent(context, ChangeNameActivity.class));
    }

    public static void openChangePasswordActivity(Activity context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    public static void openRechargeCentreActivity(Activity context) {
        context.startActivity(new Intent(context, RechargeCentreActivity.class));
    }

    public static void openSetPassWordActivity(Activity context) {
        context.startActivity(new Intent(context, SetPassWordActivity.class));
    }

    public static void openForgotPasswordActivity(Activity context) {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    public static void openSetActivity(Activity context) {
        context.startActivity(new Intent(context, SetActivity.class));
    }

    public static void openCollectListActivity(Activity context) {
        context.startActivity(new Intent(context, CollectListActivity.class));
    }

    public static void openShopDetailActivity(Activity context, HomeItemDataBean data) {
        Intent intent = new Intent();
        // Same pattern as the advertising opener: the HomeItemDataBean is stored whole under data,
        // so ShopDetailActivity must read that key with the getter for the bean's Serializable or
        // Parcelable type.
        intent.putExtra("data", data);
        intent.setClass(context, ShopDetailActivity.class);
        context.startActivity(intent);
    }


    /**
     * This opener takes a FragmentActivity rather than any Activity, so a plain Activity cannot
     * call it. The three strings go under link, title and id, and the receiver reads each by that
     * exact key.
     */
    public static void openLinkActivity(FragmentActivity context, String title, String link, String id) {
        Intent intent = new Intent();
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.setClass(context, LinkActivity.class);
        context.startActivity(intent);
    }

    /**
     * name, url and byid are String extras, but type uses the int overload, so WebViewActivity
     * must read it with getIntExtra. Reading it as a String would return null.
     */
    public static void openWebActivity(FragmentActivity context, String name, String url, String byid, int type) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("byid", byid);
        intent.putExtra("type", type);
        intent.setClass(context, WebViewActivity.class);
        context.startActivity(intent);
    }

    public static void openSeachArtActivity(Activity context) {
        // Creating an empty Intent and then calling setClass targets the same component as the
        // two-argument Intent constructor used elsewhere in this class; the two styles are
        // interchangeable.
        Intent intent = new Intent();
        intent.setClass(context, SeachArtActivity.class);
        context.startActivity(intent);
    }

    public static void openSeachPromptActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, SeachPromptActivity.class);
        context.startActivity(intent);
    }

    public static void openSeachDetailActivity(Activity context, String name) {
        Intent intent = new Intent();
        // The search term is stored under the key name. The other detail and home openers below
        // that take a single string use the same key.
        intent.putExtra("name", name);
        intent.setClass(context, SeachDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openSeachPromptDetailActivity(Activity context, String name) {
        Intent intent = new Intent();
        // Uses the same name key as the search detail opener, so both detail screens can read the
        // term the same way.
        intent.putExtra("name", name);
        intent.setClass(context, SeachPromptDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openSeachNewActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, SeachNewActivity.class);
        context.startActivity(intent);
    }

    public static void openSeachNewDetailActivity(Activity context, String name) {
        Intent intent = new Intent();
        // The target class is SeachNewsDetailActivity, although the method name lacks the s;
        // callers use the method name and never see the class.
        intent.putExtra("name", name);
        intent.setClass(context, SeachNewsDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openPlatformHomeActivity(Activity context, String name) {
        Intent intent = new Intent();
        // The platform is identified only by the name string under the key name; no id is passed.
        intent.putExtra("name", name);
        intent.setClass(context, PlatformHomeActivity.class);
        context.startActivity(intent);
    }

    public static void openMyPlatformActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, MyPlatformActivity.class);
        context.startActivity(intent);
    }

    public static void openMyAttentionActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, MyAttentionActivity.class);
        context.startActivity(intent);
    }

    public static void openMyFansActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, MyFansActivity.class);
        context.startActivity(intent);
    }

    public static void openPersonalInformationActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, PersonalInformationActivity.class);
        context.startActivity(intent);
    }

    public static void openModifyNicknameActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyNicknameActivity.class);
        context.startActivity(intent);
    }

    public static void openSetSignatureActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, SetSignatureActivity.class);
        context.startActivity(intent);
    }

    public static void openLogOutActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, LogOutActivity.class);
        context.startActivity(intent);
    }

    public static void openLogoutReminderActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, LogoutReminderActivity.class);
        context.startActivity(intent);
    }

    public static void openHomeAssetsActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeAssetsActivity.class);
        context.startActivity(intent);
    }

    public static void openOnekeyActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, OnekeyActivity.class);
        context.startActivity(intent);
    }

    public static void openImportListActivity(Activity context, String merchantId, String blockAddress) {
        Intent intent = new Intent();
        // Both extra keys are all lowercase (merchantid, blockaddress) while the parameters are
        // camel case. ImportListActivity must use these exact lowercase strings, or it will read
        // null.
        intent.putExtra("merchantid", merchantId);
        intent.putExtra("blockaddress", blockAddress);
        intent.setClass(context, ImportListActivity.class);
        context.startActivity(intent);
    }

    public static void openAddForumActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, AddForumActivity.class);
        context.startActivity(intent);
    }

    public static void openForumDetailActivity(Activity context,String id) {
        Intent intent = new Intent();
        // The post identifier travels as a String under id. A numeric id must be converted to a
        // string before the call.
        intent.putExtra("id",id);
        intent.setClass(context, ForumDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openPersonalHomeActivity(Activity context,String id,int type) {
        Intent intent = new Intent();
        intent.putExtra("id",id);
        // id is a String extra and type an int extra. The receiver has to use getIntExtra for
        // type, and it gets its supplied default when the key is absent.
        intent.putExtra("type",type);
        intent.setClass(context, PersonalHomeActivity.class);
        context.startActivity(intent);
    }

    public static void openCreatePromptActivity(Activity context) {
        context.startActivity(new Intent(context, CreatePromptActivity.class));
    }
    public static void openSetWorkNameActivity(Activity context) {
        // The screen is started for a result with request code 1000. The value it returns arrives
        // in the calling Activity's onActivityResult, which must match on 1000. Every other opener
        // uses plain startActivity and gets nothing back.
        context.startActivityForResult(new Intent(context, SetWorkNameActivity.class),1000);
    }

    public static void openPromptDetailActivity(Activity context, String id) {
        Intent intent = new Intent();
        // The prompt identifier is a String under id, the same key the forum detail opener uses.
        intent.putExtra("id", id);
        intent.setClass(context, PromptDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openKeywordClassActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, KeywordClassActivity.class);
        // No extras are attached, so KeywordClassActivity starts with nothing from the caller.
        context.startActivity(intent);

    }


    public static void openSignInfoActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, SignInfoActivity.class);
        context.startActivity(intent);
    }

    public static void openSignInfoDetailActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, SignInfoDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openAISearchActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, AISearchActivity.class);
        context.startActivity(intent);
    }

    public static void openMyCollectPromptActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, MyCollectPromptActivity.class);
        context.startActivity(intent);
    }

    public static void openSaleRecordActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, SaleRecordActivity.class);
        context.startActivity(intent);
    }

    public static void openPurchaseRecordActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, PurchaseRecordActivity.class);
        context.startActivity(intent);
    }

    public static void openWalletActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, WalletActivity.class);
        context.startActivity(intent);
    }

    public static void openArtPropertyActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, ArtPropertyActivity.class);
        context.startActivity(intent);
    }

    public static void openWalletDetailsActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, WalletDetailsActivity.class);
        context.startActivity(intent);
    }

    public static void openAliNewsActivity(Activity context,boolean state) {
        Intent intent = new Intent(context, AliNewsActivity.class);
        // The flag goes under the generic key boolean. The WeChat and bank card openers below use
        // the same key, so each of the three screens reads it with getBooleanExtra("boolean",
        // ...).
        intent.putExtra("boolean", state);
        context.startActivity(intent);
    }

    public static void openWeChatNewsActivity(Activity context,boolean state) {
        Intent intent = new Intent(context, WeChatNewsActivity.class);
        // Same boolean key and type as the Alipay opener, only the target screen differs.
        intent.putExtra("boolean", state);
        context.startActivity(intent);
    }

    public static void openBankCardActivity(Activity context,boolean state) {
        Intent intent = new Intent(context, BankCardActivity.class);
        // The third screen sharing the boolean key. The value is a primitive boolean, so an absent
        // extra falls back to the receiver's default.
        intent.putExtra("boolean", state);
        context.startActivity(intent);
    }

    public static void openWithEamingsActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, WithEamingsActivity.class);
        context.startActivity(intent);
    }

    public static void openReportActivity(Activity context,int type,String id) {
        Intent intent = new Intent();
        // type is an int extra, but the id argument is stored under byid, not id. That matches the
        // key the web opener uses, and ReportActivity must read byid.
        intent.putExtra("type",type);
        intent.putExtra("byid",id);
        intent.setClass(context, ReportActivity.class);
        context.startActivity(intent);
    }

    public static void openFaceRecognitionActivity(Activity context){
        Intent intent = new Intent();
        intent.setClass(context, FaceRecognitionActivity.class);
        context.startActivity(intent);
    }

    public static void openPlatformWebActivity(Activity context,String url){
        Intent intent = new Intent();
        // Only the address is passed, under the key url, the same key the web opener uses for its
        // address.
        intent.putExtra("url",url);
        intent.setClass(context, PlatformWebActivity.class);
        context.startActivity(intent);
    }

    public static void openMyNoticeActivity(Activity context){
        // No extras are attached; like the other argument-free openers, it only starts the screen.
        Intent intent = new Intent();
        intent.setClass(context, MyNoticeActivity.class);
        context.startActivity(intent);
    }
}
