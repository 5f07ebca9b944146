/*
 * Shows a recharge screen with a three-column grid of six fixed amounts and two payment-option
 * rows. Tapping an amount marks it as the only selected item and stores its value in totalAmount.
 * Tapping a payment row sets the IsAli flag and swaps the two check icons. getLayoutId, initView,
 * setListener and fillData override BaseActivity hooks, and onCreate binds the views with
 * ButterKnife after super.onCreate.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.MoneyAdapter;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.MoneyBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtalia.mall.utils.BarHeightUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeCentreActivity extends BaseActivity {


    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.tv_user_yue)
    TextView tvUserYue;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img_ali)
    ImageView imgAli;
    @BindView(R.id.bt_alipay)
    RelativeLayout btAlipay;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.bt_wechatpay)
    RelativeLayout btWechatpay;

    /**
     * Amount string of the last tapped grid item; stays null until the user taps one.
     */
    private String totalAmount;
    /**
     * Backing list shared with MoneyAdapter; which item is selected is kept in each MoneyBean's
     * select flag, not in the adapter.
     */
    private List<MoneyBean> moneyBeanList = new ArrayList<>();
    /**
     * Starts true and is set only by the two payment-row click handlers in setListener.
     */
    private boolean IsAli = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_centre;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO user) {
        // Sizes the placeholder view to the status bar height so the content starts below the bar.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());

        // Six fixed amounts, stored as strings, in display order; grid position i maps to
        // moneyBeanList index i.
        moneyBeanList.add(setDiamond("100"));
        moneyBeanList.add(setDiamond("300"));
        moneyBeanList.add(setDiamond("500"));
        moneyBeanList.add(setDiamond("800"));
        moneyBeanList.add(setDiamond("1000"));
        moneyBeanList.add(setDiamond("2000"));

        // Three columns, so the six amounts fill two rows.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        MoneyAdapter moneyAdapter = new MoneyAdapter(R.layout.item_money, moneyBeanList);
        recyclerview.setAdapter(moneyAdapter);
        moneyAdapter.notifyDataSetChanged();
        // Single-select: every flag is cleared, then the tapped one is set, so at most one item is
        // marked. Example: tapping position 2 after position 0 clears item 0, marks item 2, and
        // sets totalAmount to "500".
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0, len = moneyBeanList.size(); i < len; i++) {
                    moneyBeanList.get(i).setSelect(false);
                    moneyAdapter.notifyDataSetChanged();
                }
                moneyBeanList.get(position).setSelect(true);
                moneyAdapter.notifyDataSetChanged();

                totalAmount = moneyBeanList.get(position).getMoney();
            }
        });
    }

    @Override
    public void setListener() {

        btAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked icon on the first option and unchecked on the second; the second handler
                // does the reverse.
                imgAli.setImageResource(R.mipmap.icon_recharge_choice_pre);
                imgWechat.setImageResource(R.mipmap.icon_recharge_choice);
                IsAli = true;
            }
        });

        btWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsAli = false;
                imgAli.setImageResource(R.mipmap.icon_recharge_choice);
                imgWechat.setImageResource(R.mipmap.icon_recharge_choice_pre);
            }
        });

        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void fillData(UserInfoBean.DataDTO dto) {

    }


    /**
     * Builds a MoneyBean with only its amount set.
     */
    private MoneyBean setDiamond(String money) {
        MoneyBean moneyBean = new MoneyBean();
        moneyBean.setMoney(money);
        return moneyBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through RechargeCentreActivity_ViewBinding; those fields stay
        // null until this line has run.
        ButterKnife.bind(this);
    }


}
