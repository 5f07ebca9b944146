/*
 * Drives the app's market, favourites, search, product detail, platform, holdings and import
 * screens through Host, and checks both what the screens show and what the server has recorded.
 * Each test makes a fresh account with newPhone, seeds the server with post calls where it needs
 * holdings, favourites or follows, and only then launches the app. The open helpers chain:
 * openMain reaches the main screen, and openMarket or openArtProperty then tap into their screen.
 * Views are addressed by id, by "id#n" for the n-th row, or by quoted visible text. Tests that
 * change shared state (the server's products table, the locally stored tab order) undo it in
 * finally, so later tests still see the seed's products.
 */
package com.evsavel.MetaCloud;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsavel.MetaCloud.Activity.ArtPropertyActivity;
import com.evsavel.MetaCloud.Activity.HomeAssetsActivity;
import com.evsavel.MetaCloud.Activity.ImportListActivity;
import com.evsavel.MetaCloud.Activity.MainActivity;
import com.evsavel.MetaCloud.Activity.MyPlatformActivity;
import com.evsavel.MetaCloud.Activity.OnekeyActivity;
import com.evsavel.MetaCloud.Activity.PlatformHomeActivity;
import com.evsavel.MetaCloud.Activity.SeachArtActivity;
import com.evsavel.MetaCloud.Activity.SeachDetailActivity;
import com.evsavel.MetaCloud.Activity.ShopDetailActivity;
import com.evsavel.MetaCloud.Fragment.HomeFragment;
import com.evsavel.MetaCloud.Fragment.HomeItemFragment;
import com.evsavel.MetaCloud.Fragment.HomeMarketFragment;
import com.evsavel.MetaCloud.Fragment.OptionalFragment;
import com.evsavel.MetaCloud.GreenDaoUtils.SortBeanController;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launcher.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Market tabs and sorting, favourites, tab arrangement, search, product detail, platforms, holdings, import. */
public class MarketJobsTest extends JobTest {

    /** Starts the app for a user who logged in before; logs in by SMS code where the login shows. */
    private void openMain(String phone) {
        launchToMain(phone);
        // The bt_dismiss view is tapped only when the main screen shows it, so the helper works
        // whether or not it appears.
        if (host.find("bt_dismiss") != null) {
            host.tap("bt_dismiss");
        }
    }

    private void openMarket(String phone) {
        openMain(phone);
        host.tap("\"市场\"");
    }

    /** 我的 › 用户持仓. */
    private void openArtProperty(String phone) {
        openMain(phone);
        host.tap("\"我的\"");
        host.tap("rel_art");
        assertScreen(ArtPropertyActivity.class);
    }

    /** The view of the first fragment of that class on the main screen, nested or not. */
    private View in(Class<? extends Fragment> cls) {
        // Requires the top screen to be MainActivity and such a fragment to exist: otherwise the
        // cast fails, or find returns null and getView throws.
        return find(((MainActivity) top()).getSupportFragmentManager().getFragments(), cls).getView();
    }

    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> cls) {
        for (Fragment f : fragments) {
            // The search is depth-first. A fragment that matches is returned before its children
            // are searched, so an outer match wins over a nested one of the same class.
            Fragment found = cls.isInstance(f) ? f : find(f.getChildFragmentManager().getFragments(), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The product names a list fragment shows, top down. */
    private List<String> names(Class<? extends Fragment> cls) {
        RecyclerView list = in(cls).findViewById(R.id.recyclerview);
        List<String> names = new ArrayList<>();
        // getChildCount counts only the rows the RecyclerView has laid out, not every adapter
        // item, so long lists are cut to what fits on the screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static String token() {
        // Reads the token of the user the app has loaded, so it is valid only after a launch
        // helper has run.
        return PersonalInformationBeanManager.getInstance().getPersonalInformationBean().getToken();
    }

    private static JSONArray arts(String token) {
        // Returns only the first page, of at most 20 holdings, which is enough for these tests.
        return post("art/getarts", token, "page", "0", "pagesize", "20").getJSONArray("data");
    }

    /** A new user holding products 1 (星河之门) and 2 (月下青鸾), bought at 100 and 50; returns the phone. */
    private static String holder() {
        String phone = newPhone();
        String token = login(phone);
        // Prices seen in the tests below: product 1 is at 128 (yesterday 120) and product 2 is at
        // 66 (yesterday 72), so the holder's costs total 150.
        post("art/addoneart", token, "productid", "1", "sku", "#1", "cost", "100", "time", "0");
        post("art/addoneart", token, "productid", "2", "sku", "#2", "cost", "50", "time", "0");
        return phone;
    }

    /** Server sort by heat and price, local sort by change. */
    @Test
    public void browsesPlatformProductsAndSorts() {
        // A new phone has no favourites, so the market opens on rows from the first platform tab.
        openMarket(newPhone());
        // 自选 is empty for a new user, so the first rows are the 数藏星球 tab's, by heat.
        assertEquals("星河之门", text("tv_name#0"));
        assertEquals("月下青鸾", text("tv_name#1"));
        // Each tap reverses the price order. The first tap leaves 星河之门 (128) on top, and the
        // second puts 月下青鸾 (66) there.
        host.tap("bt_real_time_price");
        assertEquals("星河之门", text("tv_name#0"));
        host.tap("bt_real_time_price");
        assertEquals("月下青鸾", text("tv_name#0"));
        // The change is (price − yesterday) / yesterday. Product 1 gives (128 − 120) / 120 = 6.67%
        // on the first tap, and product 2 gives (66 − 72) / 72 = −8.33% on the second.
        host.tap("bt_increase");
        assertEquals("6.67%", text("tv_increase#0"));
        host.tap("bt_increase");
        assertEquals("-8.33%", text("tv_increase#0"));
        host.tap("\"元艺馆\"");
        assertEquals("水墨山居", text("tv_name#0"));
    }

    /** The first load brings a platform's whole list, so loading more repeats none of it. */
    @Test
    public void loadingMoreRepeatsNoProduct() {
        List<JSONObject> added = new ArrayList<>();
        // 25 extra products for merchant 1, more than one page holds, so a load-more is needed to
        // reach them all.
        for (int i = 0; i < 25; i++) {
            JSONObject p = new JSONObject();
            p.put("id", "many" + i);
            p.put("merchantid", "1");
            p.put("name", "藏品" + i);
            p.put("picture", "img/product1.png");
            p.put("price", 10.0);
            p.put("dayprice", 10.0);
            p.put("heat", i);
            added.add(p);
        }
        // The rows are added to the server's table directly, so they stay until removed and are
        // seen by every request made meanwhile.
        Host.server.table("products").addAll(added);
        try {
            openMarket(newPhone());
            host.tap("\"数藏星球\"");
            host.pull("refreshLayout", true);
            // The two seeded products plus the 25 added make 27, so any repeated product would
            // push the count above 27.
            assertEquals(27, ((RecyclerView) in(HomeItemFragment.class).findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        } finally {
            // Removing the rows in finally keeps the platform at its two seeded products for the
            // other tests, even if an assertion fails.
            Host.server.table("products").removeAll(added);
        }
    }

    @Test
    public void showsFavouritesSortedLocally() {
        String phone = newPhone();
        String token = login(phone);
        // Favourites are set on the server before launch, so the 自选 tab loads products 2 and 3
        // when it first opens.
        post("collect/collect", token, "productid", "2");
        post("collect/collect", token, "productid", "3");
        openMarket(phone);
        host.tap("\"自选\"");
        // Only the order is checked: the two taps must reverse it.
        host.tap("bt_real_time_price");
        assertEquals(Arrays.asList("水墨山居", "月下青鸾"), names(OptionalFragment.class));
        host.tap("bt_real_time_price");
        assertEquals(Arrays.asList("月下青鸾", "水墨山居"), names(OptionalFragment.class));
    }

    @Test
    public void collectsAndUncollects() {
        openMarket(newPhone());
        // Tapping the heart on the first market row collects 星河之门, and the server's list confirms
        // it.
        host.tap("img_collect#0");
        JSONArray collected = post("collect/getproducts", token()).getJSONArray("data");
        assertEquals("星河之门", collected.getJSONObject(0).getString("name"));
        host.tap("\"自选\"");
        // The 自选 tab is pulled to refresh so that it shows the favourite added after it was built.
        host.pull("refreshLayout", false);
        assertEquals("星河之门", text("tv_name#0"));
        host.tap("img_collect#0");
        // Tapping the same heart again removes the favourite, which leaves the server's list
        // empty.
        assertEquals(0, post("collect/getproducts", token()).getJSONArray("data").size());
    }

    /** Pinned platforms become the tabs, in the order they were pinned. */
    @Test
    public void pinsPlatformsAsTabs() {
        openMarket(newPhone());
        // The more button is clicked through the market fragment's view, and settle then lets the
        // arrangement screen open.
        in(HomeMarketFragment.class).findViewById(R.id.bt_more).performClick();
        host.settle();
        // A–Z: 数藏星球, 元艺馆; pin 元艺馆, then 数藏星球 (the pinned list shows first)
        host.tap("bt_add#1");
        host.tap("bt_add#1");
        host.tap("bt_preservation");
        try {
            SlidingTabLayout tabs = in(HomeMarketFragment.class).findViewById(R.id.tablayout_market);
            // Three tabs: the leading 自选 tab plus the two pinned platforms, in pinning order at
            // indexes 1 and 2.
            assertEquals(3, tabs.getTabCount());
            assertEquals("元艺馆", tabs.getTitleView(1).getText().toString());
            assertEquals("数藏星球", tabs.getTitleView(2).getText().toString());
        } finally {
            // The pinned order is kept by SortBeanController in the local store. Cleaning it in
            // finally stops later tests from opening with these tabs.
            SortBeanController.getInstance(top()).clean();
        }
    }

    @Test
    public void searchesProductsWithHistory() {
        openMarket(newPhone());
        // the market's own search button (the news tab has one of the same name)
        in(HomeFragment.class).findViewById(R.id.bt_seach).performClick();
        host.settle();
        assertScreen(SeachArtActivity.class);
        // Typing and then pressing enter runs the search, which opens the result screen with the
        // single match.
        host.type("edt_sousuo", "星河");
        host.enter("edt_sousuo");
        assertScreen(SeachDetailActivity.class);
        assertEquals("星河之门", text("tv_name"));
        host.back();
        assertNotNull("the term is in the history", host.find("\"星河\""));
        // Clearing the history asks for confirmation, and the term disappears only after 确定.
        host.tap("bt_clean");
        host.tap("\"确定\"");
        assertNull(host.find("\"星河\""));
    }

    /** The product's prices and its one-day chart. */
    @Test
    public void showsProductDetailWithChart() {
        openMarket(newPhone());
        host.tap("\"星河之门\"");
        assertScreen(ShopDetailActivity.class);
        // 128 is product 1's current price, the same value used in the holdings totals.
        assertEquals("128", text("tv_price"));
        LineChart chart = (LineChart) host.find("line");
        assertTrue(chart.getData().getDataSetByIndex(0).getEntries().size() > 0);
    }

    @Test
    public void opensPlatformHome() {
        openMarket(newPhone());
        host.tap("\"星河之门\"");
        // The detail screen is scrolled so that the platform button can be tapped.
        host.scroll("scrollView", false);
        host.tap("bt_open_apphome");
        assertScreen(PlatformHomeActivity.class);
        assertEquals("数藏星球", text("tv_title"));
        assertEquals("藏品 2", text("tv_arttotal"));
        assertNotNull(host.find("\"月下青鸾\""));
    }

    @Test
    public void followsAndUnfollowsPlatform() {
        openMarket(newPhone());
        host.tap("\"元艺馆\"");
        host.tap("\"水墨山居\"");
        host.scroll("scrollView", false);
        host.tap("bt_open_apphome");
        host.tap("bt_follow");
        // Following changes both the button text and the follower count at once; the server's
        // follow list for source 2 confirms it.
        assertEquals("已关注", text("bt_follow"));
        assertEquals("关注 1", text("tv_follow"));
        JSONArray follows = post("follow/getfollowsource", token(), "source", "2").getJSONArray("data");
        assertEquals("元艺馆", follows.getJSONObject(0).getJSONObject("merchantDto").getString("name"));
        host.tap("bt_follow");
        assertEquals("关注", text("bt_follow"));
        assertEquals(0, post("follow/getfollowsource", token(), "source", "2").getJSONArray("data").size());
    }

    @Test
    public void listsMyPlatforms() {
        String phone = newPhone();
        // Following merchant 2 straight on the server means My Platforms lists it on the first
        // open, and the test expects it to be 元艺馆.
        post("follow/followObject", login(phone), "byid", "2", "source", "2");
        openMain(phone);
        host.tap("\"我的\"");
        host.tap("rel_my_platform");
        assertScreen(MyPlatformActivity.class);
        host.tap("\"元艺馆\"");
        assertScreen(PlatformHomeActivity.class);
        assertEquals("元艺馆", text("tv_title"));
    }

    /** Totals, today's change (price against yesterday's) and total change (against cost), gain then loss. */
    @Test
    public void showsAssetTotalsAndChanges() {
        String phone = holder();
        openArtProperty(phone);
        // cost 150, price 128 + 66 = 194, yesterday 120 + 72 = 192
        assertEquals("2", text("tv_totalart"));
        assertEquals("150", text("tv_totalcost"));
        assertEquals("194", text("tv_totalprice"));
        assertEquals("2", text("tv_toaday_price"));
        // The day change is 194 − 192 = 2, and 2 / 192 = 1.04%.
        assertEquals("1.04%", text("tv_today_profit_and_loss"));
        assertEquals("44", text("tv_total_price"));
        // The overall change is 194 − 150 = 44, and 44 / 150 = 29.33%.
        assertEquals("29.33%", text("tv_total_profit_and_loss"));
        JSONArray held = arts(token());
        // The first holding the server lists is re-costed at 300. Only replacing the 50 gives the
        // 400 below, and the screen updates only after the pull refreshes it.
        post("art/editoneart", token(), "id", held.getJSONObject(0).getString("id"), "cost", "300");
        host.pull("smartrefresh", false);
        // cost 400: a loss of 206, -51.5%
        assertEquals("-206", text("tv_total_price"));
        assertEquals("-51.50%", text("tv_total_profit_and_loss"));
    }

    /** A missing number, price or date is refused in that order; then the holding is added. */
    @Test
    public void addsHolding() {
        openArtProperty(newPhone());
        host.tap("bt_add_assets");
        assertScreen(HomeAssetsActivity.class);
        host.type("edt_sousuo", "水墨");
        host.enter("edt_sousuo");
        host.tap("tv_add#0");
        host.tap("bt_add_assets");
        // The toasts show that the checks run in a fixed order, so each field is filled only after
        // its own message has appeared.
        assertEquals("请输入藏品编号", Host.lastToast());
        host.type("tv_shop_number", "#88");
        host.tap("bt_add_assets");
        assertEquals("请输入购买价格", Host.lastToast());
        host.type("tv_shop_price", "35");
        host.tap("bt_add_assets");
        assertEquals("请选择购买时间", Host.lastToast());
        host.tap("tv_shop_time");
        host.tap("\"确定\"");
        host.tap("bt_add_assets");
        assertEquals("添加资产成功", Host.lastToast());
        JSONArray held = arts(token());
        assertEquals(1, held.size());
        assertEquals("水墨山居", held.getJSONObject(0).getString("name"));
        assertEquals("#88", held.getJSONObject(0).getString("sku"));
        assertEquals(35, held.getJSONObject(0).getDoubleValue("cost"), 0.001);
    }

    /** A holding bought for nothing has no overall change to show, not an infinite one. */
    @Test
    public void holdingBoughtForNothingShowsNoOverallChange() {
        String phone = newPhone();
        // With a cost of 0 the overall change would divide by zero, so the screen must show "-"
        // instead of a number.
        post("art/addoneart", login(phone), "productid", "1", "sku", "#1", "cost", "0", "time", "0");
        openArtProperty(phone);
        assertEquals("-", text("tv_total_price"));
    }

    @Test
    public void editsHolding() {
        openArtProperty(holder());
        // Row 0 is both the row edited on screen and the first holding the server lists, so both
        // sides check the same holding.
        host.tap("bt_more#0");
        host.tap("bt_edit");
        host.type("tv_shop_price", "60");
        host.tap("bt_add_assets");
        assertEquals("资产修改成功", Host.lastToast());
        assertEquals(60, arts(token()).getJSONObject(0).getDoubleValue("cost"), 0.001);
    }

    /** A pinned holding comes first; unpinning puts it back. */
    @Test
    public void pinsHolding() {
        openArtProperty(holder());
        // newest first: 月下青鸾, then 星河之门
        assertEquals("月下青鸾", text("tv_name#0"));
        // Row 1 is 星河之门. Pinning moves it to the top, and the server then lists it first with
        // istop set to 1.
        host.tap("bt_more#1");
        host.tap("bt_topping");
        assertEquals("置顶成功", Host.lastToast());
        assertEquals("星河之门", text("tv_name#0"));
        assertEquals(1, arts(token()).getJSONObject(0).getIntValue("istop"));
        host.tap("bt_more#0");
        assertEquals("取消置顶", text("bt_topping"));
        host.tap("bt_topping");
        assertEquals("月下青鸾", text("tv_name#0"));
    }

    @Test
    public void deletesHoldingAfterConfirm() {
        openArtProperty(holder());
        // Row 0 is the newest holding, 月下青鸾, so only 星河之门 should remain and the count should drop
        // to 1.
        host.tap("bt_more#0");
        host.tap("bt_delete");
        host.tap("\"确定\"");
        assertEquals("删除成功", Host.lastToast());
        JSONArray held = arts(token());
        assertEquals(1, held.size());
        assertEquals("星河之门", held.getJSONObject(0).getString("name"));
        assertEquals("1", text("tv_totalart"));
    }

    /** The platform picked in the A–Z list is the one imported from (the seed's two platforms are already A–Z). */
    @Test
    public void importsFromBlockAddress() {
        openArtProperty(newPhone());
        host.tap("bt_add_assets");
        host.tap("tv_onekey_add");
        assertScreen(OnekeyActivity.class);
        // The platform is chosen from the A–Z list before an address is entered. tv_name then
        // shows the choice, which decides whose products the next step lists.
        host.tap("bt_choice");
        host.tap("\"元艺馆\"");
        assertEquals("元艺馆", text("tv_name"));
        host.type("edt_content", "0xabc123");
        host.tap("bt_nextStep");
        assertScreen(ImportListActivity.class);
        assertNotNull(host.find("\"水墨山居\""));
        host.tap("bt_import");
        host.tap("\"确定\"");
        assertEquals("新增资产成功", Host.lastToast());
        JSONArray held = arts(token());
        // The import adds to an empty account, and the first holding must carry the chosen
        // platform's name.
        assertEquals(2, held.size());
        assertEquals("元艺馆", held.getJSONObject(0).getString("merchantname"));
    }
}
