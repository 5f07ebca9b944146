/*
 * Shows a bottom popup form for recording one held item: the platform and product names come from
 * the given HomeItemDataBean, and the user enters a number, a price and a purchase date. The date
 * comes from a year-month-day wheel picker shown inside the popup, which stores both the Date and
 * its formatted text. The add button checks that all three inputs are present, then initAdd sends
 * them with the current user's token through AddOneartApi. On success an AddAssets event is posted
 * on the default EventBus and the popup closes; on failure the popup stays open.
 */
package com.evsavel.MetaCloud.Dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Api.AddOneartApi;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.evtalia.mall.api.OnRequestListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AssetsDialog extends BottomPopupView {


    private final Context context;
    /**
     * Formatted purchase date; null until the user picks a date, which is how the add button
     * detects a missing date.
     */
    private String formattime;
    /**
     * Current user's profile, read in onCreate; its token is sent with the request.
     */
    private UserInfoBean.DataDTO muser;
    /**
     * Selected purchase date; set in the same callback as formattime, so it is non-null whenever
     * formattime is.
     */
    private Date mdate;
    private HomeItemDataBean homeItemDataBean;
    private EditText edtShopNumber;
    private EditText edtShopPrice;
    TextView tvPlatformName;
    TextView tvShopName;
    EditText tvShopNumber;
    EditText tvShopPrice;
    TextView tvShopTime;
    TextView btAddAssets;
    public AssetsDialog(Context context, HomeItemDataBean homeItemDataBean) {
        super(context);
        this.homeItemDataBean=homeItemDataBean;
        this.context=context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        muser=PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        TextView tvPlatformName=findViewById(R.id.tv_platform_name);
        TextView tvShopName=findViewById(R.id.tv_shop_name);
        edtShopNumber=findViewById(R.id.tv_shop_number);
        edtShopPrice=findViewById(R.id.tv_shop_price);
        tvShopTime=findViewById(R.id.tv_shop_time);
        TextView btAddAssets=findViewById(R.id.bt_add_assets);
        tvPlatformName.setText(homeItemDataBean.getMerchantname());
        tvShopName.setText(homeItemDataBean.getName());
        tvShopTime.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                // The six type flags show only the year, month and day wheels; setDecorView
                // attaches the picker to this popup's content view instead of the activity's root
                // view, so it appears inside the popup.
                TimePickerView timepicker= new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Formats as year-month-day; this text is only displayed, while the
                        // request uses mdate.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        mdate=date;
                        formattime = dateFormat.format(date);   // date为需要格式化的Date
                        tvShopTime.setText(formattime);
                        tvShopTime.setTextColor(context.getResources().getColor(R.color.color245));
                    }
                })
                        .isDialog(true)
                        .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                            @Override
                            public void onTimeSelectChanged(Date date) {
                            }
                        })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setItemVisibleCount(6)
                        .setLineSpacingMultiplier(2.0f)//设置两横线上下间距
                        .isAlphaGradient(true)
                        .setDecorView(((ViewGroup) getPopupContentView()))
                        .build();
                // Because isDialog(true) puts the picker in its own dialog, its container is
                // stretched to full width and pinned to the bottom here.
                FrameLayout.LayoutParams mDateFrameLayoutLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                mDateFrameLayoutLP.leftMargin = 0;
                mDateFrameLayoutLP.rightMargin = 0;
                timepicker.getDialogContainerLayout().setLayoutParams(mDateFrameLayoutLP);//放在popup里面的时候要通过代码方式设置布局参数
                Window mDateWindow = timepicker.getDialog().getWindow();
                mDateWindow.setGravity(Gravity.BOTTOM);//放到底部，宽度铺满
                mDateWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//要在show方法前
                timepicker.show();
            }
        });
        btAddAssets.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and stop at the first missing input with one toast;
                // only emptiness is checked, so any non-empty text is sent exactly as typed.
                if (edtShopNumber.getText().toString().isEmpty()){
                    ToastUtils.showShort("请输入藏品编号");
                    return;
                }
                if (edtShopPrice.getText().toString().isEmpty()){
                    ToastUtils.showShort("请输入购买价格");
                    return;
                }
                if (formattime==null){
                    ToastUtils.showShort("请选择购买时间");
                    return;
                }
                initAdd();
            }
        });

    }
    private void initAdd() {
        AddOneartApi api=new AddOneartApi();
        // The token comes from the profile read in onCreate, and the merchant and product ids come
        // from the bean given to the constructor.
        api.token=muser.getToken();
        api.merchantid=homeItemDataBean.getMerchantid();
        api.productid=homeItemDataBean.getId();
        api.sku=edtShopNumber.getText().toString();
        api.cost=edtShopPrice.getText().toString();
        // Sent as epoch milliseconds; mdate is non-null here because the button checks formattime
        // before calling initAdd.
        api.time=TimeUtils.date2Millis(mdate);
        api.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showShort("添加资产失败");

            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onSuccess() {
                // Code 5 is posted before dismissing. The failure and network-error callbacks only
                // show a toast, so on error the dialog stays open.
                ToastUtils.showShort("添加资产成功");
                EventBus.getDefault().post(new EventBusEvent<>(EventConfig.AddAssets));
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 70% of the app height, for example 2000 px gives 1400 px after
        // truncation to int.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_shop;
    }
}
