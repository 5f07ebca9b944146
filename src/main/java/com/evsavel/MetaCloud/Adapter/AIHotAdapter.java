/*
 * Binds prompt-module entries into cells of a horizontal list, each showing a platform name, a
 * title and a cover image. The picture field may hold several comma-separated URLs, and only the
 * first one is loaded. The image is sized from the screen width at a 3:4 width-to-height ratio.
 */
package com.evsavel.MetaCloud.Adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.PromptModuleBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evtalia.mall.utils.ScreenUtils;

import java.util.List;

public class AIHotAdapter extends BaseQuickAdapter<PromptModuleBean.DataDTO.ListDTO, BaseViewHolder> {


    public AIHotAdapter(int layoutResId, @Nullable List<PromptModuleBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PromptModuleBean.DataDTO.ListDTO dataDTO) {

        TextView tvName = (TextView) holder.getView(R.id.tv_title);
        ImageView imgPic = (ImageView) holder.getView(R.id.img_picture);
        TextView platename = (TextView) holder.getView(R.id.tv_platename);
        platename.setText(dataDTO.getPlatename());
        tvName.setText(dataDTO.getTitle());

        String url = dataDTO.getPicture();
        String[] url2 = url.split(",");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgPic.getLayoutParams();
        // Width is a third of the screen width minus 40 pixels. On a 1080-pixel screen that is
        // (1080 - 40) / 3 = 346, and the height is 346 * 4 / 3 = 461, both by integer division.
        layoutParams.width = (ScreenUtils.getScreenWidth() - 40) / 3;
        layoutParams.height = ((ScreenUtils.getScreenWidth() - 40) / 3) * 4 / 3;
        imgPic.setLayoutParams(layoutParams);
        PhotoUtils.getPhoto(imgPic, url2[0], mContext);

    }
}
