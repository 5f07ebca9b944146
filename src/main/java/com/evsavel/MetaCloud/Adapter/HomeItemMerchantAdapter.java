/*
 * Binds each SortBean to a row that shows only its name in the tv_name text view, with no click
 * handling or other state.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.SortBean;
import com.evsavel.MetaCloud.R;

import java.util.List;

public class HomeItemMerchantAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder>{

    public HomeItemMerchantAdapter(int layoutResId, List<SortBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {


        TextView tv_name=helper.getView(R.id.tv_name);

        tv_name.setText(item.getName());
    }
}
