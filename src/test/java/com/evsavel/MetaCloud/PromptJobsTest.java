/*
 * Checks the prompt features end to end. Each test logs in a user, launches the app to the AI tab
 * and drives screens through host by view id or quoted text. Server state is set up or read
 * directly with post(...) calls carrying a login token: topping up carbon, ordering as another
 * buyer, verifying a real name, and reading like counts and the user's own prompts. UI results are
 * compared against what the server stores. Picker results are handed to the screen through the
 * activity shadow. PayTask's paid flag is switched on only around the purchase taps and reset in
 * finally.
 */
package com.evsavel.MetaCloud;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.evsavel.MetaCloud.Activity.AISearchActivity;
import com.evsavel.MetaCloud.Activity.KeywordClassActivity;
import com.evsavel.MetaCloud.Activity.MyCollectPromptActivity;
import com.evsavel.MetaCloud.Activity.PromptDetailActivity;
import com.evsavel.MetaCloud.Activity.PurchaseRecordActivity;
import com.evsavel.MetaCloud.Activity.SaleRecordActivity;
import com.evsavel.MetaCloud.Activity.SeachPromptDetailActivity;
import com.evsavel.MetaCloud.Activity.CreatePromptActivity;
import com.evsavel.MetaCloud.Activity.SetWorkNameActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import launcher.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prompts: browse, search, read, like, collect, buy, redeem, publish, delete, records, keywords. */
public class PromptJobsTest extends JobTest {

    /** A new user who has logged in before; returns the token. */
    private String newUser() {
        // Logs in through the API first to get a token, then launches the app with the same phone.
        String phone = newPhone();
        String token = login(phone);
        openAi(phone);
        return token;
    }

    /** Starts the app as a returning user: past the splash ad and the sign-in reminder to the AI tab of the home. */
    private void openAi(String phone) {
        launchToMain(phone);
        // The splash may not show, so dismissing it is conditional.
        if (host.find("bt_dismiss") != null) {
            host.tap("bt_dismiss");
        }
    }

    /**
     * Goes through the all-prompts screen and taps the row with exactly that title, so the prompt
     * must be on the first loaded page.
     */
    private void openPrompt(String title) {
        host.tap("bt_ai_search");
        host.tap("\"" + title + "\"");
        assertScreen(PromptDetailActivity.class);
    }

    private String titles() {
        StringBuilder sb = new StringBuilder();
        // Joins tv_title#0, #1 and so on with single spaces until an index is missing; no rows
        // give "", which the collect test expects after uncollecting.
        for (int i = 0; host.find("tv_title#" + i) != null; i++) {
            sb.append(text("tv_title#" + i)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void aiHomeShowsModulesAndGridAndOpensAPrompt() {
        newUser();
        String screen = host.screen();
        // The whole screen dump is the failure message, so a missing heading shows what was there
        // instead.
        assertTrue(screen, screen.contains("热门推荐") && screen.contains("插画精选"));
        host.pull("smartrefresh", false);
        host.tap("\"治愈系绘本插画\"");
        assertScreen(PromptDetailActivity.class);
        assertEquals("治愈系绘本插画", text("tv_title"));
    }

    private List<String> prices() {
        List<String> prices = new ArrayList<>();
        for (int i = 0; host.find("tv_price#" + i) != null; i++) {
            prices.add(text("tv_price#" + i));
        }
        return prices;
    }

    /** The rows shown all carry that unit, in that order (1 rising, -1 falling), the first being that prompt. */
    private void assertSorted(String unit, int order, String first) {
        assertEquals(first, text("tv_title#0"));
        // Starts at negative infinity when rising and positive infinity when falling, so the first
        // price always passes.
        double last = order > 0 ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
        for (String price : prices()) {
            assertTrue(price, price.endsWith(unit));
            // Strips the unit: "20 元" with unit " 元" leaves "20", parsed as 20.0.
            double value = Double.parseDouble(price.substring(0, price.length() - unit.length()));
            // order * (value - last) must not be negative: falling (-1) from 200 to 100 gives -1 *
            // -100 = 100, and equal neighbours give 0 and pass too.
            assertTrue(prices().toString(), order * (value - last) >= 0);
            last = value;
        }
    }

    @Test
    public void allPromptsFilterAndSortByPriceAndCarbon() {
        newUser();
        host.tap("bt_ai_search");
        assertScreen(AISearchActivity.class);
        host.tap("view_price");
        host.tap("\"价格低到高\"");
        assertSorted(" 元", 1, "水彩江南古镇");
        host.tap("view_price");
        host.tap("\"碳积分高到低\"");
        assertSorted(" 碳积分", -1, "极简产品海报");
        host.tap("view_price");
        host.tap("\"免费\"");
        assertTrue(titles(), titles().contains("赛博朋克少女") && !titles().contains("水彩江南古镇"));
        // Free prompts show an empty price text.
        assertEquals("", prices().get(0));
        host.tap("view_price");
        host.tap("\"价格\"");
        host.tap("view_name");
        host.tap("\"Stable Diffusion\"");
        assertEquals("水彩江南古镇", titles());
        // A refresh keeps the chosen platform.
        host.pull("smartrefresh", false);
        // Refreshing must keep the Stable Diffusion filter, so the list still holds that one
        // prompt.
        assertEquals("水彩江南古镇", titles());
        host.tap("view_class");
        host.tap("\"人物\"");
        // With the 人物 class chosen, nothing matches and the empty-data view shows.
        assertNotNull(host.find("view_null_data"));
    }

    @Test
    public void searchByTitleKeepsHistoryUntilCleared() {
        newUser();
        host.tap("bt_ai_search");
        host.tap("bt_search_prompt");
        host.type("edt_sousuo", "江南");
        host.enter("edt_sousuo");
        assertScreen(SeachPromptDetailActivity.class);
        assertEquals("水彩江南古镇", titles());
        host.back();
        // Back on the search screen, the term is kept as history.
        assertNotNull(host.find("\"江南\""));
        host.tap("bt_clean");
        host.tap("\"确定\"");
        assertNull(host.find("\"江南\""));
    }

    @Test
    public void freePromptShowsTextAndCopies() {
        newUser();
        openPrompt("赛博朋克少女");
        // Scrolls so the prompt text row is laid out.
        host.scroll("recyclerview", false);
        assertEquals("cyberpunk girl, neon lights, rain, 8k --ar 3:4", text("tv_spell"));
        host.tap("bt_prompt_copy");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cyberpunk girl, neon lights, rain, 8k --ar 3:4", cm.getText().toString());
    }

    @Test
    public void paidPromptStaysLockedUntilBought() {
        newUser();
        openPrompt("极简产品海报");
        assertEquals("因作者设置费用，购买后可查看咒语Prompt", text("tv_spell"));
        // While locked, no copy button is shown.
        assertNull(host.find("bt_prompt_copy"));
        assertEquals("20 元", text("bt_price_buy"));
        assertEquals("200 碳积分", text("bt_carbon_buy"));
    }

    @Test
    public void likeAndUnlikeAPrompt() {
        newUser();
        openPrompt("水彩江南古镇");
        // Reads the server count before tapping, so the check holds whatever count earlier tests
        // left.
        int before = likes("2");
        host.tap("view_prompt_liked");
        assertEquals("点赞 " + (before + 1), text("tv_prompt_liked"));
        assertEquals(before + 1, likes("2"));
        host.tap("view_prompt_liked");
        assertEquals(before, likes("2"));
    }

    private int likes(String id) {
        // Queries as seed account 13800000003, so this works without the new user's token.
        return post("prompt/promptdetail", login("13800000003"), "id", id).getJSONObject("data").getIntValue("likedtotal");
    }

    @Test
    public void collectedPromptShowsInMyCollectsUntilUncollected() {
        newUser();
        openPrompt("治愈系绘本插画");
        host.tap("view_prompt_collect");
        // Only the 收藏 prefix is checked, not the count after it.
        assertTrue(text("tv_prompt_collect").startsWith("收藏 "));
        host.back();
        host.back();
        host.tap("bt_my_record");
        host.tap("tv_my_collect");
        assertScreen(MyCollectPromptActivity.class);
        assertEquals("治愈系绘本插画", titles());
        host.tap("\"治愈系绘本插画\"");
        // Tapping collect again on the detail screen uncollects; after going back, a pull refresh
        // is needed before the row disappears.
        host.tap("view_prompt_collect");
        host.back();
        host.pull("smartrefresh", false);
        assertEquals("", titles());
    }

    @Test
    public void buyingWithMoneyUnpaidLeavesThePromptLocked() {
        newUser();
        openPrompt("水彩江南古镇");
        host.tap("bt_price_buy");
        // ll_yl selects the payment option used by both money-purchase tests.
        host.tap("ll_yl");
        host.tap("bt_buy");
        // With PayTask left unpaid, the purchase ends in a cancelled-trade toast.
        assertEquals("交易取消", Host.lastToast());
        assertEquals("因作者设置费用，购买后可查看咒语Prompt", text("tv_spell"));
    }

    @Test
    public void buyingWithMoneyPaidUnlocksThePrompt() {
        newUser();
        openPrompt("水彩江南古镇");
        // Makes the payment succeed only for these taps; the finally block resets it so later
        // tests pay unpaid again.
        PayTask.setPaidForTests(true);
        try {
            host.tap("bt_price_buy");
            host.tap("ll_yl");
            host.tap("bt_buy");
        } finally {
            PayTask.setPaidForTests(false);
        }
        assertEquals("购买成功", Host.lastToast());
        assertEquals("watercolor, ancient chinese town, river, soft light, masterpiece", text("tv_spell"));
    }

    @Test
    public void redeemingWithCarbonIsRefusedWhenShortThenUnlocksAndShowsInRecords() {
        String token = newUser();
        openPrompt("治愈系绘本插画");
        host.tap("bt_carbon_buy");
        host.tap("bt_confirm");
        // The new user has no carbon yet, so the redeem is refused.
        assertEquals("账户余额不足", Host.lastToast());
        post("carbon/addcarbon", token, "source", "1", "productnum", "150000");
        // Relaunches after the API top-up so the app reloads the balance.
        openAi(phoneOf(token));
        openPrompt("治愈系绘本插画");
        host.tap("bt_carbon_buy");
        assertTrue(text("tv_price").contains("100 碳积分"));
        host.tap("bt_confirm");
        assertEquals("购买成功", Host.lastToast());
        assertEquals("children's book illustration, cute fox, warm colors --niji 5", text("tv_spell"));
        // The top-up leaves 50 carbon once the 100-carbon price is taken.
        assertEquals(50, post("user/getuserinfo", token).getJSONObject("data").getIntValue("carbon"));
        host.back();
        host.back();
        host.tap("bt_my_record");
        host.tap("tv_my_buy");
        assertScreen(PurchaseRecordActivity.class);
        assertNotNull(host.find("\"治愈系绘本插画\""));
    }

    private String phoneOf(String token) {
        // Returns the account field, which is the phone that openAi logs in with.
        return post("user/getuserinfo", token).getJSONObject("data").getString("account");
    }

    @Test
    public void saleRecordsListWhatOthersBought() {
        String buyer = login(newPhone());
        post("carbon/addcarbon", buyer, "source", "1", "productnum", "300000");
        // A separate buyer orders prompt 4 through the API only, so the UI checks run as seed user
        // 1 on its sale records.
        post("promptorder/addorder", buyer, "promptid", "4", "paytype", "7", "userid", "");
        openAi("13800000001");
        host.tap("bt_my_record");
        host.tap("tv_my_sell");
        assertScreen(SaleRecordActivity.class);
        assertNotNull(host.find("\"极简产品海报\""));
        host.tap("\"极简产品海报\"");
        assertScreen(PromptDetailActivity.class);
    }

    @Test
    public void keywordLibraryAppendsTappedWords() {
        newUser();
        host.tap("keyword");
        assertScreen(KeywordClassActivity.class);
        host.tap("\"赛博朋克\"");
        // Tapping a keyword appends its English form to the prompt field.
        assertTrue(text("edt_prompt").contains("cyberpunk"));
    }

    /** A user with a verified real name (verified on the server). */
    private String verifiedUser() {
        String phone = newPhone();
        String token = login(phone);
        // Verifies the real name through the API, so the UI skips the verification screens.
        post("userauth/addauth", token, "realname", "王五", "identitycard", "11010519491231002X");
        openAi(phone);
        return token;
    }

    /** Two PNG files on disk, as the picker hands them back after compressing (compress(true)). */
    private static Intent pickedImages() throws IOException {
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = File.createTempFile("picked", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A real 30x40 PNG is written so that each file decodes as an image; the loop
                // makes two.
                Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setMimeType("image/png");
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            picked.add(media);
        }
        // putIntentResult wraps the picks in the same result intent the picker returns.
        return PictureSelector.putIntentResult(picked);
    }

    @Test
    public void publishingNeedsARealNameThenSendsTheForm() throws IOException {
        newUser();
        host.tap("bt_create_prompt");
        // Without verification, the create button shows a dialog instead of the form, and 取消
        // dismisses it.
        assertNotNull(host.find("\"实名认证后方可发布咒语Prompt\""));
        host.tap("\"取消\"");

        String token = verifiedUser();
        host.tap("bt_create_prompt");
        assertScreen(CreatePromptActivity.class);
        host.tap("bt_prompt_name");
        assertScreen(SetWorkNameActivity.class);
        host.type("edt_name", "雪山日出");
        host.tap("bt_save");
        assertEquals("雪山日出", text("tv_name"));
        host.tap("bt_price");
        // The price dialog is confirmed without changes.
        host.tap("\"确定\"");
        host.type("edt_description", "清晨的雪山");
        host.type("edt_prompt_text", "snow mountain, sunrise, golden light");
        host.tap("bt_release");
        // Release is refused until example images are chosen.
        assertEquals("请选择示列图像", Host.lastToast());
        // The gallery (PictureSelector, forResult(CHOOSE_REQUEST)) hands its picks back to the screen.
        shadowOf(top()).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, pickedImages());
        host.settle();
        host.tap("bt_release");
        assertEquals("发布成功", Host.lastToast());
        // Fetches the user's prompts from the server and takes the first row; its picture field is
        // comma-separated, so the two picks give two entries.
        JSONObject mine = post("prompt/getuseridall", token, "userid", post("user/getuserinfo", token).getJSONObject("data").getString("id"),
                "page", "0", "pagesize", "20").getJSONArray("data").getJSONObject(0);
        assertEquals("雪山日出", mine.getString("title"));
        assertEquals(2, mine.getString("picture").split(",").length);
    }

    @Test
    public void deletingMyOwnPromptAfterConfirm() {
        String token = verifiedUser();
        // Creates the prompt through the API with a picture, so the UI only has to open and delete
        // it.
        postWithPicture("prompt/addprompt", token, "title", "待删除的咒语", "prompt", "to be deleted", "plateid", "1", "classid", "1");
        openAi(phoneOf(token));
        openPrompt("待删除的咒语");
        assertEquals("to be deleted", text("tv_spell"));
        // Two bt_delete taps and then 确定 complete the delete; the server search afterwards must
        // return no rows.
        host.tap("bt_delete");
        host.tap("bt_delete");
        host.tap("\"确定\"");
        assertEquals("删除成功", Host.lastToast());
        assertEquals(0, post("prompt/getsearch", token, "title", "待删除的咒语").getJSONArray("data").size());
    }

    @Test
    public void authorsHomeListsTheirPrompts() {
        newUser();
        openPrompt("水彩江南古镇");
        // Opens the author's home, then its 咒语Prompt tab.
        host.tap("bt_home");
        host.tap("\"咒语Prompt\"");
        String screen = host.screen();
        // Scrolls once and joins both screen dumps, so rows below the fold also count.
        host.scroll("scrollerLayout", false);
        screen += host.screen();
        assertTrue(screen, screen.contains("赛博朋克少女") && screen.contains("治愈系绘本插画"));
        // The paid poster prompt must not be listed on this author's home.
        assertTrue(screen, !screen.contains("极简产品海报"));
    }
}
