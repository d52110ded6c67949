/*
 * Lists classrooms for the user to pick from and hands the choice back over EventBus. Dagger
 * injects a presenter, and initData asks it to load classrooms. The presenter answers through
 * showLoading, stopLoading, showMessage and showClassrooms, and showClassrooms refills the list
 * the adapter was built on. Tapping a row posts a ClassroomHolder and closes the screen, and the
 * add button opens ClassroomActivity. A FlagHolder event reloads the list; the activity registers
 * on the default EventBus in initView and unregisters in onDestroy.
 */
package com.torremex.b.app.modules.timetable.ui.activity.select;

import android.app.Activity;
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
import com.torremex.b.app.event.ClassroomHolder;
import com.torremex.b.app.event.FlagHolder;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.modules.classroom.ui.activity.ClassroomActivity;
import com.torremex.b.app.modules.timetable.contract.ClassroomListContract;
import com.torremex.b.app.modules.timetable.component.DaggerSelectClassRoomComponent;
import com.torremex.b.app.modules.timetable.di.SelectClassRoomModule;
import com.torremex.b.app.modules.timetable.presenter.SelectClassRoomPresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.select.ClassroomSelectAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class SelectClassRoomActivity extends BaseToolbarActivity<SelectClassRoomPresenter> implements ClassroomListContract.ClassroomListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ClassroomSelectAdapter adapter;
    /**
     * The adapter is constructed with this list, and showClassrooms mutates it in place, so the
     * field is never reassigned.
     */
    private List<ClassroomEntity> classrooms = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter; this activity is passed into the module.
        DaggerSelectClassRoomComponent
                .builder()
                .appComponent(appComponent)
                .selectClassRoomModule(new SelectClassRoomModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_class_room;
    }

    @Override
    public void initView() {

        adapter = new ClassroomSelectAdapter(classrooms);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // A transparent divider one dp tall, so rows are separated by a gap rather than a visible
        // line.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.transparent).size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is posted before finish(), so any subscriber to ClassroomHolder
                // receives the chosen entity as this screen closes.
                ClassroomEntity entity = classrooms.get(position);
                EventBus.getDefault().post(new ClassroomHolder(entity));
                finish();
            }
        });
        // Registration lets onMessageEvent receive FlagHolder events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // First load request; later reloads come from onMessageEvent.
        mPresenter.loadClassrooms();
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
    public void showClassrooms(PageData<ClassroomEntity> classrooms) {
        // Cleared first so a reload replaces the rows instead of appending; a page whose list is
        // null leaves zero rows, which leads to the empty view below.
        this.classrooms.clear();
        if(classrooms.getList()!=null){
            this.classrooms.addAll(classrooms.getList());
        }
        adapter.notifyDataSetChanged();
        // An empty result swaps in the no-data placeholder.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @OnClick(R.id.ll_add)
    void OnClickAdd() {
        AppUtils.startActivity(getActivity(), ClassroomActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus would keep referring to the destroyed activity
        // through its subscription.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Inflates the placeholder with the RecyclerView's parent for layout params but does not
     * attach it (false), then fills the title and message. It drops footers so only the empty view
     * shows and sets the adapter again so the RecyclerView redraws with it.
     */
    public void showEmptyView() {
        View errorView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        View submit = errorView.findViewById(R.id.tv_title);
        ((TextView)submit).setText(getString(R.string.Pay_attention_to_it));
        View submit1 = errorView.findViewById(R.id.tv_content);
        ((TextView)submit1).setText(R.string.You_have_not_entered_the_classroom_information_yet);
        adapter.removeAllFooterView();
        adapter.setEmptyView(errorView);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Delivered on the main thread; each FlagHolder event triggers a full reload through the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagHolder event) {
        mPresenter.loadClassrooms();
    }
}
