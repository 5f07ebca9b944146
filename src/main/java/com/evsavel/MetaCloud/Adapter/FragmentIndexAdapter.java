package com.evsavel.MetaCloud.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager over the bottom-tab fragments of the home shell, one page per fragment in the given order.
 */
public class FragmentIndexAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;

    public FragmentIndexAdapter(FragmentManager fm, ArrayList<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
