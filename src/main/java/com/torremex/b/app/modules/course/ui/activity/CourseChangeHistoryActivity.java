/*
 * Lists a schedule's class-adjustment records vertically, taken from a TimetableAllListEntity that
 * the launching intent carries under the key "CourseChangeHistory". initView builds the adapter
 * over the tiaokeDateList field. initData later refills that same list in place and notifies the
 * adapter, so it depends on the adapter already existing.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.course.ui.adapter.ChangeHistoryAdapter;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 调课记录
 */
public class CourseChangeHistoryActivity extends BaseToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ChangeHistoryAdapter adapter;
    /**
     * The adapter holds this exact list object, so refresh it by clearing and adding, never by
     * reassigning it.
     */
    private List<TimetableAllListEntity.TiaokeDateListBean> tiaokeDateList = new ArrayList<>();
    private TimetableAllListEntity timetableEntity = null;

    @Override
    public void initView() {
        adapter = new ChangeHistoryAdapter(tiaokeDateList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        timetableEntity = (TimetableAllListEntity) getIntent().getSerializableExtra("CourseChangeHistory");
        // If the extra is absent or has no record list, the title stays at its default and the
        // list stays empty.
        if (timetableEntity != null && timetableEntity.getTiaokeDateList() != null) {
            // The title is the course name and the class name joined by one space.
            setTitle(timetableEntity.getCourseName() + " " + timetableEntity.getClassName());
            tiaokeDateList.clear();
            tiaokeDateList.addAll(timetableEntity.getTiaokeDateList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * No injection happens here; this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }
}
