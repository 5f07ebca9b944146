/*
 * Shows a bottom-sheet form prefilled from one asset record, letting the user change its number,
 * purchase price and time, then submit. onCreate copies the record into the views and seeds mill
 * with the record's time. Tapping the time field opens a year-month-day picker that overwrites
 * mill and the shown text. The confirm button checks that the number and price fields are not
 * empty and calls initEdit. initEdit sends the user's token and id, the record's merchant and
 * product ids, the edited text and mill through EditoneartApi, and on success shows a toast, posts
 * an EventBusEvent carrying 6 and closes.
 */
package com.evsavel.MetaCloud.Dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Api.EditoneartApi;
import com.evsavel.MetaCloud.Bean.MyAssetsBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.evtalia.mall.api.OnRequestListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EditAssetsitemDialog extends BottomPopupView {
    private EditText edtShopNumber;
    private Date mdate;
    private String formattime;
    private EditText edtShopPrice;

    TextView tvPlatformName;
    TextView tvShopName;
    EditText tvShopNumber;
    EditText tvShopPrice;
    /**
     * Record being edited. Its ids and merchant id go into the request unchanged; only sku, cost
     * and time come from the form.
     */
    private MyAssetsBean.DataDTO homeItemDataBean;
    TextView tvShopTime;
    TextView btAddAssets;
    private UserInfoBean.DataDTO muser;
    private Context context;
    private MyAssetsBean.DataDTO dataDTO;

    public EditAssetsitemDialog(@NonNull Context context, MyAssetsBean.DataDTO homeItemDataBean) {
        super(context);
        this.homeItemDataBean=homeItemDataBean;
        this.context=context;

    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_shop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Read here, not in the constructor. initEdit reads token and id from it and assumes it is
        // non-null.
        muser= PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        tvPlatformName=findViewById(R.id.tv_platform_name);
        tvShopName=findViewById(R.id.tv_shop_name);
        edtShopNumber=findViewById(R.id.tv_shop_number);
        edtShopPrice=findViewById(R.id.tv_shop_price);
        tvShopTime=findViewById(R.id.tv_shop_time);
        btAddAssets=findViewById(R.id.bt_add_assets);

        tvPlatformName.setText(homeItemDataBean.getMerchantname());
        tvShopName.setText(homeItemDataBean.getName());
        // Price is shown through utils.getDoubleString and sent back as whatever text the field
        // holds at submit time.
        edtShopPrice.setText(utils.getDoubleString(homeItemDataBean.getCost()));
        edtShopNumber.setText(String.valueOf(homeItemDataBean.getSku()));
        tvShopTime.setTextColor(context.getResources().getColor(R.color.color245));
        // mill starts as the stored time, so an untouched date is sent back as the record's own
        // value. The picker replaces it only when a date is confirmed.
        mill=homeItemDataBean.getTime();
        tvShopTime.setText(utils.transForDate(mill,"yyyy-MM-dd"));

        tvShopTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new picker is built on every tap. Only a confirmed choice reaches
                // onTimeSelect, which keeps the Date, its millisecond value in mill and the
                // formatted text shown in the field.
                TimePickerView phonetime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The pattern matches the one passed to utils.transForDate in onCreate, so
                        // the field keeps one format before and after a pick.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        mdate = date;
                        mill = TimeUtils.date2Millis(mdate);
                        formattime = simpleDateFormat.format(date);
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
                        .setLineSpacingMultiplier(2.0f)
                        .isAlphaGradient(true)
                        .setDecorView((ViewGroup) getPopupContentView())
                        .build();



                // With isDialog(true) the picker lives in its own dialog. These steps stretch its
                // container and window to full width and pin both to the bottom. They come after
                // build(), which creates that dialog.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                phonetime.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = phonetime.getDialog().getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                phonetime.show();


            }

        });
        btAddAssets.setText("确定修改");
        btAddAssets.setTextColor(context.getResources().getColor(R.color.color245));
        btAddAssets.setBackgroundResource(R.drawable.bg_green_tab);
        btAddAssets.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: an empty number first, then
                // an empty price. isEmpty does not trim, so a field of only spaces passes and is
                // sent as it is.
                if (edtShopNumber.getText().toString().isEmpty()){
                    ToastUtils.showShort("请输入藏品编号");
                }else if (edtShopPrice.getText().toString().isEmpty()){
                    ToastUtils.showShort("请输入购买价格");
                }else {
                    initEdit();
                }
            }
        });
    }

    /**
     * Milliseconds of the chosen date. It is set in onCreate and onTimeSelect and read only by
     * initEdit.
     */
    private long mill;

    private void initEdit() {
        EditoneartApi api=new EditoneartApi();
        api.token=muser.getToken();
        api.userid=muser.getId();
        api.merchantid=homeItemDataBean.getMerchantid();
        api.productid=homeItemDataBean.getId();
        api.sku=edtShopNumber.getText().toString();
        api.cost=edtShopPrice.getText().toString();
        api.time=mill;
        api.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                ToastUtils.showShort("资产修改成功");
                // Same event value 6 as the action sheet's pin and delete results.
                EventBus.getDefault().post(new EventBusEvent<Integer>(6));
                dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showShort("资产修改失败");
            }

            @Override
            public void onNetWorkError() {

            }
        });
    }
}
