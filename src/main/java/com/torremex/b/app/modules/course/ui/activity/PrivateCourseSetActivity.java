/*
 * Lets the user edit a teacher's private-course rows and hands the result back through EventBus
 * when the screen closes. initView reads the open flag, teacher id and existing rows from the
 * intent, shows the settings block to match the switch, and binds the rows to an adapter. Row taps
 * open a package screen, a course picker or a delete confirmation. The picker answers with a
 * CourseClassHolder that fills the row at its index. Leaving through the back view or the back key
 * validates first, then posts a CourseGroupHolder and finishes.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.CourseClassHolder;
import com.torremex.b.app.event.CourseGroupHolder;
import com.torremex.b.app.modules.course.contract.PrivateCourseContract;
import com.torremex.b.app.modules.course.di.DaggerPrivateCourseSetComponent;
import com.torremex.b.app.modules.course.di2.PrivateCourseSetModule;
import com.torremex.app.modules.course.presenter.PrivateCourseSetPresenter;
import com.torremex.b.app.modules.course.ui.adapter.PrivateCourseEditAdapter;
import com.torremex.b.app.modules.setmeal.ui.activity.SetmealAddActivity;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描    述：教师课程
 */
public class PrivateCourseSetActivity extends BaseToolbarActivity<PrivateCourseSetPresenter> implements PrivateCourseContract.PrivateCourseView {
    /**
     * These views are filled by PrivateCourseSetActivity_ViewBinding, which also routes the
     * switch, back and add-row clicks.
     */
    @BindView(R.id.ll_advanced_settings)
    LinearLayout llAdvancedSettings;
    @BindView(R.id.switch_advanced_settings)
    Switch switchAdvancedSettings;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PrivateCourseEditAdapter privateCourseAdapter;
    // 删除确认弹窗
    private ConfirmDeleteDialog confirmDeleteDialog;
    // 私教课程list
    private List<TeacherListEntity.PrivateCourseListBean> privateCourseList = new ArrayList<>();
    // 新增的课程list
    private List<TeacherListEntity.PrivateCourseListBean> addedCourseList = new ArrayList<>();
    // 修改的课程list
    private List<TeacherListEntity.PrivateCourseListBean> editedCourseList = new ArrayList<>();
    /**
     * 私教开关,0:关闭,1:开启
     */
    private String advancedOpen;
    // 是否来自于添加老师
    private boolean addTeacher;
    // 老师的id
    private String teacherId;

    /**
     * Builds the Dagger component with a module that wraps this view, then injects this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPrivateCourseSetComponent
                .builder()
                .appComponent(appComponent)
                .privateCourseSetModule(new PrivateCourseSetModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher_couser_private;
    }

    @Override
    public void initView() {
        // A missing extra leaves null here. null is not "0", so validateCourses and postCourseList
        // treat it as open, even though the switch starts off.
        advancedOpen = getIntent().getStringExtra("privateCourseOpen");
        teacherId = getIntent().getStringExtra("teacherId");
        addTeacher = getIntent().getBooleanExtra("isAddTeacher", false);
        // Rows are copied in only when the extra exists; the value must be a collection of
        // PrivateCourseListBean or the cast fails.
        if (getIntent().getSerializableExtra("privateCourseList") != null) {
            privateCourseList.addAll((Collection<? extends TeacherListEntity.PrivateCourseListBean>) getIntent().getSerializableExtra("privateCourseList"));
        }
        // The switch is set before its change listener is attached below, so this initial state
        // never adds a blank row.
        switchAdvancedSettings.setChecked("1".equals(advancedOpen));
        if ("1".equals(advancedOpen)) {
            llAdvancedSettings.setVisibility(View.VISIBLE);
        } else {
            llAdvancedSettings.setVisibility(View.GONE);
        }
        confirmDeleteDialog = new ConfirmDeleteDialog(this);
        // Runs on every change of checked state. Turning it on with no rows adds one empty row so
        // there is something to fill in.
        switchAdvancedSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llAdvancedSettings.setVisibility(View.VISIBLE);
                    //列表为空时默认添加一项
                    if (privateCourseAdapter != null && privateCourseAdapter.getData().size() == 0) {
                        onclickAddClass();
                    }
                } else {
                    llAdvancedSettings.setVisibility(View.GONE);
                }
                // Keeps advancedOpen in step with the switch, because validation and posting read
                // the string, not the switch.
                advancedOpen = isChecked ? "1" : "0";
            }
        });
        privateCourseAdapter = new PrivateCourseEditAdapter(privateCourseList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(privateCourseAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Adds a transparent 10dp gap between rows.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_10dp))
                .build());
        // One listener handles every tappable child in a row and dispatches by view id; position
        // is the tapped row.
        privateCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                if (view.getId() == R.id.tv_add_package) {
                    //去添加套餐
                    Intent intent = new Intent(PrivateCourseSetActivity.this, SetmealAddActivity.class);
                    AppUtils.startActivity(PrivateCourseSetActivity.this, intent);
                }else if (view.getId() == R.id.iv_del) {
                    //删除确认
                    confirmDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                        @Override
                        public void onConfirm(boolean isConfirm) {
                            // Rows with a privateCourseId go to the presenter for removal, which
                            // calls showPrivateCourse later. Rows without one exist only here and
                            // are dropped at once.
                            TeacherListEntity.PrivateCourseListBean deleteItem = privateCourseList.get(position);
                            if (deleteItem.getPrivateCourseId() != null) {
                                //删除私教课程
                                mPresenter.removePrivateCourse(deleteItem, teacherId);
                            } else {
                                //删除
                                privateCourseList.remove(deleteItem);
                                addedCourseList.remove(deleteItem);
                                privateCourseAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onCanael() {
                        }
                    }).show();
                } else if (view.getId() == R.id.tv_course_name) {
                    //点击选择课程
                    Intent intent = new Intent(PrivateCourseSetActivity.this, PrivateSelectCourseActivity.class);
                    // The row index travels to the picker and comes back as the class number in
                    // CourseClassHolder.
                    intent.putExtra("position", position);
                    AppUtils.startActivity(PrivateCourseSetActivity.this, intent);
                }
            }
        });
        //注册EventBus，接收课程选择结果
        EventBus.getDefault().register(this);
    }

    /**
     * Does the same visibility and flag update as the change listener but adds no empty row.
     */
    @OnClick(R.id.switch_advanced_settings)
    void onClickAdvancedSettings(Switch switchAdvancedSettings) {
        if (switchAdvancedSettings.isChecked()) {
            llAdvancedSettings.setVisibility(View.VISIBLE);
        } else {
            llAdvancedSettings.setVisibility(View.GONE);
        }
        advancedOpen = switchAdvancedSettings.isChecked() ? "1" : "0";
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 检查数据
     * @return 数据是否完整
     */
    private boolean validateCourses() {
        // Only an exact "0" skips the checks. Example: if row 2 has a price but no course id, the
        // message gets "2" (i + 1) and the method returns false.
        if ("0".equals(advancedOpen)) {
            return true;
        }
        for (int i = 0; i < privateCourseList.size(); i++) {
            TeacherListEntity.PrivateCourseListBean privateCourseBean = privateCourseList.get(i);
            if (TextUtils.isEmpty(privateCourseBean.getCourseId())) {
                showMessage(getString(R.string.Please_select_a_private_course_x, String.valueOf(i + 1)));
                return false;
            } else if (TextUtils.isEmpty(privateCourseBean.getHourPrice())) {
                showMessage(getString(R.string.Please_enter_a_tuition_fee_for_private_lesson_x, String.valueOf(i + 1)));
                return false;
            }
        }
        return true;
    }

    /**
     * 整理课程数据并发送
     */
    void postCourseList() {
        // Both lists are rebuilt from the full list on each call, so earlier adds and removes to
        // addedCourseList don't affect what is posted.
        editedCourseList.clear();
        addedCourseList.clear();
        for (int i = 0; i < privateCourseList.size(); i ++) {
            TeacherListEntity.PrivateCourseListBean privateCourseBean = privateCourseList.get(i);
            // When the switch is off the loop stops at the first row. The added and edited lists
            // are then posted empty, but the full list is still sent.
            if ("0".equals(advancedOpen)) {
                break;
            }
            // Example: a row with an id and the edit flag goes to edited; a row with no id (null
            // or empty) goes to added; a row with an id and no edit flag goes to neither.
            if (privateCourseBean.isEdit() && !TextUtils.isEmpty(privateCourseBean.getPrivateCourseId())) {
                editedCourseList.add(privateCourseBean);
            }
            if (TextUtils.isEmpty(privateCourseBean.getPrivateCourseId())) {
                addedCourseList.add(privateCourseBean);
            }
        }
        // The same list objects are posted, not copies made here.
        EventBus.getDefault().post(new CourseGroupHolder(advancedOpen, privateCourseList, addedCourseList, editedCourseList));
    }

    @OnClick(R.id.tvback)
    void onClickBack() {
        // validateCourses has already shown the reason, so this just keeps the screen open.
        if (!validateCourses()) {
            return;
        }
        saveAndFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On an invalid row it returns before super and before saveAndFinish, so the back key does
        // not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!validateCourses()) {
                return false;
            }
            saveAndFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posting before finish means the receiver gets the rows while this screen is closing.
     */
    private void saveAndFinish() {
        postCourseList();
        finish();
    }

    @OnClick(R.id.ll_add_class)
    void onclickAddClass() {
        // A new bean has no privateCourseId, so it counts as added and a delete removes it only
        // locally.
        TeacherListEntity.PrivateCourseListBean privateCourseBean = new TeacherListEntity.PrivateCourseListBean();
        privateCourseList.add(privateCourseBean);
        addedCourseList.add(privateCourseBean);
        privateCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPrivateCourse(TeacherListEntity.PrivateCourseListBean deleteItem) {
        //删除
        privateCourseList.remove(deleteItem);
        addedCourseList.remove(deleteItem);
        privateCourseAdapter.notifyDataSetChanged();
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
        AppUtils.makeText(this.getActivity(), message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here so the bus stops delivering picks to an activity that is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseClassHolder holder) {
        if (holder != null) {
            if (holder.getClassNumber() < privateCourseList.size()) {
                privateCourseList.get(holder.getClassNumber()).setCourseName(holder.getCourse().getName());
                privateCourseList.get(holder.getClassNumber()).setCourseId(holder.getCourse().getId());
                privateCourseAdapter.notifyDataSetChanged();
            }
        }
    }
}
