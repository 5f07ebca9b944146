/*
 * Binds followed merchants, each with a logo, a name and a follow toggle whose taps go to the
 * adapter's child-click listener. Everything is read from the item's merchant object. The toggle's
 * state comes from its integer follow field. add appends another page to the list shared with the
 * base class.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.FollowsourceBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;

import java.util.List;

public class FollowSourceAdapter extends BaseQuickAdapter<FollowsourceBean.DataDTO, BaseViewHolder> {

    private List<FollowsourceBean.DataDTO> mdata;

    public FollowSourceAdapter(int layoutResId, @Nullable List<FollowsourceBean.DataDTO> data) {
        super(layoutResId, data);
        mdata = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FollowsourceBean.DataDTO item) {

        ImageView imgAvatar = (ImageView) holder.getView(R.id.img_avatar);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_follow);

        holder.addOnClickListener(R.id.tv_follow);

        // A null logo falls back to the bundled avatar via Glide, so a recycled row never keeps
        // the previous merchant's picture.
        if (item.getMerchantDto().getLogo() != null) {
            PhotoUtils.getPhoto(imgAvatar, item.getMerchantDto().getLogo(), mContext);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_avatar).into(imgAvatar);
        }

        tvName.setText(item.getMerchantDto().getName());

        // Only follow == 1 counts as followed and shows 取消关注; zero or any other value shows the 关注
        // style.
        if (item.getMerchantDto().getFollow() ==1) {
            tvAddress.setText("取消关注");
            tvAddress.setTextColor(mContext.getResources().getColor(R.color.colorHui));
            tvAddress.setBackgroundResource(R.drawable.bg_look_noice);
        } else {
            tvAddress.setText("关注");
            tvAddress.setTextColor(mContext.getResources().getColor(R.color.color245));
            tvAddress.setBackgroundResource(R.drawable.bg_green_tab2);
        }

    }


    public void add(List<FollowsourceBean.DataDTO> data) {
        int startPos = mdata.size();
        mdata.addAll(startPos, data);
        notifyDataSetChanged();
    }


}
