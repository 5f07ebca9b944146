/*
 * Binds items with an avatar, a name and a merchant name, and registers the add button so taps on
 * it reach the adapter's child-click listener. The mdata field holds the adapter's own list, so
 * refresh and add change exactly what the adapter displays.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

public class AddShopItemAdapter extends BaseQuickAdapter<HomeItemDataBean, BaseViewHolder> {

    private List<HomeItemDataBean> mdata;

    public AddShopItemAdapter(int layoutResId, @Nullable List<HomeItemDataBean> data) {
        super(layoutResId, data);
        // mdata is the list getData returns, so editing it edits the displayed data.
        mdata = getData();
    }



    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeItemDataBean data) {


        holder.addOnClickListener(R.id.tv_add);

        ImageView imgAvatar= (ImageView) holder.getView(R.id.img_avatar);
        TextView tvName= (TextView) holder.getView(R.id.tv_name);
        TextView tvCamp= (TextView) holder.getView(R.id.tv_merchantname);



        tvName.setText(data.getName());
        tvCamp.setText(data.getMerchantname() + "");

        PhotoUtils.getPhoto(imgAvatar,data.getPicture(),mContext);

    }


    public void refresh(List<HomeItemDataBean> data) {
        // Copying the input first lets refresh still work when it is handed the adapter's own
        // list, which the clear below would otherwise empty.
        List<HomeItemDataBean> temp = new ArrayList<>();
        temp.addAll(data);
        mdata.removeAll(mdata);
        mdata.addAll(temp);
        notifyDataSetChanged();
    }

    public void add(List<HomeItemDataBean> data) {
        // New items go after the current last one, and then the whole list is redrawn.
        int startPos = mdata.size();
        mdata.addAll(startPos, data);
        notifyDataSetChanged();
    }

}
