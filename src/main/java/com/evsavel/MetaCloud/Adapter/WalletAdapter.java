/*
 * Renders wallet amount options with the same item layout for every position, showing the amount
 * with a yuan suffix and swapping text and background colours according to whether the item is
 * selected.
 */
package com.evsavel.MetaCloud.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.evsavel.MetaCloud.Bean.DianmindBean;
import com.evsavel.MetaCloud.R;
import com.evtalia.mall.base.BaseAdapter;
import com.evtalia.mall.base.BaseViewHolder;

import java.util.List;

public class WalletAdapter extends BaseAdapter<DianmindBean, Context> {
    
    public WalletAdapter(List<DianmindBean> list, Context context) {
        super(list, context);
    }
    
    @Override
    public int getLayoutId(int position) {
        return R.layout.item_wallet;
    }
    
    @Override
    public void convert(BaseViewHolder holder, DianmindBean item, int position) {
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        tv_money.setText(item.getWallet() + "元");
        // Selected items use color245 on color0EA and the others use color153 on color40. Both
        // branches set both colours, so a reused view never keeps the previous item's look.
        tv_money.setTextColor(item.isSelect() ? mContext.getResources().getColor(R.color.color245) : mContext.getResources().getColor(R.color.color153));
        tv_money.setBackgroundColor(item.isSelect() ? mContext.getResources().getColor(R.color.color0EA) : mContext.getResources().getColor(R.color.color40));
    }
}
