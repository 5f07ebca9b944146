/*
 * Full-screen picture pager. initView copies the "urls" extra into urls, sets an adapter that
 * builds one tappable ImageView per address, and opens on the requested page when that page is in
 * range. The "n/total" label then follows the pager through the page-change listener added in
 * setListener.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures of a forum post. Extras: "urls" (the picture addresses, an ArrayList of
 * String) and "currentPosition" (the picture to open on). Swipe between pictures; a tap closes the
 * viewer.
 */
public class PhotoViewActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView tvIndicator;
    /**
     * Filled once in initView, before the adapter is set. The adapter's count and the label both
     * read this list, so changing it later would also require notifying the adapter, as
     * PagerAdapter needs.
     */
    private List<String> urls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(UserInfoBean.DataDTO data) {
        viewPager = findViewById(R.id.view_pager);
        tvIndicator = findViewById(R.id.tv_indicator);
        List<String> list = (List<String>) getIntent().getSerializableExtra("urls");
        if (list != null) {
            urls.addAll(list);
        }
        viewPager.setAdapter(new PhotoPagerAdapter());
        // An out-of-range position is ignored: 7 with five urls, or -1, leaves the pager on page
        // 0.
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        if (currentPosition >= 0 && currentPosition < urls.size()) {
            viewPager.setCurrentItem(currentPosition);
        }
        // Draws the label for the opening page; later pages update it through the listener.
        showIndicator(viewPager.getCurrentItem());
    }

    @Override
    public void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {

    }

    /**
     * "2/5" for the second of five pictures; nothing when there are none.
     */
    private void showIndicator(int position) {
        tvIndicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is its own ImageView, and that view is also the key returned by
            // instantiateItem, so the two are compared by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Every page is built fresh and fits the whole picture on screen without cropping. A
            // tap anywhere on it closes the viewer.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            PhotoUtils.getNoCropPhoto(imageView, urls.get(position), PhotoViewActivity.this);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes a page the pager no longer keeps, undoing the addView in instantiateItem.
            container.removeView((View) object);
        }
    }
}
