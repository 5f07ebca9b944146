package com.evsavel.MetaCloud;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Activity.AdvertisingActivity;
import com.evsavel.MetaCloud.Activity.LaunchActivity;
import com.evsavel.MetaCloud.Activity.MainActivity;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import launcher.Host;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Each job test starts the app from LaunchActivity under the same host as tools/start.sh, against the server
 * stand-in that runs in the test JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class JobTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);
    private static final OkHttpClient HTTP = new OkHttpClient();
    protected Host host;

    @Before
    public void startServer() {
        Host.startServer();
        // A fresh install: no stored preferences (SPUtils keeps its instance across tests) and no user loaded.
        SPUtils.getInstance().clear(true);
        PersonalInformationBeanManager.getInstance().setPersonalInformationBean(null);
        // utilcode and EventBus keep the first test's app and the screens of earlier tests: bind them afresh.
        Utils.init(RuntimeEnvironment.getApplication());
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A first run: the consent dialog shows. */
    protected Host launchFirstRun() {
        host = new Host().launch(LaunchActivity.class);
        return host;
    }

    /**
     * A later run of the app for a user who logged in before: the consent is stored and so is the token,
     * so the app starts as it does after a restart.
     */
    protected Host launchAs(String phone) {
        SPUtils.getInstance().put("first_logn", true);
        SPUtils.getInstance().put("isAgree", true);
        SPUtils.getInstance().put("token", login(phone));
        MyApp.myApp.initSDK();
        host = new Host().launch(LaunchActivity.class);
        return host;
    }

    /** A later run (launchAs) that waits out the launch ad, which counts down to the main screen. */
    protected Host launchToMain(String phone) {
        launchAs(phone);
        for (int i = 0; i < 5 && top() instanceof AdvertisingActivity; i++) {
            host.settle();
        }
        assertScreen(MainActivity.class);
        return host;
    }

    /** A phone number that no account has yet. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Logs in by SMS code on the server (registering a new number) and returns the token. */
    protected static String login(String phone) {
        post("user/getcode", "", "account", phone, "channel", "1");
        JSONObject reply = post("user/loginbycode", "", "account", phone, "code", Host.server.lastSmsCode(phone));
        return reply.getJSONObject("data").getString("token");
    }

    /** A request straight to the server, to set up or check its state; fields are name, value pairs. */
    protected static JSONObject post(String path, String token, String... fields) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        return send(path, token, body.build());
    }

    /** As post, as a multipart form that also carries one small picture under "images". */
    protected static JSONObject postWithPicture(String path, String token, String... fields) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        body.addFormDataPart("images", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        return send(path, token, body.build());
    }

    private static JSONObject send(String path, String token, RequestBody body) {
        Request request = new Request.Builder().url(System.getProperty("metacloud.server") + path)
                .header("token", token).post(body).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected Activity top() {
        return host.top();
    }

    protected void assertScreen(Class<? extends Activity> expected) {
        assertEquals(expected, host.top().getClass());
    }

    protected String text(String id) {
        View v = host.find(id);
        assertNotNull("no visible view " + id, v);
        return ((TextView) v).getText().toString();
    }
}
