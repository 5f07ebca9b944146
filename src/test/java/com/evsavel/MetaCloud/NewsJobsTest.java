/*
 * Drives the app through Robolectric from launch, checking the news, notice, platform, agreement,
 * update and customer-service flows against the server whose base address comes from the
 * metacloud.server property. Each test opens the main screen, then finds views in one of two ways:
 * through the inherited host, which searches the whole screen, or through in(), which searches
 * only under one fragment's view returned by page or selectedPage. The scoped search keeps text
 * that also shows on other pages from matching. tap() and tapOutside() share a one-second pause so
 * the app's repeat-tap guard accepts every click. install() registers packages with the shadow
 * package manager so the app sees them.
 */
package com.evsavel.MetaCloud;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evsavel.MetaCloud.Activity.LinkActivity;
import com.evsavel.MetaCloud.Activity.PlatformHomeActivity;
import com.evsavel.MetaCloud.Activity.PlatformWebActivity;
import com.evsavel.MetaCloud.Activity.ShopDetailActivity;
import com.evsavel.MetaCloud.Activity.ReportActivity;
import com.evsavel.MetaCloud.Activity.SeachNewActivity;
import com.evsavel.MetaCloud.Activity.SeachNewsDetailActivity;
import com.evsavel.MetaCloud.Activity.WebViewActivity;

import com.evsavel.MetaCloud.Fragment.HomeMarketFragment;
import com.evsavel.MetaCloud.Fragment.HomeNoticeFragment;
import com.evsavel.MetaCloud.Fragment.MyFragment;
import com.evsavel.MetaCloud.Fragment.PlatformNoticeFragment;
import com.evsavel.MetaCloud.Fragment.RealTimeInfoFragment;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import launcher.Host;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News by category, articles and reports, news search, platform notices and profiles, the agreement, updates and customer service, each from the app's start, logged in as seed user 1 (password login). */
public class NewsJobsTest extends JobTest {

    /** Starts the app for a user who logged in before and goes past the splash banner to the main screen. */
    private void openMain() {
        String phone = "13800000001";
        launchToMain(phone);
        // The splash banner may not appear, so the dismiss tap only runs when host.find returns a
        // view.
        if (host.find("bt_dismiss") != null) {
            host.tap("bt_dismiss");
        }
    }

    /** The view of the first fragment of that class in the top screen (pages of a ViewPager all count as shown). */
    private View page(Class<? extends Fragment> cls) {
        // Searches the top activity's whole fragment tree, so pages nested in child managers are
        // found; a missing page fails at once with the class name rather than with a null view
        // later.
        Fragment f = fragment(((FragmentActivity) top()).getSupportFragmentManager(), cls);
        assertNotNull("no page " + cls.getSimpleName(), f);
        return f.getView();
    }

    /** The view of the tab page the user has selected inside that fragment. */
    private View selectedPage(Class<? extends Fragment> cls) {
        // Only the outer fragment's direct children are checked; the one with the user-visible
        // hint set is taken, and pages whose view is already gone are skipped. Returns null when
        // no child qualifies.
        for (Fragment f : fragment(((FragmentActivity) top()).getSupportFragmentManager(), cls).getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Depth-first search: a fragment matches only if it is of the class and has a view; otherwise
     * its child manager is searched, but only for added fragments.
     */
    private static Fragment fragment(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f;
            }
            Fragment inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A shown view under root by "id", "id#n" or "\"text\"" (then its nearest clickable parent), as Host.find. */
    private View in(View root, String ref) {
        List<View> views = new ArrayList<>();
        // Only shown views are collected, in pre-order, so the index n in "id#n" counts matches in
        // layout order, depth first.
        collect(root, views);
        // For "tv_name#1" the name is tv_name and n is 1; without '#', n is 0 and the first match
        // is returned.
        String name = ref.contains("#") ? ref.substring(0, ref.indexOf('#')) : ref;
        int n = ref.contains("#") ? Integer.parseInt(ref.substring(ref.indexOf('#') + 1)) : 0;
        for (View v : views) {
            // A text ref must equal the whole text, so "\"行业\"" matches a TextView reading exactly
            // 行业 and not one that merely contains it. An id ref skips views without an id and ids
            // not above 0x01000000, then compares the resource entry name. n-- runs only after the
            // name matches, so it counts down across matches and the (n+1)th match is returned.
            if (ref.startsWith("\"") ? v instanceof TextView && ref.equals("\"" + ((TextView) v).getText() + "\"")
                    : v.getId() != View.NO_ID && v.getId() > 0x01000000 && name.equals(v.getResources().getResourceEntryName(v.getId())) && n-- == 0) {
                // Climbs from the matched text to its nearest clickable ancestor; if none is
                // clickable, it stops at the topmost view.
                while (ref.startsWith("\"") && !v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        return null;
    }

    private static void collect(View v, List<View> out) {
        // A hidden view is dropped together with its whole subtree.
        if (v.isShown()) {
            out.add(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The latest toast's text (ToastUtils shows it in a view of its own). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A plain-text toast's text is reported by the shadow directly, and with no toast at all
        // this also returns null. Otherwise the first TextView in the toast's own view tree, in
        // pre-order, supplies the text.
        if (t == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<View> views = new ArrayList<>();
        collectAll(t.getView(), views);
        for (View v : views) {
            if (v instanceof TextView) {
                return ((TextView) v).getText().toString();
            }
        }
        return null;
    }

    /**
     * Unlike collect, this takes every view regardless of visibility, because a toast view with no
     * parent reports isShown as false.
     */
    private static void collectAll(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collectAll(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void pause() {
        try {
            // A real one-second sleep, so every tap made through tap() or tapOutside() adds this
            // much wall time.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting the click go out early.
            throw new IllegalStateException(e);
        }
    }

    /** A tap as a user makes it: not within a second of the last one (the app drops quicker repeats). */
    private void tap(View v) {
        assertNotNull(v);
        pause();
        v.performClick();
        // Lets pending work settle so that newly started screens and replies are in place before
        // the next assertion.
        host.settle();
    }

    /** The address handed to the web view (the X5 stand-in wraps a platform WebView) of the top screen. */
    private String loadedUrl() {
        // Uses the first android.webkit.WebView found under the top window's decor view and asks
        // its shadow for the last URL passed to loadUrl.
        return shadowOf(platformWebView(top().getWindow().getDecorView())).getLastLoadedUrl();
    }

    /**
     * Depth-first search that returns the first platform WebView found, or null.
     */
    private static android.webkit.WebView platformWebView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = platformWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Taps a view and returns the intent the app sent outside itself, read before the host drains it. */
    private Intent tapOutside(String ref) {
        Application app = RuntimeEnvironment.getApplication();
        pause();
        // Clicks the view directly rather than through host.tap, so the started intent can be read
        // from the application shadow before settle runs; the result is null if the click started
        // nothing.
        host.find(ref).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        host.settle();
        return sent;
    }

    /**
     * Registers a package with the shadow package manager. With withLauncher, it also adds a
     * <package>.Main activity with a MAIN/LAUNCHER filter, so a launch-intent lookup for that
     * package resolves. openPlatformApp needs that entry, whereas customerServiceInQq only needs
     * the package to be present.
     */
    private static void install(String packageName, boolean withLauncher) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (withLauncher) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    private static ArrayList<LocalMedia> picked() {
        // Writes a short file named picked.png into the cache dir and describes it as an
        // already-compressed PNG pick. Path and compress path both point at that file, and the
        // returned list holds that one entry.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setCompressPath(image.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        return new ArrayList<>(List.of(media));
    }

    private String server() {
        // The base address that every expected page URL below is concatenated onto, e.g. server()
        // + "page/news/3".
        return System.getProperty("metacloud.server");
    }

    @Test
    public void newsByCategoryWithFlashAndBanner() {
        openMain();
        host.tap("\"资讯\"");
        View news = page(RealTimeInfoFragment.class);
        assertNotNull("the news flash shows", in(news, "\"数字藏品市场周成交额创新高\""));
        // Switches to the 行业 category inside the news page; the pull then reloads the list for
        // that category.
        tap(in(news, "\"行业\""));
        host.pull("smartrefresh", false);
        assertNotNull("the category's news shows", in(news, "\"数字藏品合规指引发布\""));
        // A category item opens LinkActivity, whereas a flash item in readArticleThenReportIt
        // opens WebViewActivity; both load page/news/<id>.
        tap(in(news, "\"合规指引解读\""));
        assertScreen(LinkActivity.class);
        assertEquals(server() + "page/news/3", loadedUrl());
    }

    @Test
    public void readArticleThenReportIt() {
        openMain();
        host.tap("\"资讯\"");
        tap(in(page(RealTimeInfoFragment.class), "\"数字藏品市场周成交额创新高\""));
        assertScreen(WebViewActivity.class);
        assertEquals(server() + "page/news/1", loadedUrl());
        tap(host.find("bt_report"));
        assertScreen(ReportActivity.class);
        // The first submit has no reason chosen, so it only raises the toast and the screen stays.
        host.tap("bt_report");
        assertEquals("no reason chosen is refused", "请选择举报理由", toast());
        // Scrolls the list so the image grid is laid out before its children are read.
        host.scroll("recyclerview", false);
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) host.find("gridView");
        // The last grid cell is the add tile; clicking it opens the image picker as the top
        // screen.
        grid.performItemClick(grid.getChildAt(grid.getChildCount() - 1), grid.getChildCount() - 1, 0);
        host.settle();
        // The gallery is empty here, so the picker answers as it does for a picked image.
        top().setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked()));
        // Finishing the picker delivers its result to ReportActivity once the host settles.
        top().finish();
        host.settle();
        assertScreen(ReportActivity.class);
        assertEquals("the image and the add tile", 2, ((android.widget.AdapterView<?>) host.find("gridView")).getCount());
        host.tap("\"内容虚假\"");
        host.type("edt_report_content", "标题与事实不符");
        host.tap("bt_report");
        assertEquals("举报成功", toast());
        // After a successful report the screen closes, back to the article.
        assertScreen(WebViewActivity.class);
    }

    // history is kept and cleared on demand
    @Test
    public void searchNewsKeepsHistoryUntilCleared() {
        openMain();
        host.tap("\"资讯\"");
        tap(in(page(RealTimeInfoFragment.class), "bt_seach"));
        assertScreen(SeachNewActivity.class);
        assertNull("no history yet", host.find("view_history"));
        host.type("edt_sousuo", "合规");
        // the keyboard's search key
        ((EditText) host.find("edt_sousuo")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertScreen(SeachNewsDetailActivity.class);
        tap(host.find("\"数字藏品合规指引发布\""));
        assertEquals(server() + "page/news/3", loadedUrl());
        // Two backs go from the article to the result list, then to the search screen.
        host.back();
        host.back();
        assertScreen(SeachNewActivity.class);
        assertNotNull("the term is kept", host.find("view_history"));
        // Tapping the kept term searches again without typing.
        tap(host.find("\"合规\""));
        assertScreen(SeachNewsDetailActivity.class);
        host.back();
        // Clearing needs the confirmation dialog's 确定 as well.
        host.tap("bt_clean");
        host.tap("\"确定\"");
        assertNull("history cleared", host.find("view_history"));
    }

    private View openNotices() {
        // Returns the notice fragment's own view, which holds the tab strip; selectedPage then
        // gives the list of the current tab.
        openMain();
        host.tap("\"市场\"");
        host.tap("\"公告\"");
        return page(HomeNoticeFragment.class);
    }

    @Test
    public void platformNotices() {
        View notices = openNotices();
        // Opens on the tab that lists every platform's notices.
        View all = selectedPage(HomeNoticeFragment.class);
        assertNotNull("all notices", in(all, "\"《星河之门》今日10点开售\""));
        tap(in(all, "\"元艺馆系统升级公告\""));
        assertScreen(WebViewActivity.class);
        assertEquals(server() + "page/notices/2", loadedUrl());
        host.back();
        // 关注 narrows the list to followed platforms, so of the two notices only the 星河之门 one
        // remains.
        tap(in(notices, "\"关注\""));
        View followed = selectedPage(HomeNoticeFragment.class);
        assertNotNull("the followed platform's notice", in(followed, "\"《星河之门》今日10点开售\""));
        assertNull("no other platform's", in(followed, "\"元艺馆系统升级公告\""));
        // A platform's own tab opens the same page/notices/2 address in LinkActivity, while the
        // all tab used WebViewActivity.
        tap(in(notices, "\"元艺馆\""));
        tap(in(selectedPage(HomeNoticeFragment.class), "\"元艺馆系统升级公告\""));
        assertScreen(LinkActivity.class);
        assertEquals(server() + "page/notices/2", loadedUrl());
    }

    // the unpinned platforms in A-Z order, the tabs in the order pinned, kept across restarts
    @Test
    public void arrangeNoticeTabs() {
        View notices = openNotices();
        tap(in(notices, "bt_more"));
        // Unpinned platforms are sorted by the Latin initial of their names, 数藏星球 under S and 元艺馆
        // under Y.
        assertEquals("A-Z: S before Y", "数藏星球", ((TextView) host.find("tv_name#0")).getText().toString());
        assertEquals("元艺馆", ((TextView) host.find("tv_name#1")).getText().toString());
        // The same index is tapped twice; the tab order checked below shows that the first tap
        // pins 元艺馆 and the second pins 数藏星球.
        host.tap("bt_add#1");
        host.tap("bt_add#1");
        host.tap("bt_preservation");
        // Pinned tabs come after the fixed 关注 and 全部 tabs, in the order they were pinned.
        assertEquals(List.of("关注", "全部", "元艺馆", "数藏星球"), tabs(page(HomeNoticeFragment.class)));
        tap(in(page(HomeNoticeFragment.class), "\"元艺馆\""));
        assertNotNull("the tab shows its own platform's notices", in(selectedPage(HomeNoticeFragment.class), "\"元艺馆系统升级公告\""));
        // Relaunching from the start checks that the order is read back after a restart, not just
        // kept in memory.
        notices = openNotices();
        assertEquals("kept on the device", List.of("关注", "全部", "元艺馆", "数藏星球"), tabs(notices));
        tap(in(notices, "bt_more"));
        // In the editor the pinned 元艺馆 sits at add-button index 0, so this tap unpins it.
        host.tap("bt_add#0");
        host.tap("bt_preservation");
        assertEquals("unpinned", List.of("关注", "全部", "数藏星球"), tabs(page(HomeNoticeFragment.class)));
    }

    private List<String> tabs(View notices) {
        List<String> titles = new ArrayList<>();
        // Reads tv_tab_title#0, #1 and so on; the next index is always the count so far, so
        // reading stops at the first missing title.
        for (View v = in(notices, "tv_tab_title#0"); v != null; v = in(notices, "tv_tab_title#" + titles.size())) {
            titles.add(((TextView) v).getText().toString());
        }
        return titles;
    }

    @Test
    public void platformProfile() {
        View notices = openNotices();
        // The first avatar in the notice list opens that platform's home page.
        tap(in(notices, "img_avatar#0"));
        assertScreen(PlatformHomeActivity.class);
        host.tap("\"资料\"");
        assertEquals("星球数字科技有限公司", text("tv_company"));
        assertEquals("杭州", text("tv_location"));
        assertEquals("2021-06-01", text("tv_registerdate"));
        assertEquals("数字藏品发行平台", text("tv_companybrief"));
        host.tap("\"公告\"");
        // The load-more pull is followed by a check that no second tv_conent row appeared, so the
        // first page was not appended again.
        host.pull("smartrefresh", true);
        View own = page(PlatformNoticeFragment.class);
        assertNotNull("the platform's own notices", in(own, "\"《星河之门》今日10点开售\""));
        assertNull("load more adds no copy of the first page", in(own, "tv_conent#1"));
        tap(in(own, "\"《星河之门》今日10点开售\""));
        assertScreen(WebViewActivity.class);
        assertEquals(server() + "page/notices/1", loadedUrl());
    }

    @Test
    public void openPlatformApp() {
        // Installs the platform's package with a launcher activity before launch so the app can
        // resolve and start it.
        install("com.evtalia.MDLive", true);
        View notices = openNotices();
        tap(in(notices, "img_avatar#0"));
        Intent sent = tapOutside("bt_open_app");
        assertNotNull(sent);
        assertEquals("com.evtalia.MDLive", sent.getComponent().getPackageName());
        host.back();
        // Back on the market, a merchant without an app set opens its site in PlatformWebActivity
        // instead of starting a package.
        tap(in(page(HomeMarketFragment.class), "\"水墨山居\""));
        assertScreen(ShopDetailActivity.class);
        host.scroll("scrollView", false);
        tap(host.find("bt_open_app"));
        assertScreen(PlatformWebActivity.class);
        assertEquals("no app set: the site", server() + "page/merchants/2", loadedUrl());
    }

    @Test
    public void agreementPage() {
        launchFirstRun();
        // On first run, tv_sure is tapped before tv_md, which opens the agreement in LinkActivity.
        host.tap("tv_sure");
        host.tap("tv_md");
        assertScreen(LinkActivity.class);
        assertEquals("用户协议", text("tv_title2"));
        // Only the end of the URL is checked, not the server base.
        assertTrue(loadedUrl().endsWith("/userAgreement.html"));
    }

    @Test
    public void updatePromptWhenServerAsks() {
        // setGlobal returns the previous value, which the finally block writes back so later tests
        // see the server as before.
        Object state = Host.server.setGlobal("androidstate", 1);
        Object brief = Host.server.setGlobal("updatebrief", "修复已知问题");
        try {
            openMain();
            assertEquals("修复已知问题", text("tv_content"));
            assertNull("a forced update has no later", host.find("tv_cancel"));
            Intent sent = tapOutside("tv_update");
            // The update button sends a market details intent for the app's own id, pinned to one
            // store package.
            assertEquals("market://details?id=com.evsavel.MetaCloud", sent.getDataString());
            assertEquals("com.tencent.android.qqdownloader", sent.getPackage());
        } finally {
            Host.server.setGlobal("androidstate", state);
            Host.server.setGlobal("updatebrief", brief);
        }
    }

    @Test
    public void customerServiceInQq() {
        openMain();
        host.tap("\"我的\"");
        // With the chat app not installed, the tap only shows a toast.
        tap(in(page(MyFragment.class), "bt_my_service"));
        assertEquals("请安装QQ客服端", toast());
        // Registering the package without a launcher entry is enough for the second tap to send an
        // intent.
        install("com.tencent.mobileqq", false);
        Intent sent = tapOutside("bt_my_service");
        // Only the scheme and fixed query prefix are checked; the number after uin= is not.
        assertTrue(sent.getDataString().startsWith("mqqwpa://im/chat?chat_type=wpa&uin="));
    }
}
