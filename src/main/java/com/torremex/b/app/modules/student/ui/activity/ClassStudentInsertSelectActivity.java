/*
 * Shows the students of one schedule grouped by pinyin initial, lets the user tick students, and
 * on confirmation posts the ticked set through EventBus and closes. There are two modes that share
 * the total counter and the submit button: the full list (rl1 visible, mRecyclerView,
 * mSelectStudentMap) and the search list (mRecyclerView2, mSearchSelectStudentMap). initData reads
 * the schedule id and date from the intent and asks the presenter for students. The presenter
 * answers through showStudents for the full list and showMoreStudents for keyword searches.
 * onClickSubmit picks which selection map to send from whether rl1 is visible.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.StudentMapHolder;
import com.torremex.app.modules.student.contract.StudentInsertContract;
import com.torremex.app.modules.student.di.DaggerClassStudentInsertSelectComponent;
import com.torremex.b.app.modules.student.di.module.ClassStudentInsertSelectModule;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.presenter.ClassStudentInsertSelectPresenter;
import com.torremex.b.app.modules.student.ui.adapter.ClassStudentInsertAdapter;
import com.torremex.b.app.widget.CleanableEditText;
import com.torremex.b.app.widget.FloatingBarItemDecoration;
import com.torremex.b.app.widget.IndexBar;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DeviceUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * View side of StudentInsertContract; mPresenter is injected in setupActivityComponent.
 */
public class ClassStudentInsertSelectActivity extends BaseToolbarActivity<ClassStudentInsertSelectPresenter> implements StudentInsertContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;
    @BindView(R.id.cet_search)
    CleanableEditText cetSearch;

    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;

    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;


    RxPermissions rxPermissions;

    private ClassStudentInsertAdapter adapter;
    private ClassStudentInsertAdapter searchAdapter;

    /**
     * Groups exactly as the presenter returned them; rebuilt on every showStudents.
     */
    private List<StudentListEntity> mList = new ArrayList<>();
    /**
     * Flattened students of all groups; the same list instance backs adapter, so adapter positions
     * index straight into it.
     */
    private List<StudentListEntity.StudentListBean> mStudents = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Maps a flat list position to the letter of the group that starts there. Insertion order is
     * kept, so the index bar shows letters in group order.
     */
    private LinkedHashMap<Integer, String> mLetterPositions = new LinkedHashMap<>();
    private String kodschId;
    private String schDate;

    /**
     * Full-list selection keyed by the user id as a string, so ticking the same student twice
     * keeps one entry.
     */
    private Map<String, StudentListEntity.StudentListBean> mSelectStudentMap = new HashMap<>();
    private String mSearchKey;
    private List<StudentListEntity.StudentListBean> mSearchList = new ArrayList<>();
    /**
     * Search-mode selection, kept apart from the full-list map and cleared whenever a new search
     * starts.
     */
    private Map<String, StudentListEntity.StudentListBean> mSearchSelectStudentMap = new HashMap<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassStudentInsertSelectComponent
                .builder()
                .appComponent(appComponent)
                .classStudentInsertSelectModule(new ClassStudentInsertSelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_class_student_insert_select;
    }

    @Override
    public void initView() {
        adapter = new ClassStudentInsertAdapter(getActivity(), mStudents);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(mLayoutManager = new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(getActivity(), mLetterPositions));

        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Linear scan for the first group start carrying the touched letter; if no group
                // has that letter the list does not move.
                for (Integer integer : mLetterPositions.keySet()) {
                    if (mLetterPositions.get(integer).equals(s)) {
                        mLayoutManager.scrollToPositionWithOffset(integer, 0);
                        return;
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the user id and display name are passed on to the details screen.
                Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                intent.putExtra("UserId", mStudents.get(position).getUserId());
                intent.putExtra("StudentName", mStudents.get(position).getName());
                AppUtils.startActivity(getActivity(), intent);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the checked state on the bean as well as in the map, so the tick stays
                // with the student object.
                if (view.getId() == R.id.cb_selcect) {
                    StudentListEntity.StudentListBean studentListBean = mStudents.get(position);
                    CheckBox cb_selcect = (CheckBox) view;
                    studentListBean.setSelected(cb_selcect.isChecked());

                    if (cb_selcect.isChecked()) {
                        mSelectStudentMap.put(String.valueOf(mStudents.get(position).getUserId()), mStudents.get(position));
                    } else {
                        mSelectStudentMap.remove(String.valueOf(mStudents.get(position).getUserId()));
                    }

                    // The counter always shows the size of the map for the current mode.
                    mTvTotal.setText(String.valueOf(mSelectStudentMap.size()));

                } else if (view.getId() == R.id.ll_call) {
                    // The dialer opens only after the phone permission is granted; a refused
                    // permission is ignored silently. ACTION_DIAL pre-fills the number but does
                    // not place the call.
                    PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mStudents.get(position).getMobile()));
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


        // The search list uses its own adapter over mSearchList, so search results never disturb
        // the grouped list or its letter positions.
        searchAdapter = new ClassStudentInsertAdapter(getActivity(), mSearchList);
        mRecyclerView2.setAdapter(searchAdapter);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceUtils.hideSoftKeyboard(getActivity(), cetSearch);
                Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                intent.putExtra("UserId", mSearchList.get(position).getUserId());
                intent.putExtra("StudentName", mSearchList.get(position).getName());
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        // Same handling as the full list, but ticks go to mSearchSelectStudentMap and the counter
        // shows that map's size.
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cb_selcect) {
                    StudentListEntity.StudentListBean studentListBean = mSearchList.get(position);
                    CheckBox cb_selcect = (CheckBox) view;
                    studentListBean.setSelected(cb_selcect.isChecked());

                    if (cb_selcect.isChecked()) {
                        mSearchSelectStudentMap.put(String.valueOf(mSearchList.get(position).getUserId()), mSearchList.get(position));
                    } else {
                        mSearchSelectStudentMap.remove(String.valueOf(mSearchList.get(position).getUserId()));
                    }
                    mTvTotal.setText(String.valueOf(mSearchSelectStudentMap.size()));
                } else if (view.getId() == R.id.ll_call) {
                    PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSearchList.get(position).getMobile()));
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

        initPermission();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra keys must match what the caller puts in. Both values are kept for later
        // keyword searches in onEditorAction.
        kodschId = getIntent().getStringExtra("scheduleId");
        schDate = getIntent().getStringExtra("scheduDate");
        mPresenter.loadStudentsForSchedule(kodschId, schDate);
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
    public void showStudents(PageData<StudentListEntity> pageData) {
        // Rebuilds everything from scratch. Example: groups A with 2 students and B with 3 give
        // mLetterPositions {0:A, 2:B} and 5 entries in mStudents. A null page list yields an empty
        // view.
        mList.clear();
        if (pageData.getList() != null) {
            mList.addAll(pageData.getList());
        }

        mLetterPositions.clear();
        mStudents.clear();
        int pos = 0;
        // The key is the count of students placed before the group. A group with no students
        // therefore shares its key with the next group, whose letter overwrites it.
        for (int i = 0; i < mList.size(); i++) {
            //获取字母首次出现的位置
            mLetterPositions.put(pos, mList.get(i).getPinyinFirst());
            for (StudentListEntity.StudentListBean studentListBean : mList.get(i).getStudentList()) {
                ++pos;
                mStudents.add(studentListBean);
            }
        }
        ArrayList<String> letterlist = new ArrayList<>(mLetterPositions.values());
        indexBar.setNavigators(letterlist);
        adapter.notifyDataSetChanged();
        // The empty view is installed only when the whole schedule has no students.
        if (adapter.getData().size() == 0)
            showEmptyView();
    }

    /**
     * Search results are flattened without letter positions. The current key is handed to the
     * adapter before refreshing.
     */
    @Override
    public void showMoreStudents(PageData<StudentListEntity> pageData) {
        mSearchList.clear();
        if (pageData.getList() != null) {
            for (int i = 0; i < pageData.getList().size(); i++) {
                mSearchList.addAll(pageData.getList().get(i).getStudentList());
            }
        }
        searchAdapter.setKeyword(mSearchKey);
        searchAdapter.notifyDataSetChanged();
        if (searchAdapter.getData().size() == 0)
            showSearchEmptyView();
    }


    /**
     * Inflated against the parent for layout params but not attached, because the adapter hosts it
     * as its empty view. Setting the adapter again makes the list redraw with the new empty view.
     */
    public void showEmptyView(){
        TextView tv_title,tv_content;
        LayoutInflater inflater = LayoutInflater.from(mRecyclerView.getContext());
        View view = inflater.inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);

        view.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText(R.string.No_student_optional);
        tv_content.setText(R.string.Please_enter_the_student_information_first_then_temporarily_transfer_the_class);

        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Search counterpart of showEmptyView, with a not-found title and blank content.
     */
    public void showSearchEmptyView(){
        TextView tv_title,tv_content;
        LayoutInflater inflater = LayoutInflater.from(mRecyclerView2.getContext());
        View view = inflater.inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView2.getParent(), false);

        view.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText(R.string.The_student_information_was_not_queried);
        tv_content.setText("");

        searchAdapter.removeAllFooterView();
        searchAdapter.setEmptyView(view);
        mRecyclerView2.setAdapter(searchAdapter);
    }



    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Submits the selection of whichever mode is on screen. An empty selection only shows a
     * prompt.
     */
    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        Map<String, StudentListEntity.StudentListBean> map;
        if (rl1.getVisibility() == View.VISIBLE) {
            map = mSelectStudentMap;
        } else {
            map = mSearchSelectStudentMap;
        }

        if (map.size() == 0) {
            AppUtils.makeText(getActivity(), R.string.Please_select_a_student);
            return;
        }


        String studentNameStr = "";
        // HashMap iteration order is unspecified, so the name shown first is an arbitrary member
        // of the selection. Example: three ticked students give that name + Wait text + "3" +
        // people text.
        List<StudentListEntity.StudentListBean> list = new ArrayList<>(map.values());
        if (list.size() == 1) {
            studentNameStr = list.get(0).getName();
        } else {
            studentNameStr = list.get(0).getName() + getString(R.string.Wait) + list.size() + getString(R.string.people);
        }


        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.Tips)
                .setMessage(getString(R.string.Are_you_sure_to_temporarily_transfer_x_to_this_class, studentNameStr))

                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Posts the chosen map and closes this screen; nothing is sent back
                        // through setResult.
                        EventBus.getDefault().post(new StudentMapHolder(map));

                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.show();

        // The buttons are recolored after show() because they exist only once the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.color_EC5281));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getActivity().getResources().getColor(R.color.color_9fa7b2));
    }

    /**
     * Switches to search mode. requestFocus fails while the field is unfocusable, which is the
     * state onClickCancelQueryView leaves it in. Only then are old results, the empty message and
     * the search selection reset, and the keyboard opened. The focus gained at the inner
     * requestFocus fires OnFocuswitchView, which re-enters here. That nested call finds the field
     * focusable, so only the visibility switch repeats.
     */
    @OnClick(R.id.cet_search)
    void onClickSwitchView() {
        rl1.setVisibility(View.GONE);
        mRecyclerView2.setVisibility(View.VISIBLE);
        tvCancelQuery.setVisibility(View.VISIBLE);

        if (!cetSearch.requestFocus()) {
            mSearchList.clear();
            searchAdapter.notifyDataSetChanged();
            // The adapter's empty view is treated as a FrameLayout. Removing its children hides a
            // leftover not-found message from an earlier search.
            if (searchAdapter.getEmptyViewCount() > 0) {
                ((FrameLayout) searchAdapter.getEmptyView()).removeAllViews();
            }
            cetSearch.setFocusable(true);//这是得到焦点的关键的两句代码
            cetSearch.setFocusableInTouchMode(true);
            cetSearch.requestFocus();

            cetSearch.findFocus();

            DeviceUtils.showSoftKeyboard(this, cetSearch);
            // Puts the cursor after any text already in the field.
            cetSearch.setSelection(cetSearch.getText().length());

            mSearchSelectStudentMap.clear();
            mTvTotal.setText(String.valueOf(mSearchSelectStudentMap.size()));
        }
    }

    /**
     * Focus gained by any route enters search mode the same way as a tap; losing focus does
     * nothing.
     */
    @OnFocusChange(R.id.cet_search)
    void OnFocuswitchView(boolean hasFocus) {
        if (hasFocus) {
            onClickSwitchView();
        }
    }

    /**
     * Returns to the full list and makes the field unfocusable, so the next tap takes the reset
     * path in onClickSwitchView. The search selection is left as is until then, but the counter
     * switches back to the full-list count.
     */
    @OnClick(R.id.tv_cancel_query)
    void onClickCancelQueryView() {

        mRecyclerView2.setVisibility(View.GONE);
        rl1.setVisibility(View.VISIBLE);
        tvCancelQuery.setVisibility(View.GONE);

        DeviceUtils.hideSoftKeyboard(this, cetSearch);
        cetSearch.setText(null);
        cetSearch.setFocusable(false);
        cetSearch.setFocusableInTouchMode(false);

        mTvTotal.setText(String.valueOf(mSelectStudentMap.size()));
    }

    /**
     * Returns true in both branches so the editor action is consumed. Empty text only shows a
     * prompt. Otherwise the search selection is reset and the key is stored for showMoreStudents.
     * Then the presenter searches within the same schedule and date.
     */
    @OnEditorAction(R.id.cet_search)
    boolean onEditorAction() {
        if (TextUtils.isEmpty(cetSearch.getText().toString())) {
            showMessage(getString(R.string.Please_enter_the_student_name_to_search_for_the_specified_student));
            return true;
        }

        mSearchSelectStudentMap.clear();
        mTvTotal.setText(String.valueOf(mSearchSelectStudentMap.size()));
        mSearchKey = cetSearch.getText().toString();
        DeviceUtils.hideSoftKeyboard(getActivity(), cetSearch);
        mPresenter.loadStudents(kodschId, schDate, mSearchKey);
        return true;
    }
}
