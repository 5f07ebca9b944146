/*
 * Paints sticky group headers for a list of NoticeSortBean rows. getItemOffsets opens a gap of
 * mHeight pixels above each group's first item. onDrawOver draws a coloured bar and the group name
 * into that space, keeping the top header pinned and pushing it up when the next group reaches it.
 * Names come from the GroupListener via getGroupName, which asks for position minus one whenever
 * setDatalist has stored a non-empty list.
 */
package com.evsavel.MetaCloud.Drag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsavel.MetaCloud.Bean.NoticeSortBean;
import com.evsavel.MetaCloud.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeItemDecoration extends RecyclerView.ItemDecoration {
    private int mHeight = 15;
    private List<NoticeSortBean> mlist;
    private List<NoticeSortBean> listdata=new ArrayList<NoticeSortBean>();

    private Context mcontext;
    private Paint mGroupPaint;
    private Paint mTextPaint;
    private GroupListener mListener;
    private int mSectionHeight;

    public NoticeItemDecoration(List<NoticeSortBean> list, Context context, int sectionHeight, GroupListener listener) {
        mlist = list;
        // sectionHeight sets both the gap reserved above a group and the height of the drawn bar.
        mHeight = sectionHeight;
        mcontext = context;
        mListener = listener;
        mGroupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGroupPaint.setColor(mcontext.getResources().getColor(R.color.color30));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This size is in raw pixels, not scaled for density.
        mTextPaint.setTextSize(20f);
        mTextPaint.setColor(mcontext.getResources().getColor(R.color.color0EA));
    }

    /**
     * Only the size of listdata is read in this class; a non-empty list shifts every group-name
     * lookup down by one.
     */
    public void setDatalist(List<NoticeSortBean> sortlist){
        listdata.clear();
        listdata.addAll(sortlist);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mSectionHeight;
        int position = parent.getChildAdapterPosition(view);

        String groupName = mListener == null ? "" : mListener.groupName(position);
        // Items whose listener name is empty keep the top offset set above and get no header gap.
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        //只有是同一组的第一个才显示悬停栏
        if (firstInGroup(position)) {
            // The gap goes only above a group's first item, matching where onDrawOver paints the
            // bar.
            outRect.top = mHeight;
        }
    }

    /**
     * 我们是在RecyclerView绘制完后在其最上层再绘制一层组名等信息
     *
     * @param c      画布
     * @param parent 父类
     * @param state
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The state's count covers the whole adapter, so it bounds the position + 1 lookup even
        // past the last visible child.
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        // The bar fills the width between the parent's horizontal paddings; the label is drawn at
        // a fixed x of 20.
        final int left = parent.getLeft() + parent.getPaddingLeft();
        final int right = parent.getRight() - parent.getPaddingRight();
        String preGroupName = null;
        String groupName;
        float top;
        float bottom;
        View child;
        int position;
        //遍历屏幕上显示的item
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            int childHeight = child.getHeight();

            bottom = child.getBottom();

            // The bar is drawn ending at top, so a floor of mHeight keeps the leading header fully
            // visible at the top of the list.
            top = Math.max(mHeight, child.getTop());

            //当前item对应在数据集合的位置
            position = parent.getChildAdapterPosition(child);
            //当前item对应的组名
            groupName = getGroupName(position);
            //如果前一个分组名和当前分组名不同，或者前一个分组名为空，说明进入一个新的分组
            if (groupName != null && !TextUtils.equals(groupName, preGroupName)) {
                // position now points at the following adapter item, used only to see whether the
                // group ends here.
                position++;
                //该位置的下一个item和该位置是否处于同一个组
                if (position < itemCount && !groupName.equals(getGroupName(position))) {
                    //如果不处于同一组，且该item的底部小于分组头的高度，
                    //则将分组头上移到该item的底部
                    if (bottom < top) {
                        top = bottom;
                    }
                }
                // Example: mHeight 30, child top -10 and bottom 18 in the last item of its group.
                // top starts at 30, drops to 18, and the bar covers -12 to 18.
                c.drawRect(left, top - mHeight, right, top, mGroupPaint);
                //绘制分组头信息
                Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                // Example: mHeight 30, font height 20 and fontMetrics.bottom 4 give a baseline 5 +
                // 4 = 9 pixels above the bar's bottom.
                float baseLine = top - (mHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;
                c.drawText(groupName, 20, baseLine, mTextPaint);
            }
            // A header is drawn only where the name changes from the previous visible child;
            // preGroupName starting null makes the first non-null name always draw.
            preGroupName = groupName;
        }
    }


    /**
     * 当前组第一项位置
     */
    private boolean firstInGroup(int position) {
        // Position 0 is a group start by definition and needs no lookup at position - 1.
        if (position == 0) {
            return true;
        } else {
            // With a non-empty listdata these calls reach listener indexes position - 2 and
            // position - 1.
            String prevGroup = getGroupName(position - 1);
            String group = getGroupName(position);
            return !TextUtils.equals(prevGroup, group);
        }
    }

    /**
     * Returns "" without a listener. Otherwise position 3 maps to listener index 2 when listdata
     * has entries, and to 3 when it is empty.
     */
    private String getGroupName(int position) {
        if (mListener == null){
            return "";
        }else {
            if (listdata.size() > 0) {
                return mListener.groupName(position - 1);
            } else {
                return mListener.groupName(position);

            }
        }

    }

    private boolean getIsTop(int position) {
        if (mListener == null){
            return false;
        }else {
            return mListener.groupIsTop(position);

        }

    }
}
