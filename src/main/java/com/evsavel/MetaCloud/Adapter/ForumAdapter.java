/*
 * Binds forum post records to list rows for a BaseQuickAdapter-backed list. Each row shows an
 * avatar, name, relative time, read count, pinned badge, expandable text, comment and like
 * counters, and a grid of pictures with one layout for each count from one to six. convert fills a
 * recycled row from one ReviewsForumData. Its comment and like buttons pass the item to the
 * CommentManager and FindLikeManager singletons, and the like button also reports the row position
 * to an optional listener and stores it in index. Picture URLs are built by prefixing each
 * comma-separated path with MyApp's host, both when drawing the grid and again in startPhotoView,
 * which opens PhotoViewActivity at the tapped picture. add appends more posts to the list given to
 * the constructor and refreshes every row.
 */
package com.evsavel.MetaCloud.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Activity.PhotoViewActivity;
import com.evsavel.MetaCloud.Bean.ReviewsForumData;
import com.evsavel.MetaCloud.Manager.CommentManager;
import com.evsavel.MetaCloud.Manager.FindLikeManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.TimeUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtalia.mall.utils.ScreenUtils;
import com.widget.ImageTextHorizontal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The row layout passed to the constructor must contain every view id that convert looks up. These
 * are the six item_attention containers, the twenty-one img_attention views, the counters and the
 * bt_more and bt_home buttons.
 */
public class ForumAdapter extends BaseQuickAdapter<ReviewsForumData, BaseViewHolder> {

    /**
     * Same list reference that is handed to the base class, so appending to it in add changes what
     * the adapter displays.
     */
    private List<ReviewsForumData> mdata;
    /**
     * Adapter position of the most recent like tap, read by outside code. It is assigned after the
     * external listener runs, so inside that callback it still holds the position of the previous
     * like tap.
     */
    public int index;

    /*条目点击事件，定义接口*/
    public interface OnItemClickListener {
        /**
         * Receives the tapped like view and its adapter position. The position can be
         * RecyclerView.NO_POSITION (-1) if the row is being removed or the data is changing.
         */
        void OnItemClickListener(View view, int index);
    }

    /**
     * Stays null until a listener is set, and like taps then skip the callback but still update
     * index and FindLikeManager.
     */
    private OnItemClickListener mOnItemClickListener;

    /*外部调用OnItemClickListener设置点赞按钮的点击回调**/

    public void OnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null turns the callback off.
        this.mOnItemClickListener = listener;
    }

    /**
     * layoutResId is the row layout inflated by the base class for every post; data is also kept
     * in mdata for add.
     */
    public ForumAdapter(int layoutResId, List<ReviewsForumData> data) {
        super(layoutResId, data);
        this.mdata = data;
    }

    /**
     * 在列表末尾追加数据
     *
     * @param list
     */
    public void add(List<ReviewsForumData> list) {
        // Inserting at index size() appends, so with 10 posts and 5 new ones the new posts land at
        // positions 10 to 14. notifyDataSetChanged then rebinds every row instead of animating
        // only the inserted range.
        int currentIndex = mdata.size();
        mdata.addAll(currentIndex, list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReviewsForumData item) {
        // Registers both buttons as child-click targets, so taps on them reach the base adapter's
        // item-child click listener rather than being handled here.
        helper.addOnClickListener(R.id.bt_more);
        helper.addOnClickListener(R.id.bt_home);
        RoundedImageView userIcon = helper.getView(R.id.user_icon);//头像
        TextView userName = helper.getView(R.id.user_name);//用户名
        TextView tvTime = helper.getView(R.id.tv_time);//时间
        TextView tvTotal = helper.getView(R.id.tv_read_total);//浏览总数
        TextView istop = helper.getView(R.id.istop);//置顶
        // The badge is set in both directions because row views are recycled; without the else
        // branch a pinned post's badge would remain on an unpinned post drawn into the same view.
        if (item.isIstop()) {
            istop.setVisibility(View.VISIBLE);
        } else {
            istop.setVisibility(View.GONE);
        }
        ExpandableTextView tvContent = helper.getView(R.id.tv_content);//内容
        final ImageTextHorizontal tvPl = (ImageTextHorizontal) helper.getView(R.id.imgtv_pl);//评论
        final ImageTextHorizontal tvDz = (ImageTextHorizontal) helper.getView(R.id.imgtv_dz);//点赞

        LinearLayout linearLayout1 = helper.getView(R.id.item_attention1);
        LinearLayout linearLayout2 = helper.getView(R.id.item_attention2);
        LinearLayout linearLayout3 = helper.getView(R.id.item_attention3);
        LinearLayout linearLayout4 = helper.getView(R.id.item_attention4);
        LinearLayout linearLayout5 = helper.getView(R.id.item_attention5);
        LinearLayout linearLayout6 = helper.getView(R.id.item_attention6);

        ImageView imgAttention11 = helper.getView(R.id.img_attention11);
        ImageView imgAttention21 = helper.getView(R.id.img_attention21);
        ImageView imgAttention22 = helper.getView(R.id.img_attention22);
        ImageView imgAttention31 = helper.getView(R.id.img_attention31);
        ImageView imgAttention32 = helper.getView(R.id.img_attention32);
        ImageView imgAttention33 = helper.getView(R.id.img_attention33);
        ImageView imgAttention41 = helper.getView(R.id.img_attention41);
        ImageView imgAttention42 = helper.getView(R.id.img_attention42);
        ImageView imgAttention43 = helper.getView(R.id.img_attention43);
        ImageView imgAttention44 = helper.getView(R.id.img_attention44);
        ImageView imgAttention51 = helper.getView(R.id.img_attention51);
        ImageView imgAttention52 = helper.getView(R.id.img_attention52);
        ImageView imgAttention53 = helper.getView(R.id.img_attention53);
        ImageView imgAttention54 = helper.getView(R.id.img_attention54);
        ImageView imgAttention55 = helper.getView(R.id.img_attention55);
        ImageView imgAttention61 = helper.getView(R.id.img_attention61);
        ImageView imgAttention62 = helper.getView(R.id.img_attention62);
        ImageView imgAttention63 = helper.getView(R.id.img_attention63);
        ImageView imgAttention64 = helper.getView(R.id.img_attention64);
        ImageView imgAttention65 = helper.getView(R.id.img_attention65);
        ImageView imgAttention66 = helper.getView(R.id.img_attention66);


        // Listeners are reattached on every bind so that each closure captures the current item,
        // not the item the recycled view showed before.
        tvPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentManager.getInstance().onStatuesChange(item);
            }
        });

        tvDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order of a like tap: the external listener first, then index, then
                // FindLikeManager with the whole item.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(view, helper.getAdapterPosition());
                }
                index = helper.getAdapterPosition();
                FindLikeManager.getInstance().onStatuesChange(item);

            }
        });

        // A zero count shows the label 评论 instead of "0"; otherwise the number itself, for example
        // 7 gives "7".
        if (item.getReviewtotal() == 0) {
            setImgText(tvPl, R.mipmap.icon_pinglun, "评论", Color.parseColor("#FFFFFF"), 12);
        } else {
            setImgText(tvPl, R.mipmap.icon_pinglun, item.getReviewtotal() + "", Color.parseColor("#FFFFFF"), 12);
        }
        // With zero likes the unliked icon and the label 点赞 are shown whatever isIsliked says.
        // With a non-zero count the icon follows isIsliked and the text is the count.
        if (item.getLikestotal() == 0) {
            setImgText(tvDz, R.mipmap.icon_undianzan, "点赞", Color.parseColor("#FFFFFF"), 12);
        } else {
            if (item.isIsliked()) {
                setImgText(tvDz, R.mipmap.icon_dianzan, item.getLikestotal() + "", Color.parseColor("#FFFFFF"), 12);
            } else {
                setImgText(tvDz, R.mipmap.icon_undianzan, item.getLikestotal() + "", Color.parseColor("#FFFFFF"), 12);
            }
        }

        // A count of 25 gives " · 25 浏览". Zero or less clears the text so a recycled row does not
        // keep the previous post's count.
        if (item.getReadtotal() > 0) {
            tvTotal.setText(" · " + item.getReadtotal() + " 浏览");
        } else {
            tvTotal.setText("");
        }
        // Converts createtime into a text relative to the current time; this happens at bind time,
        // so the text only changes when the row is bound again.
        final String time = TimeUtils.getRecentTimeSpanByNow(item.getCreatetime());
        // Null or empty content hides the expandable text view entirely instead of leaving an
        // empty block.
        if (item.getContent() != null && !item.getContent().isEmpty()) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setContent(item.getContent());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        tvTime.setText(time);
        // Only null falls back to the default avatar; any non-null string, including an empty one,
        // is passed to PhotoUtils.
        if (item.getAvatar() != null)
            PhotoUtils.getPhoto(userIcon, item.getAvatar(),
                    mContext);
        else
            userIcon.setImageResource(R.mipmap.icon_avatar);
        userName.setText(item.getName());

        // Each comma-separated path gets the host prepended, so "a.jpg,b.jpg" yields host+"a.jpg"
        // and host+"b.jpg". String.split drops trailing empty parts, so "a.jpg," gives one URL.
        // Only counts from 1 to 6 have a layout branch below.
        if (item.getPicture() != null && !item.getPicture().isEmpty()) {
            List<String> listImg = Arrays.asList(item.getPicture().split(","));
            List<String> listUrlImg = new ArrayList<>();
            for (int i = 0; i < listImg.size(); i++) {
                String path = listImg.get(i);
                listUrlImg.add(MyApp.myApp.getHost() + listImg.get(i));
            }
            // A single picture keeps its aspect ratio, taken from picsize, instead of being drawn
            // as a square.
            if (listUrlImg.size() == 1) {
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.GONE);
                linearLayout4.setVisibility(View.GONE);
                linearLayout5.setVisibility(View.GONE);
                linearLayout6.setVisibility(View.GONE);
                ViewGroup.LayoutParams para = imgAttention11.getLayoutParams();
                String pictureSize = item.getPicsize();//获取图片信息
                JSONArray jsonArray;
                try {
                    // picsize must be a JSON array whose first element is an object with "width"
                    // and "height" values readable as integers. A JSONException is printed and
                    // leaves the view's current layout params as they are.
                    jsonArray = new JSONArray(pictureSize);
                    Object object = jsonArray.get(0);
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int width = Integer.valueOf(jsonObject.getString("width"));//图片宽度
                    int height = Integer.valueOf(jsonObject.getString("height"));//图片高度
                    float bl = 0;

                    if (height > 3000) {
                        bl = (float) (height / 7);
                        para.width = (int) (width * (bl / height));
                        para.height = (int) bl;
                    } else if (height > 2000) {
                        bl = (float) (height / 5);
                        para.width = (int) (width * (bl / height));
                        para.height = (int) bl;
                    } else if (height > 1000) {
                        bl = (float) (height / 3);
                        para.width = (int) (width * (bl / height));
                        para.height = (int) bl;
                    }
                    // The final size is half of (screen width − 20) wide, with the height scaled
                    // by the picture's ratio. For a 1080 px screen and an 800×1200 picture: bl =
                    // 530, height = 1200 × 530 / 800 = 795, width = 530.
                    bl = (float) ((ScreenUtils.getScreenWidth() - 20) / 2);
                    para.height = (int) (height * (bl / width));
                    para.width = (int) (bl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PhotoUtils.getPhoto(imgAttention11, listUrlImg.get(0), mContext);
            } else if (listUrlImg.size() == 2) {
                linearLayout1.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.VISIBLE);
                linearLayout3.setVisibility(View.GONE);
                linearLayout4.setVisibility(View.GONE);
                linearLayout5.setVisibility(View.GONE);
                linearLayout6.setVisibility(View.GONE);
                // Two pictures are equal squares of about half of (screen width − 63). On a 1080
                // px screen that is 1017 / 2, about 508 px each.
                int size = (int) (Math.ceil((ScreenUtils.getScreenWidth() - 63) / 2));

                ViewGroup.LayoutParams para = imgAttention21.getLayoutParams();
                para.height = size;
                para.width = size;
                imgAttention21.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention21, listUrlImg.get(0), mContext);

                para = imgAttention22.getLayoutParams();
                para.height = size;
                para.width = size;
                imgAttention22.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention22, listUrlImg.get(1), mContext);
            } else if (listUrlImg.size() == 3) {
                linearLayout1.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.VISIBLE);
                linearLayout4.setVisibility(View.GONE);
                linearLayout5.setVisibility(View.GONE);
                linearLayout6.setVisibility(View.GONE);
                ViewGroup.LayoutParams para = imgAttention31.getLayoutParams();
                // Three pictures use one large image 2×sizeB wide and 2×sizeB + 6 tall next to two
                // sizeB squares. On a 1080 px screen sizeB is about 339, so the large one is about
                // 678×684.
                double sizeB = Math.ceil((ScreenUtils.getScreenWidth() - 63) / 3);
                para.height = (int) ((sizeB * 2) + 6);
                para.width = (int) (sizeB * 2);
                imgAttention31.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention31, listUrlImg.get(0), mContext);

                para = imgAttention32.getLayoutParams();
                para.height = (int) sizeB;
                para.width = (int) sizeB;
                imgAttention32.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention32, listUrlImg.get(1), mContext);

                para = imgAttention33.getLayoutParams();
                para.height = (int) sizeB;
                para.width = (int) sizeB;
                imgAttention33.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention33, listUrlImg.get(2), mContext);
            } else if (listUrlImg.size() == 4) {
                linearLayout1.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.GONE);
                linearLayout4.setVisibility(View.VISIBLE);
                linearLayout5.setVisibility(View.GONE);
                linearLayout6.setVisibility(View.GONE);
                ViewGroup.LayoutParams para = imgAttention41.getLayoutParams();
                // Four pictures are a 2×2 grid of squares with the same side as the two-picture
                // case.
                int size = (int) (Math.ceil((ScreenUtils.getScreenWidth() - 63) / 2));

                para.height = size;
                para.width = size;
                imgAttention41.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention41, listUrlImg.get(0), mContext);

                para = imgAttention42.getLayoutParams();
                para.height = size;
                para.width = size;
                imgAttention42.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention42, listUrlImg.get(1), mContext);

                para = imgAttention43.getLayoutParams();
                para.height = size;
                para.width = size;
                imgAttention43.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention43, listUrlImg.get(2), mContext);

                para = imgAttention44.getLayoutParams();
                para.height = size;
                para.width = size;
                imgAttention44.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention44, listUrlImg.get(3), mContext);
            } else if (listUrlImg.size() == 5) {
                linearLayout1.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.GONE);
                linearLayout4.setVisibility(View.GONE);
                linearLayout5.setVisibility(View.VISIBLE);
                linearLayout6.setVisibility(View.GONE);
                ViewGroup.LayoutParams para = imgAttention51.getLayoutParams();
                // Five pictures use two half-width squares (sizeB) for the first two, then three
                // third-width squares (sizeC) for the rest. On a 1080 px screen these are about
                // 508 and 339 px.
                double sizeB = Math.ceil((ScreenUtils.getScreenWidth() - 63) / 2);
                double sizeC = Math.ceil((ScreenUtils.getScreenWidth() - 63) / 3);
                para.height = (int) sizeB;
                para.width = (int) sizeB;
                imgAttention51.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention51, listUrlImg.get(0), mContext);

                para = imgAttention52.getLayoutParams();
                para.height = (int) sizeB;
                para.width = (int) sizeB;
                imgAttention52.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention52, listUrlImg.get(1), mContext);

                para = imgAttention53.getLayoutParams();
                para.height = (int) sizeC;
                para.width = (int) sizeC;
                imgAttention53.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention53, listUrlImg.get(2), mContext);

                para = imgAttention54.getLayoutParams();
                para.height = (int) sizeC;
                para.width = (int) sizeC;
                imgAttention54.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention54, listUrlImg.get(3), mContext);

                para = imgAttention55.getLayoutParams();
                para.height = (int) sizeC;
                para.width = (int) sizeC;
                imgAttention55.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention55, listUrlImg.get(4), mContext);
            } else if (listUrlImg.size() == 6) {
                linearLayout1.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.GONE);
                linearLayout4.setVisibility(View.GONE);
                linearLayout5.setVisibility(View.GONE);
                linearLayout6.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams para = imgAttention61.getLayoutParams();
                // Six pictures are sized from the full screen width, without the 63 px subtracted
                // elsewhere. On a 1080 px screen sizeB is 360, so the first image is a 720 px
                // square and the other five are 360 px squares.
                double sizeB = Math.ceil(((ScreenUtils.getScreenWidth()) / 3));
                double sizeC = Math.ceil(((ScreenUtils.getScreenWidth()) / 3));
                para.width = para.height = (int) (sizeB * 2);
                imgAttention61.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention61, listUrlImg.get(0), mContext);

                para = imgAttention62.getLayoutParams();
                para.height = (int) sizeB;
                para.width = (int) sizeB;
                imgAttention62.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention62, listUrlImg.get(1), mContext);

                para = imgAttention63.getLayoutParams();
                para.height = (int) sizeC;
                para.width = (int) sizeC;
                imgAttention63.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention63, listUrlImg.get(2), mContext);

                para = imgAttention64.getLayoutParams();
                para.height = (int) sizeC;
                para.width = (int) sizeC;
                imgAttention64.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention64, listUrlImg.get(3), mContext);

                para = imgAttention65.getLayoutParams();
                para.height = (int) sizeC;
                para.width = (int) sizeC;
                imgAttention65.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention65, listUrlImg.get(4), mContext);

                para = imgAttention66.getLayoutParams();
                para.height = (int) sizeC;
                para.width = (int) sizeC;
                imgAttention66.setLayoutParams(para);
                PhotoUtils.getPhoto(imgAttention66, listUrlImg.get(5), mContext);
            }
        } else {
            // No pictures, or a null or empty picture string, hides all six grid containers, so a
            // recycled row shows no stale grid.
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout3.setVisibility(View.GONE);
            linearLayout4.setVisibility(View.GONE);
            linearLayout5.setVisibility(View.GONE);
            linearLayout6.setVisibility(View.GONE);
        }

        // Every thumbnail opens the viewer at its own position in the URL list, whether or not its
        // container is visible for this post. isFastDoubleClick drops repeated taps so that one
        // tap does not start the viewer twice.
        imgAttention11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 0, item);
            }
        });
        imgAttention21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 0, item);
            }
        });
        imgAttention22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 1, item);
            }
        });
        imgAttention31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 0, item);
            }
        });
        imgAttention32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 1, item);
            }
        });
        imgAttention33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 2, item);
            }
        });
        imgAttention41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 0, item);
            }
        });
        imgAttention42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 1, item);
            }
        });
        imgAttention43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 2, item);
            }
        });
        imgAttention44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 3, item);
            }
        });
        imgAttention51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 0, item);
            }
        });
        imgAttention52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 1, item);
            }
        });
        imgAttention53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 2, item);
            }
        });
        imgAttention54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 3, item);
            }
        });
        imgAttention55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 4, item);
            }
        });
        imgAttention61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 0, item);
            }
        });
        imgAttention62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 1, item);
            }
        });
        imgAttention63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 2, item);
            }
        });
        imgAttention64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 3, item);
            }
        });
        imgAttention65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 4, item);
            }
        });
        imgAttention66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(utils.isFastDoubleClick()){
                    return;
                }
                startPhotoView(mContext, 5, item);
            }
        });

    }

    /**
     * Rebuilds the URL list from the post's picture string, prefixing each path with the host, the
     * same way convert does. A null picture string sends an empty list. i is the index of the
     * picture the viewer should show first.
     */
    public void startPhotoView(Context context, int i, ReviewsForumData data) {
        List<String> listUrlImg = new ArrayList<>();


        if (data.getPicture() != null) {
            List<String> listImg = Arrays.asList(data.getPicture().split(","));
            for (int a = 0; a < listImg.size(); a++) {
                listUrlImg.add(MyApp.myApp.getHost() + listImg.get(a));
            }
        }
        // Passes the start index as "currentPosition", the URL list as "urls" and the post id as
        // "id". The list can go through putExtra as Serializable because it is an ArrayList.
        // FLAG_ACTIVITY_NEW_TASK is required by Android when the context given is not an Activity.
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("currentPosition", i);
        intent.putExtra("urls", (Serializable) listUrlImg);
        intent.putExtra("id", data.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Applies icon, text, color and size to the compound counter view in one call. Every caller
     * here passes white text and size 12.
     */
    protected void setImgText(ImageTextHorizontal tv, int resId, String text, int color, float size) {
        tv.setImageResource(resId);
        tv.setTextViewText(text);
        tv.setTextColor(color);
        tv.setTextSize(size);
    }

}
