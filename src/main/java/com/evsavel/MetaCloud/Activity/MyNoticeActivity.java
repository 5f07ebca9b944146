/*
 * Shows a notice screen with no data source. initView hides the list and shows the empty-state
 * panel with its tip text, fillData does nothing, and the back button closes the activity.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evtalia.mall.utils.BarHeightUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyNoticeActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    public View fakeStatusBar;
    @BindView(R.id.bt_finish)
    public ImageView btFinish;
    @BindView(R.id.view_tab)
    public RelativeLayout viewTab;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    public TextView teTips;
    @BindView(R.id.view_null_data)
    public RelativeLayout viewNullData;
    @BindView(R.id.smartrefresh)
    public SmartRefreshLayout smartrefresh;


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_notice;
    }

    @Override
    public void initView(UserInfoBean.DataDTO mUserInfo) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // Nothing ever fills the list, so it stays hidden, and the refresh layout gets no
        // listener.
        recyclerview.setVisibility(View.GONE);
        viewNullData.setVisibility(View.VISIBLE);
        teTips.setText("暂无任何消息");
    }

    @Override
    public void setListener() {
        // The only listener on this screen: the back button finishes the activity.
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUserInfo) {

    }
}
