/*
 * Binds wallet transaction records, showing the detail text, the formatted creation time, the
 * balance after the entry and a signed amount. Amounts and balances are formatted by
 * utils.getDoubleString and times by utils.transForDate2.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.DetailBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.utils;

import java.util.List;

public class DetailAdapter extends BaseQuickAdapter<DetailBean.DataDTO, BaseViewHolder> {


    public DetailAdapter(int layoutResId, @Nullable List<DetailBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DetailBean.DataDTO dataDTO) {

        TextView tvDetail= (TextView) holder.getView(R.id.tv_detail);
        TextView tvSum= (TextView) holder.getView(R.id.tv_sum);

        TextView tv_time= (TextView) holder.getView(R.id.tv_time);
        TextView tv_walletbalance= (TextView) holder.getView(R.id.tv_walletbalance);

        tvDetail.setText(dataDTO.getDetail());
        tv_time.setText(utils.transForDate2(dataDTO.getCreatetime()));

        tv_walletbalance.setText("余额：" + utils.getDoubleString(dataDTO.getWallet()));

        // Type 1 adds a plus sign and type 0 a minus sign; for any other type tvSum is not set
        // during this bind.
        if(dataDTO.getType() ==1){
            tvSum.setText("+ "+ utils.getDoubleString(dataDTO.getAmount()));
        } else if(dataDTO.getType() ==0){
            tvSum.setText("- "+ utils.getDoubleString(dataDTO.getAmount()));
        }


    }
}
