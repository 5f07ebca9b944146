/*
 * Collects the fields of a new prompt listing and submits them in one request. fillData builds
 * fixed price and carbon-point option lists locally, then starts two requests whose success
 * callbacks fill the platform and category lists and preselect their first entries. Each picker
 * stores the chosen row index in a field (promptoptions, priceoptions, carbonoptions,
 * classoptions) and shows the label, so every label list and its parallel value or id list must
 * stay index-aligned. The release button validates the screen under a wait dialog and calls
 * initRelease, which reads the stored indices back into those lists, adds the image sizes and
 * sends everything through PromptaddApi.
 */
package com.evsavel.MetaCloud.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Activity.Forum.Adapter.CommentImageAdapter;
import com.evsavel.MetaCloud.Api.Prompt.PromptClassApi;
import com.evsavel.MetaCloud.Api.Prompt.PromptPlateApi;
import com.evsavel.MetaCloud.Api.Prompt.PromptaddApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.Bean.PromptClassBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.dialog.AlertDialog;
import com.evtalia.mall.utils.BarHeightUtils;
import com.widget.GlideEngine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for composing and releasing a prompt listing; it is set up through the BaseActivity
 * overrides below and relies on mUser for the token and the release permission flag.
 */
public class CreatePromptActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.comment_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.bt_prompt_name)
    RelativeLayout bt_prompt_name;
    @BindView(R.id.bt_price)
    RelativeLayout bt_price;
    @BindView(R.id.bt_classification)
    RelativeLayout btClassification;
    @BindView(R.id.bt_carbon)
    public RelativeLayout btCarbon;
    @BindView(R.id.bt_platform)
    RelativeLayout bt_platform;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_text_num)
    TextView tv_text_num;
    @BindView(R.id.edt_description)
    EditText edt_description;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_platform)
    TextView tv_platform;
    @BindView(R.id.edt_prompt_text)
    EditText edt_prompt_text;
    @BindView(R.id.bt_release)
    TextView bt_release;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.view_income)
    RelativeLayout viewIncome;
    @BindView(R.id.tv_carbon)
    public TextView tvCarbon;

    /**
     * Row index last confirmed in the category picker; it is stored, but the category sent on
     * release comes from classid.
     */
    private int classoptions;
    /**
     * Index into pricelist and mpricelist; it starts at 0, the "免费" row, so a price that is never
     * picked is submitted as 0.
     */
    private int priceoptions;
    /**
     * Index into carbonlist and mcarbonlist, 0 (free) until the carbon picker is confirmed; the
     * price picker also reads it to build the income line.
     */
    private int carbonoptions;
    /**
     * Index into platformlist and platformidlist, set to 0 when the platform list loads;
     * initRelease reads both lists at this index.
     */
    private int promptoptions;
    //平台
    private List<String> platformlist = new ArrayList<>();
    /**
     * Platform ids, parallel to platformlist: entry i is the id of the platform named at index i.
     */
    private List<String> platformidlist = new ArrayList<>();
    //分类
    private String classid;
    //价格
    private List<String> pricelist = new ArrayList<>();
    /**
     * Numeric values parallel to the pricelist labels, for example index 3 holds "30" for the
     * label "¥30"; these strings are parsed as doubles for the income line and sent as the price.
     */
    private List<String> mpricelist = new ArrayList<>();
    //碳积分
    private List<String> carbonlist = new ArrayList<>();
    /**
     * Numeric carbon values parallel to the carbonlist labels, e.g. index 5 holds "50" for the
     * label "50碳积分".
     */
    private List<String> mcarbonlist = new ArrayList<>();
    //分类列表
    private List<String> classlist = new ArrayList<>();
    //分类标签
    private List<String> classidlist = new ArrayList<>();
    /**
     * Category records from the server; classlist and classidlist are built from it in the same
     * order.
     */
    private List<PromptClassBean.DataDTO> promptclass = new ArrayList<>();

    /**
     * Chosen images, at most six; the gallery preselects them, the gallery result replaces them,
     * delete removes from them, and initRelease uploads them with their sizes.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    private CommentImageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_prompt;
    }

    @Override
    public void initView(UserInfoBean.DataDTO user) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // Three thumbnails per row, matching imageSpanCount(3) in the gallery.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter reports taps on its add cell and on a thumbnail's delete control through the
        // two listener fields at the end of the class.
        adapter = new CommentImageAdapter(mContext, onAddPicClickListener, onDetelePicClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // The gallery is opened with the current selection preselected, so its result
                // replaces picList rather than adding to it. A cancelled gallery keeps the
                // selection.
                if (resultCode != RESULT_OK) break;
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                picList.clear();
                picList.addAll(list);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                break;
            case 1000:
                // The "name" extra becomes the work title. Release later reads and trims this
                // text. Leaving SetWorkName without saving (result 10001) keeps the title.
                if (resultCode != 1000) break;
                String name = data.getStringExtra("name");
                tv_name.setText(name);
                break;
        }
    }

    /**
     * Builds the fixed choice lists, then starts the category and platform lookups, whose results
     * arrive later in their own callbacks.
     */
    @Override
    public void fillData(UserInfoBean.DataDTO user) {
        // Row 0 of both the price and carbon lists is the free choice with value "0", so index 0
        // means free in both.
        pricelist.add("免费");
        mpricelist.add(String.valueOf(0));
        carbonlist.add("免费");
        mcarbonlist.add(String.valueOf(0));

        // Fifty steps of 10 give prices ¥10 through ¥500, making 51 price rows in all.
        int price = 0;
        for (int i = 0; i < 50; i++) {
            price = price + 10;
            mpricelist.add(String.valueOf(price));
            pricelist.add("¥" + price);
        }

        int carbon = 0;
        // Two hundred steps of 10 give 10 through 2000 carbon points, so there are 201 carbon rows
        // including the free row.
        for (int i = 0; i < 200; i++) {
            carbon = carbon + 10;
            mcarbonlist.add(String.valueOf(carbon));
            carbonlist.add(carbon + "碳积分");
        }

        initClassification();
        initPromptPlate();
    }

    /**
     * Fetches the platforms; on success it rebuilds platformlist and platformidlist together and
     * selects the first platform, so the platform check on release passes without opening the
     * picker. An empty result leaves the lists empty and the label unchanged; the failure
     * callbacks do nothing.
     */
    private void initPromptPlate() {
        PromptPlateApi promptPlateApi = new PromptPlateApi();
        promptPlateApi.token = mUser.getToken();
        promptPlateApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                List<PromptBean.DataDTO> list = promptPlateApi.promptBean.getData();
                // Both lists are cleared before refilling so that a repeated load does not
                // duplicate platforms.
                platformlist.clear();
                platformidlist.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        platformlist.add(list.get(i).getName());
                        platformidlist.add(list.get(i).getId());
                    }
                    String plate = platformlist.get(0);
                    promptoptions = 0;
                    tv_platform.setText(plate);
                }
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Caret positions are captured in afterTextChanged before any trimming.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * Character limit of the description, the same 500 that the counter text shows.
     */
    private int num = 500;

    @Override
    public void setListener() {
        edt_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is written before trimming, so on an over-limit pass it briefly
                // shows the long length until the re-entrant pass rewrites it.
                tv_text_num.setText(s.length() + "/500");
                selectionStart = edt_description.getSelectionStart();
                selectionEnd = edt_description.getSelectionEnd();

                // Over the limit, the extra characters before the caret are removed. Calling setText
                // fires this watcher again, and that second pass sees the shorter text.
                if (s.length() > num) {
                    // The removal window ends at the caret but never before the excess count.
                    // Example with num 500: typing at the end of 503 characters gives excess 3,
                    // end 503 and start 500; a paste that leaves the caret at 10 removes
                    // characters 7 to 10 and puts the caret at 7; with the caret at 1, end becomes
                    // 3 and start 0.
                    int excess = s.length() - num;
                    int end = Math.max(selectionEnd, excess);
                    int start = end - excess;
                    s.delete(start, end);
                    int tempSelection = start;
                    edt_description.setText(s);
                    edt_description.setSelection(tempSelection);
                }
            }
        });

        // The platform picker shows platformlist as it is at tap time; confirming stores the row
        // index and shows the name.
        bt_platform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(CreatePromptActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        promptoptions = options1;
                        String plate = platformlist.get(options1);
                        tv_platform.setText(plate);
                    }
                }).setTitleBgColor(0xFF141414).setTitleColor(0xFFF5F5F5).setTextColorCenter(0xFFF5F5F5).setDividerColor(0xFF141414).setSubmitColor(0xFFF5F5F5).setCancelColor(0xFFF5F5F5).setBgColor(0xFF141414).build();
                pvNoLinkOptions.setPicker(platformlist);
                pvNoLinkOptions.show();
            }
        });

        // Price picker: confirming stores the index, shows the label and recomputes the income
        // line using the current carbon index.
        bt_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(CreatePromptActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        priceoptions = options1;
                        String text = pricelist.get(options1);
                        String mtext = mpricelist.get(options1);
                        String carbon = mcarbonlist.get(carbonoptions);

                        tv_price.setText(text);
                        // The income line shows when either value is non-zero. Both non-zero give
                        // 80% of the price joined by "或" with the carbon amount, a price alone
                        // gives only the 80% amount, carbon alone gives only the carbon points,
                        // and both zero hide the view. Example: ¥50 with 100 carbon shows 40,
                        // formatted by utils.getDoubleString, followed by 或 100碳积分.
                        if (Double.parseDouble(mtext) > 0 || Double.parseDouble(carbon) > 0) {
                            viewIncome.setVisibility(View.VISIBLE);
                            if (Double.parseDouble(mtext) > 0 && Double.parseDouble(carbon) > 0) {
                                tvIncome.setText("¥ " + utils.getDoubleString(Double.parseDouble(mtext) * 0.8) + " 或 " + carbon + "碳积分");
                            } else if (Double.parseDouble(mtext) > 0) {
                                tvIncome.setText("¥ " + utils.getDoubleString(Double.parseDouble(mtext) * 0.8));
                            } else if (Double.parseDouble(carbon) > 0) {
                                tvIncome.setText(carbon + "碳积分");
                            }
                        } else {
                            viewIncome.setVisibility(View.GONE);
                        }
                    }
                }).setTitleBgColor(0xFF141414).setTitleColor(0xFFF5F5F5).setTextColorCenter(0xFFF5F5F5).setDividerColor(0xFF141414).setSubmitColor(0xFFF5F5F5).setCancelColor(0xFFF5F5F5).setBgColor(0xFF141414).build();
                pvNoLinkOptions.setPicker(pricelist);
                pvNoLinkOptions.show();
            }
        });

        // The category picker keeps classid in step with the shown name by reading classidlist at
        // the same index.
        btClassification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(CreatePromptActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        classoptions = options1;
                        String classname = classlist.get(options1);
                        tvClassification.setText(classname);
                        classid = classidlist.get(options1);
                    }
                }).setTitleBgColor(0xFF141414).setTitleColor(0xFFF5F5F5).setTextColorCenter(0xFFF5F5F5).setDividerColor(0xFF141414).setSubmitColor(0xFFF5F5F5).setCancelColor(0xFFF5F5F5).setBgColor(0xFF141414).build();
                pvNoLinkOptions.setPicker(classlist);
                pvNoLinkOptions.show();
            }
        });

        // The carbon picker mirrors the price picker. It stores its own index and recomputes the
        // same income line with the current price index, so the text is the same whichever is
        // chosen first.
        btCarbon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(CreatePromptActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        carbonoptions = options1;
                        String text = carbonlist.get(options1);
                        String carbon = mcarbonlist.get(options1);
                        String mprice = mpricelist.get(priceoptions);
                        tvCarbon.setText(text);

                        if (Double.parseDouble(mprice) > 0 || Double.parseDouble(carbon) > 0) {
                            viewIncome.setVisibility(View.VISIBLE);
                            if (Double.parseDouble(mprice) > 0 && Double.parseDouble(carbon) > 0) {
                                tvIncome.setText("¥ " + utils.getDoubleString(Double.parseDouble(mprice) * 0.8) + " 或 " + carbon + "碳积分");
                            } else if (Double.parseDouble(mprice) > 0) {
                                tvIncome.setText("¥ " + utils.getDoubleString(Double.parseDouble(mprice) * 0.8));
                            } else if (Double.parseDouble(carbon) > 0) {
                                tvIncome.setText(carbon + "碳积分");
                            }
                        } else {
                            viewIncome.setVisibility(View.GONE);
                        }
                    }
                }).setTitleBgColor(0xFF141414).setTitleColor(0xFFF5F5F5).setTextColorCenter(0xFFF5F5F5).setDividerColor(0xFF141414).setSubmitColor(0xFFF5F5F5).setCancelColor(0xFFF5F5F5).setBgColor(0xFF141414).build();
                pvNoLinkOptions.setPicker(carbonlist);
                pvNoLinkOptions.show();
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the name screen, whose entered title comes back through onActivityResult;
        // isFastDoubleClick guards against repeated taps, as it does on release.
        bt_prompt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openSetWorkNameActivity(CreatePromptActivity.this);
                }
            }
        });

        // The wait dialog is shown first, and each failed check dismisses it before a toast and
        // return. Only when every check passes does initRelease run, and its callbacks dismiss the
        // dialog.
        bt_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()) {
                    WaitDialog.show(CreatePromptActivity.this, "请稍后...");
                    // Accounts flagged by isLimitprompt are refused before any field is checked.
                    if (mUser.isLimitprompt()) {
                        WaitDialog.dismiss();
                        ToastUtils.showShort("您暂不符合发布资格");
                        return;
                    }

                    // A platform counts as chosen once tv_platform shows text, which the platform
                    // load or the picker sets.
                    if (tv_platform.getText().toString().isEmpty()) {
                        WaitDialog.dismiss();
                        ToastUtils.showShort("请选择平台");
                        return;
                    }

                    // classid stays null until the category load succeeds or a category is picked.
                    if (classid == null) {
                        WaitDialog.dismiss();
                        ToastUtils.showShort("请选择分类");
                        return;
                    }

                    if (tv_name.getText().toString().isEmpty()) {
                        WaitDialog.dismiss();
                        ToastUtils.showShort("作品名称不能为空");
                        return;
                    }
                    // In this class tv_price is set only by the price picker's confirm.
                    if (tv_price.getText().toString().isEmpty()) {
                        WaitDialog.dismiss();
                        ToastUtils.showShort("请选择出售价格");
                        return;
                    }

                    if (edt_prompt_text.getText().toString().isEmpty()) {
                        WaitDialog.dismiss();
                        ToastUtils.showShort("提示内容不能为空");
                        return;
                    }

                    // At least one example image is required.
                    if (picList.size() == 0) {
                        WaitDialog.dismiss();
                        ToastUtils.showShort("请选择示列图像");
                        return;
                    }
                    initRelease();
                }
            }
        });
    }

    /**
     * Fetches categories and appends them to promptclass, then builds classlist and classidlist
     * from all of promptclass. It preselects the first category so that classid is set without
     * opening the picker. The failure callbacks do nothing, which leaves classid null and stops
     * release at the category check.
     */
    private void initClassification() {
        PromptClassApi promptClassApi = new PromptClassApi();
        promptClassApi.toekn = mUser.getToken();
        promptClassApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                PromptClassBean promptClassBean = promptClassApi.promptClassBean;
                promptclass.addAll(promptClassBean.getData());
                if (promptclass.size() > 0) {
                    for (int i = 0; i < promptclass.size(); i++) {
                        classlist.add(promptclass.get(i).getName());
                        classidlist.add(promptclass.get(i).getId());
                    }
                    tvClassification.setText(promptclass.get(0).getName());
                    classid = promptclass.get(0).getId();
                }
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    //发布
    private void initRelease() {
        // Builds one width/height map per image in picList order, so picsize entry i describes
        // filePath entry i.
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            Map<String, Object> hashMap = new LinkedHashMap<>();
            LocalMedia localMedia = picList.get(i);
            // A height of 0 means the selector gave no dimensions. Only the file's bounds are then
            // decoded, and the sizes are also written back into the LocalMedia that is uploaded.
            if (localMedia.getHeight() == 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;// 只解析图片边沿，获取宽高
                BitmapFactory.decodeFile(localMedia.getPath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                localMedia.setWidth(width);
                localMedia.setHeight(height);
                hashMap.put("width", localMedia.getWidth());
                hashMap.put("height", localMedia.getHeight());
                list.add(hashMap);
            } else {
                hashMap.put("width", localMedia.getWidth());
                hashMap.put("height", localMedia.getHeight());
                list.add(hashMap);
            }
        }

        // Every field is read at the moment release runs: the title and texts are trimmed, while
        // platform, price and carbon come from their lists at the stored indices.
        PromptaddApi promptaddApi = new PromptaddApi();
        promptaddApi.token = mUser.getToken();
        promptaddApi.filePath = picList;
        promptaddApi.title = tv_name.getText().toString().trim();
        promptaddApi.picsize = list;
        promptaddApi.classid = classid;
        // Name and id come from the parallel platform lists at the same index.
        promptaddApi.platename = platformlist.get(promptoptions);
        promptaddApi.plateid = platformidlist.get(promptoptions);
        // The values sent are the numeric strings, e.g. "30" rather than the label "¥30".
        promptaddApi.price = mpricelist.get(priceoptions);
        promptaddApi.carbon = mcarbonlist.get(carbonoptions);
        promptaddApi.detail = edt_description.getText().toString().trim();
        promptaddApi.prompt = edt_prompt_text.getText().toString().trim();
        // Every outcome dismisses the wait dialog shown by the release click; success adds a
        // toast, and the screen is neither cleared nor closed here.
        promptaddApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                WaitDialog.dismiss();
                ToastUtils.showShort("发布成功");
            }

            @Override
            public void onNetWorkError() {
                WaitDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 添加图片
     */
    private CommentImageAdapter.onAddPicClickListener onAddPicClickListener = new CommentImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Once six images are chosen, the add cell does nothing; the gallery also caps the
            // selection at six.
            if (picList.size() == 6) return;
            // Preselecting picList lets the user keep, drop or add images in one pass; the result
            // arrives in onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(CreatePromptActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(6)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(2)// 多选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true) //同步true或异步false 压缩
                    .glideOverride(160, 160)
                    .hideBottomControls(false)
                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)//是否显示矩形裁剪框里面的格子
                    .selectionMedia(picList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * 删除图片
     */
    private CommentImageAdapter.onDetelePicClickListener onDetelePicClickListener = new CommentImageAdapter.onDetelePicClickListener() {
        @Override
        public void onDetelePicClick(int pos) {
            // pos indexes picList; a value of -1 is ignored.
            if (pos != -1) {
                new AlertDialog(CreatePromptActivity.this)
                        .builder()
                        .setTitle("提示")
                        .setMsg("删除此照片？")
                        .setNegativeButton("再想想", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removal happens only on the positive button; the adapter is then
                                // handed picList itself and redrawn.
                                picList.remove(pos);
                                adapter.setList(picList);
                                adapter.notifyDataSetChanged();
                            }
                        }).show();
            }
        }
    };
}
