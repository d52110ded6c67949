/*
 * Shows every student in one flat list grouped by the first pinyin letter, with floating group
 * headers and a side letter index. The presenter's loadStudentsByClass(null) call delivers the
 * groups to showStudents. That method flattens them into students, which the adapter shows, and
 * fills map with each group's starting row and letter, which the item decoration and the index bar
 * both read. Tapping a row opens the student detail screen. The call button opens the dialer once
 * phone permission is granted. Pull-to-refresh and two EventBus events repeat the same load; the
 * fragment registers with EventBus at the end of initData and unregisters in onDestroy.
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
import com.torremex.b.app.event.StudentListUpdateEvent;
import com.torremex.b.app.event.StudentRefreshEvent;
import com.torremex.app.modules.student.contract.StudentListContract;
import com.torremex.app.modules.student.di.StudentListComponentImpl;
import com.torremex.b.app.modules.student.di.module.StudentListModule;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.presenter.StudentListPresenter;
import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity;
import com.torremex.b.app.modules.student.ui.adapter.StudentListAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.FloatingBarItemDecoration;
import com.torremex.b.app.widget.IndexBar;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view through StudentListContract.View and as the swipe-refresh listener,
 * so every reload ends in showStudents.
 */
public class AllStudentFragment extends BaseFragment<StudentListPresenter> implements SwipeRefreshLayout.OnRefreshListener, StudentListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;

    /**
     * Handed to PermissionUtils.callPhone each time the call button is tapped; onDestroy sets it
     * to null.
     */
    RxPermissions rxPermissions;

    /**
     * Kept as a field so the index-bar listener can scroll by adapter position.
     */
    private LinearLayoutManager layoutManager;
    private StudentListAdapter adapter;

    /**
     * Groups from the last response; students below holds the same students flattened into rows in
     * group order.
     */
    private List<StudentListEntity> groupList = new ArrayList<>();
    private List<StudentListEntity.StudentListBean> students = new ArrayList<>();

    /**
     * Maps the row index where each group starts to that group's letter; insertion order follows
     * the response order. For example, group A with 2 students then group B with 3 gives {0: "A",
     * 2: "B"}.
     */
    private LinkedHashMap<Integer, String> map = new LinkedHashMap<>();

    /**
     * Returns the host activity, or null while the fragment is not attached.
     */
    @Nullable
    public Activity getActivity2() {
        return super.getActivity();
    }

    /**
     * Builds the student-list component with a module that takes this fragment as its view, then
     * injects into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        StudentListComponentImpl.builder()
                .appComponent(appComponent)
                .studentListModule(new StudentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_student, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is built over students, so row positions in every listener below index that
        // same list.
        adapter = new StudentListAdapter(getActivity(), students);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(getActivity()));
        // The decoration receives the same map instance that showStudents clears and refills, so
        // it is never re-created.
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(getActivity(), map));

        //点击右侧，左边recycleview跟随字现滚动
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                // Walks the groups in insertion order and puts the first group whose letter
                // matches the touched one at the top with zero offset; a letter with no group
                // leaves the list where it is.
                for (Integer position : map.keySet()) {
                    //如果点击的字母和右侧字母相同就让左侧listview跟随滚动
                    if (map.get(position).equals(s)) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                        return;
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                // Passes the tapped student's UserId and StudentName as extras to the detail
                // screen.
                intent.putExtra("UserId", students.get(position).getUserId());
                intent.putExtra("StudentName", students.get(position).getName());
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Only the call button reacts. ACTION_DIAL opens the dialer with the number filled
                // in but does not place the call, and it runs only after callPhone reports the
                // permission granted; both failure callbacks do nothing.
                if (view.getId() == R.id.ll_call) {
                    //设置权限校验规则成功后回调
                    PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + students.get(position).getMobile()));
                            getActivity().startActivity(intent);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        }
                    }, rxPermissions);
                }
            }
        });
        // First load; every later reload uses the same null argument.
        mPresenter.loadStudentsByClass(null);

        // Must run after the row listener is set above, because it removes that listener; in the
        // reverse order, rows would open details even without the permission.
        applyPermissionRestrictions();
        EventBus.getDefault().register(this);
    }

    /**
     * Without "app:student:detail", tapping a row does nothing; the call-button listener stays in
     * place.
     */
    public void applyPermissionRestrictions() {
        if (!AuthenticationUtils.hasPermission("app:student:detail")) {
            adapter.setOnItemClickListener(null);
        }
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh simply repeats the initial load.
        mPresenter.loadStudentsByClass(null);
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
    public void showStudents(PageData<StudentListEntity> pageData) {
        // A null list from the response is treated as an empty one.
        groupList.clear();
        if (pageData.getList() != null) {
            groupList.addAll(pageData.getList());
        }

        map.clear();
        students.clear();
        // The running count of students flattened so far, so each group's entry points at its
        // first row. In the example A(2), B(3), B is stored at 2 and students ends with 5 rows.
        int position = 0;
        for (int j = 0; j < groupList.size(); j++) {
            // The letter is stored before its students are counted. A group with no students
            // therefore shares its position with the next group, whose letter replaces it in map.
            map.put(position, groupList.get(j).getPinyinFirst());
            List<StudentListEntity.StudentListBean> studentList = groupList.get(j).getStudentList();
            for (StudentListEntity.StudentListBean student : studentList) {
                position++;
                students.add(student);
            }
        }

        // The index bar lists only the letters of groups in the response, in map order.
        indexBar.setNavigators(new ArrayList<>(map.values()));
        adapter.notifyDataSetChanged();
        // An empty result after the rebuild swaps in the no-data view.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    public void showEmptyView() {
        // Inflated against the recycler's parent to get layout params, but not attached to it; the
        // adapter displays it through setEmptyView.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.The_system_does_not_have_your_student_information);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.Click_on_the_top_right_corner_to_supplement_the_existing_student_information);
        // Footers are removed so the empty message is the only thing shown.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        // The adapter is set on the recycler again once the empty view is installed.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxPermissions = null;
        // Unregistering stops the two event handlers below from reloading after the fragment is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Both events reload the full list exactly as onRefresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentRefreshEvent event) {
        mPresenter.loadStudentsByClass(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentListUpdateEvent event) {
        mPresenter.loadStudentsByClass(null);
    }
}
