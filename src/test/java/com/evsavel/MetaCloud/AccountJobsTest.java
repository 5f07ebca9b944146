/*
 * Drives the app's account screens through host, which taps and types into views named by id or by
 * quoted shown text. Results are checked four ways: the activity on top, the last toast, values
 * kept in SPUtils, and the server's answers to direct post calls. The navigation helpers build on
 * each other in the app's own order: login screen, main tabs, My tab, then settings or profile.
 * The last test builds BaseApi subclasses by hand and checks how the envelope code picks the
 * listener callbacks.
 */
package com.evsavel.MetaCloud;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.evsavel.MetaCloud.Activity.ForgotPasswordActivity;
import com.evsavel.MetaCloud.Activity.LogOutActivity;
import com.evsavel.MetaCloud.Activity.LoginActivity;
import com.evsavel.MetaCloud.Activity.LoginAgainDialogActivity;
import com.evsavel.MetaCloud.Activity.LogoutReminderActivity;
import com.evsavel.MetaCloud.Activity.MainActivity;
import com.evsavel.MetaCloud.Activity.ModifyNicknameActivity;
import com.evsavel.MetaCloud.Activity.PersonalInformationActivity;
import com.evsavel.MetaCloud.Activity.SetActivity;
import com.evsavel.MetaCloud.Activity.SetPassWordActivity;
import com.evsavel.MetaCloud.Activity.SetSignatureActivity;
import com.evsavel.MetaCloud.Activity.Set.FaceRecognitionActivity;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.Observable;
import launcher.Host;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login, passwords, logout, log-off, settings, the My page, profile and real-name verification. */
public class AccountJobsTest extends JobTest {

    /** First run: consent, then the login screen with the agreements ticked and the phone typed. */
    private void toLogin(String phone) {
        // Order matters. tv_sure closes the first-run dialog and img_consent ticks the agreement;
        // the phone goes in last, and the caller then chooses code or password login.
        launchFirstRun();
        host.tap("tv_sure");
        host.tap("img_consent");
        host.type("et_logn_phone", phone);
    }

    /** From the launch ad (skipped) or the main tabs (the daily sign-in notice closed) to the My tab. */
    private void toMy() {
        // Both taps are conditional, so the helper works whichever screen the launch lands on.
        if (host.find("bt_skip") != null) {
            host.tap("bt_skip");
        }
        if (host.find("bt_dismiss") != null) {
            host.tap("bt_dismiss");
        }
        // A quoted string finds a view by the text it shows rather than by id.
        host.tap("\"我的\"");
    }

    private void toSet(String phone) {
        launchAs(phone);
        toMy();
        host.tap("img_set");
        assertScreen(SetActivity.class);
    }

    /**
     * Reads the profile from the server with the given token, outside the app, so tests compare
     * the screen against the server's copy.
     */
    private static JSONObject user(String token) {
        return post("user/getuserinfo", token).getJSONObject("data");
    }

    private static int passwordLogin(String phone, String password) {
        // Sends the MD5 of the password and returns the envelope code. The tests treat 0 as
        // accepted.
        return post("user/loginbypassword", "", "account", phone, "password", utils.MD5(password)).getIntValue("code");
    }

    @Test
    public void codeLoginRefusesAWrongCodeAndSendsANewAccountToSetAPassword() {
        String phone = newPhone();
        toLogin(phone);
        host.tap("tv_code");
        // After a send, the code button shows a seconds countdown.
        assertTrue(text("tv_code").matches("\\d+秒后重新获取"));
        String code = Host.server.lastSmsCode(phone);
        // Picks a code that cannot match the one sent: 1111 if the server sent 0000, otherwise
        // 0000.
        host.type("et_logn_code", code.equals("0000") ? "1111" : "0000");
        host.tap("tv_login");
        assertEquals("验证码错误", Host.lastToast());
        assertScreen(LoginActivity.class);
        host.type("et_logn_code", code);
        host.tap("tv_login");
        // A new account has no password yet, so the right code leads to setting one rather than to
        // the main screen.
        assertScreen(SetPassWordActivity.class);
    }

    @Test
    public void passwordLoginIsRememberedAndOpensMain() {
        String phone = newPhone();
        // login(phone) gives a token for the direct call that sets the password before the app is
        // used.
        post("user/editpassword", login(phone), "password", utils.MD5("secret1"));
        toLogin(phone);
        host.tap("bt_cutover_login");
        host.type("et_logn_password", "secret1");
        host.tap("tv_login");
        assertScreen(MainActivity.class);
        // After logging out, login opens in password mode, with its forgot-password link.
        toMy();
        host.tap("img_set");
        host.tap("tv_log_out");
        host.tap("\"是\"");
        assertScreen(LoginActivity.class);
        assertNotNull(host.find("et_logn_password"));
        assertNotNull(host.find("bt_forgot_password"));
    }

    @Test
    public void setsTheFirstPasswordAfterLogin() {
        String phone = newPhone();
        toLogin(phone);
        host.tap("tv_code");
        host.type("et_logn_code", Host.server.lastSmsCode(phone));
        host.tap("tv_login");
        host.type("edt_password", "abc123");
        // The mismatched entry is refused and the screen stays, so only the second field needs
        // retyping.
        host.type("edt_again_password", "abc124");
        host.tap("bt_change");
        assertEquals("两次密码输入不一致", Host.lastToast());
        host.type("edt_again_password", "abc123");
        host.tap("bt_change");
        assertScreen(MainActivity.class);
        // Confirms on the server that the new password logs in.
        assertEquals(0, passwordLogin(phone, "abc123"));
    }

    @Test
    public void changesThePasswordBySmsCodeFromSettings() {
        String phone = newPhone();
        toSet(phone);
        host.tap("tv_password_set");
        assertScreen(ForgotPasswordActivity.class);
        assertEquals(phone, text("et_login_phone"));
        host.tap("tv_code");
        host.type("et_logn_code", Host.server.lastSmsCode(phone));
        host.type("et_password", "12345");
        // Five characters leave the button disabled; typing six enables it.
        assertFalse("under 6 characters is refused", host.find("tv_login").isEnabled());
        host.type("et_password", "123456");
        host.tap("tv_login");
        assertEquals("修改密码成功", Host.lastToast());
        assertEquals(0, passwordLogin(phone, "123456"));
    }

    @Test
    public void forgotPasswordFromLoginBeforeAnyLogin() {
        String phone = newPhone();
        // This only creates the account on the server. The app has not logged in, so the flow
        // starts from the login screen.
        login(phone);
        toLogin(phone);
        host.tap("bt_cutover_login");
        host.tap("bt_forgot_password");
        host.type("et_login_phone", phone);
        host.tap("tv_code");
        host.type("et_logn_code", Host.server.lastSmsCode(phone));
        host.type("et_password", "654321");
        host.tap("tv_login");
        assertScreen(LoginActivity.class);
        assertEquals(0, passwordLogin(phone, "654321"));
    }

    @Test
    public void logsOutAfterConfirming() {
        String phone = newPhone();
        toSet(phone);
        // The token is read before logging out, so the server can be asked afterwards whether it
        // still accepts it; a 401 shows it does not.
        String token = SPUtils.getInstance().getString("token");
        host.tap("tv_log_out");
        host.tap("\"是\"");
        assertScreen(LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals(401, post("user/getuserinfo", token).getIntValue("code"));
    }

    @Test
    public void logsOffAfterTheNoticeIsAgreed() {
        String phone = newPhone();
        post("user/editpassword", login(phone), "password", utils.MD5("secret1"));
        toSet(phone);
        host.tap("tv_account_cancellation");
        assertScreen(LogOutActivity.class);
        host.tap("bt_next_step");
        assertScreen(LogoutReminderActivity.class);
        host.tap("bt_log_out");
        assertEquals("请阅读并同意《用户注销协议》", Host.lastToast());
        host.tap("img_consent");
        host.tap("bt_log_out");
        host.tap("\"确定\"");
        host.settle();
        host.settle();
        assertScreen(LoginActivity.class);
        // After log-off, a login with the old password gets an error message from the server.
        assertEquals("账号或密码错误", post("user/loginbypassword", "", "account", phone,
                "password", utils.MD5("secret1")).getString("msg"));
    }

    @Test
    public void anExpiredLoginLeadsThroughTheNoticeToLogin() {
        launchAs(newPhone());
        // Ends the session on the server, not in the app, so the app still holds a token the
        // server no longer accepts.
        post("user/exitlogin", SPUtils.getInstance().getString("token"));
        // Either path must end on the expired-login notice, with the stored token already emptied.
        if (host.find("bt_skip") != null) {
            host.tap("bt_skip");
        } else {
            toMy();
        }
        assertScreen(LoginAgainDialogActivity.class);
        assertEquals("", SPUtils.getInstance().getString("token"));
        host.tap("tv_againsure");
        assertScreen(LoginActivity.class);
    }

    @Test
    public void settingsShowTheMaskedPhoneAndStoreTheSwitch() {
        String phone = newPhone();
        toSet(phone);
        // Masks the middle of the number: for 13912345678 the expected text is 139****5678, that
        // is the first three digits, four stars, then everything from index 7 on.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text("tv_phone"));
        host.tap("switche_gexing");
        // The default true means an unset key would fail the check, so only a stored false passes.
        assertFalse(SPUtils.getInstance().getBoolean("ISGEXING", true));
    }

    @Test
    public void myPageShowsTheUserAndCounters() {
        launchAs("13800000001");
        toMy();
        JSONObject me = user(SPUtils.getInstance().getString("token"));
        assertEquals(me.getString("name"), text("tv_user_name"));
        assertEquals(me.getString("mertotal"), text("tv_follow_works_num"));
        assertEquals(me.getString("caretotal"), text("tv_follow_people_num"));
        assertEquals(me.getString("fanstotal"), text("tv_fans_num"));
        // Amounts are formatted with utils.getDoubleString before comparing, so the check is on
        // the shown format rather than the raw double.
        assertEquals(utils.getDoubleString(me.getDoubleValue("wallet")), text("tv_wallle_num"));
        assertEquals(utils.getDoubleString(me.getDoubleValue("carbon")), text("tv_carbon_num"));
    }

    /** My › personal home › edit. */
    private void toPersonalInformation(String phone) {
        launchAs(phone);
        toMy();
        host.tap("rel_personal_information");
        host.tap("bt_personal_information");
        assertScreen(PersonalInformationActivity.class);
    }

    @Test
    public void personalInformationShowsTheProfileAndUploadsTheAvatar() throws Exception {
        String phone = newPhone();
        toPersonalInformation(phone);
        // A new account's default name is the prefix plus the phone's last four digits, from index
        // 7 of the eleven.
        assertEquals("用户" + phone.substring(7), text("tv_name"));
        assertEquals("主人很懒，什么也没留下...", text("tv_brief"));
        host.tap("rel_avatar");
        // The gallery (PictureSelector) hands back the cropped photo the user picked.
        File photo = new File(top().getCacheDir(), "avatar.jpg");
        // A four-byte file is enough here, since the result carries only its path.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCutPath(photo.getPath());
        // The activity opened by the avatar tap is finished with an OK result holding one
        // LocalMedia. Its path and cut path both point at the file.
        top().setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        top().finish();
        host.settle();
        assertScreen(PersonalInformationActivity.class);
        // The upload must have set the same logo on the server and in the app's cached profile
        // bean.
        String logo = user(SPUtils.getInstance().getString("token")).getString("logo");
        assertTrue(logo != null && !logo.isEmpty());
        assertEquals(logo, PersonalInformationBeanManager.getInstance().getPersonalInformationBean().getLogo());
    }

    @Test
    public void changesTheNickname() {
        String phone = newPhone();
        toPersonalInformation(phone);
        host.tap("rel_name");
        assertScreen(ModifyNicknameActivity.class);
        host.tap("tv_preservation");
        assertEquals("请填写您的昵称", Host.lastToast());
        host.type("et_ignatuer_idea", "新的昵称");
        // The counter shows the characters typed against the limit: four of twenty.
        assertEquals("4/20", text("editor_ignatuer_count"));
        host.tap("tv_preservation");
        assertScreen(PersonalInformationActivity.class);
        assertEquals("新的昵称", text("tv_name"));
        assertEquals("新的昵称", user(SPUtils.getInstance().getString("token")).getString("name"));
    }

    @Test
    public void setsTheSignature() {
        toPersonalInformation(newPhone());
        host.tap("rel_brief");
        assertScreen(SetSignatureActivity.class);
        host.tap("tv_preservation");
        assertEquals("保存的内容不能为空", Host.lastToast());
        host.type("et_ignatuer_idea", "你好");
        host.tap("tv_preservation");
        assertScreen(PersonalInformationActivity.class);
        assertEquals("你好", text("tv_brief"));
        assertEquals("你好", user(SPUtils.getInstance().getString("token")).getString("brief"));
    }

    @Test
    public void verifiesTheRealNameFromTheIdCard() {
        // The OCR answers for the card's front and back come from system properties. They are
        // cleared in finally so later tests do not see them.
        System.setProperty("ocr.front", "{\"Name\":\"张三\",\"IdNum\":\"110101199001011234\"}");
        System.setProperty("ocr.back", "{}");
        try {
            launchAs(newPhone());
            toMy();
            host.tap("bt_personal_attestation");
            assertScreen(FaceRecognitionActivity.class);
            host.tap("bt_nextStep");
            // Pressing next before any photo of the front is refused with a toast.
            assertEquals("请拍摄身份证人像面", Host.lastToast());
            host.tap("bt_idCard");
            // The id number on screen comes from the front answer set above.
            assertEquals("110101199001011234", text("tv_idcard"));
            host.tap("bt_nextStep");
            host.tap("bt_idCard");
            host.tap("bt_nextStep");
            host.tap("bt_nextStep");
            assertEquals("实名认证成功", Host.lastToast());
            assertEquals("张三", user(SPUtils.getInstance().getString("token")).getString("realname"));
            // Opening verification again after success only shows a toast.
            host.tap("bt_personal_attestation");
            assertEquals("已完成实名认证", Host.lastToast());
        } finally {
            System.clearProperty("ocr.front");
            System.clearProperty("ocr.back");
        }
    }

    @Test
    public void loginChecksThePhoneAndTheConsent() {
        launchFirstRun();
        host.tap("tv_sure");
        // This number fails the phone check before any code is sent.
        host.type("et_logn_phone", "12345678901");
        host.tap("tv_code");
        assertEquals("请输入正确的手机号码", Host.lastToast());
        host.type("et_logn_phone", newPhone());
        host.type("et_logn_code", "1234");
        host.tap("tv_login");
        // Without the agreement ticked, login is refused even with a phone and a code.
        assertEquals("请勾选相关协议", Host.lastToast());
        host.tap("img_consent");
        host.type("et_logn_code", "");
        // host.tap reports false when the button is disabled, and no token may have been stored.
        assertFalse("without a code the login button is disabled", host.tap("tv_login"));
        assertNull(SPUtils.getInstance().getString("token", null));
    }

    /** An Api answered with the given HTTP status and body, recording what its listener hears. */
    private static String answer(int status, String body) {
        // Records the callbacks in the order heard, so the returned string shows the path taken.
        StringBuilder heard = new StringBuilder();
        BaseApi api = new BaseApi() {
            @Override
            public void loadData(OnRequestListener listener) {
                // Status 200 becomes a successful Retrofit response with the body. Any other
                // status becomes an error response with that status and the body as its error
                // body. Both go through BaseApi's own loadData(Observable, listener).
                loadData(Observable.just(status == 200 ? Response.success(body)
                        : Response.<String>error(status, ResponseBody.create(null, body))), listener);
            }

            @Override
            public void parseResult(String json) {
                heard.append("parsed ");
            }
        };
        api.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                heard.append("success");
            }

            @Override
            public void onFailure(Throwable e) {
                heard.append("failure");
            }

            @Override
            public void onBefore() {
            }

            @Override
            public void onNetWorkError() {
                heard.append("network");
            }
        });
        // Settles once, so the observable's delivery runs before the record is read.
        new Host().settle();
        return heard.toString();
    }

    @Test
    public void baseApiActsOnTheEnvelopeCode() {
        // Code 0: parseResult runs, then onSuccess.
        assertEquals("parsed success", answer(200, "{\"code\":0,\"msg\":\"\",\"data\":{}}"));
        // Code 1: no callback at all, only the message as a toast.
        assertEquals("", answer(200, "{\"code\":1,\"msg\":\"提示一\"}"));
        assertEquals("提示一", Host.lastToast());
        // Code 100: neither a callback nor a toast, so the last toast is still the earlier one.
        assertEquals("", answer(200, "{\"code\":100,\"msg\":\"不提示\"}"));
        assertEquals("提示一", Host.lastToast());
        // Code 2: onFailure, with the message as a toast.
        assertEquals("failure", answer(200, "{\"code\":2,\"msg\":\"被拒绝\"}"));
        assertEquals("被拒绝", Host.lastToast());

        // A 401 ends in onFailure, whether it comes as the envelope code or as the HTTP status.
        assertEquals("failure", answer(200, "{\"code\":401,\"msg\":\"登录已失效\"}"));
        assertEquals("failure", answer(401, "{}"));
    }
}
