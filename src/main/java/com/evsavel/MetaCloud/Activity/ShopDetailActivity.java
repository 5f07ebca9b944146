/*
 * Shows one product's detail screen: it reads the product passed in the launching intent, scales a
 * header image to screen width, fills the price and name text, and charts the product's one-day
 * price trend. fillData relies on initView having already stored the intent data and configured
 * the chart. fillData then starts two independent requests: one loads merchant information, whose
 * logo is shown and whose package name or link the open-app button uses later; the other loads the
 * trend points. The trend callback builds parallel lists of entries, timestamps and prices; the
 * x-axis formatter maps each x index back to its timestamp, and the highest price sets the y-axis
 * ceiling.
 */
package com.evsavel.MetaCloud.Activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evsavel.MetaCloud.Api.GetMerchantsbyidApi;
import com.evsavel.MetaCloud.Api.getOnedaysituations;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.AATrend;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.Bean.PlatformInformationBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.widget.LoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.ScreenUtils;
import com.widget.LineChartMarkView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.bt_report)
    RelativeLayout btReport;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.viewtab)
    RelativeLayout viewtab;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rel_name)
    RelativeLayout relName;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_publishprice)
    TextView tvPublishprice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_logo)
    RoundedImageView imgLogo;
    @BindView(R.id.bt_open_app)
    ImageView btOpenApp;
    @BindView(R.id.bt_open_apphome)
    ImageView btOpenApphome;
    @BindView(R.id.line)
    LineChart line;
    /**
     * Product parcelable read from the intent in initView; every later step reads it, so the
     * launcher must supply it under the "data" key.
     */
    private HomeItemDataBean dataDTO;
    private XAxis xAxis;
    private getOnedaysituations getOnedaysituations = new getOnedaysituations();
    /**
     * Timestamp for each chart x index: entry i has x = i and its time is timelist[i]. It stays
     * null until the trend request succeeds.
     */
    private ArrayList<Long> timelist;
    private ArrayList<Entry> titlelist;
    private String id;
    private String[] objectsmtime;
    private Object[] objectsprice;
    /**
     * Its platformInformationBean stays null until the merchant request succeeds, and the open-app
     * click handler does nothing while it is null.
     */
    private GetMerchantsbyidApi getMerchantsbyidApi = new GetMerchantsbyidApi();
    @BindView(R.id.loading)
    LoadingView loading;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(@Nullable final UserInfoBean.DataDTO userLoginBean) {
        // The top bar is pushed down by the status bar height so it is not drawn underneath the
        // status bar.
        int statusbar = getStatusBarHeight();

        // The chart is configured before any data arrives, and this call also assigns leftYAxis
        // and rightYaxis, which setChartFillDrawable and setMarkerView use later.
        initChart(line);

        RelativeLayout.LayoutParams viewtablayoutParams = (RelativeLayout.LayoutParams) viewtab.getLayoutParams();
        viewtablayoutParams.topMargin = statusbar;
        viewtab.setLayoutParams(viewtablayoutParams);

        dataDTO = getIntent().getParcelableExtra("data");

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgAvatar.getLayoutParams();
        RelativeLayout.LayoutParams relNamelayoutParams = (RelativeLayout.LayoutParams) relName.getLayoutParams();
        Glide.with(this).load(dataDTO.getPicture()).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                int width = BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();
                int height = BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();

                float s;
                // The scale factor fits the image to the screen width while keeping its aspect
                // ratio. For example, a 540x300 image on a 1080-pixel-wide screen gives s = 2.0,
                // so the image becomes 1080x600.
                s = (ScreenUtils.getScreenWidth() / Float.parseFloat(String.valueOf(width)));
                width = (int) (width * s);
                height = (int) (height * s);
                layoutParams.width = width;
                layoutParams.height = height;
                imgAvatar.setLayoutParams(layoutParams);
                PhotoUtils.getPhoto(imgAvatar, dataDTO.getPicture(), ShopDetailActivity.this);
                // Positions the name row 80 px above the image's bottom edge so it overlaps the
                // image. With a 600 px image height the top margin is 520.
                relNamelayoutParams.topMargin = height - 80;
                relName.setLayoutParams(relNamelayoutParams);
            }
        });

        tvAmount.setText(utils.getDoubleString(dataDTO.getAmount()));
        tvPublishprice.setText(utils.getDoubleString(dataDTO.getPublishprice()));
        tvPrice.setText(utils.getDoubleString(dataDTO.getPrice()));

        tvName.setText(dataDTO.getName());
        tvTitle.setText(dataDTO.getMerchantname());

        // The loading view is hidden by showLineChart, by the empty-data branch, or by either
        // failure callback of the trend request.
        loading.start();
    }

    @Override
    public void fillData(@Nullable UserInfoBean.DataDTO userLoginBean) {
        initData();
    }

    private void initData() {
        getMerchantsbyidApi.token = mUser.getToken();
        getMerchantsbyidApi.id = dataDTO.getMerchantid();
        // The merchant request only loads the logo here; its bean is kept on the API object for
        // the open-app button.
        getMerchantsbyidApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                PlatformInformationBean platformInformationBean = getMerchantsbyidApi.platformInformationBean;
                PhotoUtils.getPhoto(imgLogo, platformInformationBean.getData().getLogo(), ShopDetailActivity.this);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
        getOnedaysituations.token = mUser.getToken();
        getOnedaysituations.productid = dataDTO.getId();
        getOnedaysituations.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                List<AATrend.DataDTO> data = getOnedaysituations.aaTrend.getData();
                titlelist = new ArrayList<Entry>();
                timelist = new ArrayList<Long>();
                prilist = new ArrayList<Double>();
                // The loop fills three lists in step, using index i as the x value, so all three
                // share the same order and length as the response data.
                for (int i = 0; i < data.size(); ++i) {
                    titlelist.add(new Entry(i, Float.valueOf(String.valueOf(data.get(i).getP()))));
                    timelist.add(Long.valueOf(data.get(i).getCt()));
                    prilist.add(Double.valueOf(data.get(i).getP()));
                }
                if (titlelist.size() > 0) {
                    // The data set label is empty, and the legend is disabled in initChart anyway.
                    String aa = "";
                    showLineChart(titlelist, aa);


                    Drawable drawable = ContextCompat.getDrawable(ShopDetailActivity.this, R.drawable.fade_blue);
                    // The fill drawable is applied only after showLineChart, because
                    // setChartFillDrawable does nothing until the chart holds at least one data
                    // set.
                    setChartFillDrawable(drawable);

                } else {
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onNetWorkError() {
                loading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Wraps the entries in a single red linear data set, puts it on the chart if the view is still
     * bound, and hides the loading view.
     */
    public void showLineChart(List<Entry> dataList, String name) {
        //折线图
        LineDataSet lineDataSet = new LineDataSet(dataList, name);
        lineDataSet.setCircleColors(new int[]{Color.RED});
        initLineDataSet(lineDataSet, Color.RED, LineDataSet.Mode.LINEAR);

        LineData lineData = new LineData(lineDataSet);
        if (line != null) {
            line.setData(lineData);
        }
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);//设置线宽
        lineDataSet.setCircleRadius(3f);//设置焦点圆心的大小
        lineDataSet.setDrawCircleHole(false);//是否实心
        lineDataSet.setValueTextSize(10f);//设置折线图上显示的数据文字大小
        lineDataSet.setDrawFilled(true);//启用填充线下方的区域
        lineDataSet.setFormLineWidth(1f);//设置线宽
        lineDataSet.setFormSize(15.f);//设置图例大小
        lineDataSet.setMode(mode);//设置曲线
        // Returning an empty string hides the value text above each point. Values are shown
        // through the marker set in setMarkerView instead.
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });

    }

    /**
     * Besides setting the fill, this method scrolls the view to the newest point, sets the y-axis
     * ceiling, and attaches the marker, so it must run after showLineChart.
     */
    public void setChartFillDrawable(Drawable drawable) {
        if (line != null && line.getData() != null &&
                line.getData().getDataSetCount() > 0) {
            LineDataSet dataSet = (LineDataSet) line.getData().getDataSetByIndex(0);
            //设置折线图填充
            dataSet.setDrawFilled(true);
            dataSet.setFillDrawable(drawable);
            line.invalidate();

            float x = 0;
            if (titlelist.size() > 0) {
                // The x of the last entry equals data.size() - 1, because entries are indexed from
                // 0.
                x = titlelist.get(titlelist.size() - 1).getX();
            }

            // Sorting reorders prilist into ascending price order, so prilist no longer lines up
            // with titlelist and the last element is the highest price.
            Collections.sort(prilist);
            if (prilist.size() > 0) {
                // The ceiling leaves headroom above the highest price. For example, a maximum
                // price of 10.0 becomes an axis maximum of 13.0. The value goes through a String
                // to become a float.
                leftYAxis.setAxisMaximum(Float.valueOf(String.valueOf(prilist.get(prilist.size() - 1) * 1.3)));
            }
            // Because the chart starts zoomed in on the x-axis, this scroll brings the most recent
            // points into view.
            line.moveViewToX(x);
            setMarkerView(line);
        }
    }

    private YAxis leftYAxis;
    private YAxis rightYaxis;
    private Legend legend;
    /**
     * Stays null until the trend request succeeds, and is sorted in place by setChartFillDrawable.
     */
    private ArrayList<Double> prilist = null;

    private void initChart(LineChart lineChart) {
        //基本属性
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);  //是否禁止绘制图表边框的线
        //设置拖拽
        lineChart.setDragEnabled(true);
        //设置减速进动
        lineChart.setDragDecelerationEnabled(true);
        //设置触摸
        lineChart.setTouchEnabled(true);

        // 在Y轴方向渐变动画
        lineChart.animateY(0);
        // 在X轴方向渐变动画
        lineChart.animateX(0);

        lineChart.setPinchZoom(false);// 缩放
        //设置缩放
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        lineChart.setNoDataText("");
        // With a minimum x scale of 24, only about one twenty-fourth of the series fits on screen
        // at once, so the user drags horizontally to browse it.
        lineChart.setScaleMinima(24, 1);//这里x轴放大24倍，y轴方向没有放大
        //x轴
        xAxis = lineChart.getXAxis();

        //y轴
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();
        //设置x轴在下方
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setAxisMinimum(0f);//设置x轴最小值


        // A granularity of 1 keeps axis steps on whole indices, which match the positions in
        // timelist.
        xAxis.setGranularity(1);
        //不绘制X轴网格线
        xAxis.setDrawGridLines(false);
        // Forcing five evenly spaced labels can place a label at a non-integer x, which is why the
        // formatter below rounds the value.
        xAxis.setLabelCount(5, true);
        xAxis.setValueFormatter(new ValueFormatter() {
            //获取X轴坐标
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rounds the value and clamps it into timelist's index range. With 5 timestamps, a
                // value of 7.6 rounds to 8 and clamps to 4, while -0.4 gives 0.
                int Time = Math.min(Math.max(0, Math.round(value)), Math.max(0, timelist.size() - 1));
                if (Time < timelist.size()) {
                    return utils.transForDate((long) timelist.get(Time), "HH:mm");
                } else {
                    // This branch is reached only when timelist is empty, because the clamp keeps
                    // Time below any nonzero size. The size check then selects the literal
                    // timestamp.
                    return utils.transForDate((timelist.size() > 0 ? Time == 0 ? (long) timelist.get(0) : value > timelist.size() ? (long) timelist.get(timelist.size() - 1) : (long) timelist.get(Time) : Long.valueOf("1670319611129")), "HH:mm");
                }
            }
        });

        //x轴标签颜色
        xAxis.setTextColor(getResources().getColor(R.color.color153));


        // Both y-axes start at 0, so prices are plotted from zero rather than from the lowest
        // value.
        leftYAxis.setAxisMinimum(0f); //设置y轴的最小值
        rightYaxis.setAxisMinimum(0f);//设置y轴最小值

        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(true);
        //设置虚线样式
        leftYAxis.enableGridDashedLine(5, 5, 0);

        rightYaxis.setEnabled(false);
        leftYAxis.setLabelCount(5, true);
        //设置y轴标签颜色
        leftYAxis.setTextColor(getResources().getColor(R.color.color153));
        //获得图例

        legend = lineChart.getLegend();
        //设置图示的形状
        legend.setForm(Legend.LegendForm.LINE);
        //图示大小
        legend.setTextSize(12f);
        //设置图示的位置
        legend.setDirection(Legend.LegendDirection.RIGHT_TO_LEFT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);


        // The legend is hidden, so the form, size and position settings above take effect only if
        // it is re-enabled.
        legend.setEnabled(false);

        // An empty Description replaces the chart's default description text.
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);//描述信息

    }

    public void setMarkerView(LineChart lineChart) {
        // The marker is built with the right axis's value formatter. The right axis is disabled
        // for drawing but is still created by the chart.
        LineChartMarkView mv = new LineChartMarkView(this, rightYaxis.getValueFormatter(), rightYaxis);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        lineChart.invalidate();
    }


    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops rapid repeat taps so the report screen is not opened
                // twice.
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openReportActivity(ShopDetailActivity.this, 5, dataDTO.getMerchantid());
                }
            }
        });
        btOpenApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PackageManager packageManager = getPackageManager();
                Intent intent = new Intent();

                if (getMerchantsbyidApi.platformInformationBean != null) {
                    PlatformInformationBean.DataDTO dataDTO1 = getMerchantsbyidApi.platformInformationBean.getData();
                    // The androidscheme value is used as a package name. If that package has no
                    // launch intent, the tap does nothing. When the value is null or empty, the
                    // merchant link opens in an in-app web screen instead.
                    if (dataDTO1.getAndroidscheme() != null && !dataDTO1.getAndroidscheme().isEmpty()) {
                        intent = packageManager.getLaunchIntentForPackage(dataDTO1.getAndroidscheme());
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } else {
                        RouterUtils.openPlatformWebActivity(ShopDetailActivity.this, getMerchantsbyidApi.platformInformationBean.getData().getLink());
                    }
                }
            }
        });
        btOpenApphome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {
                    // Opens the merchant's home screen using the product's merchant id, with the
                    // same repeat-tap guard.
                    RouterUtils.openPlatformHomeActivity(ShopDetailActivity.this, dataDTO.getMerchantid());
                }
            }
        });
    }

    //启动APP
    private void RunApp(String process_name) {
        // Resolves the package, queries its ACTION_MAIN activities, and starts the first match by
        // explicit component. An unknown package name is caught and only logged.
        try {
            PackageInfo pak = this.getPackageManager().getPackageInfo(process_name, 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.setPackage(pak.packageName);
            List<ResolveInfo> apps = getPackageManager().queryIntentActivities(resolveIntent, 0);
            ResolveInfo ri = apps.iterator().next();
            if (ri != null) {
                String pak2 = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cn = new ComponentName(pak2, className);
                intent.setComponent(cn);
                startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up every @BindView field in the window's views, so it needs the
        // content view to exist already.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every ID named in the @BindView fields, or binding fails.
        return R.layout.activity_shop_detail;
    }
}
