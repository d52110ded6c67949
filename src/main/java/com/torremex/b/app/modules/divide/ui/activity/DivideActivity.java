/*
 * Shows a course's students grouped by first pinyin letter, lets the user tick students and pick
 * one of the course's classes, then sends both to the presenter in one save request. initData asks
 * the presenter for courses, and its answer arrives in showCourses, which fills the course popup
 * and the class items. showStudents flattens the letter groups into the students list and the
 * letterPositions map. StudentDivideAdapter holds the same students list and selectedIds set, so
 * both are changed in place and never replaced. The confirm menu item calls submit, and after a
 * successful save loadMore reloads the list, posts DivideSuccessEvent and clears the ticked ids.
 */
package com.torremex.b.app.modules.divide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import com.torremex.b.app.event.DivideSuccessEvent;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.app.modules.divide.contract.DivideContract;
import com.torremex.app.modules.divide.di.DaggerDivideComponent;
import com.torremex.b.app.modules.divide.di.module.DivideModule;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideSaveQo;
import com.torremex.b.app.modules.divide.presenter.DividePresenter;
import com.torremex.b.app.modules.divide.ui.adapter.StudentDivideAdapter;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity;
import com.torremex.b.app.widget.FloatingBarItemDecoration;
import com.torremex.b.app.widget.IndexBar;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.b.app.widget.popwindow.ListPopupEntity;
import com.torremex.b.app.widget.popwindow.ListPopupWindow;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DivideActivity extends BaseToolbarActivity<DividePresenter> implements DivideContract.View {

    /**
     * Intent extra key for the starting course; showCourses also uses it to pick which course is
     * selected first.
     */
    private static final String ARG_COURSE_ID = "courseId";
    private static final String COURSE_NAME = "courseName";
    @BindView(R.id.toolbar_title)
    TextView tvTitle;

    /**
     * Letter groups from the last showStudents call, kept only as the source for students and
     * letterPositions.
     */
    private List<StudentListEntity> groups = new ArrayList<>();
    /**
     * Flat list of every student across groups, in group order; the adapter shows this same list,
     * so RecyclerView position i is students.get(i).
     */
    private List<StudentListEntity.StudentListBean> students = new ArrayList<>();
    /**
     * Maps the adapter position of each group's first student to that group's letter, in list
     * order; FloatingBarItemDecoration reads it for headers and the index bar uses it to scroll.
     */
    private LinkedHashMap<Integer, String> letterPositions = new LinkedHashMap<>();//悬浮头条
    private StudentDivideAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Assigned and hidden in onCreateOptionsMenu; showStudents makes it visible only when the list
     * has students.
     */
    private MenuItem confirmItem;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    //索引
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;
    private ListPopupWindow coursePopup;
    private List<CourseEntity> courses = new ArrayList<>();
    @Inject
    RxPermissions rxPermissions;
    private String courseId;
    private String courseName;
    /**
     * Ids of ticked students, stored as strings and shared with the adapter; as a set, ticking the
     * same student twice keeps one entry. Cleared on course change and after a save.
     */
    private Set<String> selectedIds = new HashSet<>();
    /**
     * Class chosen in the dialog; null means none chosen, and submit then stops with a message.
     */
    private SingleItemEntity selectedClass = null;
    private NewSingleDialog classDialog;
    private List<SingleItemEntity> classItems;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.v_toolbar_title_anchor)
    View mVToolbarTitleAnchor;
    /**
     * Index into courses of the current course; -1 until showCourses receives a non-empty list.
     */
    private int selectedCourseIndex = -1;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as DivideModule's view and injects fields such
        // as rxPermissions.
        DaggerDivideComponent
                .builder()
                .appComponent(appComponent)
                .divideModule(new DivideModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {
        // Reads the starting course from the launching intent; the title shows its name until
        // another course is picked.
        courseId = getIntent().getStringExtra(ARG_COURSE_ID);
        courseName = getIntent().getStringExtra(COURSE_NAME);
        setTitle(courseName);

        // The adapter gets the same selectedIds set and students list, so later in-place changes
        // appear after notifyDataSetChanged.
        adapter = new StudentDivideAdapter(selectedIds, students);
        mRecyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, letterPositions));
        //索引
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                //滑动到当前的字母的位置。
                Iterator<Integer> iterator = letterPositions.keySet().iterator();
                // Scans positions in insertion order and scrolls the first whose letter matches to
                // the top (offset 0); a letter with no group does nothing. Example: groups A with
                // 3 students and B with 2 give {0:A, 3:B}, so touching B scrolls to position 3.
                while (iterator.hasNext()) {
                    Integer key = iterator.next();
                    if (letterPositions.get(key).equals(letter)) {
                        layoutManager.scrollToPositionWithOffset(key, 0);
                        return;
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                intent.putExtra("UserId", students.get(position).getUserId());
                intent.putExtra("StudentName", students.get(position).getName());
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A checkbox click updates both the bean's selected flag, which convert uses to
                // redraw the box, and selectedIds, which submit sends.
                if (view.getId() == R.id.cb_selcect) {
                    StudentListEntity.StudentListBean bean = students.get(position);
                    boolean checked = ((CheckBox) view).isChecked();
                    bean.setSelected(checked);
                    if (checked) {
                        selectedIds.add(String.valueOf(students.get(position).getStudentId()));
                    } else {
                        selectedIds.remove(String.valueOf(students.get(position).getStudentId()));
                    }

                } else if (view.getId() == R.id.ll_call) {
                    // Opens the dialer with the student's number only after the phone permission
                    // is granted; both denial callbacks are empty, so a denial leaves the screen
                    // unchanged.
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
                    }, rxPermissions);

                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the load chain; the presenter answers through showCourses.
        mPresenter.loadCourses(courseId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        confirmItem = menu.findItem(R.id.action_confirm);
        // Kept hidden until showStudents finds at least one student, so submit cannot start from
        // an empty list.
        confirmItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            submit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Checks the class first and then the students, showing one message and returning on the first
     * miss; only when both are set does it build the request from the class id and a copy of the
     * ticked ids.
     */
    private void submit() {
        if (selectedClass == null) {
            showMessage(getString(R.string.Please_select_a_class));
            return;
        }
        if (selectedIds.size() == 0) {
            showMessage(getString(R.string.Please_select_a_student));
            return;
        }

        DivideSaveQo divideSaveQo = new DivideSaveQo();
        divideSaveQo.setClassId(String.valueOf(selectedClass.getId()));
        divideSaveQo.setIds(new ArrayList<>(selectedIds));

        mPresenter.saveDivide(divideSaveQo);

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
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_divide;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void showCourses(PageData<CourseEntity> pageData) {
        // Clears the old courses each time. With a non-empty list the selection starts at 0 and
        // moves to the course whose id equals courseId, whose classes go to showClasses; if none
        // match, index 0 stays selected but no classes are loaded.
        courses.clear();
        if (pageData.getList() != null && pageData.getList().size() != 0) {

            selectedCourseIndex = 0;
            courses.addAll(pageData.getList());
            List<ListPopupEntity> popupItems = new ArrayList<>();
            for (int i = 0; i < courses.size(); i++) {
                CourseEntity courseEntity = courses.get(i);
                popupItems.add(new ListPopupEntity(courseEntity.getId(), courseEntity.getName()));

                if (courseId.equals(courseEntity.getId())) {
                    selectedCourseIndex = i;
                    showClasses(courses.get(selectedCourseIndex).getClassList());
                }

            }
            coursePopup = new ListPopupWindow(this, popupItems, 180);
            coursePopup.setOnSelectItemInterface(new ListPopupWindow.OnSelectItemInterface() {
                @Override
                public void setData(int position, ListPopupEntity itemPopupEntity) {
                    // Picking the current course again does nothing. Otherwise it requests the new
                    // course's students, shows its name as the title, and clears the chosen class
                    // and ticked ids, since they belonged to the old course.
                    if (selectedCourseIndex == position) return;
                    mPresenter.loadStudents(itemPopupEntity.getId(), false);
                    showMessage3(itemPopupEntity.getName());
                    mTvClassName.setText("");
                    selectedClass = null;
                    selectedCourseIndex = position;
                    if (courses.size() > position) showClasses(courses.get(position).getClassList());
                    selectedIds.clear();
                }
            });

            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courses.size() == 0) {
                        showMessage(getString(R.string.No_courses_please_go_to_the_home_page_to_create_a_course));
                        return;
                    }
                    // Drops the popup below the title anchor view, moved left by half the popup's
                    // width.
                    coursePopup.showAsDropDown(mVToolbarTitleAnchor, -coursePopup.getWidth() / 2, 0);
                }
            });


        } else {
            // With no courses, the title says so, the confirm item stays hidden and the list shows
            // the empty view.
            setTitle(getString(R.string.No_courses));
            confirmItem.setVisible(false);
            showEmptyView();
        }
    }

    @Override
    public void showStudents(PageData<StudentListEntity> pageData) {

        // Each group's letter is keyed by the position its first student will take. Example:
        // groups A with 2 students and B with 1 give {0:A, 2:B} and students [a1, a2, b1]. A group
        // with no students shares its key with the next group, whose letter then overwrites it.
        groups.clear();
        if (pageData.getList() != null) {
            groups.addAll(pageData.getList());
        }

        letterPositions.clear();
        students.clear();
        int index = 0;
        for (int i = 0; i < groups.size(); i++) {
            letterPositions.put(index, groups.get(i).getPinyinFirst());
            List<StudentListEntity.StudentListBean> studentList = groups.get(i).getStudentList();
            for (StudentListEntity.StudentListBean bean : studentList) {
                index++;
                students.add(bean);
            }
        }
        // The index bar gets the letters in group order.
        indexBar.setNavigators(new ArrayList<>(letterPositions.values()));
        adapter.notifyDataSetChanged();

        // An empty result shows the empty view and hides both the confirm item and the class row;
        // otherwise both are shown.
        if (adapter.getData().size() == 0) {
            showEmptyView();
            confirmItem.setVisible(false);
            mLlClass.setVisibility(View.GONE);
        } else {
            confirmItem.setVisible(true);
            mLlClass.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Builds dialog items only from a non-empty list. A null or empty list leaves classItems
     * empty. An already created dialog receives the items.
     */
    public void showClasses(List<CouseClassEntity> couseClassEntities) {
        classItems = new ArrayList<>();
        if (couseClassEntities != null) {

            if (couseClassEntities != null && couseClassEntities.size() > 0) {
                classItems = new ArrayList<>();

                for (CouseClassEntity couseClassEntity : couseClassEntities) {
                    classItems.add(new SingleItemEntity(couseClassEntity.getId(), couseClassEntity.getName()));
                }
            }
        }

        // classItems is a new list on each call, so a dialog that already exists must be handed it
        // again.
        if (classDialog != null) {
            classDialog.setData(classItems);
        }

    }

    /**
     * Sets the title to the newly picked course's name.
     */
    @Override
    public void showMessage3(String name) {
        setTitle(name);
    }

    /**
     * Runs after a save succeeds: it reloads the current course's students, notifies EventBus
     * subscribers and clears the ticked ids.
     */
    @Override
    public void loadMore() {
        showMessage(getString(R.string.Successful_placement));
        mPresenter.loadStudents(courses.get(selectedCourseIndex).getId(), false);
        EventBus.getDefault().post(new DivideSuccessEvent());
        selectedIds.clear();
    }

    /**
     * Inflates a no-data view against the RecyclerView's parent without attaching it, hides its
     * icon, sets its text and installs it as the adapter's empty view.
     */
    public void showEmptyView() {
        adapter.removeAllFooterView();
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        headView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        ((TextView) headView.findViewById(R.id.tv_content)).setText(R.string.The_system_did_not_find_the_students_who_need_to_work);
        adapter.setEmptyView(headView);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_class_name)
    void onClickSelectClassName() {
        // When the current course has no classes, a message is shown instead of the dialog.
        if (classItems == null || classItems.size() == 0) {
            showMessage(getString(R.string.No_class_information_please_create_a_class_on_the_homepage));
            return;
        }

        // The dialog is created once and reused; later course switches pass it new items through
        // showClasses.
        if (classDialog == null) {
            classDialog = new NewSingleDialog(this, getString(R.string.Please_select_a_class));
            classDialog.setData(classItems);

            classDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity singleDialogItem) {
                    // Stores the chosen class for submit, shows its title and redraws every row.
                    selectedClass = singleDialogItem;
                    mTvClassName.setText(selectedClass.getTitle() + "  ");
                    adapter.refreshItems(String.valueOf(singleDialogItem.getObj()));
                }
            });
        }
        classDialog.showFirstItem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected permissions helper once the activity is destroyed.
        rxPermissions = null;
    }
}
