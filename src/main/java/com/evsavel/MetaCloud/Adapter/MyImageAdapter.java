/*
 * Pages through full-screen images, each in its own SubsamplingScaleImageView that zooms up to
 * three times. instantiateItem prefixes relative paths with the app host and downloads the file
 * with Glide. Once the file is ready, it picks a scale type by comparing the image size with the
 * screen. A tap on any page finishes the hosting activity, and getItemPosition makes every page
 * rebuild when the data set changes.
 */
package com.evsavel.MetaCloud.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.R;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    public static final String TAG = "MyImageAdapter";
    private List<String> imageUrls;
    private AppCompatActivity activity;

    public MyImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The host is read from the app singleton each time a page is created.
        String host = MyApp.myApp.getHost();
        String imageUrl = imageUrls.get(position);
        SubsamplingScaleImageView photoView = new SubsamplingScaleImageView(activity);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_default_square_image)
                .error(R.mipmap.icon_default_square_image);
        // Any URL without "http" in it is treated as relative to the host; e.g. "/img/a.png"
        // becomes the host followed by that path.
        if (!imageUrl.contains("http")) {
            imageUrl = host + imageUrl;
        }

        photoView.setMaxScale(3.0f);
        // Paths containing ".mp4" get an empty zoom view with nothing loaded, which still closes
        // the activity on tap.
        if (!imageUrl.contains(".mp4")) {


            // downloadOnly fetches the raw file rather than a decoded image, so the subsampling
            // view can decode the file itself.
            Glide.with(activity)
                    .load(imageUrl)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {

                            // A file that BitmapFactory cannot decode leaves the page blank
                            // instead of reaching the size checks below.
                            if(BitmapFactory.decodeFile(resource.getAbsolutePath())==null){

                                return;
                            }
                            //拿到barmap对象(文件下载完成了)
                            //通过BitmapFactory对象的decodeFile(resource.getAbsolutePath())方法得到一个bitmap的宽和高
                            int w=BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();
                            int h=BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();
                            //通过(WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)拿到手机尺寸
                            WindowManager manager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
                            // Screen width and height in pixels, read from the default display.
                            int hp=manager.getDefaultDisplay().getWidth();
                            int vp=manager.getDefaultDisplay().getHeight();
                            // Example: on a 1920-pixel-tall screen, a 1000×4000 image has h/w of
                            // 4, so it opens at scale 1 anchored at the top-left; a 1000×2500
                            // image gives 2 by integer division and uses type 3, as do images no
                            // taller than the screen.
                            if (vp<=h){
                                //如果barmap高大于手机高，说明barmap的高度超过手机屏高度
                                if (h/w>=3){
                                    //如果barmap高宽比大于3 说明高度比较高
                                    photoView.setMinimumScaleType(2);
                                    //设置图片显示从上方开始
                                    photoView.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(1, new PointF(0, 0), 0));
                                }
                                else {
                                    //说明高度比较宽
                                    photoView.setMinimumScaleType(3);
                                    photoView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                                }
                            }
                            else {
                                photoView.setMinimumScaleType(3);
                                photoView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                            }

                        }
                    });

        }


        // The view is added before the download finishes, so the page appears at once and fills in
        // later.
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        return photoView;
    }

    @Override
    public int getCount() {
            // A null list means zero pages.
            if (imageUrls != null) {
                return imageUrls.size();
            } else {
                return 0;
            }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 刷新数据时重新创建所有页面
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is identified by the view object that instantiateItem returned.
        return view == object;
    }
}
