/*
 * Supplies a ViewPager with pages from a caller-owned fragment list and titles from a parallel
 * string list. Each page it creates is also shown explicitly through the stored FragmentManager.
 * Index 0 must hold an OptionalFragment and every other index a HomeItemFragment. setNewFragment
 * removes all listed fragments from the manager, then tells the pager its data changed, so call it
 * after replacing the list contents.
 */
package com.evsavel.MetaCloud.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.evsavel.MetaCloud.Fragment.HomeItemFragment;
import com.evsavel.MetaCloud.Fragment.OptionalFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> tags = new ArrayList<>();

    private List<String> mTitles;
    private FragmentManager fm;
    private Fragment[] fragmentArray;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments) {
        super(fm);
        this.fm = fm;
        this.mFragments = mFragments;
    }

    /**
     * Every constructor stores fm, which instantiateItem and setNewFragment both call.
     */
    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, List<String> mTitles) {
        super(fm);
        this.fm = fm;
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, List<String> mTitles, List<String> url) {
        super(fm);
        this.fm = fm;
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }


    @Override
    public int getCount() {

        return mFragments.size();

    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Requires a titles list at least as long as the fragment list; the two-argument
        // constructor leaves it null, so pagers built that way must not request titles.
        return mTitles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * 模拟ViewPager里Fragment的标签
     * <p>
     * container.getId()：ViewPager的id
     * getItemId(position)：position是要获得FragmentTag的fragment的索引
     */
    private String makeFragmentName(int viewId, long id) {
        // Joins the container id and the item id into one string, e.g. container 7 and item 2 give
        // "android:switcher7:2".
        return "android:switcher" + viewId + ":" + id;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {


        tags.add(makeFragmentName(container.getId(), getItemId(position)));
        // These casts fix the list layout: anything other than an OptionalFragment at index 0, or
        // a HomeItemFragment elsewhere, throws ClassCastException.
        if (position == 0) {
            OptionalFragment fragment   = (OptionalFragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();

            return fragment;
        }
        HomeItemFragment fragment = (HomeItemFragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commit();
        return fragment;

    }

    public void setNewFragment() {

        if (mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                ft.remove(mFragments.get(i));
            }
            // Committing and then executing pending work runs the removal at once, so the manager
            // no longer holds these fragments when notifyDataSetChanged makes the pager ask for
            // pages again.
            ft.commit();

            //allows the execution of operations that have been queued by FragmentManager#enqueueAction().
            fm.executePendingTransactions();
        }
        notifyDataSetChanged();
    }
}
