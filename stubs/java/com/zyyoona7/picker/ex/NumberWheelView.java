/*
 * Stand-in for the zyyoona7 wheel picker library, which no registry serves. Written for this
 * project from what the app's callers use; not the library's own code.
 */
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A wheel of whole numbers from a minimum to a maximum. The selected number sits in the middle
 * row; dragging moves the numbers row by row and tapping a row above or below selects it. Rows
 * further from the middle are drawn smaller, the more so the larger the curved-arc factor.
 * The year, month and day wheels of {@link com.zyyoona7.picker.DatePickerView} are of this kind.
 */
public abstract class NumberWheelView extends View {

    /**
     * Told whenever the selected number changes, by a drag, a tap or a set call.
     */
    public interface OnValueSelectedListener {
        void onValueSelected(NumberWheelView wheel, int value);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mTouchSlop;
    private int mMin;
    private int mMax;
    private int mSelected;
    private float mTextSize;
    private float mBoundaryMargin;
    private float mLineSpacing;
    private int mNormalColor = Color.GRAY;
    private int mSelectedColor = Color.BLACK;
    private float mCurvedArcDirectionFactor = 0.75f;
    private float mScrollOffset;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private OnValueSelectedListener mListener;

    protected NumberWheelView(Context context, AttributeSet attrs, int min, int max, int selected) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        mBoundaryMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        mLineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0x22000000);
        mMin = min;
        mMax = Math.max(min, max);
        mSelected = clamp(selected);
        setClickable(true);
    }

    /**
     * How a number is shown in a row.
     */
    protected String format(int value) {
        return String.valueOf(value);
    }

    /**
     * How strongly rows shrink away from the middle, 0 (flat) to 1.
     */
    public void setCurvedArcDirectionFactor(float factor) {
        mCurvedArcDirectionFactor = Math.max(0f, Math.min(1f, factor));
        invalidate();
    }

    /**
     * The numbers offered; the selection is moved inside the range if it falls outside.
     */
    public void setRange(int min, int max) {
        mMin = min;
        mMax = Math.max(min, max);
        requestLayout();
        select(mSelected);
    }

    public int getMinValue() {
        return mMin;
    }

    public int getMaxValue() {
        return mMax;
    }

    /**
     * Selects a number (kept inside the range).
     */
    public void setSelectedValue(int value) {
        select(value);
    }

    public int getSelectedValue() {
        return mSelected;
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        mListener = listener;
    }

    public void setTextSizePx(float px) {
        mTextSize = px;
        requestLayout();
        invalidate();
    }

    public void setTextBoundaryMarginPx(float px) {
        mBoundaryMargin = px;
        requestLayout();
        invalidate();
    }

    public void setLineSpacingPx(float px) {
        mLineSpacing = px;
        requestLayout();
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        mNormalColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    private int clamp(int value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    private void select(int value) {
        int old = mSelected;
        mSelected = clamp(value);
        mScrollOffset = 0;
        invalidate();
        if (mSelected != old && mListener != null) {
            mListener.onValueSelected(this, mSelected);
        }
    }

    private float rowHeight() {
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return Math.max(1f, (metrics.descent - metrics.ascent) + mLineSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        float widest = Math.max(mPaint.measureText(format(mMin)), mPaint.measureText(format(mMax)));
        int width = (int) Math.ceil(widest + 2 * mBoundaryMargin) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = VISIBLE_ROWS / 2f;
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, mLinePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, mLinePaint);
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int value = mSelected + i;
            if (value < mMin || value > mMax) {
                continue;
            }
            float y = centerY + i * row + mScrollOffset;
            float distance = Math.min(half, Math.abs(y - centerY) / row);
            float scale = 1f - mCurvedArcDirectionFactor * 0.3f * distance / half;
            mPaint.setTextSize(mTextSize * scale);
            mPaint.setColor(distance < 0.5f ? mSelectedColor : mNormalColor);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            canvas.drawText(format(value), centerX, y - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mScrollOffset += y - mLastY;
                    int value = mSelected;
                    while (mScrollOffset > row / 2 && value > mMin) {
                        value--;
                        mScrollOffset -= row;
                    }
                    while (mScrollOffset < -row / 2 && value < mMax) {
                        value++;
                        mScrollOffset += row;
                    }
                    // No rows beyond the ends.
                    if (value == mMin && mScrollOffset > 0 || value == mMax && mScrollOffset < 0) {
                        mScrollOffset = 0;
                    }
                    float offset = mScrollOffset;
                    select(value);
                    mScrollOffset = offset;
                    invalidate();
                }
                mLastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / row);
                    select(mSelected + rows);
                    performClick();
                } else {
                    // A drag ends by snapping back to the selected row. This stub has no fling,
                    // unlike the library's wheel, which keeps scrolling with the speed of the
                    // swipe before it settles.
                    mScrollOffset = 0;
                    invalidate();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                mDragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
