/*
 * Renders artwork cards with a picture, name and price, and appends further pages through add into
 * the list the superclass displays.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.utils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PlatformArtAdapter extends BaseQuickAdapter<HomeItemDataBean, BaseViewHolder> {


    private List<HomeItemDataBean> mdata;

    public PlatformArtAdapter(int layoutResId, @Nullable List<HomeItemDataBean> data) {
        super(layoutResId, data);
        this.mdata = data;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomeItemDataBean item) {


        ImageView img_avatar = helper.getView(R.id.img_avatar);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);


        // Loaded through PhotoUtils with mContext, the context BaseQuickAdapter keeps.
        PhotoUtils.getPhoto(img_avatar,item.getPicture(),mContext);

        tv_name.setText(item.getName());

        // Only a positive price is shown, as "¥ " plus getDoubleString's text; a price of zero or
        // below shows "-".
        if(item.getPrice() > 0) {
            tv_price.setText("¥ " + utils.getDoubleString(item.getPrice()));
        }else{
            tv_price.setText("-");
        }


    }



    public void add(List<HomeItemDataBean> m) {
        // Inserting at size appends; a null list from the constructor makes this throw
        // NullPointerException.
        int posion = mdata.size();
        mdata.addAll(posion, m);
        this.notifyDataSetChanged();

    }


}
