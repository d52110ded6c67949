/*
 * Snaps a horizontal cover strip so that one item lines up with the list's padded start edge.
 * findSnapView picks the target: the last item once it is fully visible, otherwise the first
 * visible item if at least half of it shows, else the item after it. calculateDistanceToFinalSnap
 * then returns how far that item's start lies from the padded start. One horizontal
 * OrientationHelper is created lazily and reused.
 */
package com.torremex.b.app.modules.video.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snap helper that aligns items to the start of a horizontal list.
 */
public class CoverSnapHelper extends LinearSnapHelper {

    /**
     * Built from the first layout manager passed in and then reused for every later call.
     */
    private OrientationHelper orientationHelper;
    /**
     * 计算目标View到起始位置的距离，只处理水平方向
     */
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager,
            View targetView) {
        // out[1] is never set, so there is no vertical snapping. A manager that cannot scroll
        // horizontally gets {0, 0}.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = getDistanceFromStart(targetView, getOrientationHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        return out;
    }

    /**
     * 获取控件相对起始位置的偏移，精确定位
     */
    private int getDistanceFromStart(View targetView, OrientationHelper helper) {
        // For example, an item starting at 40 px with 16 px of start padding needs a 24 px scroll.
        // The value is negative when the item is partly off the start edge.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    /**
     * 重写findSnapView方法，返回当前停留的view
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findSnapViewFor(layoutManager, getOrientationHelper(layoutManager));
    }

    private View findSnapViewFor(RecyclerView.LayoutManager layoutManager,
                                 OrientationHelper orientationHelper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // 当前view最前端的childView
            int firstChild  = linearLayoutManager.findFirstVisibleItemPosition();
            // 最后childView
            int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // With no visible item, returning null means no snap happens.
            if(firstChild  == RecyclerView.NO_POSITION){
                return null;
            }
            // 如果拖动到底部
            if (lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                return layoutManager.findViewByPosition(lastCompletelyVisibleItemPosition);
            }
            // 真正的第一个childView
            final View child = layoutManager.findViewByPosition(firstChild);
            // 第一个childView可见部分达到一半及以上时停留在它上面，否则滚动到下一个childView
            if (orientationHelper.getDecoratedEnd(child) >= orientationHelper.getDecoratedMeasurement(child) / 2
                    && orientationHelper.getDecoratedEnd(child) > 0) {
                return child;
            } else {
                return layoutManager.findViewByPosition(firstChild + 1);
            }
        }
        // Managers other than LinearLayoutManager fall back to LinearSnapHelper's own choice.
        return super.findSnapView(layoutManager);
    }

    private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return orientationHelper;
    }

}
