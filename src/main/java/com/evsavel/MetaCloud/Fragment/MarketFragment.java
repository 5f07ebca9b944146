package com.evsavel.MetaCloud.Fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evsavel.MetaCloud.R;

/**
 * The field MarketFragment_ViewBinding binds; no screen opens this fragment.
 */
public class MarketFragment extends Fragment {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
}
