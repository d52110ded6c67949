/*
 * Shows the teachers of a class grouped under pinyin initials, lets the user pick one, and returns
 * the pick through EventBus before closing. initData reads the classId extra and asks the
 * presenter to load teachers. The loaded page arrives in showTeachers, the view-contract callback.
 * It flattens the groups into teacherBeans for the adapter and records in sectionTitles the row
 * where each group starts. That one map feeds both the floating header decoration and the index
 * bar, which scrolls to the row of a touched letter. The screen is registered with EventBus from
 * initView until onDestroy, and an IntValueHolderB event reloads the list for the same classId.
 */
package com.torremex.b.app.modules.timetable.ui.activity.select;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.IntValueHolderB;
import com.torremex.b.app.event.TeacherHolder;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.teacher.model.entity.TeacherList2Entity;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherAddActivity;
import com.torremex.b.app.modules.timetable.component.DaggerSelectTeacherComponent;
import com.torremex.b.app.modules.timetable.contract.TeacherListContract;
import com.torremex.b.app.modules.timetable.di.SelectTeacherModule;
import com.torremex.b.app.modules.timetable.presenter.SelectTeacherPresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.select.TeacherSelectAdapter;
import com.torremex.b.app.widget.FloatingBarItemDecoration;
import com.torremex.b.app.widget.IndexBar;
import com.torremex.core.base.BaseToolbarActivity;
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

public class SelectTeacherActivity extends BaseToolbarActivity<SelectTeacherPresenter> implements TeacherListContract.TeacherListView {

    /**
     * Set from outside by SelectTeacherActivity_MembersInjector.injectRxPermissions and handed to
     * PermissionUtils.callPhone when a call button is tapped.
     */
    RxPermissions rxPermissions;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;
    private TeacherSelectAdapter adapter;
    /**
     * teachers holds the groups as loaded, and teacherBeans is the flat row list the adapter is
     * built on. showTeachers refills both in place rather than replacing them.
     */
    private List<TeacherList2Entity> teachers = new ArrayList<>();
    private List<TeacherList2Entity.TeacherListBean> teacherBeans = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private String classId = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectTeacherComponent.builder()
                .appComponent(appComponent)
                .selectTeacherModule(new SelectTeacherModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_teacher;
    }

    /**
     * Maps the flat row of the first teacher in each group to that group's letter. Insertion order
     * is kept, so the index bar lists letters in group order and the letter search finds groups in
     * that order.
     */
    private LinkedHashMap<Integer, String> sectionTitles = new LinkedHashMap<>();

    @Override
    public void initView() {

        adapter = new TeacherSelectAdapter(teacherBeans);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());

        // The decoration gets the same map object, so entries written later by showTeachers reach
        // it without adding the decoration again.
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, sectionTitles));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes teacherBeans directly, because the rows are exactly
                // that list. The screen finishes right after posting, so a caller must subscribe
                // to TeacherHolder to receive the choice.
                EventBus.getDefault().post(new TeacherHolder(teacherBeans.get(position)));
                finish();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_call:

                        // The dial intent is built only in the success callback, and both failure
                        // callbacks leave the screen unchanged.
                        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teacherBeans.get(position).getMobile()));// 拨打号码
                                getActivity().startActivity(intent);
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {

                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                            }
                        }, rxPermissions);

                        break;
                }
            }

        });

        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Scans groups in insertion order and scrolls to the first whose letter equals the
                // touched one; a letter with no group leaves the list where it is.
                for (Integer integer : sectionTitles.keySet()) {
                    if (sectionTitles.get(integer).equals(letter)) {
                        // An offset of 0 puts the group's first row at the top of the list.
                        layoutManager.scrollToPositionWithOffset(integer, 0);
                        break;
                    }
                }
            }
        });
        // Required for onMessageEvent to receive reload events, and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The value stays null when the extra is absent, and the same value is reused for every
        // later reload.
        classId = (String)getIntent().getStringExtra("classId");
        mPresenter.loadTeachers(classId);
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
    public void showTeachers(PageData<TeacherList2Entity> listPageData) {
        teachers.clear();
        if(listPageData.getList() != null) teachers.addAll(listPageData.getList());
        sectionTitles.clear();
        teacherBeans.clear();
        // i counts teachers added so far, so when a group starts it equals that group's first flat
        // row. Example: groups A with 2 teachers and B with 3 give sectionTitles {0:"A", 2:"B"}
        // and 5 rows.
        int i = 0;
        for (int j = 0; j < teachers.size(); j++) {
            sectionTitles.put(i, teachers.get(j).getPinyinFirst());
            for (TeacherList2Entity.TeacherListBean teacherBean : teachers.get(j).getTeacherList()) {
                i++;
                teacherBeans.add(teacherBean);
            }

        }
        // The index bar receives the letters in the map's insertion order.
        indexBar.setNavigators(new ArrayList<>(sectionTitles.values()));
        adapter.notifyDataSetChanged();

        // The empty view is shown only when the reload produced no rows.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }


    //  EMPTY视图
    public void showEmptyView() {
        // Inflating against the list's parent gives the view layout params, while attachToRoot
        // false leaves attaching it to setEmptyView.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.Pay_attention_to_it));
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.You_have_not_entered_teacher_information_yet);
        adapter.removeAllFooterView();//  切换布局前清空FOOTER
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Bound by the generated view binding with a debouncing listener. No result is awaited here,
     * so the list refreshes only if an IntValueHolderB event is posted.
     */
    @OnClick({R.id.ll_add})
    void OnClickAdd() {
        AppUtils.startActivity(getActivity(), TeacherAddActivity.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the main thread whatever thread posted it, so the reload
     * begins where view updates are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueHolderB holder) {
        mPresenter.loadTeachers(classId);
    }
}
