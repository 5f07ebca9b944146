/*
 * Shows recharge amount options as tiles with the amount and a currency label. Each bind reads
 * isSelect to choose between the selected and normal background, and between a near-white and a
 * translucent light text colour. Changing the flag and redrawing the row therefore updates its
 * look.
 */
package com.evsavel.MetaCloud.Adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.MoneyBean;
import com.evsavel.MetaCloud.R;

import java.util.List;

public class MoneyAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {

    public MoneyAdapter(int layoutResId, List<MoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBean item) {

        TextView tv_money = helper.getView(R.id.tv_money);
        LinearLayout ll_root = helper.getView(R.id.root);

        tv_money.setText(item.getMoney() + " 元");

        ll_root.setBackgroundResource(item.isSelect() ? R.drawable.recharge_type_bg_pre : R.drawable.recharge_type_bg);


        // In Color.parseColor's eight-digit form the first two digits are alpha, so the unselected
        // text is partly transparent.
        tv_money.setTextColor(Color.parseColor(item.isSelect() ? "#F5F5F5" : "#7EF0EAFF"));

    }

}
