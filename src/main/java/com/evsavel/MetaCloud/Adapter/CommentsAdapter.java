/*
 * Binds comments with the author's avatar, name, relative post time, content and a like control,
 * and offers refresh and add to replace or extend the list. The delete and like buttons are
 * registered as child-click targets, so the hosting screen handles those taps through the
 * adapter's child-click listener. The delete button is shown only on comments whose user id
 * matches the signed-in user held by PersonalInformationBeanManager. mdata is the same list passed
 * to the base class, so refresh and add change what is displayed.
 */
package com.evsavel.MetaCloud.Adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.ReviewsForumData;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.widget.ImageTextVertical;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<ReviewsForumData, BaseViewHolder> {

    private List<ReviewsForumData> mdata;


    public CommentsAdapter(int layoutResId, @Nullable List<ReviewsForumData> data) {
        super(layoutResId, data);
        mdata = data;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReviewsForumData item) {

        RoundedImageView imgUserhead = (RoundedImageView) holder.getView(R.id.img_userhead);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvComment = (TextView) holder.getView(R.id.tv_comment);
        ImageTextVertical imgtvDz = (ImageTextVertical) holder.getView(R.id.imgtv_dz);
        RecyclerView item_recyclerview = (RecyclerView) holder.getView(R.id.item_recyclerview);
        RelativeLayout btDelete = (RelativeLayout) holder.getView(R.id.bt_delete);


        holder.addOnClickListener(R.id.bt_delete);
        holder.addOnClickListener(R.id.bt_comment_dz);


        UserInfoBean.DataDTO userinfo = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        // With no likes the control reads 点赞 with the empty icon. Otherwise it shows the count,
        // with the filled icon only when the current user has liked the comment.
        if (item.getLikestotal() == 0) {
            setImgText(imgtvDz, R.mipmap.icon_undianzan, "点赞", Color.parseColor("#FFFFFF"), 8);
        } else if (item.isIsliked()) {
            setImgText(imgtvDz, R.mipmap.icon_dianzan, "" + item.getLikestotal(), Color.parseColor("#FFFFFF"), 8);
        } else {
            setImgText(imgtvDz, R.mipmap.icon_undianzan, "" + item.getLikestotal(), Color.parseColor("#FFFFFF"), 8);
        }

        // Calling equals on the profile's id makes a non-null profile with a non-null id a
        // precondition of every bind.
        if (userinfo.getId().equals(item.getUserid())) {
            btDelete.setVisibility(View.VISIBLE);
        } else {
            btDelete.setVisibility(View.GONE);
        }


        PhotoUtils.getPhoto(imgUserhead, item.getAvatar(), mContext);
        tvName.setText(item.getName());
        tvTime.setText(TimeUtils.getRecentTimeSpanByNow(item.getCreatetime()));
        tvComment.setText(item.getContent());

    }

    /**
     * Applies icon, label, text colour and text size to the vertical image-text control in one
     * call.
     */
    protected void setImgText(ImageTextVertical imgtvDz, int img_id, String text, int textColor, float textSize) {
        imgtvDz.setImageResource(img_id);
        imgtvDz.setTextViewText(text);
        imgtvDz.setTextColor(textColor);
        imgtvDz.setTextSize(textSize);
    }


    public void refresh(List<ReviewsForumData> data) {
        // Copying before clearing keeps refresh working even when it is handed the adapter's own
        // list.
        List<ReviewsForumData> temp = new ArrayList<>();
        temp.addAll(data);
        mdata.removeAll(mdata);
        mdata.addAll(temp);
        notifyDataSetChanged();
    }

    public void add(List<ReviewsForumData> data) {
        int startPos = mdata.size();
        mdata.addAll(startPos, data);
        notifyDataSetChanged();
    }


}
