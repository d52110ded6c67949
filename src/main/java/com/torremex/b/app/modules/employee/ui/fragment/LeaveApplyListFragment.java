/*
 * Shows leave requests in a vertical RecyclerView. Tapping an item whose status is "0" opens an
 * approval screen, and tapping any other item opens a details screen; either way the tapped item
 * is passed along. The "type" fragment argument sets the adapter's display mode and the
 * empty-state title. initData builds the adapter over applyList, and setApplyList later refills
 * that list and triggers a redraw, so initData must have run before any data is pushed in.
 */
package com.torremex.b.app.modules.employee.ui.fragment;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.employee.model.entity.LeaveApplyEntity;
import com.torremex.b.app.modules.employee.ui.adapter.LeaveApplyAdapter;
import com.torremex.b.app.modules.employee.ui.activity.LeaveApplyDetailsActivity;
import com.torremex.b.app.modules.employee.ui.activity.LeaveApprovalActivity;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LeaveApplyListFragment extends BaseFragment{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Overwritten in initData from the fragment arguments; showEmptyView sets a title only when
     * this is 1 or 2.
     */
    private int listType = 0;

    /**
     * One instance for the fragment's life: it is handed to the adapter and read by the click
     * handler, so setApplyList refills it in place instead of reassigning it.
     */
    private List<LeaveApplyEntity.ApplyListBean> applyList = new ArrayList<>();

    private LeaveApplyAdapter adapter = null;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() must not be null here; when the "type" key is missing the value falls
        // back to 1.
        listType = getArguments().getInt("type",1);
        adapter = new LeaveApplyAdapter(applyList);
        adapter.setDisplayMode(listType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LeaveApplyEntity.ApplyListBean item = applyList.get(position);
                Intent intent = null;
                // With the literal on the left, a null status goes to the details screen instead
                // of throwing.
                if("0".equals(item.getStatus())){//待审批
                    intent = new Intent(getActivity(),LeaveApprovalActivity.class);
                }else {//审批详情
                    intent = new Intent(getActivity(),LeaveApplyDetailsActivity.class);
                }

                // The whole item travels under the key "LeaveApplyObj" for either target screen.
                intent.putExtra("LeaveApplyObj",item);
                AppUtils.startActivity(getActivity(),intent);
            }
        });
    }

    /**
     * A null argument is treated like an empty list, which leads to the empty view below.
     */
    public void setApplyList(List<LeaveApplyEntity.ApplyListBean> applyList){
        this.applyList.clear();
        if(applyList!=null){
            this.applyList.addAll(applyList);
        }

        adapter.notifyDataSetChanged();
        if(adapter.getData().size()==0){
            showEmptyView();
        }
    }


    public void showEmptyView() {
        // The parent is passed only so layout params resolve; attachToRoot is false because the
        // adapter takes ownership of the view.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);

        view.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        view.findViewById(R.id.tv_content).setVisibility(View.GONE);

        // Any other listType leaves the layout's own title text in place.
        if(listType==1){
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(R.string.No_pending_leave_request);
        }else if(listType==2){
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(R.string.No_leave_request_pending_review);
        }

        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * No component injection is done for this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
