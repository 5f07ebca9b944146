/*
 * Lists platform notices with a title, full timestamp and picture. refresh replaces the list
 * shared with the superclass and add extends it.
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

public class PlatFormNoiceAdaper extends BaseQuickAdapter<NoticeBean.DataDTO, BaseViewHolder> {


    private List<NoticeBean.DataDTO> mdata;

    public PlatFormNoiceAdaper(int layoutResId, @Nullable List<NoticeBean.DataDTO> data) {
        super(layoutResId, data);
        this.mdata = data;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NoticeBean.DataDTO Item) {

        // Taps on bt_follow are routed to the child-click listener with the row position.
        helper.addOnClickListener(R.id.bt_follow);

        ImageView img_photo = helper.getView(R.id.img_photo);

        TextView tv_conent = helper.getView(R.id.tv_conent);
        TextView tv_time = helper.getView(R.id.tv_time);


        tv_conent.setText(Item.getTitle());
        tv_time.setText(utils.transForDate(Item.getCreatetime(),"yyyy-MM-dd HH:mm:ss"));

        PhotoUtils.getPhotoHeng(img_photo,Item.getPicture(),mContext);



    }

    public void refresh(List<NoticeBean.DataDTO> m) {
        // The copy keeps the new items even when m is the adapter's own list, which the next lines
        // empty and refill.
        List<NoticeBean.DataDTO> m2 = new ArrayList<>();
        m2.addAll(m);

        mdata.removeAll(mdata);
        mdata.addAll(m2);

        this.notifyDataSetChanged();

    }

    /**
     * Appends at index size, the end, then redraws every row.
     */
    public void add(List<NoticeBean.DataDTO> m) {
        int posion = mdata.size();
        mdata.addAll(posion, m);
        this.notifyDataSetChanged();

    }



}
