/*
 * Lists a class's students that the host passes in through setStudents, with a selection mode
 * switched on and off by ClassStudentHolder events whose count is 2. Checked students are kept in
 * selectedStudents, and the number checked is shown in mTvTotal. The move and change buttons post
 * that selection back as a ClassStudentHolder with count 3 or 1. The "type" argument chooses the
 * empty-list message. Row taps open student details, and the call button opens the dialer after
 * phone permission is granted.
 */
package com.torremex.b.app.modules.student.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.ClassStudentHolder;
import com.torremex.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity;
import com.torremex.b.app.modules.student.ui.adapter.StudentSelectAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses BaseFragment without a presenter; all data arrives through setStudents and EventBus.
 */
public class ClassStudentSelectFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Created from the host activity in initData and read when the call button is tapped;
     * onDestroy sets it to null.
     */
    RxPermissions rxPermissions;

    private StudentSelectAdapter adapter;

    /**
     * No dependency-injection component is set up for this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_select_student, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle, or getArguments() below returns
        // null. initAdapter must run before applyPermissionRestrictions, which removes the row
        // listener that initAdapter installs.
        rxPermissions = new RxPermissions(getActivity());
        initAdapter();
        type = getArguments().getString("type");
        applyPermissionRestrictions();
        EventBus.getDefault().register(this);
    }

    /**
     * Read from the "type" argument; only "1" and "2" change the empty-list text.
     */
    private String type;
    private ArrayList<ClassStudentSelectListEntity.StudentListBean> students = new ArrayList<>();
    /**
     * Keyed by String.valueOf(userId), so checking the same student twice keeps a single entry,
     * and the map's size is the count shown.
     */
    private Map<String, ClassStudentSelectListEntity.StudentListBean> selectedStudents = new HashMap<>();

    private void initAdapter() {
        adapter = new StudentSelectAdapter(getActivity(), students);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                intent.putExtra("UserId", students.get(position).getUserId());
                intent.putExtra("StudentName",students.get(position).getName());
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The checkbox has already toggled when this runs. Its new state is written into
                // the bean so the row keeps it when rebound, and it is mirrored in
                // selectedStudents. For example, checking students 7 and 9 shows 2, then
                // unchecking 7 shows 1.
                if (view.getId() == R.id.cb_selcect) {
                    students.get(position).setSelected(((CheckBox) view).isChecked());
                    if (((CheckBox) view).isChecked()){
                        selectedStudents.put(String.valueOf(students.get(position).getUserId()),students.get(position));
                    }else {
                        selectedStudents.remove(String.valueOf(students.get(position).getUserId()));
                    }
                    mTvTotal.setText(String.valueOf(selectedStudents.size()));
                } else if(view.getId() == R.id.ll_call){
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
    }

    /**
     * Without "app:student:detail", tapping a row does nothing, while checkbox and call taps still
     * work.
     */
    public void applyPermissionRestrictions() {
        if (!AuthenticationUtils.hasPermission("app:student:detail")) {
            adapter.setOnItemClickListener(null);
        }
    }

    /**
     * A null list is treated as empty. The selection, the total and the bottom bar are reset
     * because any earlier checks belonged to the previous list.
     */
    public void setStudents(ArrayList<ClassStudentSelectListEntity.StudentListBean> students) {
        this.students.clear();
        if (students != null) this.students.addAll(students);
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
        selectedStudents.clear();
        mTvTotal.setText(String.valueOf(0));
        rlBottom.setVisibility(View.GONE);
    }

    /**
     * Inflated against the recycler's parent for layout params but not attached; the adapter shows
     * it through setEmptyView.
     */
    public void showEmptyView() {
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        // Any type other than "1" or "2" keeps the layout's default title and text.
        if ("1".equals(type)) {
            ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.Attention_there_are_no_students_currently_studying);
            ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.If_the_class_has_been_scheduled_please_add_the_student_as_soon_as_possible_to_normal_class_or_delete_the_class_schedule_as_soon_as_possible);
        } else if ("2".equals(type)) {
            ((TextView) emptyView.findViewById(R.id.tv_title)).setText(getString(R.string.Pay_attention_to_it));
            ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.After_the_class_card_of_this_class_has_expired_it_will_appear_here);
        }
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxPermissions = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassStudentHolder event) {
        // Only count 2 is handled, and only while the list has rows. It switches the adapter's
        // selectable mode and shows the move and change bar when selection mode is on.
        if (event.getCount() == 2 && adapter.getData().size() > 0) {
            adapter.setSelectable(event.isChecked());
            adapter.notifyDataSetChanged();
            if (event.isChecked()) {
                rlBottom.setVisibility(View.VISIBLE);
            } else {
                rlBottom.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.tv_move)
    void onClickMove() {
        // With nothing selected a prompt is shown; otherwise the selection is posted with count 3.
        if (selectedStudents.size() == 0) {
            AppUtils.makeText(getActivity(), getString(R.string.Please_select_a_student));
        } else {
            EventBus.getDefault().post(new ClassStudentHolder(selectedStudents,3));
        }
    }

    @OnClick(R.id.tv_change)
    void onClickChange() {
        // Same check as onClickMove, but posts the selection with count 1.
        if (selectedStudents.size() == 0) {
            AppUtils.makeText(getActivity(), getString(R.string.Please_select_a_student));
        } else {
            EventBus.getDefault().post(new ClassStudentHolder(selectedStudents,1));
        }
    }
}
