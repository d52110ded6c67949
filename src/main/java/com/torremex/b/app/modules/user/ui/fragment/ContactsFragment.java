/*
 * Shows a list of contacts for the category given by the "type" argument. Dependencies, including
 * mPresenter, are injected in setupFragmentComponent, and initData then sets up the RecyclerView
 * and adapter over a shared list, wires each row's call icon to a dial intent behind a permission
 * request, and asks the presenter to load. The presenter answers through showContacts, which
 * refills that same list and installs an empty view when nothing came back.
 */
package com.torremex.b.app.modules.user.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.contract.ContactsContract;
import com.torremex.app.modules.user.component.DaggerContactsFragmentComponent;
import com.torremex.b.app.modules.user.di.module.ContactsModule;
import com.torremex.b.app.modules.user.model.entity.ContactsEntity;
import com.torremex.app.modules.user.presenter.ContactsPresenter;
import com.torremex.b.app.modules.user.ui.adapter.ContactsAdapter;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类描述的是: 通讯录界面
 */
public class ContactsFragment extends BaseFragment<ContactsPresenter> implements ContactsContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ContactsAdapter adapter;
    /**
     * The list handed to the adapter; showContacts clears and refills this instance in place and
     * then only notifies the adapter, so the rows shown come from it.
     */
    private List<ContactsEntity> contacts = new ArrayList<>();

    /**
     * Category from the fragment arguments; it is passed to the adapter and the presenter, and "1"
     * selects the colleague empty message while any other value selects the other-teachers
     * message.
     */
    private String type;

    /**
     * Passed to the call-permission request and released in onDestroy.
     */
    RxPermissions permissions;

    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerContactsFragmentComponent.builder()
                .appComponent(appComponent).contactsModule(new ContactsModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview,container,false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the fragment to have been created with an arguments Bundle; without one
        // getArguments() returns null and this line throws.
        type = getArguments().getString("type");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        adapter = new ContactsAdapter(type,contacts);
        mRecyclerView.setAdapter(adapter);
        // Fixed size lets the RecyclerView skip re-measuring itself when items change, and nested
        // scrolling is turned off so it does not take scroll events from an enclosing scrolling
        // parent.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                        .colorResId(R.color.divider_color_55dddddd)
                        .showLastDivider()
                        .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                        .build());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the call icon inside a row reacts; clicks on other child views are ignored.
                if(view.getId() == R.id.image_call){
                    PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            // The position is read only when the permission result arrives, so it
                            // indexes the contacts list as it stands at that moment; ACTION_DIAL
                            // opens the dialer with the number filled in rather than placing the
                            // call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+contacts.get(position).getMobile()));
                            getActivity().startActivity(intent);
                        }

                        // A denial, with or without "never ask again", leaves the screen
                        // unchanged.
                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {

                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                        }
                    }, permissions);
                }
            }
        });
        // Loading starts only after the adapter and listener exist, since showContacts writes to
        // both.
        mPresenter.loadContacts(type);
    }

    @Override
    public void showContacts(PageData<ContactsEntity> pageData) {
        // Clearing first makes each response replace the whole list; a page whose list is null
        // leaves it empty.
        contacts.clear();
        if(pageData.getList() != null) contacts.addAll(pageData.getList());
        adapter.notifyDataSetChanged();
        // Checked after the refill, so the empty view appears only when the new data has no rows.
        if(adapter.getData().size() == 0){
            showEmptyView();
        }
    }

    public void showEmptyView(){
        // Inflated with the RecyclerView's parent for layout parameters but not attached to it;
        // the adapter shows it when it has no data.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        if("1".equals(type)) {
            ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.There_is_no_colleague_record_in_the_system);
        }else{
            ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.There_is_no_information_about_other_teachers_in_the_system_Please_go_to_the_management_module_of_the_workbench_to_add_a_teacher);
        }
        (emptyView.findViewById(R.id.tv_content)).setVisibility(View.GONE);
        // Footers are dropped before the empty view is installed, and the adapter is set again so
        // the RecyclerView rebuilds its rows.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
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
    public void onDestroy() {
        super.onDestroy();
        // Drops the permissions helper reference together with the fragment.
        permissions = null;
    }
}
