/*
 * Binds the user's owned collectibles, showing picture, name, merchant, the cost paid, the current
 * product price and the gain from cost to price. The gain appears as an amount and as a percentage
 * in two views, with its sign choosing red, grey or green. For hidden products and zero-cost
 * items, all three gain fields are replaced with dashes after they are computed. add appends a
 * further page to the list the base adapter shows.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.MyAssetsBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.utils;

import java.util.List;

public class MyAssetsAdapter extends BaseQuickAdapter<MyAssetsBean.DataDTO, BaseViewHolder>{
    private List<MyAssetsBean.DataDTO> mdata;
    public MyAssetsAdapter(int layoutResId, List<MyAssetsBean.DataDTO> data) {
        super(layoutResId, data);
        mdata= data;
    }
    @Override
    protected void convert(BaseViewHolder helper, MyAssetsBean.DataDTO item) {

        // The more button's clicks are reported through the base adapter's child-click callback.
        helper.addOnClickListener(R.id.bt_more);
        ImageView img_avatar=helper.getView(R.id.img_avatar);
        TextView tv_name=helper.getView(R.id.tv_name);

        TextView tv_merchantname=helper.getView(R.id.tv_merchantname);
        TextView tv_heat=helper.getView(R.id.tv_heat);
        TextView tv_price=helper.getView(R.id.tv_price);
        TextView tv_float=helper.getView(R.id.tv_float);
        TextView tv_increase=helper.getView(R.id.tv_increase);
        TextView tv_increase_float=helper.getView(R.id.tv_increase_float);

        PhotoUtils.getPhoto(img_avatar,item.getPicture(),mContext);
        tv_name.setText(item.getName());
        tv_merchantname.setText(item.getMerchantname());
        // tv_heat shows the cost paid here, not a heat value.
        tv_heat.setText(utils.getDoubleString(item.getCost()));
        tv_price.setText(utils.getDoubleString(item.getProductDto().getPrice()) );
        // Ratio of price change to cost; e.g. cost 50 and price 60 give 0.2, shown as 20 with a
        // percent sign in colorIncreaseRed. Both percentage fields use this same formula, so they
        // always match.
        double increase = (item.getProductDto().getPrice()-item.getCost())/item.getCost();
        double increase_float = (item.getProductDto().getPrice()-item.getCost())/item.getCost();
        tv_increase.setText(utils.getDoubleString((item.getProductDto().getPrice()-item.getCost())));
        if (increase > 0) {
            tv_increase_float.setText(utils.getDoubleString(increase * 100) + "%");
            tv_increase_float.setTextColor(mContext.getResources().getColor(R.color.colorIncreaseRed));
        } else if (increase == 0) {
            tv_increase_float.setText( "0.00%");
            tv_increase_float.setTextColor(mContext.getResources().getColor(R.color.color245));
        } else {
            tv_increase_float.setText(utils.getDoubleString(increase  * 100) + "%");

            tv_increase_float.setTextColor(mContext.getResources().getColor(R.color.colorIncreaseGreen));
        }
        if (increase_float > 0) {
            tv_float.setText(utils.getDoubleString(increase_float * 100) + "%");
            tv_float.setTextColor(mContext.getResources().getColor(R.color.colorIncreaseRed));
        } else if (increase_float == 0) {
            tv_float.setText("0.00%");
            tv_float.setTextColor(mContext.getResources().getColor(R.color.color245));
        } else {
            tv_float.setText(utils.getDoubleString(increase_float  * 100)+ "%" );
            tv_float.setTextColor(mContext.getResources().getColor(R.color.colorIncreaseGreen));
        }
        // 隐藏的藏品或成本为0时不显示涨跌
        if(item.getProductDto().getIshide()==1||item.getCost()==0){
            tv_increase.setText("-");
            tv_float.setText("-");
            tv_increase_float.setText("-");
            tv_increase_float.setTextColor(mContext.getResources().getColor(R.color.color245));
            tv_float.setTextColor(mContext.getResources().getColor(R.color.color245));
        }
    }

    public void add(List<MyAssetsBean.DataDTO> newList) {
        // Appending at the current size keeps existing rows in place before the full redraw.
        int existListSize = mdata.size();
        mdata.addAll(existListSize, newList);
        notifyDataSetChanged();
    }
}
