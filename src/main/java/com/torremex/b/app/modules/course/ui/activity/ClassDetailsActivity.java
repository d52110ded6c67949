/*
 * Shows one class's details: a grid of student avatars, teacher names, approvers and clock counts,
 * plus links to related screens and a delete action. The class arrives as the serializable extra
 * "CouseClassObj", and its id is used for every presenter call and passed to the other screens.
 * Details reload on every onResume. The presenter replies through showClassDetails, which refills
 * the student list, switches each section between its data and a "none" placeholder, and sets
 * noApprover for the more-menu dialog. Deleting goes through the more dialog, then the confirm
 * dialog, then presenter.deleteClass, and ends in hideProgress, which posts ClassChangeEvent and
 * closes the screen.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.event.ClassChangeEvent;
import com.torremex.b.app.modules.course.contract.ClassContract;
import com.torremex.b.app.modules.course.di.DaggerClassDetailsActivityComponent;
import com.torremex.b.app.modules.course.di2.ClassDetailsModule;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.app.modules.course.presenter.ClassDetailsPresenter;
import com.torremex.b.app.modules.course.ui.adapter.StudentAvatarAdapter;
import com.torremex.b.app.modules.course.ui.dialog.ClassMoreDialog;
import com.torremex.b.app.modules.student.model.entity.ClassDetailsEntity;
import com.torremex.b.app.modules.student.ui.activity.ClassStudentSelectActivity;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级详情
 */
public class ClassDetailsActivity extends BaseToolbarActivity<ClassDetailsPresenter> implements ClassContract.ClassView {

    @BindView(R.id.recyclerView_Student)
    RecyclerView mRecyclerViewStudent;
    @BindView(R.id.tv_student)
    TextView mTvStudent;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_timetable)
    TextView tvTimetable;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_approver)
    TextView tvaApprover;
    @BindView(R.id.tv_teacher_title)
    TextView tvTeacherTitle;
    @BindView(R.id.tv_approver_title)
    TextView tvApproverTitle;
    @BindView(R.id.tv_useClockCount)
    TextView tvUseClockCount;
    @BindView(R.id.tv_allClockCount)
    TextView tvAllClockCount;

    @BindView(R.id.iv_timetable)
    ImageView ivTimetable;

    @BindView(R.id.ll_clock)
    LinearLayout llClock;
    @BindView(R.id.ll_no_clock)
    LinearLayout llNoClock;
    @BindView(R.id.ll_no_teacher)
    LinearLayout llNoTeacher;
    @BindView(R.id.ll_no_approver)
    LinearLayout llNoApprover;


    /**
     * The more-menu dialog, opened from the toolbar; its listener is attached once in initView.
     */
    private ClassMoreDialog operationDialog;
    private ConfirmDeleteDialog deleteDialog;

    /**
     * Only set to null in onDestroy; nothing in this class assigns it.
     */
    RxPermissions rxPermissions;

    private StudentAvatarAdapter studentAdapter;
    /**
     * Backing list of the avatar adapter. Click positions index into it directly, so it must match
     * what the adapter shows.
     */
    private List<ClassDetailsEntity.StudentPartListBean> students = new ArrayList<>();

    /**
     * Stays null if the intent has no class object, and is then passed on as null to the presenter
     * and to the launched screens.
     */
    private String classId = null;
    /**
     * Set only by showClassDetails. It stays false until the first details arrive, and is read
     * when the more dialog opens.
     */
    private boolean noApprover;
    private String className = "";

    private CouseClassEntity classEntity;

    /**
     * Lets onResume tell the first load apart from the reloads that happen when the user returns
     * from another screen.
     */
    private boolean firstResume = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassDetailsActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .classDetailsModule(new ClassDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_course_class_details;
    }

    @Override
    public void initView() {

        // The class object may be missing. In that case the title is not set, classId stays null
        // and className stays empty.
        classEntity = (CouseClassEntity) getIntent().getSerializableExtra("CouseClassObj");

        if (classEntity != null) {
            classId = classEntity.getId();

            // Course name and class name joined by a space, for example "Math" and "A" give "Math
            // A". The same text is passed to the student selection screen.
            className = classEntity.getCourseName() + " " + classEntity.getName();

            setTitle(className);
            tvTitle.setText(className);
        }

        deleteDialog = new ConfirmDeleteDialog(this);

        studentAdapter = new StudentAvatarAdapter(students);

        // A five-column avatar grid that does not take part in nested scrolling.
        mRecyclerViewStudent.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecyclerViewStudent.setAdapter(studentAdapter);
        mRecyclerViewStudent.setHasFixedSize(true);
        mRecyclerViewStudent.setNestedScrollingEnabled(false);

        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                // Position i reads from students, the same list the adapter displays, to get the
                // user id and name for the details screen.
                intent.putExtra("UserId", students.get(i).getUserId());
                intent.putExtra("StudentName", students.get(i).getName());
                AppUtils.startActivity(getActivity(), intent);
            }
        });

        operationDialog = new ClassMoreDialog(this);

        // The confirmation text is set once here and reused for every delete.
        deleteDialog.setMessage(getString(R.string.This_operation_will_retain_the_class_table_before_this_class_delete_the_class_table_after_this_class_and_confirm_the_operation));

        operationDialog.setListener(new ClassMoreDialog.ClassMoreDialogListener() {
            @Override
            public void onEditApprover() {
                // Editing the approvers from the more dialog reuses the "no approver" tap handler,
                // which opens approver selection for this class.
                onClickNoApprover();
            }

            @Override
            public void onDeleteClass() {
                // Each delete request attaches a new confirm listener, replacing the previous one,
                // before showing the dialog. The confirm flag is ignored and cancel does nothing.
                deleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean b) {
                        mPresenter.deleteClass(classId);
                    }

                    @Override
                    public void onCanael() {

                    }
                }).show();
            }
        });

    }

    @Override
    public void initData(Bundle arg0) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, so changes made in screens launched from here appear on return.
        // Only the first call passes true; the flag is cleared after that call.
        mPresenter.loadClassDetails(firstResume, classId);
        if (firstResume) firstResume = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            // Passes the approver state from the latest details so the dialog can depend on
            // whether the class has approvers.
            operationDialog.show(noApprover);
            return true;
        }
        return super.onOptionsItemSelected(item);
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
    public void showMessage(String s) {
        AppUtils.makeText(getActivity(), s);
    }

    @Override
    public void showClassDetails(ResultData<ClassDetailsEntity> data) {

        // The list is cleared first, so a response with no data or no students leaves the grid
        // empty and falls into the empty-view branch at the end.
        students.clear();

        if (data.getData() != null) {
            // The student count label and the adapter refresh are updated only when the part list
            // has entries.
            if (data.getData().getStudentPartList() != null && data.getData().getStudentPartList().size() > 0) {
                students.addAll(data.getData().getStudentPartList());

                mTvStudent.setText(data.getData().getStudentCount() + getString(R.string.people));

                studentAdapter.notifyDataSetChanged();
            }

            String nameStr = "";
            if (data.getData().getTeacherList() != null && data.getData().getTeacherList().size() > 0) {
                for (String item : data.getData().getTeacherList()) {
                    nameStr += item + "，";
                }
                // Drops the trailing full-width comma, which is one character. For example,
                // teachers ["A", "B"] build "A，B，" and become "A，B". An empty or null list skips
                // this step and leaves the text empty.
                nameStr = nameStr.substring(0, nameStr.length() - 1);
            }

            tvTeacher.setText(nameStr);

            // An empty teacher string hides the teacher text and title and shows the tappable "no
            // teacher" placeholder.
            if ("".equals(nameStr.trim())) {
                tvTeacher.setVisibility(View.GONE);
                tvTeacherTitle.setVisibility(View.GONE);
                llNoTeacher.setVisibility(View.VISIBLE);
            } else {
                tvTeacherTitle.setVisibility(View.VISIBLE);
                tvTeacher.setVisibility(View.VISIBLE);
                llNoTeacher.setVisibility(View.GONE);
            }

            String nameStr2 = "";
            if (data.getData().getApproveList() != null && data.getData().getApproveList().size() > 0) {
                for (ClassDetailsEntity.ApproveListBean item : data.getData().getApproveList()) {
                    nameStr2 += item.getName() + "，";
                }
                // Approver names are joined the same way as teachers, using each bean's name.
                nameStr2 = nameStr2.substring(0, nameStr2.length() - 1);
            }

            tvaApprover.setText(nameStr2);

            if ("".equals(nameStr2.trim())) {
                tvaApprover.setVisibility(View.GONE);
                llNoApprover.setVisibility(View.VISIBLE);
                // Also decides what the more dialog is given in onOptionsItemSelected.
                noApprover = true;
            } else {
                tvaApprover.setVisibility(View.VISIBLE);
                llNoApprover.setVisibility(View.GONE);
                noApprover = false;
            }

            tvUseClockCount.setText(data.getData().getUseClockCount());
            tvAllClockCount.setText(data.getData().getAllClockCount());

            // Only a total that is exactly "0" switches to the no-clock placeholder and hides the
            // timetable link and icon. Any other value, including null, shows the clock counts.
            if ("0".equals(data.getData().getAllClockCount())) {
                llClock.setVisibility(View.GONE);
                llNoClock.setVisibility(View.VISIBLE);

                tvTimetable.setVisibility(View.GONE);
                ivTimetable.setVisibility(View.GONE);

            } else {
                llClock.setVisibility(View.VISIBLE);
                llNoClock.setVisibility(View.GONE);

                tvTimetable.setVisibility(View.VISIBLE);
                ivTimetable.setVisibility(View.VISIBLE);
            }
        }

        // Runs whenever no students were added, including when the response had no data at all. In
        // that case the other sections keep their previous state.
        if (students.size() == 0) {
            View emptyView = LayoutInflater.from(mRecyclerViewStudent.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerViewStudent.getParent(), false);

            // 10dp is converted to pixels once. It is used as padding on all sides, and as a
            // negative top margin that lifts the icon by the same amount.
            int p = AppUtils.dip2px(getActivity(), 10);

            emptyView.findViewById(R.id.ll_content).setPadding(p, p, p, p);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.findViewById(R.id.iv_icon).getLayoutParams();
            layoutParams.setMargins(0, -p, 0, 0);

            ((TextView) emptyView.findViewById(R.id.tv_title)).setVisibility(View.GONE);
            ((TextView) emptyView.findViewById(R.id.tv_content)).setTextSize(13);
            ((TextView) emptyView.findViewById(R.id.tv_content)).setText(Html.fromHtml(getString(R.string.No_student_information_enter_immediately)));
            ((TextView) emptyView.findViewById(R.id.tv_content)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), StudentActivity.class);
                    // Opens the student screen with isShowAdd set, as the way to enter students
                    // from the empty hint.
                    intent.putExtra("isShowAdd", true);
                    AppUtils.startActivity(getActivity(), intent);
                }
            });
            studentAdapter.removeAllFooterView();
            studentAdapter.setEmptyView(emptyView);
            // The adapter is set again after the empty view changes, the same way as in
            // ClassActivity.
            mRecyclerViewStudent.setAdapter(studentAdapter);
        }
    }


    /**
     * Ends the delete flow: a success message, then the event, then the screen closes.
     */
    @Override
    public void hideProgress() {
        showMessage(getString(R.string.successfully_deleted));

        // Posted before finish so ClassActivity, registered on EventBus, reloads its list from the
        // first page.
        EventBus.getDefault().post(new ClassChangeEvent());

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.rxPermissions = null;
    }

    @OnClick(R.id.tv_timetable)
    void onClickTimetable() {
        Intent intent = new Intent(getActivity(), TimetableActivity.class);
        intent.putExtra("classId", classId);
        // Opens the timetable filtered by this class, with isShowMenu set to false.
        intent.putExtra("isShowMenu", false);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.tv_student)
    void onClickStudent() {
        Intent intent = new Intent(getActivity(), ClassStudentSelectActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("className", className);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.ll_no_teacher)
    void onClickNoTeacher() {
        // Opens the teacher screen without passing this class's id.
        AppUtils.startActivity(getActivity(), TeacherActivity.class);
    }

    @OnClick(R.id.ll_no_approver)
    void onClickNoApprover() {
        Intent intent = new Intent(getActivity(), SelectApproverActivity.class);
        intent.putExtra("classId", classId);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.ll_no_clock)
    void onClickNoClock() {
        Intent intent = new Intent(getActivity(), TimetableAddActivity.class);
        // Passes the whole class object, which may be null, rather than just its id.
        intent.putExtra("CouseClassEntity", classEntity);
        AppUtils.startActivity(getActivity(), intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
