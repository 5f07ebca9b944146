/*
 * Feeds a grid of picked image paths plus one trailing add-photo cell to a draggable grid view.
 * getCount decides whether the add cell exists. getView renders either a Glide-loaded image with a
 * delete button or the add-photo placeholder, and isFixed pins the add cell so only real images
 * can be dragged. onItemMoved reorders the path list in place, so the caller's list follows the
 * on-screen order, and delete taps reach the listener from setOnItemClickListener with the cell
 * position.
 */
package com.evsavel.MetaCloud.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;
import com.evsavel.MetaCloud.R;

import java.util.List;

/**
 * 说明：GridView图片适配器
 */
public class GridViewAdapter extends BaseAdapter implements OnItemMovedListener {

    /**
     * Path list held by reference and changed in place by onItemMoved; when null, only the add
     * cell is shown.
     */
    private List<String> mList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Receives delete-button taps; when null, cells are drawn with no click handling.
     */
    protected OnItemClickListener mItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {

        this.mItemClickListener = mItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridViewAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // 图片数加一个添加按钮，超过4个时不再显示添加按钮
        int count = 1;
        if (mList != null) {
            count += mList.size();
        }
        // Example: 3 paths give 4 cells, the last being the add cell; 4 paths give count 5, so 4
        // cells and no add cell, capping the grid at four images.
        if(count>4){
            return mList.size();
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh view is inflated on every call and convertView is not reused, so no listener or
        // visibility from an earlier cell carries over.
        View view = inflater.inflate(R.layout.grid_item, parent, false);

        ImageView imageView = view.findViewById(R.id.pic_iv);
        ImageView delectIv = view.findViewById(R.id.bt_delect);
        if(mItemClickListener != null){
            delectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(position, v);
                }
            });
        }
        // Any position at or past the list size is the add cell, which hides the delete button.
        if(mList != null && position<mList.size()){
            String startText = mList.get(position);
            Glide.with(mContext).load(startText).into(imageView);
            delectIv.setVisibility(View.VISIBLE);
        }else{
            delectIv.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.takingpictures);
        }

        return view;
    }

    @Override
    public boolean isFixed(int position) {
        // Matches the getView rule: the add cell and any position past the images stay fixed, so a
        // drag never moves them.
        return mList == null || position >= mList.size();
    }

    @Override
    public void onItemMoved(int oldPosition, int newPosition) {

        // Remove then insert shifts the items in between by one; e.g. [A,B,C] moving 0 to 2 gives
        // [B,C,A].
        String oldData = mList.remove(oldPosition);

        mList.add(newPosition, oldData);
    }


}
