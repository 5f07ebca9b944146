/*
 * Shows each image path as a detail image: the path is joined to the app host, Glide downloads it
 * to a file, and the file is handed to a SubsamplingScaleImageView. A tag on the view ties each
 * download to the row it started for. A finished download is dropped if the view has since been
 * rebound to another item.
 */
package com.evsavel.MetaCloud.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.R;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

public class PeomptDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PeomptDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String Item) {

        SubsamplingScaleImageView img_mall_detail = helper.getView(R.id.img_mall_detail);

        img_mall_detail.setZoomEnabled(false);

        img_mall_detail.setMaxScale(15);


        img_mall_detail.setMinimumScaleType(3);
        String path = MyApp.myApp.getHost() + Item;
        // Stored under a resource-id key so it cannot clash with other tags on the view; the
        // download callback compares against it.
        img_mall_detail.setTag(R.id.img_mall_detail, path);
        Glide.with(mContext).load(path).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // A recycled view now bound to another item carries a different path, and loading
                // this file into it would show the wrong image.
                if (!path.equals(img_mall_detail.getTag(R.id.img_mall_detail))) {
                    return;
                }
                // Any exception is swallowed, including the one from a file BitmapFactory cannot
                // decode (decodeFile then returns null); the view is then left without an image.
                try {
                    int widthoy = BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();
                    int heightoy = BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();
                    WindowManager wm = (WindowManager) MyApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    int height = wm.getDefaultDisplay().getHeight();

                    img_mall_detail.setMinimumScaleType(3);


                    // Loading from a file URI lets the view subsample large images instead of
                    // decoding them whole.
                    img_mall_detail.setImage(ImageSource.uri(Uri.fromFile(resource)));
                } catch (Exception E) {

                }
            }
        });

    }


}
