/*
 * Pages a ViewPager over a fixed list of ImageViews, and each view serves both as its own page and
 * as the key the pager tracks for that page.
 */
package com.evsavel.MetaCloud.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class SignVPAdapter extends PagerAdapter {
    
    private ArrayList<ImageView> imageViews;
    
    public SignVPAdapter(ArrayList<ImageView> imageViews) {
        this.imageViews = imageViews;
    }
    
    @Override
    public int getCount() {
        return imageViews.size();
    }
    
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so an identity check is enough to match a page
        // to its key.
        return view == object;
    }
    
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(imageViews.get(position));
    }
    
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so each ImageView must not already sit in another
        // container when its page is created.
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }
}
