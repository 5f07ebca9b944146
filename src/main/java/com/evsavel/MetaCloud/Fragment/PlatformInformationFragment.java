/*
 * Shows one platform's company details. newInstance stores a string and a parcelable DataDTO in
 * the arguments bundle, and onCreate reads both back into fields. initView then copies the DTO's
 * company, brief, location and register date into four TextViews that ButterKnife binds. The
 * refresh and load-more callbacks fetch nothing; they only close the indicator.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.PlatformInformationBean;
import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PlatformInformationFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_registerdate)
    TextView tvRegisterdate;
    @BindView(R.id.tv_companybrief)
    TextView tvCompanybrief;
    private String mParam1;
    private PlatformInformationBean.DataDTO mParam2;
    /**
     * The values go into the arguments bundle rather than straight into fields, so the
     * FragmentManager can hand them back when it recreates the fragment, since onCreate reads them
     * from that same bundle.
     */
    public static PlatformInformationFragment newInstance(String param1, PlatformInformationBean.DataDTO param2) {
        PlatformInformationFragment fragment = new PlatformInformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    protected void initView() {
        // mParam2 must be non-null by now. It stays null when the fragment is created without
        // arguments or with a null DTO, and the first call here would then throw.
        tvCompany.setText(mParam2.getCompany());
        tvCompanybrief.setText(mParam2.getCompanybrief());
        tvLocation.setText(mParam2.getLocation());
        tvRegisterdate.setText(mParam2.getRegisterdate());
    }

    @Override
    protected void bindEven() {

    }

    @Override
    protected void fillData() {

    }

    @Override
    public void initPresenter() {

    }


    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();

    }


    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_platform_information;
    }
}
