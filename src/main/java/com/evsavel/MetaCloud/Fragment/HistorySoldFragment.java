/*
 * Shows a fixed empty state in a list tab: the RecyclerView is hidden and the empty view with a
 * tip text is shown, both in fillData and on each pull-to-refresh. The enclosing screen owns the
 * SmartRefreshLayout and hands it in; onRefresh and onLoadMore close its spinners so each gesture
 * ends.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 历史售出: the second tab of the art property screen. No server call returns sold holdings, so the
 * tab shows its empty state; refresh and load-more only close the enclosing screen's spinners.
 */
public class HistorySoldFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;

    private String mParam1;
    private String mParam2;

    public HistorySoldFragment() {
        // Required empty public constructor
    }

    /**
     * Use this instead of a constructor with arguments: the values go in a Bundle, which Android
     * keeps when it recreates the fragment, and are read back in onCreate.
     */
    public static HistorySoldFragment newInstance(String param1, String param2) {
        HistorySoldFragment fragment = new HistorySoldFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built with the empty constructor, so both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Same views as the holdings tab: a list and an empty view.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_holding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Vertical, not reversed; the list never gets an adapter here, so it would stay empty even
        // if shown.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected void bindEven() {

    }

    @Override
    protected void fillData() {
        showEmpty();
    }

    /**
     * Resets to the empty state, then ends the refresh animation on the layout the caller passed
     * in.
     */
    public void onRefresh(SmartRefreshLayout smartrefresh) {
        showEmpty();
        smartrefresh.finishRefresh();
    }

    public void onLoadMore(SmartRefreshLayout smartrefresh) {
        // Nothing more can load, so it only closes the spinner; without this call the load-more
        // footer keeps spinning.
        smartrefresh.finishLoadMore();
    }

    private void showEmpty() {
        // The bound views are null before the view is created, so a refresh from the parent before
        // then must not touch them.
        if (recyclerview != null) {
            recyclerview.setVisibility(View.GONE);
        }
        if (viewNullData != null) {
            viewNullData.setVisibility(View.VISIBLE);
            // teTips is set only inside this check, so it has to be bound whenever viewNullData
            // is; both come from the same layout.
            teTips.setText("暂无历史售出记录");
        }
    }
}
