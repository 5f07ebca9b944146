/*
 * Shows flash news rows with a time formatted by TimeHelp, a title and a brief, and grows its list
 * through add for paged loading.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.NewsListBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.TimeHelp;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NewFlashAdapter extends BaseQuickAdapter<NewsListBean.DataDTO, BaseViewHolder> {

    /**
     * Same list object the superclass displays, so changes made through it change what is shown.
     */
    private List<NewsListBean.DataDTO> mdata;

    public NewFlashAdapter(int layoutResId, @Nullable List<NewsListBean.DataDTO> data) {
        super(layoutResId, data);
        this.mdata = data;

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewsListBean.DataDTO Item) {

        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);

        tv_date.setText( TimeHelp.format(Item.getCreatetime() ));
        tv_title.setText(Item.getTitle());
        tv_content.setText(Item.getBrief());








    }


    public void add(List<NewsListBean.DataDTO> m) {
        // Inserting at index size appends to the end; a null data list passed to the constructor
        // makes this throw NullPointerException.
        int posion = mdata.size();
        mdata.addAll(posion, m);
        // Redraws every row rather than only the appended range.
        this.notifyDataSetChanged();

    }


}
