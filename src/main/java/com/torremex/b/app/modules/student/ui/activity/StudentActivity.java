/*
 * Hosts a tabbed student list and a keyword search on one screen: the tab area (ll1) and the
 * search RecyclerView swap visibility as search mode is entered or cancelled. Submitting text
 * calls the presenter's loadStudents with that keyword, and showStudents flattens the returned
 * groups into the students list that backs the adapter. A toolbar item shows or hides the
 * AddStudentDialog view, whose two callbacks open enrollment screens. The activity registers on
 * EventBus in initView and unregisters in onDestroy; while it is registered, a StudentChangedEvent
 * repeats the last search if results are on screen.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.StudentChangedEvent;
import com.torremex.b.app.modules.enroll.ui.activity.EnrollActivity;
import com.torremex.b.app.modules.enroll.ui.activity.StudentCollectionActivity;
import com.torremex.app.modules.student.contract.StudentListContract;
import com.torremex.app.modules.student.di.StudentListComponentImpl;
import com.torremex.b.app.modules.student.di.module.StudentListModule;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.presenter.StudentListPresenter;
import com.torremex.b.app.modules.student.ui.adapter.StudentListAdapter;
import com.torremex.b.app.modules.student.ui.fragment.AllStudentFragment;
import com.torremex.b.app.modules.student.ui.fragment.StudentDivideFragment;
import com.torremex.b.app.modules.student.ui.fragment.StudentTypeFragment;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.CleanableEditText;
import com.torremex.b.app.widget.dialog.AddStudentDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DeviceUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentActivity extends BaseToolbarActivity<StudentListPresenter> implements StudentListContract.View {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;
    @BindView(R.id.addSdudentDialog)
    AddStudentDialog addSdudentDialog;
    @BindView(R.id.cet_search)
    CleanableEditText cetSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Handed to PermissionUtils.callPhone when a call button is tapped, and set to null in
     * onDestroy.
     */
    RxPermissions rxPermissions;
    private StudentListAdapter studentAdapter;
    /**
     * Backing list given to studentAdapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same list object and the click handlers can index it by adapter position.
     */
    private List<StudentListEntity.StudentListBean> students = new ArrayList<>();;
    /**
     * Last submitted search text; kept so a StudentChangedEvent can rerun the same query and so
     * the adapter receives the keyword with each result set.
     */
    private String searchKeyword;
    /**
     * First item of the toolbar menu, whose icon shows whether the add panel is open; it stays
     * null when the menu was not inflated, and the null checks below then leave the panel alone.
     */
    private MenuItem menuItem;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the dependency component from the app component plus a module wrapping this view,
        // then injects this activity.
        StudentListComponentImpl
                .builder()
                .appComponent(appComponent)
                .studentListModule(new StudentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_student;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Six tabs are built; StudentTypeFragment backs four of them and only the "type" string in
        // each Bundle tells those four apart.
        FragmentPagerItems pages = new FragmentPagerItems(this);
        pages.add(FragmentPagerItem.of(getString(R.string.All_students), AllStudentFragment.class));
        Bundle mBundle1 = new Bundle();
        mBundle1.putString("type", "1");//待续费
        pages.add(FragmentPagerItem.of(getString(R.string.To_be_renewed), StudentTypeFragment.class, mBundle1));
        pages.add(FragmentPagerItem.of(getString(R.string.Unshifted), StudentDivideFragment.class));
        Bundle mBundle3 = new Bundle();
        mBundle3.putString("type", "2");
        pages.add(FragmentPagerItem.of(getString(R.string.Not_renewed_card), StudentTypeFragment.class, mBundle3));
        Bundle mBundle4 = new Bundle();
        mBundle4.putString("type", "3");
        pages.add(FragmentPagerItem.of(getString(R.string.Frequent_absence), StudentTypeFragment.class, mBundle4));
        Bundle mBundle5 = new Bundle();
        mBundle5.putString("type", "4");
        pages.add(FragmentPagerItem.of(getString(R.string.Stopped_card), StudentTypeFragment.class, mBundle5));
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter adapter =
                new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        // Every page keeps its view: a page's initData registers it on EventBus, and a rebuilt view
        // would run initData (and that registration) again.
        mViewPager.setOffscreenPageLimit(pages.size());
        mTabLayout.setViewPager(mViewPager);

        // The panel's two callbacks open EnrollActivity and StudentCollectionActivity; onResume
        // hides the panel again when the user returns.
        addSdudentDialog.setAddStudentListener(new AddStudentDialog.AddListener() {
            @Override
            public void onSubmitAdd() {
                AppUtils.startActivity(StudentActivity.this, EnrollActivity.class);
            }

            @Override
            public void onSubmitCollection() {
                AppUtils.startActivity(StudentActivity.this, StudentCollectionActivity.class);
            }
        });
        studentAdapter = new StudentListAdapter(this, students);
        mRecyclerView.setAdapter(studentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes the keyboard before leaving, so it is not left open over the details
                // screen.
                DeviceUtils.hideSoftKeyboard(StudentActivity.this.getActivity(), cetSearch);
                Intent intent = new Intent(StudentActivity.this.getActivity(), StudentDetailsActivity.class);
                // The details screen receives the tapped row's user id and name under the "UserId"
                // and "StudentName" keys.
                intent.putExtra("UserId", students.get(position).getUserId());
                intent.putExtra("StudentName", students.get(position).getName());
                AppUtils.startActivity(StudentActivity.this.getActivity(), intent);
            }
        });
        studentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the ll_call child is handled; taps on any other child view do nothing.
                switch (view.getId()) {
                    case R.id.ll_call:
                        // The dial intent is built only once the phone permission request
                        // succeeds; a denial, including "never ask again", is ignored.
                        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // ACTION_DIAL opens the dialer with the tapped student's number
                                // filled in, and the user places the call there.
                                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                                        Uri.parse("tel:" + students.get(position).getMobile()));
                                getActivity().startActivity(phoneIntent);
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
        // Paired with the unregister in onDestroy; registration is needed for onMessageEvent to
        // receive StudentChangedEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from another screen the add panel is closed and the icon reset, but only when
        // the menu exists.
        if(menuItem != null) {
            menuItem.setIcon(R.drawable.icon_add);
            addSdudentDialog.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu, and with it the add panel control, is inflated only when the user holds this
        // permission; true is returned either way.
        if (AuthenticationUtils.hasPermission("app:baoming:view")) {
            getMenuInflater().inflate(R.menu.menu_query_and_add, menu);
            menuItem = menu.getItem(0);
            // An "isShowAdd" extra of true opens the add panel as soon as the menu is created.
            if (getIntent().getBooleanExtra("isShowAdd", false)) {
                if(menuItem != null) {
                    menuItem.setIcon(R.drawable.icon_query_clear);
                    addSdudentDialog.setVisibility(View.VISIBLE);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            // Refreshes menuItem from the selected item before toggleSearch reads it.
            menuItem = item;
            toggleSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches the add panel between GONE and VISIBLE and swaps the menu icon to match, closing
     * the keyboard first.
     */
    private void toggleSearch() {
        DeviceUtils.hideSoftKeyboard(this, cetSearch);
        if (addSdudentDialog.getVisibility() == View.GONE) {
            menuItem.setIcon(R.drawable.icon_query_clear);
            addSdudentDialog.setVisibility(View.VISIBLE);
        } else {
            menuItem.setIcon(R.drawable.icon_add);
            addSdudentDialog.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the add panel is open, Back closes it and consumes the key; otherwise Back keeps
        // its default behaviour.
        if (menuItem != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if(addSdudentDialog.getVisibility()==View.VISIBLE) {
                menuItem.setIcon(R.drawable.icon_add);
                addSdudentDialog.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on a tap and also from OnFocuswitchView whenever the field gains focus.
     */
    @OnClick(R.id.cet_search)
    void onClickSwitchView() {
        ll1.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        tvCancelQuery.setVisibility(View.VISIBLE);
        // the field only fails to take focus while it is not yet focusable, i.e. when search mode is entered
        if (cetSearch.requestFocus()) {

        } else {
            // Entering search mode drops the previous results and clears any empty view left from
            // an earlier search.
            students.clear();
            studentAdapter.notifyDataSetChanged();
            if(studentAdapter.getEmptyViewCount() > 0){
                ((FrameLayout) studentAdapter.getEmptyView()).removeAllViews();
            }
            // Making the field focusable makes the next requestFocus succeed; the resulting focus
            // gain calls this method again through OnFocuswitchView, and since the field is
            // focusable by then, requestFocus succeeds and this reset branch is skipped.
            cetSearch.setFocusable(true);
            cetSearch.setFocusableInTouchMode(true);
            cetSearch.requestFocus();
            cetSearch.findFocus();
            DeviceUtils.showSoftKeyboard(this, cetSearch);
            // Puts the cursor after any existing text.
            cetSearch.setSelection(cetSearch.getText().length());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DeviceUtils.hideSoftKeyboard(this, cetSearch);
    }

    @OnFocusChange(R.id.cet_search)
    void OnFocuswitchView(boolean hasFocus){
        if(hasFocus) {
            onClickSwitchView();
        }
    }

    @OnClick(R.id.tv_cancel_query)
    void onClickCancelQueryView() {
        // Reverses onClickSwitchView: the tabs come back, the text is cleared, and the field is
        // made unfocusable again so the next tap takes the reset path.
        mRecyclerView.setVisibility(View.GONE);
        ll1.setVisibility(View.VISIBLE);
        tvCancelQuery.setVisibility(View.GONE);
        DeviceUtils.hideSoftKeyboard(this, cetSearch);
        cetSearch.setText(null);
        cetSearch.setFocusable(false);
        cetSearch.setFocusableInTouchMode(false);
    }

    @OnEditorAction(R.id.cet_search)
    boolean onEditorAction() {
        // Empty text shows a hint and returns true, so the editor action is consumed without
        // sending a query.
        if (TextUtils.isEmpty(cetSearch.getText().toString())) {
            showMessage(getString(R.string.Please_enter_the_student_name_to_search_for_the_specified_student));
            return true;
        }
        searchKeyword = cetSearch.getText().toString();
        DeviceUtils.hideSoftKeyboard(getActivity(), cetSearch);
        // No other filter is passed, only the keyword.
        mPresenter.loadStudents(null, searchKeyword);
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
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
    public void showStudents(PageData<StudentListEntity> data) {
        // Each returned entity holds a group of students and the groups are concatenated; for
        // example, groups of 3 and 2 give 5 rows in order. A null list leaves the rows empty.
        students.clear();
        if(data.getList() != null) {
            for (int i = 0; i < data.getList().size(); i++) {
                students.addAll(data.getList().get(i).getStudentList());
            }
        }
        studentAdapter.setKeyword(searchKeyword);
        studentAdapter.notifyDataSetChanged();

        // Zero rows after a search puts the "not queried" message in place as the adapter's empty
        // view.
        if(studentAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * Builds the no-result view with the icon hidden, the title set and the content blank, drops
     * any footers, then sets it as the empty view and attaches the adapter to the RecyclerView
     * again.
     */
    public void showEmptyView() {
        View footerView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        footerView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        ((TextView) footerView.findViewById(R.id.tv_title)).setText(R.string.The_student_information_was_not_queried);
        ((TextView) footerView.findViewById(R.id.tv_content)).setText("");
        studentAdapter.removeAllFooterView();
        studentAdapter.setEmptyView(footerView);
        mRecyclerView.setAdapter(studentAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentChangedEvent event){
        // Reloads only while search results are visible and a keyword has been submitted;
        // StudentAddCardActivity posts this event after adding a card.
        if(mRecyclerView.getVisibility()== View.VISIBLE && !TextUtils.isEmpty(searchKeyword)) {
            mPresenter.loadStudents(null, searchKeyword);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxPermissions = null;
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

}
