/*
 * Lists students grouped by the first letter of their pinyin so one can be picked and posted as a
 * StudentSelectHolder event. On each onResume the presenter loads students. showImportStudents
 * then flattens the groups into studentBeans, the list the adapter was built on, and records in
 * sectionLetters the flat position where each letter begins. The floating header decoration and
 * the side index bar both read sectionLetters, so jumping to a letter scrolls to that group's
 * first row. Tapping a row posts the chosen student and closes the screen; an empty result shows a
 * prompt to add a customer instead.
 */
package com.torremex.b.app.modules.enroll.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.StudentSelectHolder;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.customer.ui.activity.AddCustomerActivity;
import com.torremex.b.app.modules.enroll.contract.ImportStudentContract;
import com.torremex.b.app.modules.enroll.di.ImportStudentComponentImpl;
import com.torremex.b.app.modules.enroll.di2.ImportStudentModule;
import com.torremex.b.app.modules.enroll.presenter.ImportStudentPresenter;
import com.torremex.b.app.modules.enroll.ui.adapter.StudentListAdapter;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;
import com.torremex.b.app.widget.FloatingBarItemDecoration;
import com.torremex.b.app.widget.IndexBar;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImportStudentActivity extends BaseToolbarActivity<ImportStudentPresenter>
        implements ImportStudentContract.View {
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;
    @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;


    private StudentListAdapter adapter;
    /**
     * Raw groups from the last load; each group holds a pinyin letter and its student list.
     */
    private List<StudentEntity> students = new ArrayList<>();
    /**
     * Flattened rows in display order. The adapter and the item-click handler both index into this
     * same list, so it is cleared and refilled in place rather than replaced.
     */
    private List<StudentEntity.StudentListBean> studentBeans = new ArrayList<>();
    /**
     * Maps the flat position of each group's first row to that group's letter; LinkedHashMap keeps
     * the letters in load order for the index bar.
     */
    private LinkedHashMap<Integer, String> sectionLetters = new LinkedHashMap<>();
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_import_student;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        adapter = new StudentListAdapter(this, studentBeans);
        mRecyclerView.setAdapter(adapter);
        // The layout manager is kept in a field so the index bar can scroll to a position with an
        // offset.
        mRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_F1F3F8)
                .showLastDivider().size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());
        // Given the same map object that showImportStudents clears and refills, so the headers
        // follow each reload.
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, sectionLetters));
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scans the map for the first position whose letter matches the touched one, and
                // scrollToPositionWithOffset(key, 0) puts that row at the top. Touching a letter
                // with no group does nothing.
                for (Integer key : sectionLetters.keySet()) {
                    if (sectionLetters.get(key).equals(s)) {
                        layoutManager.scrollToPositionWithOffset(key, 0);
                        break;
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is a flat index into studentBeans, which matches the adapter rows.
                EventBus.getDefault().post(new StudentSelectHolder(studentBeans.get(position)));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from AddCustomerActivity opened from the
        // empty view, so a newly added customer can appear in the list.
        mPresenter.loadStudents();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module that wraps this activity as the
        // view, then injects this activity.
        ImportStudentComponentImpl.builder().appComponent(appComponent).importStudentModule(new ImportStudentModule(this)).build().inject(this);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showImportStudents(PageData<StudentEntity> data) {
        // A null page list is treated as empty instead of causing a failure.
        students.clear();
        if (data.getList() != null)
            students.addAll(data.getList());
        // key counts the rows emitted so far, so each group's letter is stored at the index of its
        // first row. For example, group A with 2 students and group B with 3 give keys 0->A and
        // 2->B over rows 0 to 4. A group with no students shares its key with the next group,
        // whose letter then replaces it.
        int key = 0;
        sectionLetters.clear();
        studentBeans.clear();
        for (int i = 0; i < students.size(); i++) {
            sectionLetters.put(key, students.get(i).getPinyinFirst());
            for (StudentEntity.StudentListBean child : students.get(i).getStudentList()) {
                key++;
                studentBeans.add(child);
            }
        }
        // The index bar gets the letters in group order, one for each distinct starting position.
        indexBar.setNavigators(new ArrayList<>(sectionLetters.values()));
        adapter.notifyDataSetChanged();


        // Emptiness is checked on the adapter's data after the refresh, so the empty view appears
        // only when no rows were flattened.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }
    /**
     * Builds a no-data view with an add-customer button, removes any footers, sets the new view as
     * the adapter's empty view, and sets the adapter on the recycler view again.
     */
    public void showEmptyView() {
        // The recycler's parent is passed only for layout parameters; attachToRoot is false, so
        // the adapter is what places the view.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2,
                (ViewGroup) mRecyclerView.getParent(), false);
        view.findViewById(R.id.tv_ok).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(ImportStudentActivity.this.getActivity(), AddCustomerActivity.class);
            }
        });
        ((TextView) view.findViewById(R.id.tv_ok)).setText(R.string.Add_customer);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.You_have_not_registered_a_customer_yet);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.import_student_One_click_import);
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns this activity to calls that need an Activity, such as showMessage and the empty
     * view's button.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
