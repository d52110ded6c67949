/*
 * Lets the user pick notice recipients, either whole classes plus all employees or individual
 * students of one class, and posts the choice on the EventBus before closing the host activity.
 * One RecyclerView switches between the class adapter and the student adapter, and the field mode
 * records which one is shown, which decides how select-all and submit behave. The presenter's
 * results arrive through showInit, which fills classList, and showStudentList, which fills
 * studentList after a class name is tapped. Both lists belong to their adapters, so they are
 * changed in place and the adapter is then notified. mTvTotal shows the running recipient count
 * and mTvCheckedAllStudent switches between the select-all and cancel labels; savedTotalText and
 * savedCheckedText keep the class-mode values while students are shown so the back action can
 * restore them.
 */
package com.torremex.b.app.modules.notice.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.event.EventMessage;
import com.torremex.b.app.modules.notice.contract.NoticeSelectContract;
import com.torremex.b.app.modules.notice.di.DaggerNoticeSelectClassComponent;
import com.torremex.b.app.modules.notice.di2.NoticeSelectClassModule;
import com.torremex.b.app.modules.notice.model.entity.NoticeClassStudentEntity;
import com.torremex.b.app.modules.notice.model.entity.NoticeSelectIntoEntity;
import com.torremex.b.app.modules.notice.presenter.NoticeClassPresenter;
import com.torremex.b.app.modules.notice.ui.adapter.NoticeClassStudentAdapter;
import com.torremex.b.app.modules.notice.ui.adapter.NoticeSelectClassAdapter;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NoticeSelectClassFragment extends BaseFragment<NoticeClassPresenter> implements NoticeSelectContract.View {
    private NoticeSelectClassAdapter classAdapter;
    private NoticeClassStudentAdapter studentAdapter;
    /**
     * The same list instance is handed to NoticeSelectClassAdapter, so showInit clears and refills
     * it instead of replacing it.
     */
    private List<NoticeSelectIntoEntity.ClassListBean> classList = new ArrayList<>();
    /**
     * Shared with NoticeClassStudentAdapter the same way; showStudentList clears and refills it.
     */
    private List<NoticeClassStudentEntity> studentList = new ArrayList<>();
    /**
     * The two values that mode takes; mode starts as CLASS_MODE and is changed by a class-name tap
     * and by onClickSelClass.
     */
    private final int CLASS_MODE = 1;
    private final int STUDENT_MODE = 2;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_className)
    LinearLayout mLlClassName;
    @BindView(R.id.tv_className)
    TextView mTvClassName;
    @BindView(R.id.tv_AllStudent)
    TextView tvAllStudent;
    @BindView(R.id.tv_checkedAllStudent)
    TextView mTvCheckedAllStudent;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_ClassName_allEmployee)
    TextView tvClassNameAllEmployee;
    @BindView(R.id.rl_allEmployee)
    RelativeLayout mRlAllEmployee;
    @BindView(R.id.view_divider_allEmployee)
    View mViewDividerAllEmployee;
    @BindView(R.id.rl_allStudent)
    RelativeLayout mRlAllStudent;
    @BindView(R.id.view_divider_allStudent)
    View mViewDividerAllStudent;
    @BindView(R.id.cb_selcect_allEmployee)
    CheckBox mCbSelcectAllEmployee;
    @BindView(R.id.cb_selcect_allStudent)
    CheckBox mCbSelcectALlStudent;
    /**
     * Class-mode total and label captured when a class name is tapped; onClickSelClass writes them
     * back into mTvTotal and mTvCheckedAllStudent.
     */
    private String savedTotalText;
    private String savedCheckedText;

    @Override
    public Context getContext() {
        return getHostActivity();
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNoticeSelectClassComponent
                .builder()
                .appComponent(appComponent)
                .noticeSelectClassModule(new NoticeSelectClassModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_select_class, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Draws a divider below every item, the last one included.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getHostActivity())
                .colorResId(R.color.divider_color_55dddddd)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        // The class adapter is attached here, so the class list is shown first; the student
        // adapter is only built now and is attached later by showStudentList.
        initClassAdapter();
        initStudentAdapter();

        // classAdapter must already exist at this point, because showInit calls
        // notifyDataSetChanged on it.
        mPresenter.initData();
    }

    private void initClassAdapter() {
        classAdapter = new NoticeSelectClassAdapter(classList);
        mRecyclerView.setAdapter(classAdapter);
        // Two child views react: the checkbox toggles a class and recounts, and the class name
        // opens that class's students.
        classAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cb_selcect:
                    // The CheckBox state is copied into the bean because later recounts and submit
                    // read the bean, not the view.
                    classList.get(position).setChecked(((CheckBox) view).isChecked());
                    // Recount from scratch: for example, classes of 30 and 25 students both
                    // checked, with the employee box checked and 10 employees, give a total of 65.
                    int sum = 0;
                    int classCount = 0;
                    for (int i = 0; i < classList.size(); i++) {
                        if (classList.get(i).isChecked()) {
                            sum = sum + classList.get(i).getStudentCount();
                            classCount++;
                        }
                    }
                    // The all-students box is checked only when every class is checked.
                    if (classCount == classList.size()) {
                        mCbSelcectALlStudent.setChecked(true);
                    } else {
                        mCbSelcectALlStudent.setChecked(false);
                    }
                    if (mCbSelcectAllEmployee.isChecked()) {
                        sum = sum + employeeCount;
                    }
                    mTvTotal.setText(String.valueOf(sum));
                    // The cancel label shows only when every class and the employee box are all
                    // checked.
                    if (classCount == classList.size() && mCbSelcectAllEmployee.isChecked()) {
                        mTvCheckedAllStudent.setText(getString(R.string.Cancel_all_selection));
                    } else {
                        mTvCheckedAllStudent.setText(getString(R.string.select_all));
                    }
                    break;
                case R.id.tv_ClassName:
                    NoticeSelectIntoEntity.ClassListBean classListBean = classList.get(position);
                    mode = STUDENT_MODE;
                    // The class's checked state is passed on so its students open either all
                    // checked or all cleared; the title is the course name, a space, then the
                    // class name.
                    mPresenter.loadClassStudents(classList.get(position).isChecked(), classListBean.getCourseName() + " " + classListBean.getName(), classListBean.getId());

                    // Kept so onClickSelClass can restore the class-mode total and label after the
                    // student view has replaced them.
                    savedTotalText = mTvTotal.getText().toString();
                    savedCheckedText = mTvCheckedAllStudent.getText().toString();
                    mTvCheckedAllStudent.setVisibility(View.INVISIBLE);
                    break;
            }
        });
    }

    private void initStudentAdapter() {
        studentAdapter = new NoticeClassStudentAdapter(studentList);
        studentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.checkbox) {
                studentList.get(position).setChecked(((CheckBox) view).isChecked());

                // Every checked student counts 1, and a single unchecked one turns isAllChecked
                // false, which sets the select-all label.
                boolean isAllChecked = true;
                int sum = 0;
                for (NoticeClassStudentEntity entity : studentList) {
                    if (entity.isChecked()) {
                        sum++;
                    } else {
                        isAllChecked = false;
                    }
                }
                mTvTotal.setText(String.valueOf(sum));
                if (isAllChecked) {
                    mTvCheckedAllStudent.setText(getString(R.string.Cancel_all_selection));
                } else {
                    mTvCheckedAllStudent.setText(getString(R.string.select_all));
                }
            }
        });
    }

    @OnClick(R.id.cet_search)
    void onClickSwitchView() {    // 搜索
        // Only posts an EventMessage built with code 2; the search itself is handled by whatever
        // subscribes to that event.
        EventBus.getDefault().post(new EventMessage(2));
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

    /**
     * Set by showInit. It is added to totals when the employee box is checked; at zero it hides
     * the employee row and makes the employee box handler return early.
     */
    private int employeeCount = 0;

    @Override
    public void showInit(ResultData<NoticeSelectIntoEntity> result) {
        // 班级列表
        classList.clear();
        // 教职工总数
        employeeCount = result.getData().getEmployeeCount();
        // The label joins two string resources with the count inside full-width parentheses.
        tvClassNameAllEmployee.setText(getString(R.string.Personnel) + " （" + employeeCount + getString(R.string.people) + "）");

        // 所有学生数
        int studentCount = 0;
        String studentStr = getString(R.string.all_students);
        // Sums studentCount over all classes; a null or empty list leaves the total at 0.
        if (result.getData().getClassList() != null && result.getData().getClassList().size() > 0) {
            for (NoticeSelectIntoEntity.ClassListBean classBean : result.getData().getClassList()) {
                studentCount = studentCount + classBean.getStudentCount();
            }
        }
        studentStr = studentStr + " （" + studentCount + getString(R.string.people) + "）";
        tvAllStudent.setText(studentStr);

        // 如果没有教职工则隐藏之
        if (result.getData().getEmployeeCount() > 0) {
            // When there are no employees, the else branch hides the row and also unchecks the
            // box, so no total or submit counts employees.
            mRlAllEmployee.setVisibility(View.VISIBLE);
            mViewDividerAllEmployee.setVisibility(View.VISIBLE);
        } else {
            mRlAllEmployee.setVisibility(View.GONE);
            mViewDividerAllEmployee.setVisibility(View.GONE);
            mCbSelcectAllEmployee.setChecked(false);
        }
        // 如果有全部学生则显示之
        if (result.getData().getClassList() != null) {
            // A null class list hides the all-students row, while an empty list still shows it,
            // with 0 people.
            classList.addAll(result.getData().getClassList());
            mRlAllStudent.setVisibility(View.VISIBLE);
            mViewDividerAllStudent.setVisibility(View.VISIBLE);
        } else {
            mRlAllStudent.setVisibility(View.GONE);
            mViewDividerAllStudent.setVisibility(View.GONE);
            mCbSelcectALlStudent.setChecked(false);
        }
        // 刷新ui
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStudentList(boolean isAllChecked, String className, PageData<NoticeClassStudentEntity> pageData) {
        // Refilled in place; a null or empty page leaves the list empty.
        studentList.clear();
        if (pageData.getList() != null && pageData.getList().size() > 0) {
            studentList.addAll(pageData.getList());
        }
        if (studentList.size() == 0) {
            // With no students, the no-data view is set as the empty view before the adapter is
            // attached.
            showAdapter(studentAdapter);
        }
        // Marks every student as the class was and sets the total to their count: for a checked
        // class of 28 students the total becomes 28 and the label becomes cancel.
        setAllChecked(isAllChecked, studentAdapter, studentList);
        mRecyclerView.setAdapter(studentAdapter);

        // Shows the bar holding the class name; onClickSelClass sets it back to INVISIBLE.
        if (mLlClassName.getVisibility() == View.INVISIBLE) {
            mLlClassName.setVisibility(View.VISIBLE);
        }
        mTvClassName.setText(className);

        // 隐藏班级列表中的教职工
        if (mRlAllEmployee.getVisibility() == View.VISIBLE) {
            mRlAllEmployee.setVisibility(View.GONE);
            mViewDividerAllEmployee.setVisibility(View.GONE);
            mRlAllStudent.setVisibility(View.GONE);
            mViewDividerAllStudent.setVisibility(View.GONE);
        }
    }

    /**
     * Removes any footers, sets layout_no_data_2 as the empty view inside the RecyclerView's
     * parent, then attaches the adapter.
     */
    public void showAdapter(BaseQuickAdapter adapter) {
        adapter.removeAllFooterView();
        adapter.setEmptyView(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    private int mode = CLASS_MODE;

    /**
     * 返回按钮
     */
    @OnClick(R.id.tv_selClass)
    void onClickSelClass() {
        // Already on the class list, so there is nothing to restore.
        if (mRecyclerView.getAdapter() == classAdapter) {
            return;
        }
        mRecyclerView.setAdapter(classAdapter);
        mLlClassName.setVisibility(View.INVISIBLE);
        mode = CLASS_MODE;
        // These are the values saved when the class name was tapped.
        mTvTotal.setText(savedTotalText);
        mTvCheckedAllStudent.setText(savedCheckedText);
        // Puts the rows back only when there are employees, matching showStudentList, which hides
        // them only when the employee row was visible.
        if (mRlAllEmployee.getVisibility() == View.GONE && employeeCount > 0) {
            mRlAllEmployee.setVisibility(View.VISIBLE);
            mViewDividerAllEmployee.setVisibility(View.VISIBLE);
            mRlAllStudent.setVisibility(View.VISIBLE);
            mViewDividerAllStudent.setVisibility(View.VISIBLE);
        }
        mTvCheckedAllStudent.setVisibility(View.VISIBLE);
    }

    /**
     * 全选
     */
    @OnClick(R.id.tv_checkedAllStudent)
    void checkedAllStudent(TextView textView) {
        // The current label picks the direction: if it reads select-all, everything in the current
        // list is checked, otherwise everything is cleared.
        if (mode == CLASS_MODE) {
            setAllChecked(getString(R.string.select_all).equals(mTvCheckedAllStudent.getText()), classAdapter, classList);
        } else {
            setAllChecked(getString(R.string.select_all).equals(mTvCheckedAllStudent.getText()), studentAdapter, studentList);
        }
    }

    /**
     * 所有学生（全选）
     */
    @OnClick(R.id.cb_selcect_allStudent)
    void checkedSelcectAllStudent(CheckBox checkBox) {
        // With no classes there is nothing to toggle and the total is left unchanged.
        if (classList.size() == 0) {
            return;
        }
        // All classes take the box's new state. For example, checking it with classes of 30 and 25
        // and the employee box on with 10 employees gives 65, and unchecking it gives 10.
        int sum = 0;
        for (NoticeSelectIntoEntity.ClassListBean classBean : classList) {
            classBean.setChecked(checkBox.isChecked());
            if (classBean.isChecked()) {
                sum = sum + classBean.getStudentCount();
            }
        }
        if (mCbSelcectAllEmployee.isChecked()) {
            sum = sum + employeeCount;
        }
        mTvTotal.setText(String.valueOf(sum));
        classAdapter.notifyDataSetChanged();
        // The cancel label needs both the all-students box and the employee box checked.
        if (mCbSelcectALlStudent.isChecked() && mCbSelcectAllEmployee.isChecked()) {
            mTvCheckedAllStudent.setText(getString(R.string.Cancel_all_selection));
        } else {
            mTvCheckedAllStudent.setText(getString(R.string.select_all));
        }
    }

    /**
     * 教职工（全选）
     */
    @OnClick(R.id.cb_selcect_allEmployee)
    void checkedSelcectAllEmployee(CheckBox checkBox) {
        // With no employees the box changes nothing, though the click still toggles the CheckBox
        // itself.
        if (employeeCount == 0) {
            return;
        }
        // Adjusts the shown total instead of recounting: with a total of 55 and 10 employees,
        // checking gives 65 and unchecking gives 55 again. Empty text counts as 0.
        int sum = 0;
        if (!TextUtils.isEmpty(mTvTotal.getText().toString())) {
            sum = Integer.parseInt(mTvTotal.getText().toString());
        }
        if (checkBox.isChecked()) {
            sum = sum + employeeCount;
        } else {
            sum = sum - employeeCount;
        }
        mTvTotal.setText(String.valueOf(sum));
        if (mCbSelcectALlStudent.isChecked() && mCbSelcectAllEmployee.isChecked()) {
            mTvCheckedAllStudent.setText(getString(R.string.Cancel_all_selection));
        } else {
            mTvCheckedAllStudent.setText(getString(R.string.select_all));
        }
    }

    /**
     * 设置全选或全不选
     */
    private void setAllChecked(boolean check, BaseQuickAdapter adapter, List list) {
        // 统计全选时的学生数
        int sum = 0;
        // The label follows check directly, before any item is changed.
        if (check) {
            mTvCheckedAllStudent.setText(getString(R.string.Cancel_all_selection));
        } else {
            mTvCheckedAllStudent.setText(getString(R.string.select_all));
        }

        // The list is raw, so each element is tested by type. A student counts 1 and a class
        // counts its studentCount. For class lists, the all-students box follows check too, and
        // the employee box does when there are employees.
        for (Object o : list) {
            if (o instanceof NoticeClassStudentEntity) {
                NoticeClassStudentEntity studentEntity = (NoticeClassStudentEntity) o;
                studentEntity.setChecked(check);
                if (check) {
                    sum++;
                }
            } else if (o instanceof NoticeSelectIntoEntity.ClassListBean) {
                mCbSelcectALlStudent.setChecked(check);
                mCbSelcectAllEmployee.setChecked(check && employeeCount > 0);
                NoticeSelectIntoEntity.ClassListBean classListBean = (NoticeSelectIntoEntity.ClassListBean) o;
                classListBean.setChecked(check);
                if (check) {
                    sum = sum + classListBean.getStudentCount();
                }
            }
        }
        // Employees count only in class mode and only when selecting: classes of 30 and 25 with 10
        // employees give 65. Clearing everything gives 0, since the employee box was cleared in
        // the loop.
        if (adapter instanceof NoticeSelectClassAdapter && check) {
            sum = sum + employeeCount;
        }
        mTvTotal.setText(String.valueOf(sum));
        adapter.notifyDataSetChanged();
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // Names are joined with a trailing "、" after each one and IDs with a trailing comma, for
        // example IDs 3 and 7 become "3,7,".
        String allSelectName = "";
        if (mode == CLASS_MODE) {
            String classIds = "";
            if (mCbSelcectAllEmployee.isChecked()) {
                allSelectName = allSelectName + getString(R.string.Personnel) + "、";
            }
            for (int i = 0; i < classList.size(); i++) {
                if (classList.get(i).isChecked()) {
                    classIds = classIds + classList.get(i).getId() + ",";
                    allSelectName = allSelectName + classList.get(i).getName() + "、";
                }
            }
            // Class mode needs at least one checked class or the employee box.
            if (classIds.length() == 0 && !mCbSelcectAllEmployee.isChecked()) {
                showMessage(getString(R.string.Please_select_an_employee_or_class));
                return;
            }
            // When only employees are chosen, the class IDs are sent as null rather than an empty
            // string.
            if (classIds.length() == 0) {
                classIds = null;
            }
            // Carries the employee flag, the class IDs, no student IDs, and the joined names.
            EventBus.getDefault().post(new EventMessage(mCbSelcectAllEmployee.isChecked(), classIds, null, allSelectName));
        } else {
            String studentIds = "";
            for (int i = 0; i < studentList.size(); i++) {
                if (studentList.get(i).isChecked()) {
                    studentIds = studentIds + studentList.get(i).getUserId() + ",";
                    allSelectName = allSelectName + studentList.get(i).getName() + "、";
                }
            }
            if (studentIds.length() == 0) {
                showMessage(getString(R.string.Please_select_a_student));
                return;
            }
            // Student mode never selects employees or classes, only the checked students' user
            // IDs.
            EventBus.getDefault().post(new EventMessage(false, null, studentIds, allSelectName));
        }
        // The host activity is closed only after a selection has been posted; a failed check above
        // returns first.
        getActivity().finish();
    }
}
