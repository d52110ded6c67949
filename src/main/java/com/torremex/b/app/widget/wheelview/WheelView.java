package com.torremex.b.app.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. The user drags or flings it, or taps a row above or below the
 * middle, and the item that comes to rest between the two lines in the middle is the selected
 * one; a change of selection made by the user is reported to the OnItemSelectedListener.
 */
public class WheelView extends View {
    /** Rows shown at once; the middle one is the selection. */
    private static final int VISIBLE_COUNT = 5;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mItemHeight;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final int mSelectedColor = Color.rgb(0x33, 0x33, 0x33);
    private final int mNormalColor = Color.rgb(0xAA, 0xAA, 0xAA);

    /** Scroll distance from the first item, in pixels; item i is centred at i * mItemHeight. */
    private int mScrollY = 0;
    private int mSelectedPosition = 0;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private OnItemSelectedListener mListener;

    /**
     * Told the item the wheel came to rest on after the user moved it.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        mLinePaint.setStrokeWidth(Math.max(1, density));
        mItemHeight = (int) (40 * density);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the items (the list is copied) and moves the wheel to the given position, clamped
     * to the list, without telling the listener. An empty list leaves the wheel at position 0.
     */
    public void setItems(List<String> items, int selectedPosition) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        if (!mScroller.isFinished()) {
            mScroller.forceFinished(true);
        }
        mSelectedPosition = clampPosition(selectedPosition);
        mScrollY = mSelectedPosition * mItemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * The position of the selected item; 0 when the wheel has no items.
     */
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * The selected item, or null when the wheel has no items.
     */
    public String getSelectedItem() {
        if (mItems.isEmpty()) {
            return null;
        }
        return mItems.get(mSelectedPosition);
    }

    /**
     * Sets the listener told about selections the user makes.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = getPaddingLeft() + getPaddingRight();
        float widest = 0;
        for (String item : mItems) {
            widest = Math.max(widest, mTextPaint.measureText(item == null ? "" : item));
        }
        wantedWidth += (int) widest + mItemHeight;
        int wantedHeight = mItemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float halfItem = mItemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - halfItem, getWidth() - getPaddingRight(),
                centerY - halfItem, mLinePaint);
        canvas.drawLine(getPaddingLeft(), centerY + halfItem, getWidth() - getPaddingRight(),
                centerY + halfItem, mLinePaint);
        if (mItems.isEmpty()) {
            return;
        }
        int middle = Math.round(mScrollY / (float) mItemHeight);
        int reach = VISIBLE_COUNT / 2 + 1;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = middle - reach; i <= middle + reach; i++) {
            if (i < 0 || i >= mItems.size()) {
                continue;
            }
            float itemCenter = centerY + i * mItemHeight - mScrollY;
            float distance = Math.abs(itemCenter - centerY) / mItemHeight;
            mTextPaint.setColor(distance < 0.5f ? mSelectedColor : mNormalColor);
            // Rows fade out as they move away from the middle.
            mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.3f)));
            String text = mItems.get(i) == null ? "" : mItems.get(i);
            canvas.drawText(text, centerX, itemCenter + baselineShift, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                mDownY = event.getY();
                mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mScrollY = clampScroll(mScrollY + (int) (mLastY - event.getY()));
                    mLastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mScroller.fling(0, mScrollY, 0, (int) -velocity, 0, 0, 0, maxScroll());
                        int landing = clampPosition(Math.round(mScroller.getFinalY() / (float) mItemHeight));
                        mScroller.setFinalY(landing * mItemHeight);
                        invalidate();
                    } else {
                        scrollToPosition(Math.round(mScrollY / (float) mItemHeight));
                    }
                } else {
                    // A tap on a row above or below the middle moves that row into the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int steps = Math.round((event.getY() - centerY) / mItemHeight);
                    scrollToPosition(Math.round(mScrollY / (float) mItemHeight) + steps);
                    performClick();
                }
                releaseVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollToPosition(Math.round(mScrollY / (float) mItemHeight));
                releaseVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mScrollY = clampScroll(mScroller.getCurrY());
            invalidate();
            if (mScroller.isFinished()) {
                settle();
            }
        }
    }

    /**
     * Moves the given row into the middle at once and settles there; only flings animate.
     */
    private void scrollToPosition(int position) {
        if (!mScroller.isFinished()) {
            mScroller.forceFinished(true);
        }
        mScrollY = clampPosition(position) * mItemHeight;
        settle();
    }

    /**
     * Snaps to the nearest row and reports it when it differs from the previous selection.
     */
    private void settle() {
        int position = clampPosition(Math.round(mScrollY / (float) mItemHeight));
        mScrollY = position * mItemHeight;
        invalidate();
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            if (mListener != null) {
                mListener.onItemSelected(position, mItems.get(position));
            }
        }
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private int maxScroll() {
        return Math.max(0, (mItems.size() - 1) * mItemHeight);
    }

    private int clampScroll(int scrollY) {
        return Math.max(0, Math.min(scrollY, maxScroll()));
    }

    private int clampPosition(int position) {
        if (mItems.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, mItems.size() - 1));
    }
}
