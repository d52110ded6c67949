/*
 * Shows each course with its classes nested beneath it: the outer row holds the course name, and
 * an inner RecyclerView is driven by ClassItemAdapter. Tapping a class opens ClassDetailsActivity
 * with that class entity as an extra. Nested lists keep their layout manager, divider and adapter
 * across recycling and only get new data.
 */
package com.torremex.b.app.modules.course.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.ui.activity.ClassDetailsActivity;
import com.torremex.core.utils.AppUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class CourseWithClassesAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {

    /**
     * Points at the inner adapter of the row bound most recently; each bind replaces it.
     */
    private ClassItemAdapter classAdapter;

    public CourseWithClassesAdapter(List<CourseEntity> data) {
        super(R.layout.item_course_class_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        bindCourse(helper,item);
    }

    protected void bindCourse(BaseViewHolder helper, CourseEntity user) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.convertView.getLayoutParams();
        // Only the first row gets a 30dp top margin. Every other row is reset to zero because a
        // recycled view may still carry the first row's margin.
        int margin = AppUtils.dip2px(mContext, 30);
        if(helper.getPosition() == 0) {
            layoutParams.setMargins(0,margin,0,0);
        }else{
            layoutParams.setMargins(0,0,0,0);
        }

        helper.setText(R.id.tv_name, user.getName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The layout manager, disabled nested scrolling and 1dp divider are set only on a fresh
        // nested list, since adding the decoration on every bind would stack dividers.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));//这里用线性显示 类似于listview
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.color_F1F3F8)
                    .size(mContext.getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                    .build());
        }
        if (recyclerView.getAdapter() != null) {
            classAdapter = (ClassItemAdapter) recyclerView.getAdapter();
            classAdapter.setNewData(user.getClassList());
        } else {
            classAdapter = new ClassItemAdapter(user.getClassList());
            recyclerView.setAdapter(classAdapter);
        }

        // The listener is reset on every bind and reads the tapped entity from the adapter passed
        // to the callback, so it always matches the inner list's current data; the entity goes
        // under the CouseClassObj key.
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ClassDetailsActivity.class);
                intent.putExtra("CouseClassObj",(CouseClassEntity)adapter.getData().get(position));
                AppUtils.startActivity(mContext,intent);
            }
        });
    }

}
