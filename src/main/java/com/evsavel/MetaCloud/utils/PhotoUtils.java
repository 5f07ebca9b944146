/*
 * Loads remote images into ImageViews with Glide. The methods differ only in whether they crop and
 * in which placeholder and error drawable they use. Relative paths become full URLs by prefixing
 * the host from MyApp. The exception is getSofaAvatar, which uses a fixed host and a drawable the
 * caller picks. Loading is skipped when the URL, view or context is null, while getSofaAvatar
 * checks only the context.
 */
package com.evsavel.MetaCloud.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.R;

public class PhotoUtils {

    /**
     * 根据imgurl 获取图片并填充在imageView上
     */
    public static void getPhoto(final ImageView imageView, String url, Context mContext) {
        String host = MyApp.myApp.getHost();
        if (null == url) {
            return;
        }
        //判断是否含有Http白头，没有则添加上去
        if (!url.contains("http")) {
            url = host + url;
        }
        if (null != imageView) {
            //设置默认和错误加载的图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_default_square_image).error(R.mipmap.icon_default_square_image);
            // Without a context nothing is loaded, and the view keeps whatever it already shows,
            // because the placeholder is only applied through Glide.
            if (null != mContext) {
                // 显示图片
                Glide.with(mContext).load(url)
                        .centerCrop()
                        .apply(options)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    /**
     * Works like getPhoto but without centerCrop, so the view's own scale type applies. It uses
     * the avatar drawable as both placeholder and error image.
     */
    public static void getPhotoHeader(ImageView imageView, String url, Context mContext) {

        String host = MyApp.myApp.getHost();
        if (null == url) {
            return;
        }
        //判断是否含有Http白头，没有则添加上去
        if (!url.contains("http")) {
            url = host + url;
        }

        if (null != imageView) {
            // 设置默认图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar);


            if (null != mContext) {
                //显示图片
                Glide.with(mContext).load(url)
                        .apply(options)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    /**
     * 根据imgurl 获取图片并填充在imageView上
     */
    public static void getPhotoHeng(ImageView imageView, String url, Context mContext) {
        String host = MyApp.myApp.getHost();
        // Unlike the other loaders, a null URL still sets the view to the fallback drawable, so
        // the view does not keep a previously loaded image.
        if (null == url) {
            if (null != imageView) {
                imageView.setImageResource(R.mipmap.icon_heng_square_image);
            }
            return;
        }
        //判断是否含有Http白头，没有则添加上去
        if (!url.contains("http")) {
            url = host + url;
        }
        if (null != imageView) {
            //设置默认和错误加载的图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_heng_square_image).error(R.mipmap.icon_heng_square_image);

            if (null != mContext) {
                //显示图片
                Glide.with(mContext).load(url)
                        .centerCrop()
                        .apply(options)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    /**
     * Works like getPhoto except that the avatar drawable is the placeholder and error image, and
     * it differs from getPhotoHeader only by cropping.
     */
    public static void getPhotoAvatar(ImageView imageView, String url, Context mContext) {
        String host = MyApp.myApp.getHost();
        if (null == url) {
            return;
        }
        //判断是否含有Http白头，没有则添加上去
        if (!url.contains("http")) {
            url = host + url;
        }
        if (null != imageView) {
            //设置默认和错误加载的图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar);

            if (null != mContext) {
                //显示图片
                Glide.with(mContext).load(url)
                        .centerCrop()
                        .apply(options)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    /**
     * Works like getPhoto without centerCrop. Its only difference from getPhotoHeader is the
     * default square drawable in place of the avatar.
     */
    public static void getNoCropPhoto(final ImageView imageView, String url, Context mContext) {
        String host = MyApp.myApp.getHost();
        if (null == url) {
            return;
        }
        //判断是否含有Http白头，没有则添加上去
        if (!url.contains("http")) {
            url = host + url;
        }
        if (null != imageView) {
            // 设置默认图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_default_square_image).error(R.mipmap.icon_default_square_image);

            if (null != mContext) {
                // 显示图片
                Glide.with(mContext).load(url)
                        .apply(options)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    /**
     * imgUrl must be non-null, because contains is called on it directly. imgView is not checked
     * and goes straight to Glide. defaultRes serves as both placeholder and error image.
     */
    public static void getSofaAvatar(final ImageView imgView, String imgUrl, int defaultRes, Context mContext) {
        //相对地址时补全为固定主机
        if (!(imgUrl.contains("http"))) {
            // Relative paths get a fixed host here instead of the MyApp host that the other
            // methods use.
            imgUrl = "http://api.photos.example" + imgUrl;
        }
        // 设置默认图片
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes).error(defaultRes);

        if (null != mContext) {
            //显示图片
            Glide.with(mContext).load(imgUrl)
                    .centerCrop()
                    .apply(options)
                    .dontAnimate()
                    .into(imgView);
        }
    }
}
