/*
 * Cycles a list of strings through a TextSwitcher, showing each one for a fixed interval with
 * enter and exit animations. The setters chain and must run before init, because init reads the
 * interval and animation ids. init copies the list, builds a two-line TextView factory the first
 * time, shows the first string, then posts a runnable that advances the index and reposts itself.
 * The listener is called after every switch with the visible TextView and its index. Attaching to
 * a window restarts the cycle and detaching stops it.
 */
package com.torremex.b.app.widget.adtextview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torremex.b.app.R;

import java.util.ArrayList;
import java.util.List;

public class ADTextView extends TextSwitcher {


    /**
     * Delay in milliseconds before the first switch and between each later switch.
     */
    private int mInterval = 3000;

    private OnAdChangeListener mChangeListener;

    private Handler mHandler = new Handler();

    /**
     * Animation resource ids; init loads an animation only when its id is not -1.
     */
    private int mAnimationIn = com.torremex.b.app.R.anim.textview_anim_in_default;
    private int mAnimationOut = com.torremex.b.app.R.anim.textview_anim_out_default;

    private Context mContext;

    /**
     * Index into mTexts of the string on screen; it wraps to 0 after the last entry.
     */
    private int mCurrentIndex = 0;

    private TextView mDefaultTextView;

    private List<String> mTexts = new ArrayList<>();

    /**
     * List size captured in init and used for the wrap-around check.
     */
    private int mSizeCount;

    /**
     * Null until init runs, so onAttachedToWindow only restarts a cycle that init has already
     * built.
     */
    private Runnable mSwitchRunnable;

    public ADTextView(Context context) {
        this(context, null);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ADTextView setAnimationIn(int In) {
        mAnimationIn = In;
        return this;
    }

    public ADTextView setInterval(int time) {
        mInterval = time;
        return this;
    }

    public ADTextView setAnimationOut(int Out) {
        mAnimationOut = Out;
        return this;
    }

    /**
     * A null or empty list returns before any state changes, so a cycle that is already running
     * keeps going.
     */
    public void init(List<String> list, final OnAdChangeListener listener) {
        if (list == null || list.size() == 0) return;
        mSizeCount = list.size();
        mTexts.clear();
        mTexts.addAll(list);
        mCurrentIndex = 0;
        // Drops any pending switch so that calling init again does not leave two cycles posting at
        // once.
        mHandler.removeCallbacksAndMessages(null);
        mChangeListener = listener;
        if (mAnimationIn != -1)
            setInAnimation(AnimationUtils.loadAnimation(mContext, mAnimationIn)); // 设置进入动画
        if (mAnimationOut != -1)
            setOutAnimation(AnimationUtils.loadAnimation(mContext, mAnimationOut)); // 设置退出动画

        // setFactory adds child views each time it is called, so the factory is installed only
        // while the switcher has no children yet.
        if (getChildCount() == 0) setFactory(new ViewSwitcher.ViewFactory() {

            public View makeView() {
                // makeView runs once for each child the switcher creates, so this field ends up
                // pointing at the last view made.
                mDefaultTextView = new TextView(mContext);
                mDefaultTextView.setTextSize(14);
                mDefaultTextView.setTextColor(Color.BLACK);
                //上面是默认设置
                mDefaultTextView.setMaxLines(2);
                // A fixed two lines with an end ellipsis keep every message the same height, so a
                // switch never resizes the view.
                mDefaultTextView.setLines(2);
                mDefaultTextView.setMinLines(2);
                mDefaultTextView.setEllipsize(TextUtils.TruncateAt.END);
                mDefaultTextView.setGravity(Gravity.CENTER_VERTICAL);
                return mDefaultTextView;
            }
        });
        setText(mTexts.get(mCurrentIndex));
        // getCurrentView is read after setText, so the listener styles the view that now shows
        // this string.
        mChangeListener.DiyTextView((TextView) getCurrentView(), mCurrentIndex);
        mSwitchRunnable = new Runnable() {
            public void run() {
                // With three strings the index runs 0, 1, 2, then back to 0.
                mCurrentIndex++;
                if (mCurrentIndex >= mSizeCount)
                    mCurrentIndex = 0;
                // 将字符串数值写入TextSwitcher中
                setText(mTexts.get(mCurrentIndex));
                mChangeListener.DiyTextView((TextView) getCurrentView(), mCurrentIndex);
                // The runnable reposts itself, so the cycle runs until its callbacks are removed.
                mHandler.postDelayed(this, mInterval);
            }
        };
        mHandler.postDelayed(mSwitchRunnable, mInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSwitchRunnable != null) {
            // Removing before posting prevents duplicate posts and restarts the wait at the full
            // interval.
            mHandler.removeCallbacks(mSwitchRunnable);
            mHandler.postDelayed(mSwitchRunnable, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing every callback stops the cycle while the view is off screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
