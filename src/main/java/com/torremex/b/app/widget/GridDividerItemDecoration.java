package com.torremex.b.app.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a gap of one size between the cells of a grid (and between the rows of a linear list) and
 * paints the gaps in one colour, which draws the grid lines. Outer edges get no gap, and the gap
 * is shared out so that all columns keep the same width.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mDividerSize;
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    /**
     * @param dividerSize width of the lines in pixels
     * @param color       colour of the lines; a fully transparent colour leaves plain gaps
     */
    public GridDividerItemDecoration(int dividerSize, int color) {
        this.mDividerSize = dividerSize;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spanCount);
            int row = lookup.getSpanGroupIndex(position, spanCount);
            // Column c gets c/n of a gap on its left and the rest of the gap on its right, so the
            // n-1 inner gaps add up without any column growing narrower than another.
            int start = column * mDividerSize / spanCount;
            int end = mDividerSize - (column + lookup.getSpanSize(position)) * mDividerSize / spanCount;
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                outRect.set(start, row > 0 ? mDividerSize : 0, end, 0);
            } else {
                outRect.set(row > 0 ? mDividerSize : 0, start, 0, end);
            }
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(position > 0 ? mDividerSize : 0, 0, 0, 0);
        } else {
            outRect.set(0, position > 0 ? mDividerSize : 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (Color.alpha(mPaint.getColor()) == 0 || mDividerSize <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        // Each child's gap is the space between its decorated bounds and the view itself.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            manager.getDecoratedBoundsWithMargins(child, mBounds);
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(mBounds.left, mBounds.top, left, mBounds.bottom, mPaint);
            c.drawRect(right, mBounds.top, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(left, mBounds.top, right, top, mPaint);
            c.drawRect(left, bottom, right, mBounds.bottom, mPaint);
        }
    }
}
