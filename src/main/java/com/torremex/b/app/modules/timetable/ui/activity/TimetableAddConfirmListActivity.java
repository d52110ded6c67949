/*
 * Shows the proposed timetable entries passed in the intent, lets the user tick which ones to keep
 * and sends the ticked ones to the presenter. The presenter answers through the
 * TimetableSubmitView callbacks. showSubmitResult offers to resend with a cover flag.
 * onSubmitSuccess opens the success screen, removes the sent entries and closes this screen once
 * none remain. EventBus links it to the success screen: an event with count 1 finishes this
 * activity, and each success posts count 2 with the remaining list.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.TimetableAddHolder;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.component.DaggerTimetableAddConfirmListComponent;
import com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract;
import com.torremex.b.app.modules.timetable.di.TimetableAddConfirmModule;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.b.app.modules.timetable.presenter.TimetableAddConfirmPresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.TimetableAddConfirmAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimetableAddConfirmListActivity extends BaseToolbarActivity<TimetableAddConfirmPresenter> implements TimetableSubmitContract.TimetableSubmitView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private TimetableAddConfirmAdapter adapter;
    /**
     * Null when the intent has no "TimetableAddObj" extra. In that case the list stays empty and
     * no confirm menu is shown.
     */
    private TimetableAddQo addQo;
    private List<TimetableAddQo.AddListBean> addList = new ArrayList<>();
    /**
     * Reused for every submit. Its list is cleared and refilled with the ticked items before each
     * presenter call, and cleared again after success.
     */
    private TimetableAddQo submitQo = new TimetableAddQo();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTimetableAddConfirmListComponent
                .builder()
                .initialize(appComponent)
                .timetableAddConfirmModule(new TimetableAddConfirmModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_add_confirm_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("TimetableAddObj"))
            addQo = (TimetableAddQo) getIntent().getSerializableExtra("TimetableAddObj");
        addList.clear();
        if (addQo != null)
            addList.addAll(addQo.getAddList());

        adapter = new TimetableAddConfirmAdapter(addList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_title:
                        // position indexes addList because the adapter was built from it, so the
                        // checkbox state is copied onto the matching bean. submitSelected later
                        // reads that selected flag.
                        addList.get(position).setSelected(((CheckBox) view).isChecked());
                        break;
                }
            }
        });
        // Must pair with the unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);//注册EventBus
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without input there is nothing to submit, so the confirm action is left out of the menu.
        if (addQo != null) {
            getMenuInflater().inflate(R.menu.menu_confirm, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            submitSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitSelected() {
        submitQo.getAddList().clear();//清空待选
        // Every item, ticked or not, gets its 1-based position as a tag before filtering. For
        // example, with three items where only the third is ticked, the sent list holds one item
        // tagged "3".
        for (int i = 0; i < addList.size(); i++) {
            TimetableAddQo.AddListBean item = addList.get(i);
            item.setTag(String.valueOf(i + 1));
            if (item.isSelected())
                submitQo.getAddList().add(item);
        }

        // If nothing is ticked, a prompt is shown and the presenter is not called.
        if (submitQo.getAddList().size() == 0) {
            showMessage(getString(R.string.Please_select_the_class_schedule));
        } else {
            mPresenter.confirmAdd(submitQo);
        }
    }

    /**
     * The addQo parameter shadows the field, so "cover" resends exactly what the presenter passed
     * back, with the second argument true. Cancel just closes the dialog.
     */
    @Override
    public void showSubmitResult(ResultData resultData, TimetableAddQo addQo) {
        AlertDialog dialog = new AlertDialog.Builder(TimetableAddConfirmListActivity.this).setMessage(resultData.getErrMsg())
                .setPositiveButton(getString(R.string.cover), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.addTimetable(addQo, true);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.show();
        // AlertDialog creates its buttons in show(), so getButton returns them only after that
        // call, and the recoloring must follow it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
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
    public void onSubmitSuccess() {
        // The success screen is started before the list is pruned. removeAll then drops the sent
        // beans from addList and the adapter is refreshed.
        AppUtils.startActivity(TimetableAddConfirmListActivity.this, TimetableAddSuccessActivity.class);
        addList.removeAll(submitQo.getAddList());//移除已选的
        submitQo.getAddList().clear();//清空待选
        adapter.notifyDataSetChanged();
        // Once every entry has been sent there is nothing left to confirm, so this screen closes.
        // The event below is still posted either way.
        if (addList.size() == 0) {
            finish();//退出添加排课确认
        }
        //通知更新列表
        EventBus.getDefault().post(new TimetableAddHolder(2, addList));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimetableAddHolder event) {
        // Only count 1 closes this screen; the success screen's look-timetable and back-home
        // buttons post it. The count 2 event this class posts itself is ignored here.
        if (event.getCount() == 1) {
            finish();//退出添加排课确认
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//取消注册EventBus
    }
}
