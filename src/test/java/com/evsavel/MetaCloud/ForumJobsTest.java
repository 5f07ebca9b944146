/*
 * Drives the forum screens through host and checks them against the server, which holds a seed
 * post and takes direct post calls to set up state. Most tests make a fresh account, prepare posts
 * or comments through the API, start the app on a bottom tab, and find list rows by their shown
 * text. row climbs from a text to the RecyclerView item holding it. tapIn turns a view inside that
 * item into host's id#n index, so a tap lands in the right row. Counters are read with label,
 * which returns the first non-empty text in a view tree.
 */
package com.evsavel.MetaCloud;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsavel.MetaCloud.Activity.Forum.AddForumActivity;
import com.evsavel.MetaCloud.Activity.Forum.ForumDetailActivity;
import com.evsavel.MetaCloud.Activity.Forum.PersonalHomeActivity;
import com.evsavel.MetaCloud.Activity.MainActivity;
import com.evsavel.MetaCloud.Activity.PhotoViewActivity;
import com.evsavel.MetaCloud.utils.utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import launcher.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The forum feed, a post and its comments, publishing, personal homes and follows. */
public class ForumJobsTest extends JobTest {
    private static final String PASSWORD = "forum123";
    /**
     * FORUM is the ll_tap view at index 3, so the fourth one; MY is found by its label text.
     */
    private static final String FORUM = "ll_tap#3", MY = "\"我的\"";
    /** Seed post 1 by 画师阿杰 (user 2): one picture, one comment by 小明 with one reply. */
    private static final String POST = "新作品发布，欢迎交流！";

    /** A new account with a password, so it can also log in on the login screen. */
    private static String newUser() {
        String phone = newPhone();
        post("user/editpassword", login(phone), "password", utils.MD5(PASSWORD));
        return phone;
    }

    private static String idOf(String phone) {
        // Logs in again for a token on each call, then reads the id from the profile envelope.
        return post("user/getuserinfo", login(phone)).getJSONObject("data").getString("id");
    }

    /** The app from its start for a user who logged in before, on the bottom tab FORUM or MY. */
    private void startOnTab(String phone, String tab) {
        launchToMain(phone);
        if (host.find("bt_dismiss") != null) {  // the daily sign-in dialog
            host.tap("bt_dismiss");
        }
        host.tap(tab);
    }

    /** The list row showing this text. */
    private View row(String text) {
        View v = host.find("\"" + text + "\"");
        assertNotNull("no row showing " + text, v);
        // Climbs until the parent is the RecyclerView, so the result is the whole item and not the
        // text inside it.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the view with this id inside the given row (as "id#n", the n-th visible one). */
    private void tapIn(View row, String id) {
        // Resolves the id name to this item's own view, then tries id#0, id#1 and so on until host
        // returns that same instance. This is needed because every row shares the id. If the row
        // lacks the view, the indexes run out and the assertion fails.
        View target = row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
        for (int n = 0; ; n++) {
            View v = host.find(id + "#" + n);
            assertNotNull("no " + id + " in the row", v);
            if (v == target) {
                host.tap(id + "#" + n);
                return;
            }
        }
    }

    /** The text of an ImageTextHorizontal / ImageTextVertical counter. */
    private static String label(View v) {
        // Depth-first. A TextView answers directly; otherwise children are tried in order and the
        // first non-empty text wins, and null means none. For an image-text counter the ImageView
        // gives null and the TextView gives the count.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = label(((ViewGroup) v).getChildAt(i));
            if (t != null && !t.isEmpty()) {
                return t;
            }
        }
        return null;
    }

    private String labelIn(View row, String id) {
        return label(row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName())));
    }

    private void openPost(String content) {
        host.tap("\"" + content + "\"");
        assertScreen(ForumDetailActivity.class);
    }

    private static JSONObject firstComment(String token, String postId) {
        // First page of up to 20 comments. Tests use element 0, the one listed first.
        return post("review/getreviews", token, "page", "0", "pagesize", "20", "byid", postId).getJSONArray("data").getJSONObject(0);
    }

    private static String newPost(String token, String content) {
        // Publishes through the API, then finds the new id by matching the content in the first 50
        // feed items. Callers make the content unique by appending the phone.
        post("forum/addforum", token, "content", content);
        JSONArray feed = post("forum/getforums", token, "page", "0", "pagesize", "50").getJSONArray("data");
        for (int i = 0; i < feed.size(); i++) {
            if (content.equals(feed.getJSONObject(i).getString("content"))) {
                return feed.getJSONObject(i).getString("id");
            }
        }
        throw new AssertionError("post not published: " + content);
    }

    @Test
    public void feedShowsPostsWithTheirCountsAndRefreshes() {
        String phone = newUser();
        startOnTab(phone, FORUM);
        View seed = row(POST);
        assertEquals("画师阿杰", ((TextView) seed.findViewById(R.id.user_name)).getText().toString());
        // The seed post's comment counter counts both its comment and the reply, hence 2.
        assertEquals("2", labelIn(seed, "imgtv_pl"));
        String other = "刷新后出现的动态" + phone;
        newPost(login(newUser()), other);
        View refresh = seed;
        // Climbs to the enclosing SmartRefreshLayout and starts its refresh, as a pull would.
        while (!(refresh instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) refresh).autoRefresh();
        host.settle();
        assertNotNull(row(other));
    }

    @Test
    public void postDetailShowsAuthorTextReadsAndComments() {
        startOnTab(newUser(), FORUM);
        openPost(POST);
        assertEquals("画师阿杰", text("user_name"));
        assertTrue(text("tv_read_total").matches(" · \\d+ 浏览"));
        assertEquals("谢谢支持～", text("tv_comment"));   // the reply, listed above its older comment
        assertEquals("太好看了！", text("tv_comment#1"));
        assertEquals("2", label(host.find("imgtv_pl")));
    }

    @Test
    public void tappedPictureOpensFullScreen() {
        startOnTab(newUser(), FORUM);
        // Opens the picture from the feed row first and later from the detail screen. Both must
        // open the viewer at one of one.
        tapIn(row(POST), "img_attention11");
        assertScreen(PhotoViewActivity.class);
        assertEquals("1/1", text("tv_indicator"));
        host.back();
        openPost(POST);
        host.tap("img_attention11");
        assertScreen(PhotoViewActivity.class);
        assertEquals("1/1", text("tv_indicator"));
    }

    // a post whose picture came without its size still shows the picture
    @Test
    public void pictureWithoutItsSizeStillLoads() {
        String phone = newUser();
        String content = "没有尺寸的图片" + phone;
        // The picture is posted through the API; the row must still end up with a drawable.
        postWithPicture("forum/addforum", login(phone), "content", content);
        startOnTab(phone, FORUM);
        assertNotNull(((ImageView) row(content).findViewById(R.id.img_attention11)).getDrawable());
    }

    @Test
    public void likeAndUnlikeAPostInTheFeed() {
        String phone = newUser();
        startOnTab(phone, FORUM);
        String likes = labelIn(row(POST), "imgtv_dz");
        // With no likes, the counter shows a word instead of a number, so that word counts as 0.
        int before = likes.equals("点赞") ? 0 : Integer.parseInt(likes);
        tapIn(row(POST), "imgtv_dz");
        assertEquals(String.valueOf(before + 1), labelIn(row(POST), "imgtv_dz"));
        // The seed post has id 1; the server must record it as liked by this user.
        assertTrue(post("forum/getforumbyid", login(phone), "id", "1").getJSONObject("data").getBooleanValue("isliked"));
        tapIn(row(POST), "imgtv_dz");
        // Unliking restores the earlier label: the word when it was 0, the number otherwise.
        assertEquals(before == 0 ? "点赞" : String.valueOf(before), labelIn(row(POST), "imgtv_dz"));
    }

    @Test
    public void countsStayInStepBetweenDetailAndFeed() {  // likes and comments made on the detail screen
        String phone = newUser();
        String content = "计数同步" + phone;
        String id = newPost(login(phone), content);
        startOnTab(phone, FORUM);
        openPost(content);
        host.tap("imgtv_dz");
        assertEquals("1", label(host.find("imgtv_dz")));
        host.tap("imgtv_pl");
        host.type("et_input_message", "第一条评论");
        host.tap("tv_send");
        assertEquals("1", label(host.find("imgtv_pl")));
        host.back();
        View feedRow = row(content);
        // Back on the feed, with no refresh, the row already shows both counts made on the detail
        // screen.
        assertEquals("1", labelIn(feedRow, "imgtv_dz"));
        assertEquals("1", labelIn(feedRow, "imgtv_pl"));
        // The server's total confirms the comment was stored exactly once.
        assertEquals(1, post("forum/getforumbyid", login(phone), "id", id).getJSONObject("data").getIntValue("reviewtotal"));
    }

    @Test
    public void commentOnAPostAndEmptyCommentIsRefused() {
        String phone = newUser();
        String id = newPost(login(phone), "等评论" + phone);
        startOnTab(phone, FORUM);
        openPost("等评论" + phone);
        // A post with no comments shows the empty tip.
        assertEquals("暂无任何评论", text("te_tips"));
        host.tap("imgtv_pl2");
        host.tap("tv_send");
        assertEquals("请输入评论内容", Host.lastToast());
        host.type("et_input_message", "写得好");
        host.tap("tv_send");
        assertEquals("写得好", text("tv_comment"));
        assertEquals("写得好", firstComment(login(phone), id).getString("content"));
    }

    @Test
    public void replyToACommentNamesIt() {
        String phone = newUser();
        String token = login(phone);
        String id = newPost(token, "等回复" + phone);
        // Another account comments through the API, so there is a comment to reply to when the
        // screen opens.
        post("review/addreview", login("13800000002"), "content", "第一", "byid", id);
        String comment = firstComment(token, id).getString("id");
        startOnTab(phone, FORUM);
        openPost("等回复" + phone);
        host.tap("\"第一\"");
        // Tapping a comment turns the input into a reply whose hint names that comment's author.
        assertEquals("回复：画师阿杰", ((TextView) host.find("et_input_message")).getHint().toString());
        host.type("et_input_message", "同意");
        host.tap("tv_send");
        assertEquals(comment, firstComment(token, id).getString("byreplyid"));   // the reply, listed first
        // Exactly one row in the server's reviews table points at the comment.
        assertEquals(1, Host.server.count("reviews", "byreplyid", comment));
    }

    @Test
    public void likeAndUnlikeAComment() {
        String phone = newUser();
        String token = login(phone);
        String id = newPost(token, "评论点赞" + phone);
        post("review/addreview", token, "content", "点我", "byid", id);
        startOnTab(phone, FORUM);
        openPost("评论点赞" + phone);
        // The tap goes to bt_comment_dz, while the count is read from imgtv_dz in the same row.
        tapIn(row("点我"), "bt_comment_dz");
        assertEquals("1", labelIn(row("点我"), "imgtv_dz"));
        assertTrue(firstComment(token, id).getBooleanValue("isliked"));
        tapIn(row("点我"), "bt_comment_dz");
        assertEquals("0", labelIn(row("点我"), "imgtv_dz"));
        assertEquals(0, firstComment(token, id).getIntValue("likestotal"));
    }

    @Test
    public void deleteOnlyMyOwnCommentAfterConfirm() {
        String phone = newUser();
        String token = login(phone);
        String id = newPost(token, "删评论" + phone);
        post("review/addreview", login("13800000002"), "content", "别人的", "byid", id);
        post("review/addreview", token, "content", "我的", "byid", id);
        startOnTab(phone, FORUM);
        openPost("删评论" + phone);
        // Another user's comment hides its delete button; this user's own comment shows it.
        assertEquals(View.GONE, row("别人的").findViewById(R.id.bt_delete).getVisibility());
        tapIn(row("我的"), "bt_delete");
        host.tap("\"确定\"");
        assertNull(host.find("\"我的\""));
        assertNotNull(host.find("\"别人的\""));
        String others = firstComment(token, id).getString("id");
        // After the deletion only the other user's comment is left first, and the server refuses
        // to delete it with a nonzero code.
        assertNotEquals(0, post("review/deletereview", token, "id", others).getIntValue("code"));
    }

    @Test
    public void shareAPost() {
        String phone = newUser();
        startOnTab(phone, FORUM);
        openPost(POST);
        host.tap("bt_shape");
        // Sharing stores one share row for this user on the server.
        assertEquals(1, Host.server.count("shares", "userid", idOf(phone)));
    }

    @Test
    public void publishTextAndEmptyPostIsRefused() {
        String phone = newUser();
        startOnTab(phone, FORUM);
        host.tap("bt_release");
        assertScreen(AddForumActivity.class);
        // Releasing with empty content is refused on the publishing screen.
        host.tap("bt_release");
        assertEquals("请填写发布内容", Host.lastToast());
        host.type("edt_content", "第一条动态" + phone);
        host.tap("bt_release");
        assertScreen(MainActivity.class);
        assertNotNull(row("第一条动态" + phone));
    }

    @Test
    public void publishWithPicturesPickedInTheGallery() throws Exception {
        String phone = newUser();
        startOnTab(phone, FORUM);
        host.tap("bt_release");
        host.tap("pic_im");   // the add tile opens PictureSelector for a result (request PictureConfig.CHOOSE_REQUEST)
        Activity picker = top();
        // Checks that the top activity belongs to the picker's package before finishing it with a
        // result.
        assertTrue(picker.getClass().getName().startsWith("com.luck.picture"));
        // The picker hands back the chosen (compressed) files as it does when the user confirms.
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(picker.getCacheDir(), "pick" + i + ".png");
            // Each file is a real 40 by 30 PNG, matching the width and height set on its
            // LocalMedia.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
            media.setMimeType("image/png");
            media.setWidth(40);
            media.setHeight(30);
            picked.add(media);
        }
        // Finishing with RESULT_OK delivers the list to the publishing screen waiting for it.
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        picker.finish();
        host.settle();
        assertScreen(AddForumActivity.class);
        // The picker opened again and left with back keeps the pictures chosen before.
        host.tap("pic_im#2");   // the add tile, after the two pictures
        host.back();
        assertScreen(AddForumActivity.class);
        host.type("edt_content", "带图动态" + phone);
        host.tap("bt_release");
        // At most five settle rounds; the screen check below fails if the upload never closed the
        // screen.
        for (int i = 0; i < 5 && top() instanceof AddForumActivity; i++) {
            host.settle();   // the upload runs on a thread of its own, then closes the screen
        }
        assertScreen(MainActivity.class);
        host.tap("\"带图动态" + phone + "\"");
        // A visible item_attention2 on the detail screen shows the pictures were attached to the
        // post.
        assertEquals(View.VISIBLE, host.find("item_attention2").getVisibility());
    }

    @Test
    public void deleteOnlyMyOwnPostAfterConfirm() {
        String phone = newUser();
        String content = "要删除的动态" + phone;
        newPost(login(phone), content);
        startOnTab(phone, FORUM);
        openPost(POST);
        host.tap("bt_more");
        // On someone else's post the more menu offers report but no delete.
        assertNull("others' posts offer no delete", host.find("bt_delete"));
        assertNotNull(host.find("bt_report"));
        host.back();
        host.back();
        openPost(content);
        host.tap("bt_more");
        host.tap("bt_delete");
        host.tap("\"确定\"");
        host.settle();   // the feed reloads (event 8)
        assertScreen(MainActivity.class);
        assertNull(host.find("\"" + content + "\""));
        // The server also refuses to delete the seed post, which this account does not own.
        assertNotEquals(0, post("forum/deleteforum", login(phone), "id", "1").getIntValue("code"));
    }

    @Test
    public void personalHomeShowsProfileAndPosts() {
        startOnTab(newUser(), FORUM);
        // The author control in the seed row opens that author's personal home.
        tapIn(row(POST), "bt_home");
        assertScreen(PersonalHomeActivity.class);
        assertEquals("画师阿杰", text("tv_user_name"));
        assertNotNull(host.find("\"" + POST + "\""));
    }

    @Test
    public void followAndUnfollowAUserAndLikeThem() {
        String phone = newUser();
        startOnTab(phone, FORUM);
        tapIn(row(POST), "bt_home");
        // Both counters are read first, so the changes can be checked as differences.
        int fans = Integer.parseInt(text("tv_fans_num"));
        int likes = Integer.parseInt(text("tv_like_num"));
        host.tap("bt_follow");
        assertEquals("已关注", text("bt_follow"));
        assertEquals(String.valueOf(fans + 1), text("tv_fans_num"));
        // After following, the server reports user 2 as followed by this account.
        assertTrue(post("user/getuserinfo", login(phone), "userid", "2").getJSONObject("data").getBooleanValue("iscare"));
        host.tap("bt_follow");
        assertEquals("关注", text("bt_follow"));
        assertEquals(String.valueOf(fans), text("tv_fans_num"));
        host.tap("bt_like_user");
        assertEquals(String.valueOf(likes + 1), text("tv_like_num"));
        // The user like is not undone, and the server's liked total must equal the new count on
        // screen.
        assertEquals(String.valueOf(likes + 1), post("user/getuserinfo", login(phone), "userid", "2").getJSONObject("data").getString("likedtotal"));
    }

    @Test
    public void myFollowsListOpensTheirHome() {
        String phone = newUser();
        // The follow is made through the API, so only the list and its link to the home screen are
        // tested.
        post("follow/followObject", login(phone), "byid", "2", "source", "1");
        startOnTab(phone, MY);
        host.tap("rel_my_attention");
        host.tap("\"画师阿杰\"");
        assertScreen(PersonalHomeActivity.class);
        assertEquals("画师阿杰", text("tv_user_name"));
    }

    @Test
    public void myFansListOpensTheirHome() {
        String phone = newUser();
        String fan = newUser();
        post("follow/followObject", login(fan), "byid", idOf(phone), "source", "1");
        startOnTab(phone, MY);
        host.tap("rel_my_fans");
        // A new account's name is the prefix plus the last four digits of its phone: a phone
        // ending 4321 gives the prefix followed by 4321.
        String name = "用户" + fan.substring(fan.length() - 4);
        host.tap("\"" + name + "\"");
        assertScreen(PersonalHomeActivity.class);
        assertEquals(name, text("tv_user_name"));
    }
}
