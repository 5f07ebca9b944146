/*
 * Lets the user write a forum post from text and up to six gallery images, then submit it. Images
 * chosen in PictureSelector come back through onActivityResult, replace picList and appear in a
 * three-column grid whose adapter raises the add and delete callbacks defined here. Tapping
 * release checks the user's posting limit and that there is text or at least one image. It then
 * fills the shared AddforumApi with token, user id, content, files and a size list and sends it.
 * On success the screen closes and an EventBusEvent with code 8 is posted. picList is the one list
 * of chosen images that the picker, the delete dialog and the release handler all read or change.
 */
package com.evsavel.MetaCloud.Activity.Forum;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Activity.Forum.Adapter.CommentImageAdapter;
import com.evsavel.MetaCloud.Api.Forum.AddforumApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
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

import org.greenrobot.eventbus.EventBus;

public class AddForumActivity extends BaseActivity {
    /**
     * Holds the chosen images. Picker results refill it, the delete dialog shrinks it, and it goes
     * back to the picker as the preselection so earlier choices stay ticked.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    private CommentImageAdapter adapter;
    @BindView(R.id.bt_finish)
    ImageView btFinish;
    @BindView(R.id.bt_release)
    TextView btRelease;
    @BindView(R.id.view_tab)
    RelativeLayout viewTab;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.comment_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    /**
     * A single request object, created once. Its public fields are filled in just before each
     * loadData call.
     */
    private AddforumApi addforumApi = new AddforumApi();

    /**
     * Opens the gallery for up to 6 images; its request code must match the one checked in
     * onActivityResult.
     */
    private CommentImageAdapter.onAddPicClickListener onAddPicClickListener = new CommentImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // At six images a tap on the add tile does nothing, which matches maxSelectNum(6)
            // below.
            if (picList.size() == 6) {
                return;
            }
            PictureSelector.create(AddForumActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)// 主题样式
                    .maxSelectNum(6)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    // 多选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏  true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽  true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪  true or false
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .showCropFrame(false)// 是否显示裁剪矩形边框  true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格  true or false
                    .selectionMedia(picList)// 传入已选图片   List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    /**
     * Asks for confirmation before removing the image at the tapped position. A position of -1 is
     * ignored and shows no dialog.
     */
    private CommentImageAdapter.onDetelePicClickListener onDetelePicClickListener = new CommentImageAdapter.onDetelePicClickListener() {
        @Override
        public void onDetelePicClick(int pos) {
            if (pos != -1) {
                // Copied into a final local so the confirm button's listener can capture it.
                final int position = pos;
                new AlertDialog(AddForumActivity.this).builder()
                        .setTitle("提示")
                        .setMsg("删除此照片？")
                        .setNegativeButton("再想想", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the image from picList, hands the same list back to the adapter
                        // and redraws the whole grid.
                        picList.remove(position);
                        adapter.setList(picList);
                        adapter.notifyDataSetChanged();
                    }
                }).show();
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_forum;
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUser) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AddForumActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO mUser) {
        try {
            // Sizes the placeholder view to the status-bar height so the content starts below the
            // bar.
            BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());

            // Three columns per row. The adapter receives both listeners, so taps on its tiles
            // call back into this activity.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            adapter = new CommentImageAdapter(mContext, onAddPicClickListener, onDetelePicClickListener);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            // Any failure while building the grid is only logged under the tag "==" and is
            // otherwise swallowed.
            Log.e("==", e.toString());
        }

    }

    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users flagged by isLimitforum get a toast, and no request is sent.
                if (mUser.isLimitforum()) {
                    ToastUtils.showShort("您暂不符合发布资格");
                    return;
                }

                // The post is rejected only when both the text and the image list are empty.
                // Either one alone is enough to post.
                if (edtContent.getText().toString().isEmpty() && picList.size() == 0) {
                    ToastUtils.showShort("请填写发布内容");
                    return;
                }
                addforumApi.token = mUser.getToken();
                addforumApi.userid = mUser.getId();
                // Content is assigned only when the text is non-empty. An image-only post leaves
                // this field untouched.
                if (!edtContent.getText().toString().isEmpty())
                    addforumApi.content = edtContent.getText().toString();
                if (picList.size() > 0) {
                    // picList itself, not a copy, is handed over as the list of files to upload.
                    addforumApi.filePath = picList;
                    List<Map<String, Object>> myList = new ArrayList<>();

                    for (int i = 0; i < picList.size(); i++) {
                        Map<String, Object> picMap = new LinkedHashMap<>();
                        LocalMedia localMedia = picList.get(i);
                        // A height of 0 means the picker gave no size. With inJustDecodeBounds
                        // set, decodeFile reads only the dimensions and loads no pixels. The
                        // dimensions are written back into the LocalMedia, and BitmapFactory
                        // reports -1 for both if decoding fails.
                        if (localMedia.getHeight() == 0) {
                            BitmapFactory.Options op = new BitmapFactory.Options();
                            op.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(localMedia.getPath(), op);
                            int picWidth = op.outWidth;
                            int picHeight = op.outHeight;
                            localMedia.setWidth(picWidth);
                            localMedia.setHeight(picHeight);
                            picMap.put("width", localMedia.getWidth());
                            picMap.put("height", localMedia.getHeight());
                            myList.add(picMap);
                        } else {
                            picMap.put("width", localMedia.getWidth());
                            picMap.put("height", localMedia.getHeight());
                            myList.add(picMap);
                        }
                    }
                    // With LinkedHashMap keeping width before height, two images of 1080x1920 and
                    // 800x600 give "[{width=1080, height=1920}, {width=800, height=600}]".
                    addforumApi.picsize = myList.toString();
                }
                addforumApi.loadData(new OnRequestListener() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess() {
                        // The activity finishes and event code 8 is posted. Failure and
                        // network-error callbacks are empty, so the screen stays open without a
                        // message.
                        finish();
                        EventBus.getDefault().post(new EventBusEvent(8));

                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }

                    @Override
                    public void onNetWorkError() {

                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that end with RESULT_OK count. A cancelled picker leaves picList and
        // the grid unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // The returned selection replaces picList instead of being added to it.
            picList.clear();
            picList.addAll(list);
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }
}
