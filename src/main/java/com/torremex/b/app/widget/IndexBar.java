/*
 * Draws a vertical column of strings, each centred in an equal-height slice of the view, and
 * reports the string under a touch to a listener. setNavigators copies the list and redraws.
 * onDraw and onTouchEvent both divide the height by the list size, so the slices that are drawn
 * and the slices that are touched line up.
 */
package com.torremex.b.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of index letters beside a list; touching a letter reports it, so the list can scroll to
 * its group.
 */
public class IndexBar extends View {
    private final List<String> mNavigators = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangeListener mListener;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Twelve scaled pixels, so the letters follow the user's font-size setting.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The letters to show, top to bottom.
     */
    public void setNavigators(List<String> navigators) {
        mNavigators.clear();
        mNavigators.addAll(navigators);
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNavigators.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / mNavigators.size();
        for (int i = 0; i < mNavigators.size(); i++) {
            // Baseline is the slice centre plus a third of the text size, which roughly centres
            // the glyph vertically; with height 260 and 26 letters, cell is 10 and letter 3 sits
            // at 35 plus textSize/3.
            canvas.drawText(mNavigators.get(i), getWidth() / 2f, cell * i + cell / 2 + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mNavigators.isEmpty() || getHeight() == 0) {
            return false;
        }
        // Same slicing as onDraw: y 35 on a 260-high bar of 26 letters gives 35/260*26 = 3.5,
        // truncated to 3; a drag above or below the view yields an index outside the list, which
        // the next check drops.
        int index = (int) (event.getY() / getHeight() * mNavigators.size());
        if (index >= 0 && index < mNavigators.size() && mListener != null) {
            mListener.onTouchingLetterChanged(mNavigators.get(index));
        }
        // Consumes the event even with no listener or an out-of-range index, so the view keeps
        // receiving the move events of the same gesture.
        return true;
    }

    /**
     * Told which letter is touched.
     */
    public interface OnTouchingLetterChangeListener {
        void onTouchingLetterChanged(String s);
    }
}
