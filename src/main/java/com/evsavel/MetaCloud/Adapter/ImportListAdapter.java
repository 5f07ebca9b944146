/*
 * Lists art items to import, each with a cover, title, selection check and an editable price. The
 * price box writes back into the bound item as the user types, so the item list itself holds the
 * edited costs, and that list is exposed in the public mdata for callers to read. Each bind swaps
 * the box's text watcher for one tied to the current item, keeping the watcher in the view tag so
 * the next bind can find and remove it.
 */
package com.evsavel.MetaCloud.Adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.Bean.OpenAllArtsBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ImportListAdapter extends BaseQuickAdapter<OpenAllArtsBean, BaseViewHolder> {


    public List<OpenAllArtsBean>mdata=new ArrayList<>();
    public ImportListAdapter(int layoutResId, List<OpenAllArtsBean> data) {
        super(layoutResId, data);
        mdata=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenAllArtsBean item) {

        ImageView check = helper.getView(R.id.iv_check);
        RoundedImageView img_cover= helper.getView(R.id.img_coverUrl);
        TextView tv_title = helper.getView(R.id.tv_title);
        EditText edt_price=helper.getView(R.id.edt_price);
        tv_title.setText(item.getName());
        PhotoUtils.getPhotoHeng(img_cover,item.getImage(),mContext);

        // Only the icon reflects isSelected here; nothing in this adapter changes the flag.
        if(item.isSelected()){
            check.setImageResource(R.mipmap.icon_choose_pre);
        }else {
            check.setImageResource(R.mipmap.icon_recharge_choice);
        }

        // 复用的输入框先移除旧的监听，避免写入其他条目
        if (edt_price.getTag() instanceof TextWatcher)
            edt_price.removeTextChangedListener((TextWatcher) edt_price.getTag());

        // The text is set while no watcher is attached, so filling in the stored cost does not
        // write it back to the item.
        edt_price.setText(utils.getDoubleString(item.getCost()));


        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                String edittext=edt_price.getText().toString();

                // A lone decimal point is skipped because Double.valueOf would throw on it; typing
                // ".5" stores 0.5 only once the digit is entered.
                if(edittext.equals(".")){
                    return;
                }

                // An emptied box leaves the previous cost on the item rather than setting it to
                // zero.
                if(!edt_price.getText().toString().isEmpty()) {

                    item.setCost(Double.valueOf(edt_price.getText().toString()));

                }
            }
        };

        edt_price.addTextChangedListener(watcher);

        // Tagging lets the next bind of this recycled view remove this watcher before attaching a
        // new one.
        edt_price.setTag(watcher);




    }

}
