/*
 * Shows students grouped by course in one flat list. The presenter's loadDivides result comes back
 * through showDivideStudents, which turns each course into a header row followed by its student
 * rows, inside the students list the adapter draws from. Tapping a student row opens the details
 * screen, and the divide control opens the divide screen for that course. The call control asks
 * for the phone permission before opening the dialer. The fragment registers with EventBus in
 * initData and unregisters in onDestroy, and pull-to-refresh and both events trigger the same
 * reload.
 */
package com.torremex.b.app.modules.student.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.torremex.b.app.event.IntValueHolderA;
import com.torremex.b.app.event.PlaceholderHolderO;
import com.torremex.b.app.modules.divide.model.entity.StudentDivideEntity;
import com.torremex.b.app.modules.divide.ui.activity.DivideActivity;
import com.torremex.app.modules.student.contract.StudentDivideContract;
import com.torremex.app.modules.student.di.DaggerStudentDivideComponent;
import com.torremex.b.app.modules.student.di.module.StudentDivideModule;
import com.torremex.b.app.modules.student.presenter.StudentDividePresenter;
import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity;
import com.torremex.b.app.modules.student.ui.adapter.StudentDivideAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentDivideFragment extends BaseFragment<StudentDividePresenter> implements SwipeRefreshLayout.OnRefreshListener, StudentDivideContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private StudentDivideAdapter adapter;
    /**
     * Handed to the adapter in initData and refilled in place by showDivideStudents; the click
     * handlers index it by adapter position.
     */
    private List<StudentDivideEntity.StudentListBean> students = new ArrayList<>();

    @Inject
    RxPermissions permissions;


    @Nullable
    public Activity getAttachedActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStudentDivideComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .studentDivideModule(new StudentDivideModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_type, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        adapter = new StudentDivideAdapter(students);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // only student rows open the details screen, course header rows do not
                if (students.get(position).getItemType() == 2) {
                    Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                    intent.putExtra("UserId", students.get(position).getUserId());
                    intent.putExtra("StudentName", students.get(position).getName());
                    AppUtils.startActivity(getActivity(), intent);
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The course id and name come from the tapped row; the header rows built in
                // showDivideStudents fill them through setCourseId and setCourseNames.
                if (view.getId() == R.id.tv_divide) {
                    Intent intent = new Intent(getActivity(), DivideActivity.class);
                    intent.putExtra("courseId", students.get(position).getCourseId());
                    intent.putExtra("courseName", students.get(position).getCourseNames());
                    AppUtils.startActivity(getActivity(), intent);
                } else if (view.getId() == R.id.ll_call) {
                    // ACTION_DIAL opens the dialer with the student's mobile number filled in
                    // rather than placing the call, and it runs only once the permission request
                    // in callPhone succeeds; position is final so the callback can use it.
                    PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + students.get(position).getMobile()));
                            getActivity().startActivity(intentCall);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {

                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                        }
                    }, permissions);


                }
            }
        });


        // The first load starts only after the adapter exists, because showDivideStudents calls
        // notifyDataSetChanged on it.
        mPresenter.loadDivides();

        // Must run after setOnItemClickListener above; if it ran earlier, the listener set
        // afterwards would stay in place for users without the permission.
        updateClickListeners();

        EventBus.getDefault().register(this);//注册到事件主线


    }

    /**
     * Without the app:student:detail permission the row tap listener is dropped, so rows no longer
     * open details; the divide and call child clicks stay active.
     */
    public void updateClickListeners() {
        if (!AuthenticationUtils.hasPermission("app:student:detail")) {
            adapter.setOnItemClickListener(null);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.loadDivides();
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
    public void showDivideStudents(PageData<StudentDivideEntity> studentListEntities) {

        students.clear();
        if (studentListEntities.getList() != null) {
            for (int i = 0; i < studentListEntities.getList().size(); i++) {
                // course header row followed by its students
                StudentDivideEntity.StudentListBean studentListBeans = new StudentDivideEntity.StudentListBean();
                studentListBeans.setCourseNames(studentListEntities.getList().get(i).getCourseName());
                studentListBeans.setCourseId(studentListEntities.getList().get(i).getCourseId());
                // Type 1 marks a header; the item click handler only acts on type 2, so headers
                // never open the details screen.
                studentListBeans.setItemType(1);
                students.add(studentListBeans);

                // Students are added as delivered, keeping their own item types; a course with a
                // null list still gets its header row.
                if(studentListEntities.getList().get(i).getStudentList()!=null) {
                    students.addAll(studentListEntities.getList().get(i).getStudentList());
                }
            }
        }

        adapter.notifyDataSetChanged();

        // The empty view is installed only when there are no rows at all; a course header on its
        // own counts as content.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }


    }

    /**
     * Inflates the no-data layout against the RecyclerView's parent for layout params without
     * attaching it, hides its icon and sets its texts, then replaces any footers with this empty
     * view.
     */
    public void showEmptyView() {
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        view.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.Pay_attention_to_it));
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.The_system_did_not_find_the_students_who_need_to_work);
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.permissions = null;
        // Pairs with the register call in initData, so reload events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);//解除注册
    }


    /**
     * Delivered on the main thread; both event types only trigger a reload and never read their
     * payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueHolderA event) {

        mPresenter.loadDivides();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaceholderHolderO event) {

        mPresenter.loadDivides();
    }


}
