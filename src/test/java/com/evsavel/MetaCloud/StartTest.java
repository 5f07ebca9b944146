package com.evsavel.MetaCloud;

import com.blankj.utilcode.util.SPUtils;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends JobTest {

    @Test
    public void firstRunAsksConsentThenOpensLogin() {
        launchFirstRun();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertNotNull("the consent dialog shows", host.find("tv_sure"));
        host.tap("tv_sure");
        assertTrue(SPUtils.getInstance().getBoolean("isAgree"));
        assertScreen(LoginActivity.class);
    }

    @Test
    public void refusingConsentQuits() {
        launchFirstRun();
        host.tap("tv_cancle");
        assertNull(host.top());
    }
}
