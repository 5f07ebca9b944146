/*
 * Draws sticky group headers over a RecyclerView. getItemOffsets reserves a band of mHeight pixels
 * above the first item of each group. onDrawOver then paints a filled bar with the group name over
 * the visible children, pinning the topmost header and pushing it up as the next group arrives.
 * Group names come from the GroupListener through getGroupName, whose index shifts down by one
 * once setDatalist has been given a non-empty list.
 */
package com.evsavel.MetaCloud.Drag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsavel.MetaCloud.Bean.SortBean;
import com.evsavel.MetaCloud.R;

import java.util.ArrayList;
import java.util.List;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int mHeight = 15;
    private List<SortBean> mlist;
    private List<SortBean> listdata = new ArrayList<SortBean>();

    private Context mcontext;
    private Paint mGroupPaint;
    private Paint mTextPaint;
    private GroupListener mListener;
    private int mSectionHeight;

    public ItemDecoration(List<SortBean> list, Context context, int sectionHeight, GroupListener listener) {
        mlist = list;
        // sectionHeight becomes the header band height in pixels, used both for the reserved gap
        // and for the painted bar.
        mHeight = sectionHeight;
        mcontext = context;
        mListener = listener;
        mGroupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGroupPaint.setColor(mcontext.getResources().getColor(R.color.color30));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paint text size is in pixels, so the label does not scale with screen density.
        mTextPaint.setTextSize(20f);
        mTextPaint.setColor(mcontext.getResources().getColor(R.color.color0EA));
    }

    /**
     * Copies the entries into listdata; in this class only its size is read, and a non-empty list
     * makes getGroupName ask the listener for position minus one.
     */
    public void setDatalist(List<SortBean> datalist) {
       listdata.clear();
        listdata.addAll(datalist);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mSectionHeight;
        int position = parent.getChildAdapterPosition(view);

        String groupName = mListener == null ? "" : mListener.groupName(position);
        // An empty group name leaves the offset as set above, so such items get no header gap.
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        //只有是同一组的第一个才显示悬停栏
        if (firstInGroup(position)) {
            // Only the first item of a group gets the mHeight gap, which is the space the header
            // bar is drawn into.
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
        // itemCount comes from the state and covers all adapter items, so the next-item lookup
        // below can reach an item that is not on screen.
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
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

            // Clamping to mHeight keeps the bar's bottom edge at least mHeight down, so the first
            // visible group's header stays pinned at the top while its child scrolls partly out of
            // view.
            top = Math.max(mHeight, child.getTop());

            //当前item对应在数据集合的位置
            position = parent.getChildAdapterPosition(child);
            //当前item对应的组名
            groupName = getGroupName(position);
            //如果前一个分组名和当前分组名不同，或者前一个分组名为空，说明进入一个新的分组
            if (groupName != null && !TextUtils.equals(groupName, preGroupName)) {
                // From here position names the next adapter item, used only for the group
                // comparison below.
                position++;
                //该位置的下一个item和该位置是否处于同一个组
                if (position < itemCount && !groupName.equals(getGroupName(position))) {
                    //如果不处于同一组，且该item的底部小于分组头的高度，
                    //则将分组头上移到该item的底部
                    if (bottom < top) {
                        top = bottom;
                    }
                }
                // Example: mHeight 40, last item of its group with top -30 and bottom 25. top
                // starts at 40 and is lowered to 25, so the bar spans -15 to 25 and slides off as
                // the next group's header approaches.
                c.drawRect(left, top - mHeight, right, top, mGroupPaint);
                //绘制分组头信息
                Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                // Centres the text in the bar. With mHeight 40, a font height (bottom minus top)
                // of 24 and fontMetrics.bottom 5, the baseline sits 8 + 5 = 13 pixels above the
                // bar's bottom edge.
                float baseLine = top - (mHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;
                c.drawText(groupName, 20, baseLine, mTextPaint);
            }
            // A child with the same name as the one before it gets no bar, so each group is drawn
            // at most once per frame. The first child with a non-null name always gets one, since
            // preGroupName starts null.
            preGroupName = groupName;
        }
    }


    /**
     * 当前组第一项位置
     */
    private boolean firstInGroup(int position) {
        // Position 0 always starts a group, which also keeps position - 1 from going negative.
        if (position == 0) {
            return true;
        } else {
            // Both names go through getGroupName, so with a non-empty listdata this compares
            // listener indexes position - 2 and position - 1.
            String prevGroup = getGroupName(position - 1);
            String group = getGroupName(position);
            return !TextUtils.equals(prevGroup, group);
        }
    }

    /**
     * Returns "" without a listener. Otherwise position 5 asks the listener for index 4 when
     * listdata is non-empty, and for index 5 when it is empty.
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
