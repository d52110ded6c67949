/*
 * Renders change history in two levels. Each outer row shows a date and holds a nested
 * RecyclerView, and an inner adapter lists that date's log entries as colored HTML text. When an
 * outer row is recycled, it keeps its nested list's layout manager and adapter and only swaps in
 * the new log list.
 */
package com.torremex.b.app.modules.course.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAllListEntity;

import java.util.List;

public class ChangeHistoryAdapter extends BaseQuickAdapter<TimetableAllListEntity.TiaokeDateListBean, BaseViewHolder> {

    /**
     * Holds whichever inner adapter was bound last. Every bind overwrites it, so it does not
     * belong to any particular row.
     */
    private ChangeHistoryItemAdapter adapter=null;
    public ChangeHistoryAdapter(@Nullable List<TimetableAllListEntity.TiaokeDateListBean> data) {
        super(R.layout.item_course_change_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableAllListEntity.TiaokeDateListBean item) {
        bindDate(helper,item);
    }

    protected void bindDate(BaseViewHolder helper, TimetableAllListEntity.TiaokeDateListBean data) {
        helper.setText(R.id.tv_time,data.getTiaokeDate());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A recycled row already has a layout manager, so one is created only for a fresh nested
        // list.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));//这里用线性显示 类似于listview
        }
        // Reusing the existing inner adapter and calling setNewData rebinds the recycled nested
        // list to this date's logs instead of the previous row's.
        if (recyclerView.getAdapter() != null) {
            adapter = (ChangeHistoryItemAdapter) recyclerView.getAdapter();
            adapter.setNewData(data.getTiaokeLogList());
        } else {
            adapter = new ChangeHistoryItemAdapter(data.getTiaokeLogList());
            recyclerView.setAdapter(adapter);
        }
    }

    class ChangeHistoryItemAdapter extends BaseQuickAdapter<TimetableAllListEntity.TiaokeDateListBean.TiaokeLogListBean, BaseViewHolder> {

        public ChangeHistoryItemAdapter(@Nullable List<TimetableAllListEntity.TiaokeDateListBean.TiaokeLogListBean> data) {
            super(R.layout.item_course_change_history_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TimetableAllListEntity.TiaokeDateListBean.TiaokeLogListBean item) {
            bindLog(helper,item);
        }

        protected void bindLog(BaseViewHolder helper, TimetableAllListEntity.TiaokeDateListBean.TiaokeLogListBean bean) {
            // Type "1" shows only the transferred-to label and the new value. Any other type shows
            // log name, old value, the change-to label and the new value, with labels in the
            // darker gray and values in the lighter gray.
            if("1".equals(bean.getType())){
                helper.setText(R.id.textView, Html.fromHtml( "<font color='#4A4A4A'>"+mContext.getString(R.string.Have_been_transferred_to)+"</font>　<font color='#8D92A3'>" +bean.getNowValue()+"</font>"));
            }else{
                helper.setText(R.id.textView, Html.fromHtml( "<font color='#4A4A4A'>"+bean.getLogName()+"</font>　<font color='#8D92A3'>" +bean.getOldValue()+"</font>　<font color='#4A4A4A'>"+mContext.getString(R.string.Change_to)+"</font>　<font color='#8D92A3'>" +bean.getNowValue()+"</font>"));
            }
        }
    }
}
