/*
 * Declares four ButterKnife-bound views, a status bar spacer, a sliding tab strip, a pager and a
 * search icon, with no lifecycle code, so nothing here fills them.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsavel.MetaCloud.R;

/**
 * The fields BulletinFragment_ViewBinding binds; no screen opens this fragment.
 */
public class BulletinFragment extends Fragment {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.bt_seach)
    ImageView btSeach;
}
