/*
 * Lets the user tick scheduled courses and delete them in one request, after a confirmation
 * dialog. The list is loaded and paged through the same presenter and the same showAllTimetables
 * rules as the plain schedule list. Each checkbox tap stores the choice on its entity and recounts
 * the total shown in mTvTotal. Submitting gathers the selected schedule ids into mDelQo. The
 * dialog's confirm action then passes mDelQo to the presenter. On success this screen finishes and
 * posts MessageEvent code 4, which the list screen answers by reloading.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.MessageEvent;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.timetable.contract.TimetableAllListContract;
import com.torremex.b.app.modules.timetable.di.component.DaggerTimetableComponent;
import com.torremex.b.app.modules.timetable.di.ScheduledCourseModule;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableDelQo;
import com.torremex.b.app.modules.timetable.presenter.TimetableScheduledCoursePresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.TimetableDelAdapter;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：删除排课列表页面</p>
 */
public class TimetableScheduledCourseDelActivity extends BaseToolbarActivity<TimetableScheduledCoursePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, TimetableAllListContract.TimetableAllListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    /**
     * This list is shared with the adapter. Selection state lives on these entities, so a refresh
     * that clears the list also drops every selection.
     */
    private List<TimetableAllListEntity> mDataList = new ArrayList<>();
    private TimetableDelAdapter mAdapter;
    /**
     * A single request object is reused for every submit. confirm clears its id list before
     * refilling it, so repeated submits do not pile up ids.
     */
    private TimetableDelQo mDelQo = new TimetableDelQo();
    /**
     * The dialog is created once in initView. confirm only attaches a listener and shows it, so
     * confirm depends on initView having run first.
     */
    private ConfirmDeleteDialog mDeleteDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTimetableComponent
                .builder()
                .appComponent(appComponent)
                .timetableModule(new ScheduledCourseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_scheduled_course_del;
    }

    @Override
    public void initView() {
        mAdapter = new TimetableDelAdapter(mDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mDeleteDialog = new ConfirmDeleteDialog(this);
        mDeleteDialog.setMessage(getString(R.string.It_will_be_completely_removed_from_the_system_and_cannot_be_recovered_Are_you_sure_to_delete_it));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.cb_title:
                        // The checkbox state is copied onto the entity, because confirm reads
                        // selection from the entities and not from the views.
                        mDataList.get(i).setSelected(((CheckBox) view).isChecked());
                        // The total is recounted over the whole list on every tap rather than
                        // adjusted by one. For example, if 3 rows are ticked and one is unticked,
                        // the count becomes 2.
                        int temp = 0;
                        for (TimetableAllListEntity timetable : mDataList) {
                            if (timetable.isSelected()) {
                                temp++;
                            }
                        }
                        mTvTotal.setText(String.valueOf(temp));
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_submit)
    void confirm() {
        mDelQo.getScheduleIdList().clear();
        // Ids are collected in list order, covering only the rows loaded so far.
        for (int i = 0; i < mDataList.size(); i++) {
            TimetableAllListEntity timetable = mDataList.get(i);
            if (timetable.isSelected()) {
                mDelQo.getScheduleIdList().add(timetable.getScheduleId());
            }
        }
        // With nothing selected, a message is shown and no dialog opens.
        if (mDelQo.getScheduleIdList().size() == 0) {
            showMessage(getString(R.string.Please_select_the_scheduled_class_schedule));
            return;
        }
        // A new listener replaces any earlier one each time, and the listener reads mDelQo when
        // the user confirms.
        mDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
            @Override
            public void onConfirm(boolean isCommit) {
                // The delete is sent whatever isCommit is. Cancelling does nothing, and the ids
                // stay in mDelQo until the next confirm clears them.
                mPresenter.deleteScheduledCourse(mDelQo);
            }

            @Override
            public void onCanael() {

            }
        }).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is the same first-page load as the list screen. Both flags true means the list is
        // replaced.
        mPresenter.loadScheduledCourses(true, true);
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
    public void showAllTimetables(PageData<TimetableAllListEntity> page, boolean isRefresh) {
        if (isRefresh) {
            mDataList.clear();
        }
        if (page.getList() != null) {
            mDataList.addAll(page.getList());
        }
        mAdapter.notifyDataSetChanged();
        // Paging follows the same rule as the list screen: loading more stays on while getPage()
        // is below getPageSize().
        if (page.getPage() < page.getPageSize()) {
            mAdapter.setEnableLoadMore(true);
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mAdapter.loadMoreComplete();
        } else if (mAdapter.isLoadMoreEnable()) {
            mAdapter.setEnableLoadMore(false);
        }
        if (mAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void onDeleteSuccess() {
        // finish() does not end this method, so the event is still posted afterwards. The list
        // screen's MAIN-thread subscriber then reloads its rows.
        showMessage(getString(R.string.successfully_deleted));
        finish();
        EventBus.getDefault().post(new MessageEvent(4));
    }

    public void showEmptyView() {
        // Unlike the list screen, this screen sets layout_no_data_2 by layout id and does not
        // change its texts.
        mAdapter.removeAllFooterView();
        mAdapter.setEmptyView(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadScheduledCourses(false, false);
    }
}
