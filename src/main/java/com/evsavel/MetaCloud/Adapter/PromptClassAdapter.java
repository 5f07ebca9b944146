/*
 * Binds prompt categories to rows showing the name, with a check image visible only for items
 * whose ischecked is true.
 */
package com.evsavel.MetaCloud.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.PromptClassBean;
import com.evsavel.MetaCloud.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PromptClassAdapter extends BaseQuickAdapter<PromptClassBean.DataDTO, BaseViewHolder> {


    public PromptClassAdapter(int layoutResId, List<PromptClassBean.DataDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PromptClassBean.DataDTO item) {


        ImageView img_tv_name = helper.getView(R.id.img_tv_name);

        // Set in both branches so a recycled row never keeps the check image of an item bound
        // earlier.
        if(item.isIschecked()){
            img_tv_name.setVisibility(View.VISIBLE);
        }else{
            img_tv_name.setVisibility(View.GONE);
        }



        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());






    }


}
