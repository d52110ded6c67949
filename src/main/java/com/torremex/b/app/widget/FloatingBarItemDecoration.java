/*
 * getItemOffsets reserves a strip one bar high above each row whose adapter position is a key of
 * the title map, and onDraw paints a grey bar with the title into that strip for each visible row.
 * Both read the shared map on every pass, so changes to it show after the next layout and draw.
 * The bars are drawn at each row's top, so they scroll with their rows.
 */
package com.torremex.b.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * Draws a group title bar above each list row that starts a group. The map gives the adapter
 * position of each group's first row and its title; callers refill the same map when the list
 * changes.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    private final Map<Integer, String> mTitles;
    private final int mBarHeight;
    private final Paint mBarPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextLeft;

    public FloatingBarItemDecoration(Context context, Map<Integer, String> titles) {
        this.mTitles = titles;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to pixels: at a density of 2, the bar is 56 px high
        // and the text starts 32 px in from the left padding.
        mBarHeight = (int) (28 * density);
        mTextLeft = (int) (16 * density);
        mBarPaint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        mTextPaint.setColor(Color.DKGRAY);
        // scaledDensity makes the 14-unit text size follow the user's font-size setting.
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, mTitles.containsKey(position) ? mBarHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = mTitles.get(parent.getChildAdapterPosition(child));
            if (title == null) {
                continue;
            }
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - mBarHeight, parent.getWidth() - parent.getPaddingRight(), bottom, mBarPaint);
            // The baseline sits a third of the bar height above the row's top: for a 56 px bar,
            // that is about 18.7 px, which places the text low in the strip.
            c.drawText(title, parent.getPaddingLeft() + mTextLeft, bottom - mBarHeight / 3f, mTextPaint);
        }
    }
}
