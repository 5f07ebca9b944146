/*
 * Binds each purchase record into a list row showing the title, the formatted creation time, the
 * amount and a payment-method label. The amount comes from the record's nested prompt object: its
 * price for most payment types, and its carbon field for type 7.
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

public class PurchaseRecordAdapter extends BaseQuickAdapter<PurchaseRecordBean.DataDTO, BaseViewHolder> {
    public PurchaseRecordAdapter(int layoutResId, @Nullable List<PurchaseRecordBean.DataDTO> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, PurchaseRecordBean.DataDTO item) {
        TextView tv_detail, tv_sum, tv_time, tv_walletbalance;
        tv_detail = (TextView) helper.getView(R.id.tv_detail);
        tv_sum = (TextView) helper.getView(R.id.tv_sum);
        tv_time = (TextView) helper.getView(R.id.tv_time);
        tv_walletbalance = (TextView) helper.getView(R.id.tv_walletbalance);
        tv_detail.setText(item.getPromptDto().getTitle());
        // The creation time is held as a string and parsed with Long.valueOf, so text that is not
        // a decimal number throws NumberFormatException while the row binds.
        tv_time.setText(utils.transForDate2(Long.valueOf(item.getCreatetime())));
        // Types 1 to 4 and 6 each show the price with a fixed Chinese label naming the payment
        // channel. Type 5 sets only the amount. Any other type leaves both the amount and the
        // label untouched.
        if (item.getPaytype() == 1) {
            tv_sum.setText(utils.getDoubleString(item.getPromptDto().getPrice()));
            tv_walletbalance.setText("支付宝支付");
        } else if (item.getPaytype() == 2) {
            tv_sum.setText(utils.getDoubleString(item.getPromptDto().getPrice()));
            tv_walletbalance.setText("微信支付");
        } else if (item.getPaytype() == 3) {
            tv_sum.setText(utils.getDoubleString(item.getPromptDto().getPrice()));
            tv_walletbalance.setText("银行卡支付");
        } else if (item.getPaytype() == 4) {
            tv_sum.setText(utils.getDoubleString(item.getPromptDto().getPrice()));
            tv_walletbalance.setText("银闪付支付");
        } else if (item.getPaytype() == 5) {
            tv_sum.setText(utils.getDoubleString(item.getPromptDto().getPrice()));
        } else if (item.getPaytype() == 6) {
            tv_sum.setText(utils.getDoubleString(item.getPromptDto().getPrice()));
            tv_walletbalance.setText("钱包支付");
        } else if (item.getPaytype() == 7) {
            tv_sum.setText(utils.getDoubleString(item.getPromptDto().getCarbon()));
            tv_walletbalance.setText("碳积分");
        }
    }
}
