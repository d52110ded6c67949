/*
 * Lets the user choose which classes, or which students of one class, to clock in, using one
 * RecyclerView that switches between a course adapter and a student adapter according to mMode.
 * Courses are requested from the presenter at start-up and after IdHolder events 3 or 4, and
 * arrive in showCourses; tapping a course name requests its students, which showStudents installs.
 * Row checkboxes and the select-all button write selected flags into the entity lists and keep
 * mTvTotal in step. Submit turns those flags into a class or student clock-in query for the
 * presenter, whose result or error opens ClockInSuccessActivity.
 */
package com.torremex.b.app.modules.clockin.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.IdHolder;
import com.torremex.app.modules.clockin.contract.ClockInClassContract;
import com.torremex.b.app.modules.clockin.di.component.DaggerClockInSelectClassComponent;
import com.torremex.b.app.modules.clockin.di.ClockInSelectClassModule;
import com.torremex.b.app.modules.clockin.model.entity.ClockInClassStudentEntity;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClassClockInQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.StudentCockInQo;
import com.torremex.app.modules.clockin.presenter.ClockInSelectClassPresenter;
import com.torremex.b.app.modules.clockin.ui.adapter.ClockInClassAdapter;
import com.torremex.b.app.modules.clockin.ui.adapter.ClockInClassStudentAdapter;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInSuccessActivity;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockInSelectClassFragment extends BaseFragment<ClockInSelectClassPresenter> implements ClockInClassContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_className)
    TextView mTvClassName;
    @BindView(R.id.ll_className)
    LinearLayout mLlClassName;
    @BindView(R.id.tv_checkedAllStudent)
    TextView mTvCheckedAllStudent;

    private List<ClockInCourseEntity> mCourses = new ArrayList<>();
    private List<ClockInClassStudentEntity> mStudents = new ArrayList<>();
    private ClockInClassAdapter mCourseAdapter;
    private ClockInClassStudentAdapter mStudentAdapter;
    /**
     * Values for mMode: class mode clocks in whole classes, student mode picks students of the one
     * course opened by tapping its name.
     */
    private final int mModeClass = 1;
    private final int mModeStudent = 2;

    /**
     * onClickSubmit and checkedAllStudent branch on this; it becomes student mode when a course
     * name is tapped and returns to class mode in onClickSelClass or resetView.
     */
    private int mMode = mModeClass;

    /**
     * Set by showStudents and sent with student clock-ins; mClassName is the label shown above the
     * student list and passed to the presenter.
     */
    private String mScheduleId;
    private String mClassName;
    private String mTotalText;//总共课程或班级数目下的总共学生数目
    private String mCheckedAllText;//切换到学生列表前“全选”按钮的文本

    @Override
    public Context getContext() {
        return hostActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerClockInSelectClassComponent.builder()
                .appComponent(appComponent)
                .clockInSelectClassModule(new ClockInSelectClassModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clockin_select_class, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The divider belongs to the RecyclerView, so it applies to whichever adapter is attached;
        // showLastDivider also draws one under the last row.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(hostActivity())
                .colorResId(R.color.divider_color_55dddddd)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        // Both adapters are created before loadCourses so showCourses can notify mCourseAdapter;
        // only the course adapter is attached now, the student one waits for showStudents.
        initCourseList();
        initStudentList();
        //加载班级列表
        mPresenter.loadCourses();
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initCourseList() {
        mCourseAdapter = new ClockInClassAdapter(mCourses);
        mRecyclerView.setAdapter(mCourseAdapter);
        mCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_selcect://当前界面处于班级选择界面，cb被点击，有勾选和取消勾选两种方法
                        // The row's flag mirrors the checkbox, then the total and button text are
                        // recomputed from all courses rather than adjusted by one row.
                        mCourses.get(position).setSelected(((CheckBox) view).isChecked());
                        int total = 0;
                        int selectedCount = 0;
                        for (ClockInCourseEntity course : mCourses) {
                            if (course.isSelected()) {
                                // Each selected course adds its class student count, e.g. selected
                                // courses with counts "12" and "30" show 42; the count must be a
                                // decimal integer string or parseInt throws.
                                total += Integer.parseInt(course.getClassStudentCount());
                                selectedCount++;
                            }
                        }
                        mTvTotal.setText(String.valueOf(total));
                        // When every course is selected the button offers to cancel all, otherwise
                        // to select all; updateCheckedState and checkedAllStudent read this text
                        // back.
                        if (selectedCount == mCourses.size()) {
                            mTvCheckedAllStudent.setText(R.string.Cancel_all_selection);
                        } else {
                            mTvCheckedAllStudent.setText(R.string.select_all);
                        }
                        break;
                    case R.id.tv_ClassName:
                        //切换学生选择界面
                        ClockInCourseEntity clickedItem = mCourses.get(position);
                        mMode = mModeStudent;
                        // The course's own selected flag becomes checkedAll, so a ticked course
                        // opens with all its students ticked; the label joins course and class
                        // names with a space.
                        mPresenter.loadStudents(mCourses.get(position).isSelected(),
                                mCourses.get(position).getScheduleId(),
                                clickedItem.getCourseName()+" "+clickedItem.getClassName(),
                                clickedItem.getClassId());
                        //将当前的显示部分文本保存到全局中，以便切换回原界面
                        mTotalText = mTvTotal.getText().toString();
                        // Saved texts are restored by onClickSelClass when the course list comes
                        // back; the button is hidden while students are listed.
                        mCheckedAllText = mTvCheckedAllStudent.getText().toString();
                        mTvCheckedAllStudent.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
    }

    private void initStudentList() {
        mStudentAdapter = new ClockInClassStudentAdapter(mStudents);
        mStudentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // While the button reads cancel-all, a tapped student checkbox is forced back to
                // checked, so no student can be unticked until all-selection is cancelled.
                if (mTvCheckedAllStudent.getText().toString().equals(getString(R.string.Cancel_all_selection))) {
                    ((CheckBox) view).setChecked(true);//设置学生为已勾选状态
                    mStudents.get(position).setSelected(true);
                } else if (view.getId() == R.id.checkbox) {
                    // Otherwise the student's flag follows its checkbox; onClickSubmit later
                    // collects the flagged ids.
                    mStudents.get(position).setSelected(((CheckBox) view).isChecked());
                    for (ClockInClassStudentEntity student : mStudents) {
                        student.isSelected();
                    }
                }
            }
        });
    }

    @OnClick(R.id.cet_search)
    void onClickSwitchView() {
        // Posts id 2 for another subscriber; this fragment itself reacts only to ids 3 and 4.
        EventBus.getDefault().post(new IdHolder(2));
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
        AppUtils.makeText(hostActivity(), message);
    }

    @Override
    public void showCourses(PageData<ClockInCourseEntity> data) {
        //加载展示课程列表
        mCourses.clear();
        // A null page list leaves the course list empty, which then shows the empty view.
        if (data.getList() != null)
            mCourses.addAll(data.getList());
        mCourseAdapter.notifyDataSetChanged();
        if (mCourseAdapter.getData().size()==0){
            showEmptyCourses(mCourseAdapter);
        }
    }

    @Override
    public void showStudents(boolean checkedAll, String scheduleId, String className, PageData<ClockInClassStudentEntity> data) {
        mStudents.clear();
        // Null and empty student pages both leave mStudents empty and show the empty view.
        if (data.getList() != null && data.getList().size() > 0) {
            mStudents.addAll(data.getList());
        }
        if (mStudents.size()==0){
            showEmptyStudents(mStudentAdapter);
        }
        // Applies checkedAll to the fresh list, which also sets mTvTotal to the student count (or
        // 0) and the button text.
        updateCheckedState(checkedAll, mStudentAdapter, mStudents);
        // Attaching the student adapter is what shows student mode; mMode was already switched
        // when the name was tapped.
        mRecyclerView.setAdapter(mStudentAdapter);
        if (mLlClassName.getVisibility() == View.INVISIBLE) {
            mLlClassName.setVisibility(View.VISIBLE);
        }
        // Remembered for onClickSubmit and for the result screen.
        mScheduleId = scheduleId;
        mClassName = className;
        mTvClassName.setText(className);
    }

    @Override
    public void showClockInResult(String clinssName, int total) {
        // The result screen gets two label and value pairs: the class name or names, and the head
        // count passed as a string.
        Intent intent = new Intent(hostActivity(), ClockInSuccessActivity.class);
        intent.putExtra("title1", getString(R.string.Class));
        intent.putExtra("title2", getString(R.string.Number_of_people));
        intent.putExtra("value1", clinssName);
        intent.putExtra("value2", String.valueOf(total));
        AppUtils.startActivity(hostActivity(), intent);
    }

    @Override
    public Activity hostActivity() {
        return getActivity();
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        if (mMode == mModeClass) {//考勤所选择的班级
            ClassClockInQo qo = new ClassClockInQo();
            String clinssName = "";
            int total = 0;
            // One DakaListBean per selected course carries its class id and schedule id; names are
            // collected one per line for the result screen.
            for (int i = 0; i < mCourses.size(); i++) {
                if (mCourses.get(i).isSelected()) {
                    ClassClockInQo.DakaListBean dakaBean = new ClassClockInQo.DakaListBean();
                    dakaBean.setClassId(mCourses.get(i).getClassId());
                    dakaBean.setScheduleId(mCourses.get(i).getScheduleId());
                    qo.getDakaList().add(dakaBean);
                    clinssName += mCourses.get(i).getCourseName()+
                            " "+ mCourses.get(i).getClassName()+"\n";
                    total += Integer.parseInt(mCourses.get(i).getClassStudentCount());
                }
            }
            // Drops the trailing newline, e.g. "Math A\nArt B\n" becomes "Math A\nArt B".
            if(!TextUtils.isEmpty(clinssName))
                clinssName = clinssName.substring(0,clinssName.length()-1);
            // Submission is refused when the selected classes add up to no students, which covers
            // selecting nothing as well as selecting only classes whose count is "0".
            if (total == 0) {
                showMessage(getString(R.string.Please_select_a_class));
                return;
            }
            mPresenter.clockInClasses(qo, clinssName, total);
        } else {//考勤所选择的具体课程已有班级中的学生
            // Student mode sends the stored schedule id with the ids of flagged students; at least
            // one is required.
            StudentCockInQo qo = new StudentCockInQo();
            qo.setScheduleId(mScheduleId);
            for (int i = 0; i < mStudents.size(); i++) {
                if (mStudents.get(i).isSelected()) {
                    qo.getStudentIdList().add(mStudents.get(i).getStudentId());
                }
            }
            if (qo.getStudentIdList().size() == 0) {
                showMessage(getString(R.string.Please_select_a_student));
                return;
            }
            mPresenter.clockInStudents(qo, mClassName);
        }
    }

    @OnClick(R.id.tv_selClass)
    void onClickSelClass() {
        // Nothing to restore if the course list is already showing.
        if (mRecyclerView.getAdapter() == mCourseAdapter) return;
        mRecyclerView.setAdapter(mCourseAdapter);
        mLlClassName.setVisibility(View.INVISIBLE);
        //切换数据时，恢复原来的数据
        mMode = mModeClass;
        // Restores the total and button text saved when the course name was tapped.
        mTvTotal.setText(mTotalText);
        mTvCheckedAllStudent.setText(mCheckedAllText);
        mTvCheckedAllStudent.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_checkedAllStudent)
    void checkedAllStudent(TextView textView) {
        // The button's current text decides the direction: reading select-all selects every row,
        // any other text clears them.
        if (mMode == mModeClass) {
            //当前列表为班级列表
            String textStr = getString(R.string.select_all);
            if (textStr.equals(mTvCheckedAllStudent.getText())) {//点击了全选
                updateCheckedState(true, mCourseAdapter, mCourses);
            } else {
                updateCheckedState(false, mCourseAdapter, mCourses);
            }
        } else {//当前列表为学生列表
            String textStr = getString(R.string.select_all);
            if (textStr.equals(mTvCheckedAllStudent.getText())) {//点击了全选
                updateCheckedState(true, mStudentAdapter, mStudents);
            } else {
                updateCheckedState(false, mStudentAdapter, mStudents);
            }
        }
    }

    /**
     * 更新所以Item的勾选状态
     * @param checked  true 勾选，false 取消勾选
     */
    private void updateCheckedState(boolean checked, BaseQuickAdapter adapter, List list) {
        // Students count one each and courses add their class student count, so three checked
        // students show 3 and two courses of "12" and "30" show 42; clearing always shows 0.
        int total = 0;
        boolean check;
        if (checked) {
            mTvCheckedAllStudent.setText(R.string.Cancel_all_selection);
            check = true;
        } else {
            mTvCheckedAllStudent.setText(getString(R.string.select_all));
            check = false;
        }
        // The list is untyped; items of neither entity type are skipped.
        for (Object obj : list) {
            if (obj instanceof ClockInClassStudentEntity) {
                ((ClockInClassStudentEntity) obj).setSelected(check);
                if (checked) total += 1;
            } else if (obj instanceof ClockInCourseEntity) {
                ClockInCourseEntity course = ((ClockInCourseEntity) obj);
                course.setSelected(check);
                if (checked) {
                    total += Integer.parseInt(course.getClassStudentCount());
                }
            }
        }
        mTvTotal.setText(String.valueOf(total));
        // Redraws every row so checkboxes match the new flags.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdHolder idHolder) {
        // Ids 3 and 4 both rebuild the course view from scratch; other ids are ignored.
        if (idHolder.getId() == 3 || idHolder.getId() == 4) {
            resetView();
        }
    }

    private void resetView() {
        //还原选择班级的界面
        mCourses.clear();
        // Returns to class mode with a zero total and select-all text, then fetches courses again,
        // so earlier selections are dropped.
        mRecyclerView.setAdapter(mCourseAdapter);
        mLlClassName.setVisibility(View.INVISIBLE);

        mMode = mModeClass;
        mTvTotal.setText("0");
        mTvCheckedAllStudent.setText(R.string.select_all);
        mTvCheckedAllStudent.setVisibility(View.VISIBLE);

        mPresenter.loadCourses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String clinssName, int total) {
        Intent intent = new Intent(hostActivity(), ClockInSuccessActivity.class);
        intent.putExtra("title1", getString(R.string.Class));
        intent.putExtra("title2", getString(R.string.Number_of_people));
        intent.putExtra("value1", clinssName);
        intent.putExtra("value2", String.valueOf(total));
        AppUtils.startActivity(hostActivity(), intent);
    }

    public void showEmptyCourses(BaseQuickAdapter adapter) {
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.The_system_detects_that_there_is_currently_no_class_information_that_can_be_checked_in);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.Please_check_if_there_is_a_course_schedule_today);
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }
    /**
     * Same as showEmptyCourses but with student-specific texts, attached through whichever adapter
     * is passed in.
     */
    public void showEmptyStudents(BaseQuickAdapter adapter) {
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.The_system_detects_that_there_is_currently_no_student_information_that_can_be_checked_in);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.Please_verify_if_there_is_a_student_arrangement_today);
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }
}
