/*
 * Exercises the wallet and carbon-point screens end to end. Each test seeds state through server
 * calls made with a login token, walks the UI through Host, then checks both the screen text and
 * the server's own record. Tests that need a clean account take a fresh number from newPhone, and
 * the rest share SEED, so those read its balance first and compare by difference. Device-side
 * preference keys (FREQUENCY, TIME, isCalendar, exchangeTime) are written to steer limits, or read
 * to verify them.
 */
package com.evsavel.MetaCloud;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.evsavel.MetaCloud.Activity.SignInfoActivity;
import com.evsavel.MetaCloud.Activity.SignInfoDetailActivity;
import com.evsavel.MetaCloud.Activity.WalletActivity;
import com.evsavel.MetaCloud.Activity.WalletDetailsActivity;
import com.evsavel.MetaCloud.Activity.Wallect.AliNewsActivity;
import com.evsavel.MetaCloud.Activity.Wallect.BankCardActivity;
import com.evsavel.MetaCloud.Activity.Wallect.WeChatNewsActivity;
import com.evsavel.MetaCloud.Activity.Wallect.WithEamingsActivity;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.today.step.lib.TodayStepService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import launcher.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance, recharge, payout accounts, withdrawals, history, check-ins, carbon points. */
public class WalletJobsTest extends JobTest {
    /**
     * An account the tests use without creating it; earlier tests may have changed its balance, so
     * each test that uses it reads the balance before acting.
     */
    private static final String SEED = "13800000001";

    /** Starts the app as a user who logged in before; closes the daily sign-in popup when it shows. */
    private void enter(String phone) {
        start(phone);
        // The popup shows only while today is unsigned; its dismiss button is tapped, not
        // bt_signin, so entering never signs the user in.
        if (host.find("bt_signin") != null) {
            host.tap("bt_dismiss");
        }
        // A quoted name is matched as the tab's visible text, as with the dialog buttons below.
        host.tap("\"我的\"");
    }

    private void start(String phone) {
        launchToMain(phone);
    }

    private static String verifiedNewUser() {
        String phone = newPhone();
        // Real-name details are posted for the new user before any UI runs.
        post("userauth/addauth", login(phone), "realname", "王五", "identitycard", "11010119900101123X");
        return phone;
    }

    private static void bind(String phone, String source, String account, String bank) {
        String token = login(phone);
        // The SMS code is requested, then read back from Host's server, so binding needs no UI;
        // source 3 is the value stored for a bank card, as bindBankCardNamesTheBank checks.
        post("user/getcode", token, "account", phone, "channel", "3");
        post("withdrawbind/addbind", token, "source", source, "account", account, "bank", bank,
                "code", Host.server.lastSmsCode(phone));
    }

    private static JSONObject me(String phone) {
        // Fetched fresh on each call, so a read before and a read after the UI can be compared.
        return post("user/getuserinfo", login(phone)).getJSONObject("data");
    }

    @Test
    public void walletShowsBalanceAndRecharged() {
        JSONObject me = me(SEED);
        enter(SEED);
        host.tap("rel_wallet");
        assertScreen(WalletActivity.class);
        // Expected strings pass through the app's own getDoubleString, so the check is that the
        // server's values are shown, not a particular number format.
        assertEquals(utils.getDoubleString(me.getDoubleValue("wallet")), text("tv_money"));
        assertEquals(utils.getDoubleString(me.getDoubleValue("inmoney")), text("tv_inMoney"));
    }

    // terms once, then the Alipay stand-in answers unpaid
    @Test
    public void rechargeUnpaidKeepsBalance() {
        // A fresh user has balance 0 and has not yet accepted the recharge terms.
        enter(newPhone());
        host.tap("rel_wallet");
        host.scroll("scrollview", false);
        host.tap("tv_code");
        // The first tap shows the terms; once accepted they are not asked again, so the next tap
        // goes straight to payment.
        host.tap("bt_sure");
        assertNull("the terms are asked once", host.find("bt_sure"));
        host.tap("tv_code");
        // By default PayTask answers resultStatus 6001, shown as this toast, and nothing is
        // credited.
        assertEquals("交易取消", Host.lastToast());
        host.scroll("scrollview", true);
        assertEquals("0", text("tv_money"));
        host.scroll("scrollview", false);
        host.tap("tv_code");
        assertNull(host.find("bt_sure"));
    }

    // Rule: the amount credited is shown after the 1% fee; a paid recharge credits it
    @Test
    public void rechargeShowsFeeAndCreditsAfterIt() {
        String phone = newPhone();
        enter(phone);
        host.tap("rel_wallet");
        // 99.0 credited is a default of 100 less the 1% fee.
        assertEquals("到账：99.0", text("tv_d"));
        // The preset at index 3 is 1000, credited as 990.
        host.tap("tv_money#3");
        assertEquals("1000", text("tv_munber"));
        assertEquals("到账：990", text("tv_d"));
        // A typed amount replaces the preset: 333 * 0.99 = 329.67, formatted by getDoubleString.
        host.type("et_je", "333");
        assertEquals("333", text("tv_munber"));
        assertEquals("到账：" + utils.getDoubleString(333 * 0.99), text("tv_d"));
        host.scroll("scrollview", false);
        host.tap("tv_code");
        host.tap("bt_sure");
        // Only while this flag is set does PayTask answer 9000 and post the order number to
        // trade/notify, which is what credits the wallet on the server; the finally sets it back
        // to unpaid for later tests.
        PayTask.setPaidForTests(true);
        try {
            host.tap("tv_code");
        } finally {
            PayTask.setPaidForTests(false);
        }
        assertEquals("支付成功", Host.lastToast());
        host.scroll("scrollview", true);
        assertEquals(utils.getDoubleString(333 * 0.99), text("tv_money"));
        // The server holds the same fee-reduced 329.67 that the screen shows.
        assertEquals(329.67, me(phone).getDoubleValue("wallet"), 0.001);
    }

    // Alipay bound and unbound with an SMS code
    @Test
    public void bindAndUnbindAlipay() {
        String phone = verifiedNewUser();
        // A bank card is bound first, so after the Alipay unbind exactly one binding must remain.
        bind(phone, "3", "6222021234567890123", "中国工商银行");
        enter(phone);
        host.tap("rel_wallet");
        host.tap("bt_withdrawal");
        host.tap("bt_alipay");
        assertScreen(AliNewsActivity.class);
        host.type("edt_apipay_news", "pay@example.com");
        host.tap("tv_code");
        // The code typed is the one Host's server recorded for this phone.
        host.type("et_alipay_code", Host.server.lastSmsCode(phone));
        host.tap("tv_login");
        assertEquals("绑定成功", Host.lastToast());
        assertScreen(WithEamingsActivity.class);
        assertEquals("pay@example.com", text("tv_phone"));
        host.tap("bt_alipay");
        host.tap("tv_login");
        host.tap("\"解绑\"");
        assertEquals("支付宝解绑成功", Host.lastToast());
        // After unbinding, the account field is left empty rather than hidden.
        assertEquals("no Alipay account shows", "", text("tv_phone"));
        assertEquals(1, post("withdrawbind/getbinds", login(phone)).getJSONArray("data").size());
    }

    // a bank card, the bank named from the card number
    @Test
    public void bindBankCardNamesTheBank() {
        String phone = verifiedNewUser();
        enter(phone);
        host.tap("rel_wallet");
        host.tap("bt_withdrawal");
        host.tap("bt_yhk_eamings");
        host.tap("bt_alipay");
        assertScreen(BankCardActivity.class);
        host.type("edt_apipay_news", "6222021234567890123");
        // The bank name field fills in from the card number as it is typed.
        assertEquals("中国工商银行", text("edt_kaihu_news"));
        host.tap("tv_code");
        host.type("et_alipay_code", Host.server.lastSmsCode(phone));
        host.tap("tv_bind");
        assertEquals("绑定成功", Host.lastToast());
        JSONObject bind = post("withdrawbind/getbinds", login(phone)).getJSONArray("data").getJSONObject(0);
        // 3 is the source stored for a bank card.
        assertEquals(3, bind.getIntValue("source"));
        assertEquals("中国工商银行", bind.getString("bank"));
        assertEquals("6222021234567890123", text("tv_phone"));
    }

    // the WeChat branch
    @Test
    public void bindWeChat() {
        String phone = verifiedNewUser();
        enter(phone);
        host.tap("rel_wallet");
        host.tap("bt_withdrawal");
        host.tap("bt_wx_eamings");
        host.tap("bt_alipay");
        // The in-app button only shows a maintenance toast, so the test opens the binding screen
        // through RouterUtils and settles to let it start.
        assertEquals("系统维护中...", Host.lastToast());
        RouterUtils.openWeChatNewsActivity(top(), false);
        host.settle();
        assertScreen(WeChatNewsActivity.class);
        host.type("edt_apipay_news", "wx_wangwu");
        host.tap("tv_code");
        host.type("et_alipay_code", Host.server.lastSmsCode(phone));
        host.tap("tv_login");
        assertEquals("绑定成功", Host.lastToast());
        assertScreen(WithEamingsActivity.class);
        assertEquals("wx_wangwu", text("tv_phone"));
        // 2 is the source stored for WeChat.
        assertEquals(2, post("withdrawbind/getbinds", login(phone)).getJSONArray("data").getJSONObject(0).getIntValue("source"));
    }

    @Test
    public void withdrawToAlipay() {
        bind(SEED, "1", "13800000001", "");
        // The balance is read first, so the check is a drop of 1 from whatever SEED held.
        double before = me(SEED).getDoubleValue("wallet");
        enter(SEED);
        host.tap("rel_wallet");
        host.tap("bt_withdrawal");
        assertEquals("13800000001", text("tv_phone"));
        host.type("et_alipay", "1");
        host.tap("tv_change_alipay");
        host.tap("\"是\"");
        assertEquals("提现成功", Host.lastToast());
        assertScreen(WalletActivity.class);
        assertEquals(before - 1, me(SEED).getDoubleValue("wallet"), 0.001);
        assertEquals(utils.getDoubleString(before - 1), text("tv_money"));
        // The daily count kept on the device under FREQUENCY is read through the mall module's
        // SPUtils, not the blankj one.
        assertEquals("counted for the day", 1,
                com.evtalia.mall.utils.SPUtils.getSharedIntData(RuntimeEnvironment.getApplication(), "FREQUENCY"));
    }

    // Rule: two decimals at most, bank cards only above the small-amount limit, a number of times a day
    @Test
    public void withdrawalLimits() {
        bind(SEED, "3", "6222021234567890123", "中国工商银行");
        bind(SEED, "1", "13800000001", "");
        double before = me(SEED).getDoubleValue("wallet");
        // TIME set to now makes the stored count today's, and a count of 5 reaches the daily cap,
        // so a valid amount is refused on the device.
        com.evtalia.mall.utils.SPUtils.setSharedlongData(RuntimeEnvironment.getApplication(), "TIME", System.currentTimeMillis());
        com.evtalia.mall.utils.SPUtils.setSharedIntData(RuntimeEnvironment.getApplication(), "FREQUENCY", 5);
        enter(SEED);
        host.tap("rel_wallet");
        host.tap("bt_withdrawal");
        // A lone dot disables the button instead of raising a toast.
        host.type("et_alipay", ".");
        assertFalse(host.find("tv_change_alipay").isEnabled());
        // Three decimals pass the button but fail the amount check.
        host.type("et_alipay", "1.234");
        host.tap("tv_change_alipay");
        assertEquals("提现金额不合法，只支持两位小数点", Host.lastToast());
        host.type("et_alipay", "1");
        host.tap("tv_change_alipay");
        assertEquals("每日最多提现5次", Host.lastToast());
        // On the card, the small-amount rule is what gets reported, even though the day's count is
        // already full.
        host.tap("bt_yhk_eamings");
        assertEquals("6222021234567890123", text("tv_phone"));
        host.tap("tv_change_alipay");
        assertEquals("小额提现请使用支付宝或者微信", Host.lastToast());
        // None of the refused attempts changed the server balance.
        assertEquals(before, me(SEED).getDoubleValue("wallet"), 0.001);
    }

    @Test
    public void walletHistoryListsWithdrawal() {
        bind(SEED, "1", "13800000001", "");
        // The withdrawal is made through the server, so the history has a record without using the
        // UI.
        post("withdraw/addwithdraw", login(SEED), "source", "1", "type", "1", "amount", "1");
        enter(SEED);
        host.tap("rel_wallet");
        host.tap("img_detailed");
        assertScreen(WalletDetailsActivity.class);
        assertEquals("提现", text("tv_detail#0"));
    }

    // the popup on the AI tab, first day of a streak
    @Test
    public void dailySignInFromPopup() {
        String phone = newPhone();
        start(phone);
        // A new user is on day one of a streak, so the popup offers +1.
        assertEquals("今日签到+1碳积分", text("bt_signin_detail"));
        host.tap("bt_signin");
        assertEquals("签到成功", Host.lastToast());
        assertNull(host.find("bt_signin"));
        JSONObject sign = post("carbon/getsign", login(phone)).getJSONObject("data");
        assertTrue(sign.getBooleanValue("signintoday"));
        assertEquals(1, sign.getIntValue("continuedays"));
    }

    // Rule: the check-in streak on the sign-in screen before and after signing today
    @Test
    public void signInScreenShowsStreakRewards() {
        enter(newPhone());
        host.tap("rel_carbon");
        // A first visit opens on a guide, which tv_skip leaves.
        host.tap("tv_skip");
        assertScreen(SignInfoActivity.class);
        assertEquals("今日签到 +1 碳积分", text("tv_today"));
        assertEquals("明日签到 +2 碳积分", text("tv_tomorrow"));
        host.tap("bt_exchange_signin");
        host.tap("bt_signin");
        assertEquals("签到成功", Host.lastToast());
        assertNull("signed today", host.find("bt_exchange_signin"));
        // After signing, the labels keep the day-one and day-two rewards and the total becomes 1.
        assertEquals("今日签到 +1 碳积分", text("tv_today"));
        assertEquals("明日签到 +2 碳积分", text("tv_tomorrow"));
        assertEquals("1", text("tv_total"));
    }

    @Test
    public void carbonTotal() {
        String carbon = me(SEED).getString("carbon");
        enter(SEED);
        host.tap("rel_carbon");
        // carbon comes back as a string; parsing and reformatting it matches the screen's format.
        assertEquals(utils.getDoubleString(Double.parseDouble(carbon)), text("tv_total"));
    }

    // the device counts steps; the count read on one visit is exchanged on the next
    @Test
    public void exchangeStepsForCarbon() {
        String phone = newPhone();
        // The device count is fixed at 4321; the finally resets it to 0 so that other tests see no
        // steps.
        TodayStepService.setTodayStep(4321);
        try {
            enter(phone);
            host.tap("rel_carbon");
            assertEquals("4321", text("tv_walk_num"));
            // On the first visit no earlier count exists, so no exchange is offered; on the next
            // visit the 4321 read now shows as yesterday's count with the button.
            assertNull(host.find("bt_exchange_walk"));
            host.back();
            host.tap("rel_carbon");
            assertEquals("4321", text("tv_walk_yesterday"));
            host.tap("bt_exchange_walk");
            host.tap("\"确定\"");
        } finally {
            TodayStepService.setTodayStep(0);
        }
        assertEquals("兑换成功", Host.lastToast());
        assertNull(host.find("bt_exchange_walk"));
        // The 4321 steps became 4 points, and the screen and the server agree.
        assertEquals("4", text("tv_total"));
        assertEquals(4, me(phone).getIntValue("carbon"));
        // a day later the count stored at the exchange is offered in turn
        SPUtils.getInstance().put("exchangeTime", System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        host.back();
        host.tap("rel_carbon");
        assertNotNull(host.find("bt_exchange_walk"));
    }

    // the reminder is a daily event with an alert in the device's calendar
    @Test
    public void calendarReminderOnAndOff() {
        enter(SEED);
        host.tap("rel_carbon");
        host.tap("tv_skip");
        // Turning the switch on stores isCalendar and adds one daily event with one alert, which
        // reminders() counts.
        host.tap("switchbutton");
        assertTrue(SPUtils.getInstance().getBoolean("isCalendar"));
        assertEquals(1, reminders());
        host.back();
        host.tap("rel_carbon");
        // On a new visit the switch shows the stored state.
        assertTrue(((com.suke.widget.SwitchButton) host.find("switchbutton")).isChecked());
        host.tap("switchbutton");
        assertFalse(SPUtils.getInstance().getBoolean("isCalendar"));
        assertEquals(0, reminders());
    }

    // the reminder needs the calendar only: refusing step tracking, asked for in the same request, still adds it
    @Test
    public void calendarReminderWithStepTrackingRefused() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        enter(SEED);
        host.tap("rel_carbon");
        host.tap("tv_skip");
        // ACTIVITY_RECOGNITION is refused only inside this block; the test checks that it is the
        // first permission asked for, and delivers the denial itself through
        // onRequestPermissionsResult.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACTIVITY_RECOGNITION);
        try {
            host.tap("switchbutton");
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
            assertEquals(android.Manifest.permission.ACTIVITY_RECOGNITION, asked.requestedPermissions[0]);
            top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
            assertTrue(SPUtils.getInstance().getBoolean("isCalendar"));
            assertEquals(1, reminders());
        } finally {
            // It is granted again afterwards, so later tests keep step tracking.
            shadowOf(app).grantPermissions(android.Manifest.permission.ACTIVITY_RECOGNITION);
        }
        host.tap("switchbutton");
        assertEquals(0, reminders());
    }

    /** The sign-in events in the device calendar that have a reminder. */
    private static int reminders() {
        // Finds the daily events carrying the sign-in title, then counts each one's reminders with
        // method 1, the alert method in the platform's CalendarContract; try-with-resources closes
        // both cursors.
        try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.net.Uri.parse("content://com.android.calendar/events"), null, "title = ? and rrule = ?",
                new String[]{"Prompt之家碳积分签到", "FREQ=DAILY"}, null)) {
            int n = 0;
            while (c.moveToNext()) {
                try (android.database.Cursor r = RuntimeEnvironment.getApplication().getContentResolver().query(
                        android.net.Uri.parse("content://com.android.calendar/reminders"), null,
                        "event_id = ? and method = 1", new String[]{c.getString(c.getColumnIndex("_id"))}, null)) {
                    n += r.getCount();
                }
            }
            // 0 when no matching event or reminder exists.
            return n;
        }
    }

    @Test
    public void guideShowsOnFirstVisitOnly() {
        enter(SEED);
        host.tap("rel_carbon");
        // viewVP is the guide shown on a first visit.
        assertNotNull(host.find("viewVP"));
        host.tap("tv_skip");
        assertNull(host.find("viewVP"));
        host.back();
        host.tap("rel_carbon");
        // Once skipped, the guide stays hidden on later visits.
        assertNull(host.find("viewVP"));
    }

    @Test
    public void carbonHistoryListsSignIn() {
        String phone = newPhone();
        // The carbon record posted here is what the first history row shows as a one-day streak.
        post("carbon/addcarbon", login(phone), "source", "4", "type", "1");
        enter(phone);
        host.tap("rel_carbon");
        host.tap("tv_skip");
        host.tap("bt_detailed");
        assertScreen(SignInfoDetailActivity.class);
        assertEquals("连续签到1天", text("tv_detail#0"));
    }
}
