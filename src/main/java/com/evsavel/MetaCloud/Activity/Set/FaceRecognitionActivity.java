/*
 * Runs ID verification as a three-step state held in step. showStep(n) sets step and redraws the
 * progress marks, the card preview and the button label. onClick sends the card tap to startOcr
 * for the current side, and sends the main button to checkFront, submit or verify depending on
 * step. Accepted scans are written as files in the cache directory, and the front response is kept
 * in ocrResult; submit sends both files with the edited name and ID number. verify updates the
 * shared user and publishes it through PersonalInformationBeanManager before closing.
 */
package com.evsavel.MetaCloud.Activity.Set;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.faceRecognition.AuthAddApi;
import com.evsavel.MetaCloud.faceRecognition.AuthVerifyApi;
import com.evsavel.MetaCloud.faceRecognition.CustomConfigUtil;
import com.evsavel.MetaCloud.faceRecognition.IdCardAdvancedInfo;
import com.evsavel.MetaCloud.faceRecognition.ResultDataUtils;
import com.evsavel.MetaCloud.faceRecognition.ShootingRequirementsDialog;
import com.evsavel.MetaCloud.utils.AndroidBase64Util;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证 in three steps. 1 人像面: scan the front of the ID card; OCR fills the name (editable)
 * and the ID number, and only adults go on. 2 国徽面: scan the back, then both photos, the OCR
 * result, name and ID number are submitted (userauth/addauth). 3: the verification result is
 * asked for (userauth/authverify); once verified, the real name is set on the current user and the
 * screen closes.
 */
public class FaceRecognitionActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields in onCreate, right after super.onCreate.
     */
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.line_left)
    View lineLeft;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.line_right)
    View lineRight;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_renmian)
    TextView tvRenmian;
    @BindView(R.id.tv_guoghui)
    TextView tvGuoghui;
    @BindView(R.id.tv_shualian)
    TextView tvShualian;
    @BindView(R.id.tv_zhengfan)
    TextView tvZhengfan;
    @BindView(R.id.bt_request)
    TextView btRequest;
    @BindView(R.id.view_title)
    RelativeLayout viewTitle;
    @BindView(R.id.bt_idCard)
    ImageView btIdCard;
    @BindView(R.id.tv_zhengjian)
    TextView tvZhengjian;
    @BindView(R.id.tv_face_name)
    EditText tvFaceName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.view_message)
    LinearLayout viewMessage;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.bt_nextStep)
    TextView btNextStep;

    /**
     * Current step, from 1 to 3; it changes only through showStep.
     */
    private int step = 1;
    /**
     * OCR reply of the front side, sent as ocrresult.
     */
    private String ocrResult;
    /**
     * Saved scans of the two sides, each null until that side is accepted. checkFront will not
     * leave step 1 without frontFile, and submit will not send without backFile.
     */
    private File frontFile;
    private File backFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_recognition;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // Clears whatever ResultDataUtils kept from an earlier run before step 1 is drawn.
        ResultDataUtils.getInstance().reset();
        showStep(1);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {

    }

    /**
     * The card image scans the front in step 1 and the back in step 2, and is ignored in step 3.
     * The main button checks the front, submits or verifies, depending on step.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_finish:
                finish();
                break;
            // 拍摄要求
            case R.id.bt_request:
                new XPopup.Builder(this).asCustom(new ShootingRequirementsDialog(this)).show();
                break;
            case R.id.bt_idCard:
                if (step < 3) {
                    startOcr(step == 1);
                }
                break;
            case R.id.bt_nextStep:
                if (step == 1) {
                    checkFront();
                } else if (step == 2) {
                    submit();
                } else {
                    verify();
                }
                break;
        }
    }

    private void showStep(int step) {
        this.step = step;
        // Steps reached so far are drawn in the accent colour.
        int on = getResources().getColor(R.color.color0EA);
        int off = getResources().getColor(R.color.color153);
        tvOne.setTextColor(on);
        tvRenmian.setTextColor(on);
        lineLeft.setBackgroundColor(step >= 2 ? on : off);
        tvTwo.setTextColor(step >= 2 ? on : off);
        tvGuoghui.setTextColor(step >= 2 ? on : off);
        lineRight.setBackgroundColor(step >= 3 ? on : off);
        tvThree.setTextColor(step >= 3 ? on : off);
        tvShualian.setTextColor(step >= 3 ? on : off);
        // The scan area is hidden in step 3. The name and ID fields show only in step 1, and only
        // after a front scan has set ocrResult.
        view.setVisibility(step < 3 ? View.VISIBLE : View.GONE);
        viewMessage.setVisibility(step == 1 && ocrResult != null ? View.VISIBLE : View.GONE);
        if (step == 1) {
            tvZhengfan.setText("请拍摄身份证人像面");
            showCard(frontFile);
            btNextStep.setText("下一步");
        } else if (step == 2) {
            tvZhengfan.setText("请拍摄身份证国徽面");
            showCard(backFile);
            btNextStep.setText("提交认证");
        } else {
            tvZhengfan.setText("信息已提交，请完成认证");
            btNextStep.setText("完成认证");
        }
    }

    private void showCard(File file) {
        if (file == null) {
            btIdCard.setImageResource(R.mipmap.icon_default_square_image);
        } else {
            btIdCard.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    /**
     * Scans one side of the ID card. A front scan fills the name and ID number; a side with warnings
     * (copy, screen photo, covered card...) is refused.
     */
    private void startOcr(boolean front) {
        // The flag picks the front or back OCR type; both sides use the same custom UI config.
        OcrSDKKit.getInstance().startProcessOcr(this, front ? OcrType.IDCardOCR_FRONT : OcrType.IDCardOCR_BACK,
                CustomConfigUtil.getInstance().getCustomConfigUi(), new ISDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(String response, String srcBase64Image, String requestId) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String advancedInfo = jsonObject.getString("AdvancedInfo");
                        // A side with any warning entries is refused before anything is stored, so
                        // the earlier file, fields and ocrResult stay as they were.
                        if (advancedInfo != null && !advancedInfo.isEmpty()) {
                            IdCardAdvancedInfo info = new Gson().fromJson(advancedInfo, IdCardAdvancedInfo.class);
                            if (info.getWarnInfos() != null && !info.getWarnInfos().isEmpty()) {
                                ToastUtils.showShort("请使用身份证原件重新拍摄" + ResultDataUtils.showWarnCode(info.getWarnInfos()));
                                return;
                            }
                        }
                        // ResultDataUtils keeps the last accepted image of either side.
                        ResultDataUtils.getInstance().setBaseImageString(srcBase64Image);
                        // Each side always writes to the same file name, so a rescan replaces that
                        // side's earlier picture.
                        File file = saveImage(srcBase64Image, front ? "idcard_front.jpg" : "idcard_back.jpg");
                        if (front) {
                            ocrResult = response;
                            frontFile = file;
                            tvFaceName.setText(jsonObject.getString("Name"));
                            tvIdcard.setText(jsonObject.getString("IdNum"));
                        } else {
                            backFile = file;
                        }
                        // Redraws the current step so the new preview shows, and for the front the
                        // filled name and ID fields too.
                        showStep(step);
                    }

                    @Override
                    public void onProcessFailed(String errorCode, String message, String requestId) {
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * Decodes the Base64 scan with AndroidBase64Util and writes it under the given name in the
     * cache directory. A write error is printed and the file is still returned.
     */
    private File saveImage(String base64, String name) {
        File file = new File(getCacheDir(), name);
        byte[] bytes = AndroidBase64Util.decode2byte(base64);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bytes != null) {
                out.write(bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * The front must be scanned, the name filled in and the holder at least 18.
     */
    private void checkFront() {
        if (frontFile == null) {
            ToastUtils.showShort("请拍摄身份证人像面");
            return;
        }
        if (tvFaceName.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请填写真实姓名");
            return;
        }
        // The ID number goes through utils.isAdult, and the string it returns is parsed as
        // yyyyMMdd. A string that fails to parse ends in the wrong-number toast; otherwise
        // utils.checkAdult decides from the parsed date.
        String birth = utils.isAdult(tvIdcard.getText().toString().trim());
        try {
            if (!utils.checkAdult(new SimpleDateFormat("yyyyMMdd").parse(birth))) {
                ToastUtils.showShort("未满18周岁不能进行实名认证");
                return;
            }
        } catch (ParseException e) {
            ToastUtils.showShort("请输入正确的身份证号");
            return;
        }
        // Step 2 is reached only after the front, name and age checks all pass.
        showStep(2);
    }

    /**
     * The upload reports on its own thread; success needs nothing more, a failure goes back to the
     * back side.
     */
    private void submit() {
        // frontFile is not checked again because step 2 is reached only through checkFront, which
        // requires it.
        if (backFile == null) {
            ToastUtils.showShort("请拍摄身份证国徽面");
            return;
        }
        // The front file goes first, then the back.
        List<File> files = new ArrayList<>();
        files.add(frontFile);
        files.add(backFile);
        AuthAddApi authAddApi = new AuthAddApi();
        authAddApi.token = mUser.getToken();
        authAddApi.filePath = files;
        authAddApi.ocrresult = ocrResult;
        authAddApi.identitycard = tvIdcard.getText().toString().trim();
        authAddApi.realname = tvFaceName.getText().toString().trim();
        authAddApi.context = this;
        authAddApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                // Failure callbacks are posted to the UI thread, and they return the screen to
                // step 2 so the user can submit again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showStep(2);
                    }
                });
            }

            @Override
            public void onNetWorkError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showStep(2);
                    }
                });
            }
        });
        // The screen moves to step 3 as soon as the request starts, without waiting for the reply;
        // a later failure or network error moves it back to step 2.
        showStep(3);
    }

    /**
     * Asks for the verification result using the current user's token and id. Only a success
     * changes anything.
     */
    private void verify() {
        AuthVerifyApi authVerifyApi = new AuthVerifyApi();
        authVerifyApi.token = mUser.getToken();
        authVerifyApi.userid = mUser.getId();
        authVerifyApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // mUser is the shared current-user object, so every screen sees the real name.
                mUser.setRealname(tvFaceName.getText().toString().trim());
                // The updated user is announced to listeners and stored as the manager's bean
                // before the screen closes.
                PersonalInformationBeanManager.getInstance().onStatuesChange(mUser);
                PersonalInformationBeanManager.getInstance().setPersonalInformationBean(mUser);
                ToastUtils.showShort("实名认证成功");
                finish();
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                // A failure only shows a toast and keeps the screen on step 3, so the button can
                // be pressed again.
                ToastUtils.showShort("认证失败，请稍后重试");
            }

            @Override
            public void onNetWorkError() {

            }
        });
    }
}
