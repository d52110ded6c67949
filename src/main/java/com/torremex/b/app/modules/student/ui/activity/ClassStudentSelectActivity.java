/*
 * Shows one class's students on two tabs, reading and expired, each a ClassStudentSelectFragment,
 * and runs batch class changes and removals for them. initView reads the class id and name from
 * the intent, builds the tabs and registers on the default EventBus, and initData starts the first
 * load through the presenter. The presenter answers through showStudents, which fills the header
 * count, tab labels, target class list and both fragments. Batch mode and the chosen action travel
 * as ClassStudentHolder events, and each successful change or removal reloads the list and posts
 * ClassStudentChangedEvent.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.torremex.b.app.R;
import com.torremex.b.app.event.ClassStudentChangedEvent;
import com.torremex.b.app.event.ClassStudentHolder;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.ClassStudentContract;
import com.torremex.app.modules.student.di.DaggerClassStudentSelectComponent;
import com.torremex.b.app.modules.student.di.module.ClassStudentSelectModule;
import com.torremex.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ChangeClassQo;
import com.torremex.b.app.modules.student.presenter.ClassStudentSelectPresenter;
import com.torremex.b.app.modules.student.ui.fragment.ClassStudentSelectFragment;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级学员：在读/过期学员列表，支持批量调班与移除
 */
public class ClassStudentSelectActivity extends BaseToolbarActivity<ClassStudentSelectPresenter> implements ClassStudentContract.View{

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_all_student_count)
    TextView tvAllStudentCount;
    @BindView(R.id.tv_operation)
    TextView tvOperation;

    private FragmentPagerItems pagerItems;
    private String classId;
    private String className;

    /**
     * Stays null until a load returns a non-null class list, and a later load with a null class
     * list keeps the previous entries; an empty or null list makes the change-class action stop
     * with a message.
     */
    private List<SingleItemEntity> classItems;//可切换的班级列表-用于选择班级后端走逻辑

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassStudentSelectComponent
                .builder()
                .appComponent(appComponent)
                .classStudentSelectModule(new ClassStudentSelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_class_student_select;
    }

    @Override
    public void initView() {
        // Both extras come from the starting intent; classId is reused by every load, change and
        // removal, and className is the title and the class named in the removal prompt.
        classId = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        setTitle(className);

        pagerItems = new FragmentPagerItems(this);
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        // Tab order sets the page indexes used in showStudents: page 0 is the reading list (type
        // "1") and page 1 the expired list (type "2").
        pagerItems.add(FragmentPagerItem.of(getString(R.string.Reading_student), ClassStudentSelectFragment.class, bundle));

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        pagerItems.add(FragmentPagerItem.of(getString(R.string.Expired_student), ClassStudentSelectFragment.class, bundle2));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                pagerItems
        );
        mViewPager.setAdapter(adapter);

        mTabLayout.setViewPager(mViewPager);

        // Registration must come before any ClassStudentHolder is posted for this activity to
        // receive it; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadClassStudents(classId);
    }



    @Override
    public void showStudents(ResultData<ClassStudentSelectListEntity> listData) {
        if (listData.getData() == null) return;

        // Each reload resets the button label and posts ClassStudentHolder(false), so batch
        // selection mode is left after a refresh and the label stays in step with it.
        tvOperation.setText(R.string.Batch_operation);
        EventBus.getDefault().post(new ClassStudentHolder(false));

        // The count uses full-width parentheses, e.g. a studentCount of 12 shows the All_students
        // text followed by "（12）".
        tvAllStudentCount.setText(getString(R.string.All_students) + "（" + listData.getData().getStudentCount() + "）");
        AppCompatTextView tab1 = (AppCompatTextView) mTabLayout.getTabAt(0);
        AppCompatTextView tab2 = (AppCompatTextView) mTabLayout.getTabAt(1);
        // A null list counts as 0; e.g. 5 reading and null expired gives tab labels ending in
        // "（5）" and "（0）".
        int count1 = 0, count2 = 0;
        if (listData.getData().getStudentList() != null){
            count1 = listData.getData().getStudentList().size();
        }
        if (listData.getData().getExpireStuList() != null){
            count2 = listData.getData().getExpireStuList().size();
        }
        tab1.setText(getString(R.string.Reading_student) + "（" + count1 + "）");
        tab2.setText(getString(R.string.Expired_student) + "（" + count2 + "）");

        if (listData.getData().getClassList() != null){
            classItems = new ArrayList<>();
            for (ClassStudentSelectListEntity.ClassListBean classListBean : listData.getData().getClassList()){
                // Each entry keeps the class id for the request and joins course name and class
                // name with a space as the title, e.g. "Math" and "A" give "Math A".
                classItems.add(new SingleItemEntity(classListBean.getId(), classListBean.getCourseName() + " " + classListBean.getName(),classListBean.getPackageType()));
            }
        }


        // The pages are fetched from the adapter by the same indexes the tabs were added in, so
        // each fragment gets the list matching its tab.
        ClassStudentSelectFragment f1 = (ClassStudentSelectFragment) ((FragmentPagerItemAdapter) mViewPager.getAdapter()).getPage(0);
        ClassStudentSelectFragment f2 = (ClassStudentSelectFragment) ((FragmentPagerItemAdapter) mViewPager.getAdapter()).getPage(1);

        f1.setStudents(listData.getData().getStudentList());
        f2.setStudents(listData.getData().getExpireStuList());

    }

    /**
     * 调班成功
     */
    @Override
    public void onChangeClassSuccess() {
        showMessage(getString(R.string.Successful_transfer));
        // The list is reloaded from the server rather than edited locally, and
        // ClassStudentChangedEvent is posted so other subscribers can refresh too.
        mPresenter.loadClassStudents(classId);
        EventBus.getDefault().post(new ClassStudentChangedEvent());
    }

    /**
     * 调班需要再次确认时弹窗，确认后继续提交
     */
    @Override
    public void showChangeResult(ChangeClassQo qo, String msg) {
        // The same request object is sent again with sure set to "1", which marks the resubmission
        // as confirmed after the server's message was shown.
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                qo.setSure("1");
                mPresenter.changeClass(qo);
                dialog.dismiss();
            }
        };

        // Cancel does nothing, so the change is simply not resubmitted.
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.Continue_to_submit),positiveListener)
                .setNegativeButton(getString(R.string.cancel),negativeListener)
                .create();
        dialog.show();
        // Button colours are set after show(), because AlertDialog.getButton returns null until
        // the dialog has been created.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    /**
     * 移除成功
     */
    @Override
    public void onRemoveSuccess() {
        showMessage(getString(R.string.Removed_successfully));
        mPresenter.loadClassStudents(classId);
        EventBus.getDefault().post(new ClassStudentChangedEvent());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_operation})
    void onclickOperation(TextView view) {
        // The button's current label is the only record of the mode: if it reads Batch_operation,
        // selection mode is entered and the label becomes cancel; otherwise the mode is left and
        // the label restored.
        if (getString(R.string.Batch_operation).equals(view.getText().toString())) {
            //点击了批量操作--进入批量选择模式
            view.setText(getString(R.string.cancel));
            EventBus.getDefault().post(new ClassStudentHolder(true));
        } else {
            view.setText(getString(R.string.Batch_operation));
            EventBus.getDefault().post(new ClassStudentHolder(false));
        }
    }

    /**
     * Runs on the main thread since it opens dialogs; count 1 means change class and count 3
     * removal, and the student map holds the chosen students keyed by id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassStudentHolder holder) {
        // 1：调班；3：移除
        if (holder.getCount() == 1) {
            if (classItems == null || classItems.size() == 0){
                showMessage(getString(R.string.There_are_no_classes_to_adjust));
                return;
            }
            NewSingleDialog singleDialog = new NewSingleDialog(this, getString(R.string.Please_select_a_class));
            singleDialog.setData(classItems);
            singleDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(final SingleItemEntity entity) {
                    // Ids are copied from the map keys when a class is picked, so the request uses
                    // the selection as it is at that moment.
                    final ArrayList<String> ids = new ArrayList<>(holder.getStudentMap().keySet());

                    List<ClassStudentSelectListEntity.StudentListBean> studentListBeans = new ArrayList<>(holder.getStudentMap().values());
                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.Tips))
                            .setMessage(getString(R.string.Are_you_sure_you_want_to_x_change_to_x, studentListBeans.get(0).getName(), studentListBeans.size(), entity.getTitle()))
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The first submission leaves sure unset; if the server asks
                                    // for confirmation, the presenter calls showChangeResult,
                                    // which resubmits this object with sure "1".
                                    ChangeClassQo instance = new ChangeClassQo();
                                    instance.setOldClassId(classId);
                                    instance.setNewClassId(entity.getId());
                                    instance.setUserIdList(ids);
                                    mPresenter.changeClass(instance);
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .create();
                    dialog.show();
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_EC5281));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
                }
            });
            singleDialog.show();
        }else if(holder.getCount() == 3){
            // Removal skips the class picker: keys give the ids sent to removeStudents, values
            // give the name and count shown in the prompt along with className.
            final ArrayList<String> ids = new ArrayList<>(holder.getStudentMap().keySet());
            List<ClassStudentSelectListEntity.StudentListBean> studentListBeans = new ArrayList<>(holder.getStudentMap().values());
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.Tips))
                    .setMessage(getString(R.string.Are_you_sure_to_remove_x_from_x, studentListBeans.get(0).getName(), studentListBeans.size(), className))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.removeStudents(classId, ids);
                            dialog.dismiss();

                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_EC5281));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
        }
    }
}
