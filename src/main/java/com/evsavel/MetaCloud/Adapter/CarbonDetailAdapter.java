/*
 * Binds carbon-credit ledger entries, each showing a detail text, a signed amount, the balance
 * afterwards and the creation time. Every view type uses the item_carbon_detail layout. The app's
 * BaseAdapter supplies the mContext and simpleDateFormat used here.
 */
package com.evsavel.MetaCloud.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.evsavel.MetaCloud.Bean.CarbonDetailBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.base.BaseAdapter;
import com.evtalia.mall.base.BaseViewHolder;

import java.util.List;

public class CarbonDetailAdapter extends BaseAdapter<CarbonDetailBean.DataDTO, Context> {

    public CarbonDetailAdapter(List<CarbonDetailBean.DataDTO> list, Context context) {
        super(list, context);
    }

    @Override
    public void convert(BaseViewHolder holder, CarbonDetailBean.DataDTO item, int position) {

        TextView tvSum= (TextView) holder.getView(R.id.tv_sum);
        TextView tvWalletbalance= (TextView) holder.getView(R.id.tv_walletbalance);
        TextView tvTime= (TextView) holder.getView(R.id.tv_time);

        TextView tvDetail= (TextView) holder.getView(R.id.tv_detail);

        tvDetail.setText(item.getDetail());

        // Type 1 is shown as a credit with a plus sign; every other type gets a minus sign.
        tvSum.setText((item.getType() ==1 ? "+ " :"- ") + item.getCarbonnum());
        tvWalletbalance.setText(mContext.getResources().getString(R.string.carbon_integral) + "：" +utils.getDoubleString(item.getCarbonbalance()));
        tvTime.setText( "" + simpleDateFormat.format(item.getCreatetime()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_carbon_detail;
    }


}
