/*
 * Supplies banner pages that each show one image and one title from a banner data item.
 * onCreateHolder inflates the banner_image_title layout into an ImageTitleHolder. onBindView then
 * loads the item's image path with Glide, center-cropped and without the fade animation, and sets
 * the title text.
 */
package com.evsavel.MetaCloud.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.MetaCloud.Bean.BannerBean;
import com.evsavel.MetaCloud.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<BannerBean.DataDTO, ImageTitleHolder> {

    public ImageTitleAdapter(List<BannerBean.DataDTO> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, BannerBean.DataDTO data, int position, int size) {




        // The same default square image shows while loading and when the load fails, so a page is
        // not left empty.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_default_square_image)
                .error(R.mipmap.icon_default_square_image);

        RequestBuilder loadImg = Glide.with(holder.itemView)
                .load(data.getImagepath())
                .centerCrop()
                .dontAnimate()
                .apply(requestOptions);

        loadImg.into(holder.imageView);
        holder.title.setText(data.getTitle());
    }


}
