/*
 * Screen for creating a course, or editing the one passed in the "CourseObj" extra, together with
 * its list of classes. Whether courseEntity is null selects the mode. In edit mode the screen
 * loads existing classes, offers a delete menu and submits an EditCourseQo; in add mode it submits
 * an AddCourseQo. classList backs the adapter, addClassList tracks classes created here but not
 * yet saved, and editClassList is rebuilt on each submit. The presenter reports back through the
 * view callbacks, which post CourseChangedEvent and close the screen. initData reads courseEntity
 * and courseId, so it must run after initView has set them.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.SetmealRefreshEvent;
import com.torremex.b.app.event.ClassChangeEvent;
import com.torremex.b.app.event.CourseChangedEvent;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.contract.CourseManageContract;
import com.torremex.b.app.modules.course.di.DaggerCourseEditComponent;
import com.torremex.b.app.modules.course.di2.CourseEditModule;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.model.entity.qo.AddCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.DelCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.EditCourseQo;
import com.torremex.app.modules.course.presenter.CourseEditPresenter;
import com.torremex.b.app.modules.course.ui.adapter.ClassEditAdapter;
import com.torremex.b.app.modules.setmeal.model.entity.TypeCardEntity;
import com.torremex.b.app.modules.setmeal.ui.activity.SetmealAddActivity;
import com.torremex.b.app.modules.student.ui.dialog.ConfirmDialog;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.dialog.DeleteDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseEditActivity extends BaseToolbarActivity<CourseEditPresenter> implements CourseManageContract.CourseManageView {

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.ll_add_class)
    LinearLayout llAddClass;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ClassEditAdapter classAdapter;

    /**
     * One dialog serves every row; its confirm listener is replaced on each delete tap, so it
     * always acts on the row tapped last.
     */
    private ConfirmDialog deleteClassDialog;
    private ConfirmDialog deleteCourseDialog;
    private DeleteDialog deleteDialog;

    /**
     * Given to the adapter. Every change is followed by notifyDataSetChanged so the rows follow
     * this list.
     */
    private List<CouseClassEntity> classList = new ArrayList<>();
    /**
     * Holds the same objects as the matching entries in classList, so removals are applied to both
     * lists together.
     */
    private List<CouseClassEntity> addClassList = new ArrayList<>();
    /**
     * Cleared and refilled on each edit-mode submit; it holds only saved classes whose edit flag
     * is set.
     */
    private List<CouseClassEntity> editClassList = new ArrayList<>();

    private List<TypeCardEntity> typeCardList = new ArrayList<>();

    /**
     * Non-null only when an existing course was passed in; every edit-versus-add branch tests this
     * field.
     */
    private CourseEntity courseEntity;
    private String courseId;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_course_edit;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCourseEditComponent.builder()
                .initialize(appComponent)
                .courseEditModule(new CourseEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Absent when the screen is opened to add a course, which leaves courseEntity null and
        // selects add mode.
        courseEntity = (CourseEntity) getIntent().getSerializableExtra("CourseObj");

        if (courseEntity != null) {
            courseId = courseEntity.getId();
            etName.setText(courseEntity.getName());
            // Puts the cursor after the existing name so typing appends to it.
            etName.setSelection(courseEntity.getName().length());
            tvSubmit.setText(R.string.Confirm_the_changes);
        }

        deleteClassDialog = new ConfirmDialog(this);
        deleteClassDialog.setContent(getString(R.string.This_operation_will_retain_the_class_table_before_this_class_delete_the_class_table_after_this_class_and_confirm_the_operation));

        deleteCourseDialog = new ConfirmDialog(this);
        deleteCourseDialog.setContent(getString(R.string.This_will_retain_the_class_schedule_before_this_course_delete_the_class_table_after_this_course_and_confirm_the_operation));
        // Reached only through the delete menu, which is inflated only in edit mode, so
        // courseEntity is set when this runs.
        deleteCourseDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.deleteCourse(new DelCourseQo(courseEntity.getId()));
            }
        });

        deleteDialog = new DeleteDialog(this);
        // Delete is two-step: the menu shows deleteDialog, its onDel shows deleteCourseDialog, and
        // only that confirmation calls the presenter.
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                deleteCourseDialog.show();
            }
        });

        classAdapter = new ClassEditAdapter(classList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(classAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_10dp))
                .build());
        // Row child taps: the add-package view opens SetmealAddActivity, and the delete icon asks
        // for confirmation before removing the class.
        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add_package) {
                    Intent intent = new Intent(CourseEditActivity.this, SetmealAddActivity.class);
                    AppUtils.startActivity(CourseEditActivity.this, intent);
                } else if (view.getId() == R.id.iv_del) {
                    // A new listener is set on every tap so it captures this row's position.
                    deleteClassDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            CouseClassEntity entity = classList.get(position);
                            // A null id marks a class added on this screen and never saved, so it
                            // is dropped locally. A saved class goes to the presenter, and
                            // onClassDeleted removes it once the delete succeeds.
                            if (entity.getId() != null) {
                                mPresenter.deleteClass(entity);
                            } else {
                                classList.remove(entity);
                                addClassList.remove(entity);
                                classAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    deleteClassDialog.show();
                }
            }
        });

        initPermission();

        //注册订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * In edit mode submit needs the course edit permission, and in add mode the course add
     * permission. The add-class row is hidden without the class add permission, whatever the mode.
     */
    @Override
    public void initPermission() {
        if (courseEntity != null) {
            if (!AuthenticationUtils.hasPermission("app:course:edit")) {
                tvSubmit.setVisibility(View.GONE);
            }
        } else {
            if (!AuthenticationUtils.hasPermission("app:course:add")) {
                tvSubmit.setVisibility(View.GONE);
            }
        }
        if (!AuthenticationUtils.hasPermission("app:class:add")) {
            llAddClass.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Existing classes are fetched only for an existing course; type cards are loaded in both
        // modes.
        if (courseEntity != null) {
            mPresenter.loadCourseClasses(true, true, courseId);
        }
        mPresenter.loadTypeCards(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item appears only for an existing course and a user with the delete
        // permission. Returning true still shows the menu when nothing was inflated.
        if (courseEntity != null && AuthenticationUtils.hasPermission("app:course:del")) {
            getMenuInflater().inflate(R.menu.menu_del, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_del) {
            /**删除课程**/
            deleteDialog.show();
            return true;
        }
        //调用父类其他方法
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
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Called after a successful add, hence the "added" message. The posted event lets other
     * subscribers react to the change.
     */
    @Override
    public void finishPage() {
        showMessage(getString(R.string.Added_successfully));
        EventBus.getDefault().post(new CourseChangedEvent());
        finish();
    }

    @Override
    public void onCourseEdited() {
        showMessage(getString(R.string.Successfully_modified));
        EventBus.getDefault().post(new CourseChangedEvent());
        finish();
    }

    @Override
    public void onCourseDeleted() {
        showMessage(getString(R.string.successfully_deleted));
        EventBus.getDefault().post(new CourseChangedEvent());
        finish();
    }

    /**
     * Removed from both lists because a class may sit in addClassList as well as classList.
     */
    @Override
    public void onClassDeleted(CouseClassEntity couseClassEntity) {
        classList.remove(couseClassEntity);
        addClassList.remove(couseClassEntity);
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCourseClasses(boolean firstPage, PageData<CouseClassEntity> page) {
        // A first page replaces the list, while later pages append; a page whose list is null adds
        // nothing.
        if (firstPage) {
            classList.clear();
        }
        if (page.getList() != null) {
            classList.addAll(page.getList());
        }

        // With more than one class in edit mode, every class except the last is copied into
        // courseEntity. For example, classes A, B and C give the course [A, B]. The copy is a new
        // list, so later edits to classList do not change it.
        if (classList.size() > 1 && courseEntity != null) {
            List<CouseClassEntity> couseClassEntities = new ArrayList<>();
            couseClassEntities.addAll(classList.subList(0, classList.size() - 1));
            courseEntity.setClassList(couseClassEntities);
        }
        classAdapter.notifyDataSetChanged();
        if (classAdapter.getData().size() == 0) {
            showEmptyState();
        }
    }

    public void showEmptyState() {

    }

    @OnClick(R.id.ll_add_class)
    void onclickAddClass() {
        // The new entity has no id, and that is what the delete path uses to treat it as unsaved.
        CouseClassEntity couseClassEntity = new CouseClassEntity();
        classList.add(couseClassEntity);
        addClassList.add(couseClassEntity);
        classAdapter.notifyDataSetChanged();
    }

    /**
     * The course name is required, and so is every class name in classList. The message uses a
     * 1-based index, so an empty third row reports 3.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etName.getText())) {
            showMessage(getString(R.string.Please_enter_the_course_name));
            return false;
        }
        for (int i = 0; i < classList.size(); i++) {
            if (TextUtils.isEmpty(classList.get(i).getName())) {
                showMessage(getString(R.string.Please_enter_the_name_of_the_class_x, (i + 1)));
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.tv_submit)
    void submit() {
        if (!validateInput()) {
            return;
        }
        // Classes created here are removed from the edited set so each is sent once, in the add
        // list. For example, saved and edited A, untouched saved B and new N give editClassList
        // [A] and addClassList [N].
        if (courseEntity != null) {
            editClassList.clear();
            for (int i = 0; i < classList.size(); i++) {
                CouseClassEntity classEntity = classList.get(i);
                if (classEntity.isEdit()) {
                    editClassList.add(classEntity);
                }
            }
            editClassList.removeAll(addClassList);

            EditCourseQo editCourseQo = new EditCourseQo();
            editCourseQo.setId(courseEntity.getId());
            editCourseQo.setName(etName.getText().toString());
            editCourseQo.setAddClassList(addClassList);
            editCourseQo.setEditClassList(editClassList);
            // The company id comes from shared preferences and is set on the request only when one
            // is stored.
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null) {
                editCourseQo.setCompanyId(companyId);
            }
            mPresenter.editCourse(editCourseQo);
        } else {
            // A new course sends only the classes created with the add button on this screen.
            AddCourseQo addCourseQo = new AddCourseQo();
            addCourseQo.setName(etName.getText().toString());
            addCourseQo.setClassList(addClassList);
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null) {
                addCourseQo.setCompanyId(companyId);
            }
            mPresenter.addCourse(addCourseQo);
        }

    }

    @Override
    public void showSetmealTypes(PageData<TypeCardEntity> page) {
        // Replaces rather than appends; a page whose list is null leaves typeCardList empty.
        typeCardList.clear();
        if (page.getList() != null) {
            typeCardList.addAll(page.getList());
        }
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so this activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassChangeEvent message) {
        // Reloads this course's classes when a class changes elsewhere.
        mPresenter.loadCourseClasses(false, true, courseId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseChangedEvent message) {
        // Any course change ends this screen, including the event it posts itself just before
        // calling finish.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetmealRefreshEvent message) {
        // Reloads type cards so that packages added on another screen show up here.
        mPresenter.loadTypeCards(true);
    }
}
