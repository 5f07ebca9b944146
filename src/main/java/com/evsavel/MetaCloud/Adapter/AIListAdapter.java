/*
 * Binds prompt entries into two-column grid cells showing a platform name, a title, a price label
 * and a cover image. The price label is chosen from the item type, falling back to whichever of
 * price or carbon is positive. The first comma-separated picture URL is loaded at half the screen
 * width.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.utils.ScreenUtils;

import java.util.List;

public class AIListAdapter extends BaseQuickAdapter<PromptBean.DataDTO, BaseViewHolder> {


    public AIListAdapter(int layoutResId, @Nullable List<PromptBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PromptBean.DataDTO dataDTO) {

        TextView platename = (TextView) holder.getView(R.id.tv_platename);
        ImageView imgPic = (ImageView) holder.getView(R.id.img_picture);
        TextView tvName = (TextView) holder.getView(R.id.tv_title);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        platename.setText(dataDTO.getPlatename());
        tvName.setText(dataDTO.getTitle());

        // Type 1 always shows the price in yuan and type 2 always shows the carbon-credit amount,
        // even when it is zero. Text size is 12 for money and 10 for carbon.
        if (dataDTO.getType() == 1) {
            tvPrice.setTextSize(12);
            tvPrice.setText(utils.getDoubleString(dataDTO.getPrice()) + " 元");

        } else if (dataDTO.getType() == 2) {
            tvPrice.setText(utils.getDoubleString(dataDTO.getCarbon()) + " 碳积分");
            tvPrice.setTextSize(10);
        } else {
            // Any other type picks by value: price wins when both are positive, then carbon. With
            // neither, the label is emptied so a recycled cell keeps no old text.
            if (dataDTO.getPrice() > 0) {
                tvPrice.setTextSize(12);
                tvPrice.setText(utils.getDoubleString(dataDTO.getPrice()) + " 元");
            } else if (dataDTO.getCarbon() > 0) {
                tvPrice.setText(utils.getDoubleString(dataDTO.getCarbon()) + " 碳积分");
                tvPrice.setTextSize(10);
            } else {
                tvPrice.setTextSize(12);
                tvPrice.setText("");
            }
        }


        String url = dataDTO.getPicture();
        String[] url2 = url.split(",");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgPic.getLayoutParams();
        // Half of the screen width minus 40 pixels, e.g. (1080 - 40) / 2 = 520 wide and 520 * 4 /
        // 3 = 693 high.
        layoutParams.width = (ScreenUtils.getScreenWidth() - 40) / 2;
        layoutParams.height = ((ScreenUtils.getScreenWidth() - 40) / 2) * 4 / 3;
        imgPic.setLayoutParams(layoutParams);
        PhotoUtils.getPhoto(imgPic, url2[0], mContext);

    }
}
