/*
 * Shows one category of students, chosen by the "type" string in the fragment arguments, as a flat
 * list. The presenter's loadStudentList loads it and hands it back to showStudents. Every load
 * passes the same type, whether it is the first load, a pull-to-refresh or one of two EventBus
 * events. Row taps open the student details screen unless the user lacks the detail permission,
 * and the call control asks for the phone permission before opening the dialer. The fragment
 * registers with EventBus in initData and unregisters in onDestroy.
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
import com.torremex.app.modules.student.contract.StudentTypeContract;
import com.torremex.app.modules.student.di.StudentTypeComponentImpl;
import com.torremex.b.app.modules.student.di.module.StudentTypeModule;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.presenter.StudentTypePresenter;
import com.torremex.b.app.modules.student.ui.adapter.StudentListAdapter;
import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity;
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

public class StudentTypeFragment extends BaseFragment<StudentTypePresenter> implements SwipeRefreshLayout.OnRefreshListener, StudentTypeContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private StudentListAdapter adapter;
    private List<StudentListEntity.StudentListBean> students = new ArrayList<>();
    /**
     * Read once from the arguments in initData; it selects which students are loaded and which
     * empty-view text appears.
     */
    private String type;

    @Inject
    RxPermissions permissions;


    @Nullable
    public Activity getAttachedActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        StudentTypeComponentImpl//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .studentTypeModule(new StudentTypeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_type, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Arguments must be set, or this throws a NullPointerException; a missing "type" key gives
        // null, which goes to loadStudentList as is and matches none of the empty-view cases.
        type = getArguments().getString("type");
        // The adapter is built on the students field, which showStudents refills in place before
        // calling notifyDataSetChanged.
        adapter = new StudentListAdapter(getActivity(), students);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Every row here is a student, so any tap opens details for the user id at that
                // position.
                Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                intent.putExtra("UserId", students.get(position).getUserId());
                intent.putExtra("StudentName", students.get(position).getName());
                AppUtils.startActivity(getActivity(), intent);


            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                if (view.getId() == R.id.ll_call) {
                    // ACTION_DIAL opens the dialer with the student's mobile number filled in
                    // rather than placing the call, and it runs only after the permission request
                    // succeeds; position is final so the callback can use it.
                    PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + students.get(position).getMobile()));
                            getActivity().startActivity(intent);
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


        // Loads only after the adapter exists, since showStudents notifies it.
        mPresenter.loadStudentList(type);

        // Must follow setOnItemClickListener so that removing the listener for users without the
        // permission is not undone.
        updateClickListeners();

        EventBus.getDefault().register(this);//注册到事件主线


    }

    /**
     * Drops the row tap listener when the user lacks the app:student:detail permission; the call
     * child click stays.
     */
    public void updateClickListeners() {
        if (!AuthenticationUtils.hasPermission("app:student:detail")) {
            adapter.setOnItemClickListener(null);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.loadStudentList(type);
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

    /**
     * Replaces rather than appends: the list is cleared first, and a null page list leaves it
     * empty, which leads to the empty view.
     */
    @Override
    public void showStudents(PageData<StudentListEntity.StudentListBean> studentListEntities) {

        students.clear();
        if (studentListEntities.getList() != null) {
            students.addAll(studentListEntities.getList());
        }
        adapter.notifyDataSetChanged();

        if (adapter.getData().size() == 0) {
            showEmptyView();
        }


    }

    /**
     * Types "1" to "4" each pick their own content string under the same title; any other type,
     * including null, keeps the layout's own texts. Footers are removed before the view becomes
     * the adapter's empty view.
     */
    public void showEmptyView() {
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        view.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        if ("1".equals(type)) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.Pay_attention_to_it));
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.Students_who_do_not_have_a_card_in_the_system_need_your_reminder);
        } else if ("2".equals(type)) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.Pay_attention_to_it));
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.There_are_no_students_in_the_system_who_have_expired_the_package_card);
        } else if ("3".equals(type)) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.Pay_attention_to_it));
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.The_system_did_not_find_students_who_often_skip_classes);
        } else if ("4".equals(type)) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.Pay_attention_to_it));
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.The_system_did_not_query_the_students_who_have_stopped_the_card);
        }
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
     * Delivered on the main thread; both events only reload the current type and never read their
     * payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueHolderA event) {

        mPresenter.loadStudentList(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaceholderHolderO event) {

        mPresenter.loadStudentList(type);
    }


}
