/*
 * Lists merchant notices with a logo, merchant name, title, timestamp, picture and a follow button
 * whose look depends on the follow flag. Taps on the follow button and avatar reach
 * BaseQuickAdapter's child-click listener. refresh replaces the contents of the list shared with
 * the superclass, and add extends it.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.NoticeBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.utils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class NoiceAdaper extends BaseQuickAdapter<NoticeBean.DataDTO, BaseViewHolder> {


    private List<NoticeBean.DataDTO> mdata;

    public NoiceAdaper(int layoutResId, @Nullable List<NoticeBean.DataDTO> data) {
        super(layoutResId, data);
        this.mdata = data;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NoticeBean.DataDTO Item) {

        // Registering these ids sends taps on them to the adapter's OnItemChildClickListener with
        // the row position, instead of to the row click.
        helper.addOnClickListener(R.id.bt_follow);
        helper.addOnClickListener(R.id.img_avatar);

        ImageView img_avatar = helper.getView(R.id.img_avatar);
        ImageView img_photo = helper.getView(R.id.img_photo);

        TextView tv_conent = helper.getView(R.id.tv_conent);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);

        TextView bt_follow = helper.getView(R.id.bt_follow);


        PhotoUtils.getPhoto(img_avatar, Item.getMerchantlogo(), mContext);

        tv_conent.setText(Item.getTitle());
        tv_name.setText(Item.getMerchantname());
        tv_time.setText(utils.transForDate(Item.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));

        PhotoUtils.getPhotoHeng(img_photo, Item.getPicture(), mContext);


        // Any non-zero isfocus counts as followed, giving color153 text, the unfollow background
        // and "已关注"; zero gives the "关注" style.
        if (Item.getIsfocus() != 0) {
            bt_follow.setTextColor(mContext.getResources().getColor(R.color.color153));
            bt_follow.setBackgroundResource(R.drawable.bg_unfollow);
            bt_follow.setText("已关注");
        } else{
            bt_follow.setTextColor(mContext.getResources().getColor(R.color.color245));
            bt_follow.setBackgroundResource(R.drawable.bg_green_tab);
            bt_follow.setText("关注");
        }



    }

    public void refresh(List<NoticeBean.DataDTO> m) {
        // Copying first keeps the new items if the caller passes the adapter's own list, since
        // clearing mdata would otherwise clear m too.
        List<NoticeBean.DataDTO> m2 = new ArrayList<>();
        m2.addAll(m);

        // Removing a list's elements from itself empties it.
        mdata.removeAll(mdata);
        mdata.addAll(m2);

        this.notifyDataSetChanged();

    }

    public void add(List<NoticeBean.DataDTO> m) {
        int posion = mdata.size();
        // Appends at the end and redraws all rows.
        mdata.addAll(posion, m);
        this.notifyDataSetChanged();

    }


}
