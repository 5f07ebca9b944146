/*
 * Holds the two views of one banner slide, found once when the holder is made, so that binding a
 * slide only sets the picture and title.
 */
package com.evsavel.MetaCloud.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavel.MetaCloud.R;

/**
 * One banner slide of banner_image_title: the picture and its title.
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;

    public ImageTitleHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        title = view.findViewById(R.id.bannerTitle);
    }
}
