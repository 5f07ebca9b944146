/*
 * Binds sale records into list rows showing the nested prompt's title, the formatted creation
 * time, and the amount followed by a unit suffix.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.PurchaseRecordBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.utils;

import java.util.List;

public class SaleRecordAdapter extends BaseQuickAdapter<PurchaseRecordBean.DataDTO, BaseViewHolder> {
    public SaleRecordAdapter(int layoutResId, @Nullable List<PurchaseRecordBean.DataDTO> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, PurchaseRecordBean.DataDTO item) {
        TextView tv_name, tv_time, tv_price;
        tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_time = (TextView) helper.getView(R.id.tv_time);
        tv_price = (TextView) helper.getView(R.id.tv_price);
        tv_name.setText(item.getPromptDto().getTitle());
        // The creation time is a string parsed with Long.valueOf, so non-numeric text throws
        // during binding.
        tv_time.setText(utils.transForDate2(Long.valueOf(item.getCreatetime())));
        // Pay type 7 shows the carbon value with the carbon-points suffix. Every other type,
        // including unknown ones, shows the price with the yuan suffix.
        if (item.getPaytype() == 7) {
            tv_price.setText(utils.getDoubleString(item.getPromptDto().getCarbon()) + " 碳积分");
        } else {
            tv_price.setText(utils.getDoubleString(item.getPromptDto().getPrice()) + " 元");
        }
    }
}
