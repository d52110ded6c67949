package com.torremex.b.app.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView.LayoutManager that places items left to right in rows, starting a new row when
 * the next item does not fit the width, and scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /** Where each adapter position sits, in content coordinates (before scrolling). */
    private final List<Rect> mItemFrames = new ArrayList<>();
    private int mVerticalOffset = 0;
    private int mContentHeight = 0;

    /**
     * Builds a manager with no gaps of its own; items keep their margins and decorations.
     */
    public FlowLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lets a wrap_content RecyclerView take the height of the rows.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            mItemFrames.clear();
            mVerticalOffset = 0;
            mContentHeight = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        mItemFrames.clear();

        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view) + horizontalMargins(view);
            int height = getDecoratedMeasuredHeight(view) + verticalMargins(view);
            // An item that does not fit what is left of the row starts the next row; an item
            // wider than the whole row still gets a row of its own.
            if (x + width > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            mItemFrames.add(new Rect(x, y, x + width, y + height));
            x += width;
            rowHeight = Math.max(rowHeight, height);
            detachAndScrapView(view, recycler);
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        mVerticalOffset = Math.max(0, Math.min(mVerticalOffset, maxOffset()));
        fill(recycler);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(mVerticalOffset + dy, maxOffset()));
        int consumed = target - mVerticalOffset;
        mVerticalOffset = target;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        return consumed;
    }

    private int maxOffset() {
        return Math.max(0, mContentHeight - getHeight());
    }

    /**
     * Lays out the items whose frames meet the visible area, shifted by the scroll offset.
     */
    private void fill(RecyclerView.Recycler recycler) {
        int visibleTop = mVerticalOffset;
        // Before the first measure pass the height is still 0, so everything is laid out.
        int visibleBottom = getHeight() > 0 ? mVerticalOffset + getHeight() : Integer.MAX_VALUE;
        for (int i = 0; i < mItemFrames.size(); i++) {
            Rect frame = mItemFrames.get(i);
            if (frame.bottom < visibleTop || frame.top > visibleBottom) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutDecorated(view,
                    frame.left + lp.leftMargin,
                    frame.top + lp.topMargin - mVerticalOffset,
                    frame.right - lp.rightMargin,
                    frame.bottom - lp.bottomMargin - mVerticalOffset);
        }
    }

    private int horizontalMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return lp.leftMargin + lp.rightMargin;
    }

    private int verticalMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return lp.topMargin + lp.bottomMargin;
    }
}
