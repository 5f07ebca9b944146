/*
 * Feeds a ViewPager a fixed, caller-owned list of fragments with matching tab titles, leaving
 * fragment creation and reuse to FragmentPagerAdapter.
 */
package com.evsavel.MetaCloud.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsFlashPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> tags = new ArrayList<>();

    private List<String> mTitles;
    private FragmentManager fm;
    private Fragment[] fragmentArray;

    public NewsFlashPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    public NewsFlashPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, List<String> mTitles) {
        super(fm);
        this.fm = fm;
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    public NewsFlashPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, List<String> mTitles, List<String> url) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }


    @Override
    public int getCount() {

        // Page count comes from the shared list, so the caller's edits to it become visible after
        // notifyDataSetChanged.
        return mFragments.size();

    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Needs mTitles with at least getCount entries; the two-argument constructor never sets
        // it, so this call throws NullPointerException for pagers built that way.
        return mTitles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

}
