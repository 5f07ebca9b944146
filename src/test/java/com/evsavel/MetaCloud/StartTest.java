/*
 * Drives the app's startup through a Host: consent on a first run, login when no account is
 * loaded, and the advert screen that leads on to the main screen with its tabs and exit prompt.
 * Each test starts from state that a JobTest helper or preference writes set up. It then taps
 * views by id name and asserts on the top activity, shared preferences or the last toast.
 */
package com.evsavel.MetaCloud;

import com.blankj.utilcode.util.SPUtils;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Activity.AdvertisingActivity;
import com.evsavel.MetaCloud.Activity.LaunchActivity;
import com.evsavel.MetaCloud.Activity.LoginActivity;
import com.evsavel.MetaCloud.Activity.MainActivity;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

import launcher.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends JobTest {

    @Test
    public void firstRunAsksConsentThenOpensLogin() {
        launchFirstRun();
        assertNotNull("the consent dialog shows", host.find("tv_sure"));
        // Agreeing must store isAgree and move straight to login, with no second tap.
        host.tap("tv_sure");
        assertTrue(SPUtils.getInstance().getBoolean("isAgree"));
        assertScreen(LoginActivity.class);
    }

    @Test
    public void refusingConsentQuits() {
        launchFirstRun();
        host.tap("tv_cancle");
        // A null top means no activity is left, so refusing closes the app.
        assertNull(host.top());
    }

    @Test
    public void laterRunWithATokenLoadsTheUserAndGoesThroughTheAdToMain() {
        String phone = newPhone();
        launchAs(phone);
        assertEquals(phone, PersonalInformationBeanManager.getInstance().getPersonalInformationBean().getAccount());
        assertScreen(AdvertisingActivity.class);
        // Only the shape is checked, one digit then s, so the test does not depend on the
        // countdown's starting value.
        assertTrue(text("tv_seconds").matches("\\ds"));
        // The countdown must hand over to MainActivity within these two settle calls.
        host.settle();
        host.settle();
        assertScreen(MainActivity.class);
    }

    @Test
    public void leavingTheAdWithBackOpensNothingLater() {
        launchAs(newPhone());
        assertScreen(AdvertisingActivity.class);
        // Leaving before the countdown ends must cancel the pending jump: the same two settles
        // that reach main above leave nothing on top here.
        host.back();
        host.settle();
        host.settle();
        assertNull(host.top());
    }

    @Test
    public void laterRunWithoutATokenOpensLogin() {
        // Both flags are written directly, so the consent dialog is skipped; no phone is logged
        // in, so the launch must fall back to login.
        SPUtils.getInstance().put("first_logn", true);
        SPUtils.getInstance().put("isAgree", true);
        MyApp.myApp.initSDK();
        host = new Host().launch(LaunchActivity.class);
        assertScreen(LoginActivity.class);
    }

    @Test
    public void mainShowsItsTabsWhenTheSettingsCannotBeLoaded() {
        launchAs(newPhone());
        String server = System.getProperty("metacloud.server");
        // Port 1 on loopback refuses connections, so any server call made while entering main
        // fails; the finally restores the address for later tests.
        System.setProperty("metacloud.server", "http://127.0.0.1:1/");
        try {
            host.tap("bt_skip");
        } finally {
            System.setProperty("metacloud.server", server);
        }
        // Even after the failed load, all 5 tabs exist and index 2 is selected, as in the normal
        // case below.
        CommonTabLayout tabs = top().findViewById(R.id.tl_2);
        assertEquals(5, tabs.getTabCount());
        assertEquals(2, tabs.getCurrentTab());
    }

    @Test
    public void mainShowsFiveTabsOpeningOnAiAndAsksBeforeExiting() {
        launchAs(newPhone());
        host.tap("bt_skip");
        CommonTabLayout tabs = top().findViewById(R.id.tl_2);
        assertEquals(5, tabs.getTabCount());
        assertEquals(2, tabs.getCurrentTab());
        // A popup such as the daily sign-in may cover main; it is closed so that the back press
        // reaches the activity.
        if (host.find("bt_dismiss") != null) {
            host.tap("bt_dismiss");
        }
        host.back();
        // The first back press only shows this toast and leaves MainActivity on top.
        assertEquals("再按一次退出程序", Host.lastToast());
        assertScreen(MainActivity.class);
    }
}
