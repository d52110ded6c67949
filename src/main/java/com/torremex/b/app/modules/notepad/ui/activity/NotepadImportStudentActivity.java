/*
 * Shows the user's students grouped under index letters so that one can be picked and handed back
 * to an earlier screen. The presenter reloads on every resume and calls showStudents. showStudents
 * flattens the grouped entities into studentBeans, the adapter's own list, and records in
 * sectionTitles the row where each letter starts. The same map feeds the floating header
 * decoration and the side IndexBar, so both stay in step with the rows. Picking a row posts a
 * StudentHolder event on the default EventBus and closes the activity; an empty result shows a
 * prompt to add a customer instead.
 */
package com.torremex.b.app.modules.notepad.ui.activity;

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
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.StudentHolder;
import com.torremex.b.app.modules.customer.ui.activity.AddCustomerActivity;
import com.torremex.b.app.modules.notepad.di.component.NotepadImportComponent;
import com.torremex.b.app.modules.notepad.di.module.NotepadImportModule;
import com.torremex.b.app.modules.notepad.contract.NotepadImportContract;
import com.torremex.b.app.modules.notepad.presenter.NotepadImportStudentPresenter;
import com.torremex.b.app.modules.notepad.ui.adapter.StudentImportAdapter;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;
import com.torremex.b.app.widget.FloatingBarItemDecoration;
import com.torremex.b.app.widget.IndexBar;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class NotepadImportStudentActivity extends BaseToolbarActivity<NotepadImportStudentPresenter>
        implements NotepadImportContract.View {


    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Kept as a field because scrollToPositionWithOffset, used by the index bar, belongs to
     * LinearLayoutManager.
     */
    private LinearLayoutManager layoutManager;
    private StudentImportAdapter adapter;
    /**
     * Grouped entities from the last response; each holds a first letter and the students under
     * it.
     */
    private List<StudentEntity> students = new ArrayList<>();
    /**
     * Flattened rows the adapter shows; the adapter was given this very list, so it is cleared and
     * refilled in place before notifyDataSetChanged, never reassigned.
     */
    private List<StudentEntity.StudentListBean> studentBeans = new ArrayList<>();
    /**
     * Maps a flat row position to the letter whose group starts there; insertion order is the
     * order the letters appear in the IndexBar.
     */
    private LinkedHashMap<Integer, String> sectionTitles = new LinkedHashMap<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_import_student;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        NotepadImportComponent
                .builder()
                .appComponent(appComponent)
                .notepadImportModule(new NotepadImportModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        adapter = new StudentImportAdapter(NotepadImportStudentActivity.this, studentBeans);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(NotepadImportStudentActivity.this));
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(NotepadImportStudentActivity.this)
                        .colorResId(R.color.divider_color_cad5df)
                        .showLastDivider()
                        .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                        .build());
        // The decoration gets the map itself, so it draws from whatever showStudents last put into
        // it.
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(NotepadImportStudentActivity.this, sectionTitles));
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scans in insertion order and jumps to the first row whose letter matches; a
                // letter with no entry leaves the list where it is.
                for (Integer i : sectionTitles.keySet()) {
                    if (sectionTitles.get(i).equals(s)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // studentBeans backs the adapter, so the position maps straight to the tapped
                // student.
                EventBus.getDefault().post(new StudentHolder(studentBeans.get(position)));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so students added elsewhere, such as through the
        // empty view's add button, appear without a manual reload.
        mPresenter.fetchStudents();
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
        AppUtils.makeText(getHostActivity(), message);
    }

    @Override
    public void showStudents(PageData<StudentEntity> data) {
        students.clear();
        // A null list in the page is treated as empty.
        if (data.getList() != null) {
            students.addAll(data.getList());
        }
        sectionTitles.clear();
        studentBeans.clear();
        // each group's index letter is keyed by the list position of its first student
        int section = 0;
        // Worked example: group A with 2 students and group B with 3 give keys 0 to A and 2 to B,
        // and five rows. A group with no students puts its letter at the same key as the next
        // group, whose letter then replaces it.
        for (int i = 0; i < students.size(); i++) {
            sectionTitles.put(section, students.get(i).getPinyinFirst());
            for (StudentEntity.StudentListBean student : students.get(i).getStudentList()) {
                section++;
                studentBeans.add(student);
            }
        }
        // Letters are copied from the map values, so the bar lists them in group order.
        indexBar.setNavigators(new ArrayList<String>(sectionTitles.values()));
        adapter.notifyDataSetChanged();
        // The empty view is installed only when no rows remain after the load.
        if(adapter.getData().size() == 0){
            showEmptyView();
        }
    }


    public void showEmptyView(){

        // Inflates against the RecyclerView's parent for layout params without attaching it. The
        // generic no-data layout is then reused with its content text hidden and its action button
        // shown, opening the add-customer screen.
        View empty = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);

        ((TextView)empty.findViewById(R.id.tv_title)).setText(R.string.No_customers_are_available_for_you_to_follow_up);
        ((TextView)empty.findViewById(R.id.tv_content)).setVisibility(View.GONE);
        empty.findViewById(R.id.tv_ok).setVisibility(View.VISIBLE);
        ((TextView)empty.findViewById(R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtils.startActivity(getHostActivity(),AddCustomerActivity.class);

            }
        });

        ((TextView)empty.findViewById(R.id.tv_ok)).setText(R.string.Add_customer);


        // Footers are removed so they do not show alongside the empty view.
        adapter.removeAllFooterView();

        adapter.setEmptyView(empty);

        mRecyclerView.setAdapter(adapter);

    }


    @Override
    public Activity getHostActivity() {
        return this;
    }

}
