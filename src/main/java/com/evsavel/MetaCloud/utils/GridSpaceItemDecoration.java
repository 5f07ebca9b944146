package com.evsavel.MetaCloud.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a GridLayoutManager list. With includeEdge the outer edges get
 * the same spacing as the gaps between cells. Positions before setStartFrom's position (headers)
 * and the positions of setNoShowSpace get no spacing.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;
    private final boolean mIncludeEdge;
    private int mStartFrom = 0;
    private int mNoShowStart = 0;
    private int mNoShowEnd = 0;

    /**
     * @param spacing     spacing in pixels
     * @param includeEdge whether the outer edges get spacing too
     */
    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.mSpacing = spacing;
        this.mIncludeEdge = includeEdge;
    }

    /**
     * 设置哪个位置开始留空: the first adapter position that gets spacing; its row is the first row.
     */
    public GridSpaceItemDecoration setStartFrom(int startFrom) {
        this.mStartFrom = startFrom;
        return this;
    }

    /**
     * Positions from start up to, not including, end get no spacing; (0, 0) leaves none out.
     */
    public GridSpaceItemDecoration setNoShowSpace(int start, int end) {
        this.mNoShowStart = start;
        this.mNoShowEnd = end;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position < mStartFrom
                || (position >= mNoShowStart && position < mNoShowEnd)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        int column = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        boolean firstRow = position - mStartFrom < spanCount;
        if (mIncludeEdge) {
            outRect.left = mSpacing - column * mSpacing / spanCount;
            outRect.right = (column + 1) * mSpacing / spanCount;
            outRect.top = firstRow ? mSpacing : 0;
            outRect.bottom = mSpacing;
        } else {
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
            outRect.top = firstRow ? 0 : mSpacing;
            outRect.bottom = 0;
        }
    }
}
