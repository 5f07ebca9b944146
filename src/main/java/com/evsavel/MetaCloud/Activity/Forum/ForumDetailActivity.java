/*
 * Shows one forum post, chosen by the "id" intent extra, with its author, text, relative time,
 * read, like and comment counts, and one to six pictures placed in one of six fixed grids,
 * followed by a paged list of comments. initView stores the id, and fillData then calls initdata,
 * which requests the post and the first comment page; pull-to-refresh, deletes and new comments
 * reload that first page, and pull-up appends further pages through initAdd. The post bean held in
 * getforumbyidApi is the one shared copy that the like, unlike and comment handlers change in
 * place. Picture taps read imgPashlist and that same bean, and replies read itemcommentsRootBean,
 * which a tap on a comment row sets just before the reply dialog opens.
 */
package com.evsavel.MetaCloud.Activity.Forum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Activity.PhotoViewActivity;
import com.evsavel.MetaCloud.Adapter.CommentsAdapter;
import com.evsavel.MetaCloud.Api.DeletereviewApi;
import com.evsavel.MetaCloud.Api.Forum.GetreviewsforumApi;
import com.evsavel.MetaCloud.Api.Forum.LikereviewApi;
import com.evsavel.MetaCloud.Api.Forum.UnLikereviewApi;
import com.evsavel.MetaCloud.Api.Forum.getforumbyidApi;
import com.evsavel.MetaCloud.Api.Forum.likedforumApi;
import com.evsavel.MetaCloud.Api.Forum.reviewforumApi;
import com.evsavel.MetaCloud.Api.Forum.shareforumApi;
import com.evsavel.MetaCloud.Api.Forum.unlikedforumApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.ReviewsForumData;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Dialog.InputTextMsgDialog;
import com.evsavel.MetaCloud.Dialog.ReviewMoreDialog;
import com.evsavel.MetaCloud.Manager.FindLikeManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.TimeUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.widget.ImageTextHorizontal;
import com.widget.ImageTextVertical;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumDetailActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;
    /**
     * Post id taken from the intent; it is sent with the post request, with every comment page
     * request, and as byid when a top-level comment is posted.
     */
    private String id;
    /**
     * Top of the comment row that opened the input dialog, in pixels; the list scrolls by it when
     * the dialog opens and by its negative when the dialog closes, so the list returns to where it
     * was.
     */
    private int offsetY;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_content)
    ExpandableTextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Full picture URLs (host plus path) of the loaded post; its size picks the grid that is
     * shown, and the picture tap handlers pass it to startPhotoView, which clears and refills it.
     */
    private List<String> imgPashlist = new ArrayList<>();
    @BindView(R.id.img_attention11)
    ImageView imgAttention11;
    @BindView(R.id.item_attention1)
    LinearLayout itemAttention1;
    @BindView(R.id.img_attention21)
    ImageView imgAttention21;
    @BindView(R.id.img_attention22)
    ImageView imgAttention22;
    @BindView(R.id.item_attention2)
    LinearLayout itemAttention2;
    @BindView(R.id.img_attention31)
    ImageView imgAttention31;
    @BindView(R.id.img_attention32)
    ImageView imgAttention32;
    @BindView(R.id.img_attention33)
    ImageView imgAttention33;
    @BindView(R.id.item_attention3)
    LinearLayout itemAttention3;
    @BindView(R.id.img_attention41)
    ImageView imgAttention41;
    @BindView(R.id.img_attention42)
    ImageView imgAttention42;
    @BindView(R.id.img_attention43)
    ImageView imgAttention43;
    @BindView(R.id.img_attention44)
    ImageView imgAttention44;
    @BindView(R.id.item_attention4)
    LinearLayout itemAttention4;
    @BindView(R.id.img_attention51)
    ImageView imgAttention51;
    @BindView(R.id.img_attention52)
    ImageView imgAttention52;
    @BindView(R.id.img_attention53)
    ImageView imgAttention53;
    @BindView(R.id.img_attention54)
    ImageView imgAttention54;
    @BindView(R.id.img_attention55)
    ImageView imgAttention55;
    @BindView(R.id.item_attention5)
    LinearLayout itemAttention5;
    @BindView(R.id.img_attention61)
    ImageView imgAttention61;
    @BindView(R.id.img_attention62)
    ImageView imgAttention62;
    @BindView(R.id.img_attention63)
    ImageView imgAttention63;
    @BindView(R.id.img_attention64)
    ImageView imgAttention64;
    @BindView(R.id.img_attention65)
    ImageView imgAttention65;
    @BindView(R.id.img_attention66)
    ImageView imgAttention66;
    @BindView(R.id.item_attention6)
    LinearLayout itemAttention6;
    @BindView(R.id.img_list)
    LinearLayout imgList;
    @BindView(R.id.bt_shape)
    LinearLayout btShape;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.user_icon)
    RoundedImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.imgtv_pl1)
    ImageTextHorizontal imgtvPl1;
    @BindView(R.id.imgtv_pl)
    ImageTextHorizontal imgtvPl;
    @BindView(R.id.imgtv_pl2)
    LinearLayout imgtvPl2;
    @BindView(R.id.imgtv_dz1)
    ImageTextHorizontal imgtvDz1;
    @BindView(R.id.imgtv_dz)
    ImageTextHorizontal imgtvDz;
    @BindView(R.id.view_shap)
    LinearLayout viewShap;
    @BindView(R.id.llvideo)
    LinearLayout llvideo;
    @BindView(R.id.img_official)
    ImageView imgOfficial;
    @BindView(R.id.view_bottom)
    LinearLayout viewBottom;
    @BindView(R.id.bt_finish)
    ImageView btFinish;
    @BindView(R.id.bt_more)
    RelativeLayout btMore;
    @BindView(R.id.view_tab)
    RelativeLayout viewTab;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;
    @BindView(R.id.view_personal1)
    RelativeLayout viewPersonal1;
    @BindView(R.id.scrollerLayout)
    ConsecutiveScrollerLayout scrollerLayout;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * After a successful load this request object holds the post in rorumDetailBean; that bean
     * stays null until then, and the like and comment handlers change its counts and flags in
     * place.
     */
    private getforumbyidApi getforumbyidApi = new getforumbyidApi();
    private likedforumApi likedforumApi = new likedforumApi();
    private unlikedforumApi unlikedforumApi = new unlikedforumApi();
    /**
     * Request for the first comment page; its mlist becomes the adapter's data, and the row click
     * handlers index into that same list.
     */
    private GetreviewsforumApi getreviewsforumApi = new GetreviewsforumApi();
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Comment whose row was tapped last; the reply dialog takes its name for the hint, and
     * postChild takes its ids for the reply.
     */
    private ReviewsForumData itemcommentsRootBean;
    /**
     * Stays null until a first page with at least one comment arrives; initAdd and the new-comment
     * path check it before use.
     */
    private CommentsAdapter commentsAdapter;

    /**
     * Next page number for load-more; refresh, delete and a new top-level comment reset it to 1,
     * while dialogData itself always asks for page 0.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate runs first so that this screen's layout is in place before the
        // views are looked up.
        super.onCreate(savedInstanceState);
        // Fills every @BindView field by looking up its id in this activity's views; until this
        // call those fields are null, so nothing may touch them earlier.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forum_detail;

    }

    @Override
    public void initPresenter() {


    }

    @Override
    public void initView(UserInfoBean.DataDTO mUser) {

        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // If the launching intent carries no "id" extra this is null, and that null is what the
        // post and comment requests send.
        id = getIntent().getStringExtra("id");

        // Vertical, not reversed; the adapter is only attached once a non-empty comment page
        // arrives.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUser) {
        // initdata reads the inherited mUser field rather than this parameter, and it relies on id
        // having already been set by initView.
        initdata();

    }

    private void initdata() {
        // Uses the same request object every time, so a second call overwrites the token and id
        // before sending.
        getforumbyidApi.token = mUser.getToken();
        getforumbyidApi.id = id;
        getforumbyidApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // When the response bean is null nothing on screen changes; the failure and
                // network error callbacks below are empty, so the layout's defaults stay as they
                // are.
                if (getforumbyidApi.rorumDetailBean != null) {
                    ReviewsForumData xq = getforumbyidApi.rorumDetailBean.getData();
                    // Passes the loaded post to FindLikeManager, the same call made after a like,
                    // an unlike or a new top-level comment.
                    FindLikeManager.getInstance().onStatuesChange(xq);
                    // With no comments both comment buttons show the label 评论 instead of a 0;
                    // otherwise they show the count, e.g. 12.
                    if (xq.getReviewtotal() == 0) {
                        setImgText(imgtvPl, R.mipmap.icon_pinglun, "评论", Color.parseColor("#FFFFFF"), 12);
                        setImgText(imgtvPl1, R.mipmap.icon_pinglun, "评论", Color.parseColor("#FFFFFF"), 12);

                    } else {
                        setImgText(imgtvPl, R.mipmap.icon_pinglun, "" + xq.getReviewtotal(), Color.parseColor("#FFFFFF"), 12);
                        setImgText(imgtvPl1, R.mipmap.icon_pinglun, "" + xq.getReviewtotal(), Color.parseColor("#FFFFFF"), 12);
                    }


                    // A zero like count shows the label and the unliked icon whatever isliked
                    // says; with likes, the icon follows isliked and the text is the count.
                    if (xq.getLikestotal() == 0) {
                        setImgText(imgtvDz, R.mipmap.icon_undianzan, "点赞", Color.parseColor("#FFFFFF"), 12);
                        setImgText(imgtvDz1, R.mipmap.icon_undianzan, "点赞", Color.parseColor("#FFFFFF"), 12);

                    } else {
                        if (xq.isIsliked()) {
                            setImgText(imgtvDz, R.mipmap.icon_dianzan, "" + xq.getLikestotal(), Color.parseColor("#FFFFFF"), 12);
                            setImgText(imgtvDz1, R.mipmap.icon_dianzan, "" + xq.getLikestotal(), Color.parseColor("#FFFFFF"), 12);

                        } else {
                            setImgText(imgtvDz, R.mipmap.icon_undianzan, "" + xq.getLikestotal(), Color.parseColor("#FFFFFF"), 12);
                            setImgText(imgtvDz1, R.mipmap.icon_undianzan, "" + xq.getLikestotal(), Color.parseColor("#FFFFFF"), 12);

                        }
                    }

                    // A positive read count is appended after a separator, e.g. 37 gives " · 37
                    // 浏览"; zero or below clears the text.
                    if (xq.getReadtotal() > 0) {
                        tvReadTotal.setText(" · " + xq.getReadtotal() + " 浏览");
                    } else {
                        tvReadTotal.setText("");
                    }

                    // Converts the post's createtime into a time span relative to now for tvTime.
                    String contents = TimeUtils.getRecentTimeSpanByNow(xq.getCreatetime());
                    // Null or empty content hides the expandable text view entirely instead of
                    // showing an empty block.
                    if (xq.getContent() == null || xq.getContent().isEmpty()) {
                        tvContent.setVisibility(View.GONE);
                    } else {
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setContent(xq.getContent());
                    }

                    tvTime.setText(contents);
                    // Cleared before refilling, so loading the post a second time does not append
                    // a second set of URLs.
                    imgPashlist.clear();
                    PhotoUtils.getPhoto(userIcon, xq.getAvatar(), mContext);
                    userName.setText(xq.getName());
                    // With a null or empty picture field none of the six grids is touched, so
                    // their visibility stays as the layout set it.
                    if (xq.getPicture() != null && !xq.getPicture().isEmpty()) {
                        // The picture field is a comma-separated list of paths, each prefixed with
                        // the host.
                        List<String> list = Arrays.asList(xq.getPicture().split(","));
                        // Each comma-separated piece gets the host prepended, e.g. "a.jpg,b.jpg"
                        // gives two URLs; String.split drops trailing empty pieces, so "a.jpg,"
                        // gives just one.
                        for (int i = 0; i < list.size(); i++) {
                            String url = list.get(i);
                            String picurl = MyApp.myApp.getHost() + list.get(i);
                            imgPashlist.add(picurl);

                        }

                        // Exactly one grid is made visible for counts 1 to 6; a count above six
                        // matches no branch, so no grid changes and no picture loads.
                        if (imgPashlist.size() == 1) {
                            itemAttention1.setVisibility(View.VISIBLE);
                            itemAttention2.setVisibility(View.GONE);
                            itemAttention3.setVisibility(View.GONE);
                            itemAttention4.setVisibility(View.GONE);
                            itemAttention5.setVisibility(View.GONE);
                            itemAttention6.setVisibility(View.GONE);
                            // The single picture is sized from picsize, a JSON array whose first
                            // element holds width and height as strings.
                            ViewGroup.LayoutParams layoutParams = imgAttention11.getLayoutParams();
                            String picsize = xq.getPicsize();
                            try {
                                // A picsize that is not such an array, or lacks those keys, throws
                                // a JSONException, and the catch below leaves the size untouched.
                                Object o = new JSONArray(picsize).get(0);
                                JSONObject jsonObject = new JSONObject(o.toString());
                                int picw = Integer.valueOf(jsonObject.getString("width"));
                                int pich = Integer.valueOf(jsonObject.getString("height"));
                                if (pich > 3000) {
                                    float num = pich / 7;
                                    layoutParams.width = (int) (picw * (num / pich));
                                    layoutParams.height = (int) num;
                                } else if (pich > 2000) {
                                    float num = pich / 5;
                                    layoutParams.width = (int) (picw * (num / pich));
                                    layoutParams.height = (int) num;
                                } else if (pich > 1000) {
                                    float num = pich / 3;
                                    layoutParams.width = (int) (picw * (num / pich));
                                    layoutParams.height = (int) num;
                                }
                                // Final size: width is half of the screen width less 20 and height
                                // keeps the picture's aspect ratio, e.g. a 1080 screen gives 530
                                // wide, and an 800×1200 picture then gets 1200 × 530 / 800 = 795
                                // high.
                                float maxSize = (ScreenUtils.getScreenWidth() - 20) / 2;
                                layoutParams.height = (int) (pich * (maxSize / picw));
                                layoutParams.width = (int) maxSize;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A malformed picsize keeps the layout's size, and the image still loads.
                            PhotoUtils.getPhoto(imgAttention11, imgPashlist.get(0), mContext);


                        } else if (imgPashlist.size() == 2) {
                            itemAttention1.setVisibility(View.GONE);
                            itemAttention2.setVisibility(View.VISIBLE);
                            itemAttention3.setVisibility(View.GONE);
                            itemAttention4.setVisibility(View.GONE);
                            itemAttention5.setVisibility(View.GONE);
                            itemAttention6.setVisibility(View.GONE);
                            ViewGroup.LayoutParams layoutParams = imgAttention21.getLayoutParams();

                            // Two equal squares, each half of the screen width less 63, e.g. a
                            // 1083 screen gives (1083 − 63) / 2 = 510.
                            int height = (int) Math.ceil((ScreenUtils.getScreenWidth() - 63) / 2);

                            layoutParams.height = height;
                            layoutParams.width = height;
                            // Setting the params again makes the view lay itself out with the new
                            // size.
                            imgAttention21.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention21, imgPashlist.get(0), mContext);
                            layoutParams = imgAttention22.getLayoutParams();
                            layoutParams.height = height;
                            layoutParams.width = height;

                            imgAttention22.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention22, imgPashlist.get(1), mContext);
                        } else if (imgPashlist.size() == 3) {

                            itemAttention1.setVisibility(View.GONE);
                            itemAttention2.setVisibility(View.GONE);
                            itemAttention3.setVisibility(View.VISIBLE);
                            itemAttention4.setVisibility(View.GONE);
                            itemAttention5.setVisibility(View.GONE);
                            itemAttention6.setVisibility(View.GONE);
                            ViewGroup.LayoutParams layoutParams = imgAttention31.getLayoutParams();

                            // One cell is a third of the screen width less 63, e.g. 340 on a 1083
                            // screen; the first picture spans two cells, 680 wide and 686 high,
                            // the extra 6 matching the gap between the two stacked small cells.
                            double height = Math.ceil((ScreenUtils.getScreenWidth() - 63) / 3);

                            layoutParams.height = (int) (height * 2 + 6);
                            layoutParams.width = (int) (height * 2);
                            imgAttention31.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention31, imgPashlist.get(0), mContext);
                            layoutParams = imgAttention32.getLayoutParams();

                            // The second and third pictures are single cells, 340 by 340 in the
                            // example above.
                            layoutParams.height = (int) height;
                            layoutParams.width = (int) height;

                            imgAttention32.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention32, imgPashlist.get(1), mContext);
                            layoutParams = imgAttention33.getLayoutParams();
                            layoutParams.height = (int) height;
                            layoutParams.width = (int) height;

                            imgAttention33.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention33, imgPashlist.get(2), mContext);

                        } else if (imgPashlist.size() == 4) {
                            itemAttention1.setVisibility(View.GONE);
                            itemAttention2.setVisibility(View.GONE);
                            itemAttention3.setVisibility(View.GONE);
                            itemAttention4.setVisibility(View.VISIBLE);
                            itemAttention5.setVisibility(View.GONE);
                            itemAttention6.setVisibility(View.GONE);
                            ViewGroup.LayoutParams layoutParams = imgAttention41.getLayoutParams();

                            // Four equal squares of half the screen width less 63, e.g. 510 each
                            // on a 1083 screen.
                            int height = (int) Math.ceil((ScreenUtils.getScreenWidth() - 63) / 2);

                            layoutParams.height = height;
                            layoutParams.width = height;

                            imgAttention41.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention41, imgPashlist.get(0), mContext);
                            layoutParams = imgAttention42.getLayoutParams();

                            layoutParams.height = height;
                            layoutParams.width = height;

                            imgAttention42.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention42, imgPashlist.get(1), mContext);
                            layoutParams = imgAttention43.getLayoutParams();
                            layoutParams.height = height;
                            layoutParams.width = height;

                            imgAttention43.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention43, imgPashlist.get(2), mContext);
                            layoutParams = imgAttention44.getLayoutParams();
                            layoutParams.height = height;
                            layoutParams.width = height;

                            imgAttention44.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention44, imgPashlist.get(3), mContext);

                        } else if (imgPashlist.size() == 5) {
                            itemAttention1.setVisibility(View.GONE);
                            itemAttention2.setVisibility(View.GONE);
                            itemAttention3.setVisibility(View.GONE);
                            itemAttention4.setVisibility(View.GONE);
                            itemAttention5.setVisibility(View.VISIBLE);
                            itemAttention6.setVisibility(View.GONE);
                            ViewGroup.LayoutParams layoutParams = imgAttention51.getLayoutParams();

                            // Five pictures: on a 1083 screen the first two are 510 squares from
                            // height and the last three are 340 squares from width.
                            double height = Math.ceil((ScreenUtils.getScreenWidth() - 63) / 2);
                            double width = Math.ceil((ScreenUtils.getScreenWidth() - 63) / 3);

                            layoutParams.height = (int) height;
                            layoutParams.width = (int) height;

                            imgAttention51.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention51, imgPashlist.get(0), mContext);
                            layoutParams = imgAttention52.getLayoutParams();

                            layoutParams.height = (int) height;
                            layoutParams.width = (int) height;

                            imgAttention52.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention52, imgPashlist.get(1), mContext);
                            layoutParams = imgAttention53.getLayoutParams();
                            layoutParams.height = (int) width;
                            layoutParams.width = (int) width;

                            imgAttention53.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention53, imgPashlist.get(2), mContext);

                            layoutParams = imgAttention54.getLayoutParams();
                            layoutParams.height = (int) width;
                            layoutParams.width = (int) width;

                            imgAttention54.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention54, imgPashlist.get(3), mContext);

                            layoutParams = imgAttention55.getLayoutParams();
                            layoutParams.height = (int) width;
                            layoutParams.width = (int) width;

                            imgAttention55.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention55, imgPashlist.get(4), mContext);

                        } else if (imgPashlist.size() == 6) {

                            itemAttention1.setVisibility(View.GONE);
                            itemAttention2.setVisibility(View.GONE);
                            itemAttention3.setVisibility(View.GONE);
                            itemAttention4.setVisibility(View.GONE);
                            itemAttention5.setVisibility(View.GONE);
                            itemAttention6.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams = imgAttention61.getLayoutParams();


                            // Six pictures use a third of the full screen width with no 63 margin,
                            // e.g. 360 on a 1080 screen; height and width hold the same value.
                            double height = Math.ceil((ScreenUtils.getScreenWidth() / 3));
                            double width = Math.ceil((ScreenUtils.getScreenWidth() / 3));


                            // The first picture spans two cells in both directions, 720 by 720 in
                            // the example above, and the other five are single cells.
                            layoutParams.height = (int) (2 * height);
                            layoutParams.width = (int) (2 * height);

                            imgAttention61.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention61, imgPashlist.get(0), mContext);
                            layoutParams = imgAttention62.getLayoutParams();

                            layoutParams.height = (int) height;
                            layoutParams.width = (int) height;

                            imgAttention62.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention62, imgPashlist.get(1), mContext);
                            layoutParams = imgAttention63.getLayoutParams();
                            layoutParams.height = (int) width;
                            layoutParams.width = (int) width;

                            imgAttention63.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention63, imgPashlist.get(2), mContext);

                            layoutParams = imgAttention64.getLayoutParams();
                            layoutParams.height = (int) width;
                            layoutParams.width = (int) width;

                            imgAttention64.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention64, imgPashlist.get(3), mContext);

                            layoutParams = imgAttention65.getLayoutParams();
                            layoutParams.height = (int) width;
                            layoutParams.width = (int) width;

                            imgAttention65.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention65, imgPashlist.get(4), mContext);
                            layoutParams = imgAttention66.getLayoutParams();
                            layoutParams.height = (int) width;
                            layoutParams.width = (int) width;

                            imgAttention66.setLayoutParams(layoutParams);
                            PhotoUtils.getPhoto(imgAttention66, imgPashlist.get(5), mContext);
                        }


                    }


                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });

        // Called right after loadData returns rather than from its callback, so the comment
        // request does not wait for the post response.
        dialogData();
    }

    public void startPhotoView(Context context, List<String> ImgList, int index, ReviewsForumData data) {
        // Empties the list it is given and rebuilds it from data's picture string with the same
        // host prefix; the tap handlers pass imgPashlist, so the field itself is refilled.
        ImgList.clear();
        // A null picture field opens the viewer with an empty URL list, still at the requested
        // index.
        if (data.getPicture() != null) {
            List<String> list = Arrays.asList(data.getPicture().split(","));
            for (int i = 0; i < list.size(); i++) {
                String picurl = MyApp.myApp.getHost() + list.get(i);
                ImgList.add(picurl);
            }
        }

        Intent intent = new Intent(context, PhotoViewActivity.class);
        // index is the tapped picture's position in the list, e.g. 2 for the third picture.
        intent.putExtra("currentPosition", index);
        intent.putExtra("urls", (Serializable) ImgList);
        intent.putExtra("id", data.getId());
        // FLAG_ACTIVITY_NEW_TASK lets the viewer start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @param textView    控件
     * @param imgResource 图片资源ID
     * @param text        文本
     * @param textColor   文本颜色
     * @param textSize    文本大小，单位sp
     */
    protected void setImgText(ImageTextHorizontal textView, int imgResource, String text, int textColor, float textSize) {
        // Sets icon, text, colour and size in that order; the post's like and comment buttons all
        // pass white and 12 here.
        textView.setImageResource(imgResource);
        textView.setTextViewText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
    }


    private void dialogData() {
        // Always requests page 0 with 20 items, so refresh, delete and a new comment all rebuild
        // the list from the start instead of appending.
        getreviewsforumApi.token = mUser.getToken();
        getreviewsforumApi.page = 0;
        getreviewsforumApi.pagesize = 20;
        getreviewsforumApi.id = id;
        getreviewsforumApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // The refresh indicator is closed even when no pull started this load.
                if (smartrefresh != null)
                    smartrefresh.finishRefresh();
                // A non-empty page replaces the adapter with a new one; an empty page shows the
                // empty view but keeps any adapter built earlier.
                if (getreviewsforumApi.mlist.size() > 0) {
                    if (null != recyclerview) {
                        recyclerview.setVisibility(View.VISIBLE);
                        // The adapter is built over the request's own mlist, so a row position in
                        // the handlers below indexes the same list the rows show.
                        commentsAdapter = new CommentsAdapter(R.layout.item_detailscomment, getreviewsforumApi.mlist);
                        recyclerview.setAdapter(commentsAdapter);
                        // A tap on a comment replies to it.
                        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int postition) {
                                // Remembers the tapped comment and passes the tapped row, so the
                                // reply dialog scrolls the list by that row's top and uses reply
                                // type 1.
                                itemcommentsRootBean = getreviewsforumApi.mlist.get(postition);
                                initInputTextMsgDialog(view, true, itemcommentsRootBean.getName(), 1);
                            }
                        });
                        commentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int postition) {
                                // Only the like button and the delete button of a row react; taps
                                // on other child views fall through the switch.
                                switch (view.getId()) {
                                    case R.id.bt_comment_dz:
                                        initCommentLike(getreviewsforumApi.mlist.get(postition), view);
                                        break;

                                    case R.id.bt_delete:
                                        // Deleting needs a confirmation first; only the OK button
                                        // sends the delete.
                                        MessageDialog.build(ForumDetailActivity.this)
                                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                                .setTheme(DialogSettings.THEME.DARK)
                                                .setTitle("提示")
                                                .setMessage("确定删除评论？")
                                                .setOkButton("确定", new OnDialogButtonClickListener() {
                                                    @Override
                                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                                        // The position is the one captured when the delete
                                                        // button was tapped.
                                                        initDetele(getreviewsforumApi.mlist.get(postition));

                                                        return false;
                                                    }
                                                }).setCancelButton("取消", new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                return false;
                                            }
                                        })
                                                .show();


                                        break;


                                }
                            }

                        });
                    }

                    // Hides the empty placeholder now that there are rows to show.
                    if (null != viewNullData) {
                        viewNullData.setVisibility(View.GONE);
                    }

                } else {
                    if (null != viewNullData) {
                        viewNullData.setVisibility(View.VISIBLE);
                        // The placeholder tip text says there are no comments yet.
                        teTips.setText("暂无任何评论");
                    }

                    if (null != recyclerview) {
                        recyclerview.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed load closes the indicator marked as failed and leaves the current list
                // as it was.
                if (smartrefresh != null)
                    smartrefresh.finishRefresh(false);
            }

            @Override
            public void onNetWorkError() {
                if (smartrefresh != null)
                    smartrefresh.finishRefresh(false);
            }
        });
    }


    /**
     * Toggles the like on one comment, choosing like or unlike from its local isliked flag; the
     * count changes by one only after the server call succeeds, and the list is not reloaded.
     */
    private void initCommentLike(ReviewsForumData rootBean, View view) {

        // Searches the tapped child view and its children for the vertical icon-and-text view
        // whose icon and count are updated on success.
        ImageTextVertical imgtv_dz = view.findViewById(R.id.imgtv_dz);
        if (!rootBean.isIsliked()) {
            LikereviewApi likereviewApi = new LikereviewApi();
            likereviewApi.token = mUser.getToken();
            likereviewApi.id = rootBean.getId();
            likereviewApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess() {
                    rootBean.setIsliked(true);
                    // Adds one to the local count, e.g. 3 becomes 4, and the liked icon is shown
                    // with the new number at size 8.
                    rootBean.setLikestotal(rootBean.getLikestotal() + 1);
                    setImgText(imgtv_dz, R.mipmap.icon_dianzan, "" + rootBean.getLikestotal(), Color.parseColor("#FFFFFF"), 8);

                }

                @Override
                public void onFailure(Throwable throwable) {

                }

                @Override
                public void onNetWorkError() {

                }
            });
        } else {

            UnLikereviewApi unLikereviewApi = new UnLikereviewApi();
            unLikereviewApi.token = mUser.getToken();
            unLikereviewApi.id = rootBean.getId();
            unLikereviewApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess() {
                    rootBean.setIsliked(false);
                    // Takes one from the local count, e.g. 4 becomes 3, and the unliked icon is
                    // shown with the new number.
                    rootBean.setLikestotal(rootBean.getLikestotal() - 1);
                    setImgText(imgtv_dz, R.mipmap.icon_undianzan, "" + rootBean.getLikestotal(), Color.parseColor("#FFFFFF"), 8);


                }

                @Override
                public void onFailure(Throwable throwable) {

                }

                @Override
                public void onNetWorkError() {

                }
            });

        }

    }

    /**
     * @param imageTextView 控件
     * @param imgResource   图片资源ID
     * @param text          文本
     * @param textColor     文本颜色
     * @param textSize      文本大小，单位sp
     */
    protected void setImgText(ImageTextVertical imageTextView, int imgResource, String text, int textColor, float textSize) {
        // Same as the horizontal version, for the vertical views inside comment rows; the comment
        // like handlers pass white and 8.
        imageTextView.setImageResource(imgResource);
        imageTextView.setTextViewText(text);
        imageTextView.setTextColor(textColor);
        imageTextView.setTextSize(textSize);
    }

    private void initDetele(ReviewsForumData data) {
        // Deletes the comment by its id; on failure or network error nothing changes on screen.
        DeletereviewApi deletereviewApi = new DeletereviewApi();
        deletereviewApi.token = mUser.getToken();
        deletereviewApi.id = data.getId();
        deletereviewApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // Success resets the page counter and reloads the first page, so the deleted row
                // disappears with the rebuilt list.
                page = 1;
                dialogData();
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    /**
     * This does nothing until the post has loaded, that is while getforumbyidApi.rorumDetailBean
     * is null. Like or unlike is chosen from the locally held isliked flag.
     */
    private void getLike() {
        if (getforumbyidApi.rorumDetailBean == null) {
            return;
        }
        // Both post like buttons are updated together, because both show the same count.
        if (!getforumbyidApi.rorumDetailBean.getData().isIsliked()) {
            likedforumApi.token = mUser.getToken();
            likedforumApi.id = getforumbyidApi.rorumDetailBean.getData().getId();
            likedforumApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess() {
                    // Adds one to the shared post bean, e.g. 9 becomes 10, marks it liked, redraws
                    // both buttons and then reports the changed post to FindLikeManager.
                    getforumbyidApi.rorumDetailBean.getData().setLikestotal(getforumbyidApi.rorumDetailBean.getData().getLikestotal() + 1);
                    getforumbyidApi.rorumDetailBean.getData().setIsliked(true);
                    setImgText(imgtvDz, R.mipmap.icon_dianzan, "" + getforumbyidApi.rorumDetailBean.getData().getLikestotal(), Color.parseColor("#FFFFFF"), 12);
                    setImgText(imgtvDz1, R.mipmap.icon_dianzan, "" + getforumbyidApi.rorumDetailBean.getData().getLikestotal(), Color.parseColor("#FFFFFF"), 12);
                    FindLikeManager.getInstance().onStatuesChange(getforumbyidApi.rorumDetailBean.getData());


                }

                @Override
                public void onFailure(Throwable throwable) {

                }

                @Override
                public void onNetWorkError() {

                }
            });

        } else {
            unlikedforumApi.token = mUser.getToken();
            unlikedforumApi.id = getforumbyidApi.rorumDetailBean.getData().getId();
            unlikedforumApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess() {
                    // xq is the same object as the bean's data, so the count drops by one, e.g. 10
                    // becomes 9, and the flag clears on the shared post itself.
                    ReviewsForumData xq = getforumbyidApi.rorumDetailBean.getData();
                    xq.setLikestotal(getforumbyidApi.rorumDetailBean.getData().getLikestotal() - 1);
                    xq.setIsliked(false);
                    setImgText(imgtvDz, R.mipmap.icon_undianzan, "" + getforumbyidApi.rorumDetailBean.getData().getLikestotal(), Color.parseColor("#FFFFFF"), 12);
                    setImgText(imgtvDz1, R.mipmap.icon_undianzan, "" + getforumbyidApi.rorumDetailBean.getData().getLikestotal(), Color.parseColor("#FFFFFF"), 12);
                    FindLikeManager.getInstance().onStatuesChange(xq);


                }

                @Override
                public void onFailure(Throwable throwable) {

                }

                @Override
                public void onNetWorkError() {

                }
            });


        }

    }

    @Override
    public void setListener() {
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops repeated taps so only one popup opens. Nothing opens
                // until the post has loaded.
                if (!utils.isFastDoubleClick() && getforumbyidApi.rorumDetailBean != null) {
                    new XPopup.Builder(ForumDetailActivity.this)
                            .enableDrag(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView popupView) {
                                    super.onShow(popupView);
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                }
                            })
                            .asCustom(new ReviewMoreDialog(ForumDetailActivity.this, getforumbyidApi.rorumDetailBean.getData()))
                            .show();
                }
            }
        });
        // Only footer movement is handled; every other refresh event keeps
        // SimpleMultiPurposeListener's default.
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                if (smartrefresh != null) {
                    //吸顶部分 会随着 Footer的高度变化而变化
                    scrollerLayout.setStickyOffset(offset);
                }
            }
        });
        // Pull-up appends the next page through initAdd; pull-down resets the page counter and
        // reloads the first page.
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initAdd();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                dialogData();


            }
        });

        // Both like buttons call the same toggle, so each shows the result of either tap.
        imgtvDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLike();
            }
        });

        imgtvDz1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLike();
            }
        });



        // All three comment buttons open the input for a top-level comment: with no row view there
        // is no scroll, and type 0 posts on the post itself.
        imgtvPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initInputTextMsgDialog(null, false, null, 0);
            }
        });


        imgtvPl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initInputTextMsgDialog(null, false, null, 0);

            }
        });
        imgtvPl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initInputTextMsgDialog(null, false, null, 0);

            }
        });


        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sends a share request carrying only the user token; every callback is empty, so the
        // screen does not change.
        btShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareforumApi shareforumApi = new shareforumApi();
                shareforumApi.token = mUser.getToken();
                shareforumApi.loadData(new OnRequestListener() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onNetWorkError() {

                    }
                });
            }
        });


        // Each picture view opens the viewer at its own position in its grid, e.g. imgAttention53
        // passes 2, the third picture; the double-click check drops repeated taps.
        imgAttention11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    // This reads the post bean straight from getforumbyidApi, which is set once
                    // the post has loaded.
                    startPhotoView(mContext, imgPashlist, 0, getforumbyidApi.rorumDetailBean.getData());
                }

            }
        });

        imgAttention21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 0, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 1, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 0, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });

        imgAttention32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 1, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 2, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });

        // Four-picture grid, positions 0 to 3 in reading order.
        imgAttention41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 0, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 1, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 2, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 3, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        // Five-picture grid: 51 and 52 are the two large squares and 53 to 55 the small ones,
        // positions 0 to 4.
        imgAttention51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {


                    startPhotoView(mContext, imgPashlist, 0, getforumbyidApi.rorumDetailBean.getData());
                }

            }
        });


        imgAttention52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 1, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 2, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 3, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 4, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        // Six-picture grid: 61 is the double cell and 62 to 66 the single cells, positions 0 to 5.
        imgAttention61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 0, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 1, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 2, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 3, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 4, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });


        imgAttention66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {

                    startPhotoView(mContext, imgPashlist, 5, getforumbyidApi.rorumDetailBean.getData());
                }
            }
        });

    }

    /**
     * Loads a further comment page and appends it to the existing adapter.
     */
    private void initAdd() {
        // A new local request, not the field, so the field's mlist, which the first-page adapter
        // and row handlers index into, is not replaced.
        GetreviewsforumApi getreviewsforumApi = new GetreviewsforumApi();

        getreviewsforumApi.token = mUser.getToken();
        // Post-increment sends the current page and then advances it. After a refresh the first
        // load-more asks for page 1, the next for page 2. If the request fails the counter is set
        // back to the failed page.
        getreviewsforumApi.page = page++;
        getreviewsforumApi.pagesize = 20;
        getreviewsforumApi.id = id;
        getreviewsforumApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                if (smartrefresh != null)
                    smartrefresh.finishLoadMore();
                // When the first page was empty there is no adapter, and a page loaded here is
                // dropped.
                if (null != commentsAdapter) {
                    commentsAdapter.add(getreviewsforumApi.mlist);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                page = getreviewsforumApi.page;
                if (smartrefresh != null)
                    smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onNetWorkError() {
                page = getreviewsforumApi.page;
                if (smartrefresh != null)
                    smartrefresh.finishLoadMore(false);
            }
        });

    }

    public void initInputTextMsgDialog(View view, boolean isReply, String replyHint, int post_reply_type) {
        // Any open dialog is dismissed and dropped first, so the null check below always holds and
        // a new dialog is built each call with the current reply type.
        dismissInputDialog();
        // Reset so that a dialog opened from a comment button, with no row view, scrolls back by 0
        // when it closes.
        offsetY = 0;
        if (view != null) {
            // The row's top inside the list, e.g. 420, is how far the list scrolls so the tapped
            // row sits near the input.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (null == inputTextMsgDialog) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
            /**二级评论**/
            if (post_reply_type == 1) {
                // Relies on itemcommentsRootBean having been set by the row click just before;
                // type 0 dialogs get no reply hint.
                inputTextMsgDialog.setCriticsName("回复：" + itemcommentsRootBean.getName());
            }


            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    /** 对话框评论**/
                    if (post_reply_type == 0) {
                        // Posts a top-level comment: byid is the post id and isroot is true.
                        reviewforumApi reviewforumApi = new reviewforumApi();
                        reviewforumApi.token = mUser.getToken();
                        reviewforumApi.content = msg;
                        reviewforumApi.byid = id;
                        reviewforumApi.isroot = true;
                        if (reviewforumApi.isLoading()) {
                            return;
                        }
                        reviewforumApi.loadData(new OnRequestListener() {
                            @Override
                            public void onBefore() {

                            }

                            @Override
                            public void onSuccess() {
                                // Success resets paging and reloads the first page so the new
                                // comment shows up.
                                page = 1;
                                dialogData();
                                // The post's total goes up by one, e.g. 4 becomes 5, and the
                                // response DTO carries it to the lists.
                                getforumbyidApi.rorumDetailBean.getData().setReviewtotal(getforumbyidApi.rorumDetailBean.getData().getReviewtotal() + 1);
                                reviewforumApi.dataDTO.setReviewtotal(getforumbyidApi.rorumDetailBean.getData().getReviewtotal());

                                FindLikeManager.getInstance().onStatuesChange(reviewforumApi.dataDTO);

                                if (getforumbyidApi.rorumDetailBean.getData().getReviewtotal() == 0) {
                                    setImgText(imgtvPl, R.mipmap.icon_pinglun, "评论", Color.parseColor("#FFFFFF"), 12);
                                    setImgText(imgtvPl1, R.mipmap.icon_pinglun, "评论", Color.parseColor("#FFFFFF"), 12);

                                } else {
                                    setImgText(imgtvPl, R.mipmap.icon_pinglun, "" + reviewforumApi.dataDTO.getReviewtotal(), Color.parseColor("#FFFFFF"), 12);
                                    setImgText(imgtvPl1, R.mipmap.icon_pinglun, "" + reviewforumApi.dataDTO.getReviewtotal(), Color.parseColor("#FFFFFF"), 12);
                                }

                                // With an adapter the current rows are redrawn; without one the
                                // first page is requested again.
                                if (null != commentsAdapter) {
                                    commentsAdapter.notifyDataSetChanged();
                                } else {
                                    dialogData();
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {

                            }

                            @Override
                            public void onNetWorkError() {

                            }
                        });


                    }
                    /** 二级评论**/
                    else if (post_reply_type == 1) {
                        // A reply goes through postChild, which sends the tapped comment's userid
                        // as byid.
                        postChild(msg, -1, itemcommentsRootBean.getUserid());
                    }
                }

                @Override
                public void dismiss() {
                    // Scrolls by the negative of the opening offset, e.g. −420 after a scroll of
                    // 420, returning the list to where it was.
                    scrollLocation(-offsetY);
                }
            });
        }
        // A touch outside the dialog closes it, which also runs the dismiss callback above.
        inputTextMsgDialog.setCanceledOnTouchOutside(true);//设置点击外部可取消
        showInputTextMsgDialog();
    }

    /**
     * Posts a reply to the tapped comment with isroot false, copying byuserid and byreplyid from
     * itemcommentsRootBean.
     */
    private void postChild(String msg, int position, String replyId) {
        reviewforumApi reviewforumApi = new reviewforumApi();
        reviewforumApi.token = mUser.getToken();
        reviewforumApi.content = msg;
        reviewforumApi.byid = replyId;
        reviewforumApi.byuserid = itemcommentsRootBean.getByuserid();
        reviewforumApi.byreplyid = itemcommentsRootBean.getByreplyid();
        reviewforumApi.isroot = false;
        if (reviewforumApi.isLoading()) {
            return;
        }
        reviewforumApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // Only the current rows are redrawn; the list is not reloaded here, so the reply
                // shows once the list is next loaded. The adapter exists because a reply can only
                // start from a list row.
                commentsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });


    }

    private void showInputTextMsgDialog() {
        // Nothing to show if no dialog has been built.
        if (null == inputTextMsgDialog)
            return;
        inputTextMsgDialog.show();

    }

    /**
     * 列表滚动指定距离
     *
     * @param dy 纵向滚动距离
     */
    public void scrollLocation(int dy) {
        try {
            // Animates the list by dy pixels; a positive value moves the content up and a negative
            // one moves it back.
            recyclerview.smoothScrollBy(0, dy);

        } catch (Exception e) {
            // Any exception is printed and ignored, so a failed scroll does not stop the dialog
            // from opening or closing.
            e.printStackTrace();
        }

    }

    private void dismissInputDialog() {
        if (null != inputTextMsgDialog) {
            // dismiss is called only while the dialog is showing, and cancel always follows.
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            // Dropping the reference makes the next open build a fresh dialog with its own send
            // listener and reply type.
            inputTextMsgDialog = null;
        }
    }


}
