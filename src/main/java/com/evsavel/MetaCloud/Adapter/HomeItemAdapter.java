/*
 * Binds collectible listing rows: name, merchant, heat, price, avatar image, daily change and a
 * collected or uncollected icon. The daily change is the price difference divided by the day
 * price, times 100, and its sign picks the text and colour. Clicks on the collect icon are
 * registered in convert so the host receives them through the base adapter's child-click callback.
 * refresh replaces the whole list and add appends a page; both edit the list handed to the base
 * adapter and then redraw every row.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.utils;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends BaseQuickAdapter<HomeItemDataBean, BaseViewHolder>{
    /**
     * Same list reference given to the base class constructor, so the in-place edits in refresh
     * and add change the rows shown.
     */
    private List<HomeItemDataBean> mdata;
    public HomeItemAdapter(int layoutResId, List<HomeItemDataBean> data) {
        super(layoutResId, data);
        mdata= data;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeItemDataBean item) {

        helper.addOnClickListener(R.id.img_collect);
        TextView tv_increase=helper.getView(R.id.tv_increase);//涨幅
        ImageView img_avatar=helper.getView(R.id.img_avatar);
        ImageView img_open=helper.getView(R.id.img_collect);//收藏
        TextView tv_heat=helper.getView(R.id.tv_heat);//热度
        TextView tv_price=helper.getView(R.id.tv_price);//价格
        TextView tv_name=helper.getView(R.id.tv_name);//藏品名称
        TextView tv_merchantname=helper.getView(R.id.tv_merchantname);//商家名称

        // Concatenating with an empty string passes text to setText whatever type the getter
        // returns.
        tv_heat.setText(""+item.getHeat());
        tv_price.setText(utils.getDoubleString(item.getPrice()));

        tv_name.setText(item.getName());
        tv_merchantname.setText(""+item.getMerchantname());

        PhotoUtils.getPhoto(img_avatar,item.getPicture(),mContext);

        // Example: differprice 2 and dayprice 40 give 5.0, shown with a percent sign in
        // colorIncreaseRed; a negative result goes colorIncreaseGreen, and exactly zero shows a
        // dash in color220.
        double increase = (item.getDifferprice() / item.getDayprice())*100;
        if (increase > 0) {
            tv_increase.setText(utils.getDoubleString(increase) + "%");
            tv_increase.setTextColor(mContext.getResources().getColor(R.color.colorIncreaseRed));
        } else if (increase == 0) {
            tv_increase.setText("-");
            tv_increase.setTextColor(mContext.getResources().getColor(R.color.color220));
        } else {
            tv_increase.setText(utils.getDoubleString(increase) + "%");
            tv_increase.setTextColor(mContext.getResources().getColor(R.color.colorIncreaseGreen));
        }


        // Only the value 1 counts as collected; any other value shows the unselected icon.
        if(item.getIscollect()==1){
            img_open.setImageResource(R.mipmap.icon_select);
        }else {
            img_open.setImageResource(R.mipmap.icon_unselect);
        }
    }
    public void refresh(List<HomeItemDataBean> newList) {
        // The incoming items are copied before mdata is cleared, so passing the adapter's own list
        // still works instead of emptying it before it is read.
        List<HomeItemDataBean> list = new ArrayList<>();
        list.addAll(newList);
        mdata.removeAll(mdata);
        mdata.addAll(list);
        notifyDataSetChanged();
    }

    public void add(List<HomeItemDataBean> newList) {
        // Inserting at the current size appends, so rows from earlier pages keep their positions.
        int existListSize = mdata.size();
        mdata.addAll(existListSize, newList);
        notifyDataSetChanged();
    }
}
