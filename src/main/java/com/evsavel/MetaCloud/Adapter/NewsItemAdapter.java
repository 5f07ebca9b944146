/*
 * Renders news rows with title, pinned marker, source, time, read count and thumbnail, and appends
 * further pages through add.
 */
package com.evsavel.MetaCloud.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.NewsListBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.utils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NewsItemAdapter extends BaseQuickAdapter<NewsListBean.DataDTO, BaseViewHolder> {

    /**
     * Holds the list passed to the superclass, so add changes the displayed data directly.
     */
    private List<NewsListBean.DataDTO> mdata;

    public NewsItemAdapter(int layoutResId, @Nullable List<NewsListBean.DataDTO> data) {
        super(layoutResId, data);
        this.mdata = data;

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewsListBean.DataDTO item) {

        TextView tv_name = helper.getView(R.id.tv_title);
        TextView tv_istop = helper.getView(R.id.istop);

        TextView tv_source = helper.getView(R.id.tv_source);
        TextView tv_time = helper.getView(R.id.tv_time); //createtime
        TextView tv_read = helper.getView(R.id.tv_readtotal); //readtotal

        ImageView img_avatar = helper.getView(R.id.img_avatar);


        tv_name.setText(item.getTitle());
        // Both branches set visibility because recycled rows would otherwise keep an earlier
        // item's marker.
        if (item.isIstop()) {
            tv_istop.setVisibility(View.VISIBLE);
        } else {
            tv_istop.setVisibility(View.GONE);
        }

        tv_source.setText(item.getSource());

        // With a positive count the time ends in a separator before "N人浏览"; with zero the count is
        // hidden and the time has no trailing separator, e.g. 0 reads show only "  ·  <time>".
        if(item.getReadtotal() > 0) {
            tv_read.setVisibility(View.VISIBLE);
            tv_read.setText(item.getReadtotal() + "人浏览");
            tv_time.setText("  ·  " + utils.transForDate(item.getCreatetime(), "MM-dd HH:mm") + "  ·  ");
        }else {
            tv_read.setVisibility(View.GONE);
            tv_time.setText("  ·  " + utils.transForDate(item.getCreatetime(), "MM-dd HH:mm") );
        }



        // Thumbnail loading is left to PhotoUtils with the adapter's mContext.
        PhotoUtils.getPhotoHeng(img_avatar,item.getTbpicture(),mContext);



    }


    public void add(List<NewsListBean.DataDTO> m) {
        // Appends at index size, i.e. the end; a null list given to the constructor makes this
        // throw NullPointerException.
        int posion = mdata.size();
        mdata.addAll(posion, m);
        this.notifyDataSetChanged();

    }


}
