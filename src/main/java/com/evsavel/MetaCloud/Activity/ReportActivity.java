/*
 * Lets the user file a report by picking one reason from a fixed list, typing details and
 * attaching up to four gallery images. Everything is posted as a multipart form to
 * report/addreport. The intent extras type and byid, read in initView, are sent with the form.
 * Images are held in two parallel lists: picList holds the picked media, whose compressed files
 * are uploaded, and mPicList holds the paths the grid adapter shows. The picker result refills
 * both lists and the adapter's item callback trims both. The upload runs on a new thread and acts
 * on the reply code.
 */
package com.evsavel.MetaCloud.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huxq17.handygridview.HandyGridView;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Adapter.GridViewAdapter;
import com.evsavel.MetaCloud.Adapter.ReportAdapter;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtalia.mall.managers.UserManager;
import com.evtalia.mall.utils.BarHeightUtils;
import com.widget.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ReportActivity extends BaseActivity {

    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.edt_report_content)
    EditText edtReportContent;
    @BindView(R.id.gridView)
    HandyGridView gridView;
    /**
     * Taken from the byid extra and sent as the byid form field.
     */
    private String byid;

    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Picker results; their compressed paths are uploaded, and the list is handed back to the
     * picker as the preselection.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    private ArrayList<File> mphoto = new ArrayList<>();
    /**
     * Paths shown by GridViewAdapter; kept in step with picList.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private ArrayList<String> report_name = new ArrayList<>();
    /**
     * Label of the tapped reason row; null until a row is tapped, which onClick checks before
     * sending.
     */
    private String report;
    /**
     * From the type extra, defaulting to 0; sent as the type form field.
     */
    private int type;


    @Override
    public int getLayoutId() {
        return R.layout.activit_report;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO user) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        type = getIntent().getIntExtra("type", 0);
        byid = getIntent().getStringExtra("byid");

        initData();
        initGridView();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void fillData(UserInfoBean.DataDTO dto) {

    }


    /**
     * Fixed reason labels; the tapped label itself is sent as the title field, so these strings
     * are part of the request.
     */
    private void initData() {
        List<String> mlist = new ArrayList<>();
        mlist.add("色情低俗");
        mlist.add("整治敏感");
        mlist.add("违法犯罪");
        mlist.add("侵犯权益");
        mlist.add("内容引起不适");
        mlist.add("内容虚假");
        mlist.add("诱导点赞、分享、关注");
        mlist.add("其他");
        initRec(mlist);
    }

    private void initRec(List<String> mlist) {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ReportAdapter reportAdapter = new ReportAdapter(R.layout.item_report, mlist);
        recyclerview.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the row in the adapter and keeps its label for the upload.
                reportAdapter.setSelection(position);
                report = mlist.get(position);
            }
        });
    }


    private void initGridView() {
        gridView.setMode(HandyGridView.MODE.LONG_PRESS);
        mGridViewAddImgAdapter = new GridViewAdapter(mContext, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last child counts, and the picker opens only while fewer than
                // four paths are held, matching its maxSelectNum of 4.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() != 4) wall(REQUEST_CODE_CHOOSE);

                }
            }
        });
        // Removes the tapped path from mPicList, then the first LocalMedia with the same path from
        // picList, so the next upload and picker preselection skip it.
        mGridViewAddImgAdapter.setOnItemClickListener(new GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                String removed = mPicList.remove(position);
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).getPath().equals(removed)) {
                        picList.remove(i);
                        break;
                    }
                }
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Opens the gallery for 1 to 4 images with square crop and compression on and picList
     * preselected; the picked set comes back to onActivityResult under the given request code.
     */
    private void wall(int result) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(4)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .imageFormat(".png")
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMedia(picList)
                .minimumCompressSize(23)
                .forResult(result);

    }

    /**
     * Returns true when storage write permission is held or the SDK is below M; otherwise it
     * requests the permission with code 100 and returns false.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionList.size() != 0) {
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result replaces the selection rather than extending it: all three lists are
        // cleared first, since the picker was given the old set as its preselection and returns
        // the full set.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            picList.clear();
            mPicList.clear();
            mphoto.clear();
            insertImagesSync(data);
        }
        // Request 10 with result 11 replaces the shown paths with the img_list extra; picList is
        // left unchanged.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> img_list = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(img_list);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }


    private void insertImagesSync(Intent data) {
        // Replaces picList with the picker's list and copies each path into mPicList and mphoto.
        picList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : picList) {
            mPicList.add(media.getPath());
            mphoto.add(new File(media.getPath()));
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.bt_finish, R.id.bt_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_finish:
                finish();
                break;
            case R.id.bt_report:

                // A reason and non-empty details are both required; otherwise a toast is shown and
                // nothing is sent.
                if (report == null) {
                    ToastUtils.showShort("请选择举报理由");
                    return;
                }

                if (edtReportContent.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入详细举报理由");
                    return;
                }
                initReport();
                break;


        }
    }


    private void initReport() {

        // A new client is built for each report.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("application/octet-stream");
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // One images part per picked picture, read from its compressed file and named by that
        // path.
        for (int i = 0; i < picList.size(); i++) {
            multipartBody.addFormDataPart("images", picList.get(i).getCompressPath(), RequestBody.create(mediaType, new File(picList.get(i).getCompressPath())));
        }
        // mUser is inherited; its id identifies the sender here, and its token goes in the header
        // below.
        multipartBody.addFormDataPart("userid", mUser.getId());
        multipartBody.addFormDataPart("content", edtReportContent.getText().toString());
        multipartBody.addFormDataPart("byid", byid);
        multipartBody.addFormDataPart("title", report);
        multipartBody.addFormDataPart("type", String.valueOf(type));


        RequestBody body = multipartBody.build();
        Request request = new Request.Builder()
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("token", mUser.getToken())
                .url(MyApp.myApp.getHost() + "report/addreport")
                .method("POST", body)
                .build();

        // execute blocks until the reply arrives, so the call runs off the main thread.
        new Thread(() -> {
            try {
                Response response = client.newCall(request).execute();
                JSONObject obj = JSON.parseObject(response.body().string());
                // Example: a reply with code "0" shows the success toast and closes the screen,
                // code "401" hands over to UserManager without closing, and any other code shows
                // the reply's msg.
                if (obj.getString("code").equals("0")) {
                    ToastUtils.showShort("举报成功");
                    finish();
                } else if (obj.getString("code").equals("401")) {
                    UserManager.getInstance().onLoginStatuesChange(true);
                } else {
                    ToastUtils.showShort(obj.getString("msg"));
                }


            } catch (IOException | RuntimeException e) {
                // An IO failure or a reply that is not the expected JSON is logged and shown to
                // the user, and the screen stays open.
                e.printStackTrace();
                ToastUtils.showShort("网络错误，举报未提交，请重试");
            }


        }).start();


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and the two @OnClick buttons through ReportActivity_ViewBinding.
        ButterKnife.bind(this);
    }


}
