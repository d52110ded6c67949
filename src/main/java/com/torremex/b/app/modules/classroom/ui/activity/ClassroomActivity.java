/*
 * Shows the list of classrooms with a count label and lets the user add, edit, enable or disable,
 * and delete them. Actions from the adapter, the edit dialog and the confirm-delete dialog go to
 * the injected presenter. The presenter reports back through the view callbacks below, which
 * refill or trim the shared entities list and show toasts. isAdding and selectedId are set just
 * before the edit dialog opens, so its confirm callback knows whether to add or update. initView
 * and initData use mPresenter, so they depend on setupActivityComponent having injected it first.
 */
package com.torremex.b.app.modules.classroom.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.torremex.b.app.event.FlagHolder;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.classroom.contract.ClassroomContract;
import com.torremex.b.app.modules.classroom.di.DaggerClassroomComponent;
import com.torremex.b.app.modules.classroom.di2.ClassroomModule;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.modules.classroom.presenter.ClassroomPresenter;
import com.torremex.b.app.modules.classroom.ui.adapter.ClassroomAdapter;
import com.torremex.b.app.modules.classroom.ui.edit.ClassroomEditDialog;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 教室设置页
 */
public class ClassroomActivity extends BaseToolbarActivity<ClassroomPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
                    ClassroomContract.IClassroomView
{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private ClassroomAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; the view callbacks edit this list and then
     * notify the adapter, so it must stay the same instance rather than be reassigned.
     */
    private List<ClassroomEntity> entities = new ArrayList<>();
    private ConfirmDeleteDialog confirmDeleteDialog;
    private ClassroomEditDialog editDialog;
    /**
     * Chooses what the edit dialog's confirm does: true after the add button, false after tapping
     * a row, in which case selectedId names the classroom to update.
     */
    private boolean isAdding = true;
    private String selectedId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module gets this activity as the view, so the presenter it supplies can call back
        // into the IClassroomView methods below.
        DaggerClassroomComponent.builder()
                .appComponent(appComponent)
                .classroomModule(new ClassroomModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_classroom;
    }

    @Override
    public void initView() {
        adapter = new ClassroomAdapter(entities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // One delete dialog is reused for every row; its confirm listener is replaced in onDelete
        // each time it opens.
        confirmDeleteDialog = new ConfirmDeleteDialog(this);
        confirmDeleteDialog.setMessage(getString(R.string.This_operation_will_keep_this_classroom_in_the_previous_class_table_delete_this_classroom_in_the_following_class_table_confirm_the_operation));
        editDialog = new ClassroomEditDialog(getActivity());
        editDialog.setListener(new ClassroomEditDialog.Listener() {
            @Override
            public void onConfirm(String name, String maxNumber) {
                // isAdding and selectedId were set by whichever of onClickAdd or the row click
                // opened the dialog.
                if (isAdding){
                    mPresenter.addClassroom(name,maxNumber);
                } else {
                    mPresenter.updateClassroom(selectedId,name,maxNumber);
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Records the tapped row's id for updateClassroom and pre-fills the dialog; the
                // max number is turned into text because the dialog takes strings.
                isAdding = false;
                selectedId = entities.get(i).getId();
                editDialog.show(isAdding,entities.get(i).getName(), String.valueOf(entities.get(i).getMaxNumber()));
            }
        });

        adapter.setActionListener(new ClassroomAdapter.ActionListener() {
            @Override
            public void onUpOrDownChange(ClassroomEntity entity, String upOrDown) {
                // The adapter has already written upOrDown into the entity; this only sends the
                // change to the presenter.
                mPresenter.upClassroom(entity.getId(),upOrDown);
            }

            @Override
            public void onDelete(final ClassroomEntity entity) {
                // The listener is swapped in on each open so the final entity captured here is the
                // one deleted; the isConfirm flag is not checked and cancel does nothing.
                confirmDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean isConfirm) {
                        mPresenter.deleteClassroom(entity);
                    }

                    @Override
                    public void onCanael() {

                    }
                }).show();
            }
        });

        initPermission();
    }

    @Override
    public void initPermission() {
        // Runs after tvAdd is bound, hiding the add button when the user lacks the add permission.
        if (!AuthenticationUtils.hasPermission("app:classroom:add")) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load passes true, while a pull-to-refresh in onRefresh passes false.
        mPresenter.fetchClassrooms(true);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onRefresh() {
        mPresenter.fetchClassrooms(false);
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
        AppUtils.makeText(getActivity(),message);
    }

    @Override
    public void showClassrooms(PageData<ClassroomEntity> entityPageData) {
        // Replaces the whole list; a null page list leaves it empty, so the count shows 0 and the
        // empty view is installed. Example: a page of 4 rooms sets the count to 4.
        entities.clear();
        if (entityPageData.getList() != null) {
            entities.addAll(entityPageData.getList());
        }
        // Counts through adapter.getData(), which was built on this entities list, so it reflects
        // the refill just done.
        tvCount.setText(String.valueOf(adapter.getData().size()));
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) showEmptyView();
    }

    @Override
    public void showLoading3() {
        showMessage(getString(R.string.Added_successfully));
        // Besides the toast, posts a FlagHolder on the default EventBus so subscribers elsewhere
        // can react to the new classroom.
        EventBus.getDefault().post(new FlagHolder());
    }

    @Override
    public void hideLoading() {
        showMessage(getString(R.string.Successfully_modified));
    }

    @Override
    public void showClassroom(ClassroomEntity entity) {
        showMessage(getString(R.string.successfully_deleted));
        // List.remove(Object) drops the first element equal to entity, so the row goes only if the
        // presenter passes back the same instance or an equal one.
        entities.remove(entity);
        adapter.notifyDataSetChanged();
        tvCount.setText(String.valueOf(entities.size()));
        if (adapter.getData().size() == 0) showEmptyView();
    }

    public void showEmptyView() {
        // Inflating against the RecyclerView's parent without attaching gives the empty view
        // proper layout params; a new view is built on each call.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.The_system_does_not_have_your_classroom_information);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText(R.string.Immediately_click_on_the_button_above_to_enter_the_classroom_information);
        // Footers are cleared before the empty view is set, and setting the adapter again makes
        // the RecyclerView rebind from scratch.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_add)
    void onClickAdd(){
        // Clears edit mode so a confirm calls addClassroom; the dialog opens with no name or
        // number.
        isAdding = true;
        editDialog.show(isAdding,null,null);
    }
}
