/*
 * Looks up a student by the entered text, shows the returned class schedules with checkboxes and
 * submits a clock-in for the checked ones. A search starts from the keyboard or from arguments at
 * startup and goes to the presenter, which calls back into showQueryResult or onQueryFailed.
 * Checkbox taps update each row's selected flag and the count in mTvTotal. onClickSubmit gathers
 * the checked schedule ids into a request, and showClockInResult opens the success screen.
 * scheduleList, selectedIndex, moduleId and createDate carry state between these steps, and hiding
 * the fragment resets the list and the count.
 */
package com.torremex.b.app.modules.clockin.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.event.IdHolder;
import com.torremex.app.modules.clockin.contract.ClockInQueryContract;
import com.torremex.b.app.modules.clockin.di.component.DaggerClockInSelectQueryComponent;
import com.torremex.b.app.modules.clockin.di.ClockInSelectQueryModule;
import com.torremex.b.app.modules.clockin.model.entity.ClockInQueryEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.StudentMobileCockInQo;
import com.torremex.app.modules.clockin.presenter.ClockInSelectQueryPresenter;
import com.torremex.b.app.modules.clockin.ui.adapter.ClockInQueryAdapter;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInSuccessActivity;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 按手机号查询签到
 */
public class ClockInSelectQueryFragment extends BaseFragment<ClockInSelectQueryPresenter> implements ClockInQueryContract.View {

    /**
     * 查询的输入框
     */
    @BindView(R.id.et_query)
    EditText mEtQuery;

    /**
     * 查询结果的列表
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * 查询结果中，学生的信息
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Shows the search text passed to showQueryResult.
     */
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    /**
     * 选中的班级数量
     */
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    /**
     * Header over the results, made visible by showQueryResult and hidden by clearList and when
     * the fragment is hidden.
     */
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;


    /**
     * Built over scheduleList, so every change to that list is followed by notifyDataSetChanged or
     * setAdapter to redraw it.
     */
    private ClockInQueryAdapter adapter;
    private String moduleType = null;
    /**
     * Starts as the argument value and is overwritten by each result's search text; onClickSubmit
     * sends it as the mobile number.
     */
    private String moduleId = null;
    /**
     * Only set from the arguments; a typed search leaves it unchanged, and it goes into the submit
     * request as is, null if never set.
     */
    private String createDate = null;
    /**
     * Rows of the current result; each row's selected flag holds its checkbox state, which
     * onClickSubmit reads back.
     */
    private List<ClockInQueryEntity.ScheduleListBean> scheduleList = new ArrayList<>();

    /**
     * 选中的班级
     */
    private int selectedIndex = 0;


    /**
     * Null while the fragment is not attached to an activity.
     */
    @Override
    @Nullable
    public Activity hostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // mPresenter is injected here, and initData relies on it being set.
        DaggerClockInSelectQueryComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new ClockInSelectQueryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clockin_select_mobile_query, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initSearchListener();
        // The listener and adapter are set up before the argument-driven query below, so its
        // result has a list to fill.
        initAdapter();
        // With a moduleType argument the fragment searches at once, using moduleId as the search
        // text; if moduleId or createDate is null, nothing is queried and the input is not
        // focused.
        if (getArguments()!=null && getArguments().getString("moduleType")!=null) {
            moduleType = getArguments().getString("moduleType");
            moduleId = getArguments().getString("moduleId");
            createDate = getArguments().getString("createDate");
            if (moduleType != null && moduleId != null && createDate != null) {
                mPresenter.queryStudent(moduleId, createDate);
                mEtQuery.setText(moduleId);
                // Puts the cursor after the prefilled text, e.g. at 11 for an 11-character number.
                mEtQuery.setSelection(moduleId.length());
                DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
            }
        } else {
            // Without arguments the user types the search, so the input takes focus and the
            // keyboard opens.
            focusQueryInput();
        }
    }

    @OnClick(R.id.tv_cancel_query)
    void onClickSwitchView() {
        // Posts an IdHolder carrying 1 on the default EventBus.
        EventBus.getDefault().post(new IdHolder(1));
    }

    private void initAdapter() {
        adapter = new ClockInQueryAdapter(scheduleList);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cb_selcect:
                        // The checkbox state is copied into the row first, so the recount below
                        // includes this tap.
                        scheduleList.get(position).setSelected(((CheckBox)view).isChecked());

                        // Recounts every row instead of adding or subtracting one; e.g. rows
                        // flagged true, false, true give 2.
                        int selectedCount = 0;
                        for(ClockInQueryEntity.ScheduleListBean bean:scheduleList){
                            if(bean.isSelected()){
                                selectedCount++;
                            }
                        }

                        mTvTotal.setText(String.valueOf(selectedCount));
                        break;
                }
            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Draws a 1dp divider after each row, including the last.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.divider_color)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        mRecyclerView.setAdapter(adapter);
    }

    private void initSearchListener() {
        mEtQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the Send action or an Enter key; any other action returns false, so the
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 软键盘动作可能不带按键事件
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // For a hardware Enter only the key-up runs the search, so the key-down
                        // and key-up do not query twice; an action with no event runs at once.
                        String mobile = mEtQuery.getText().toString().trim();
                        if (TextUtils.isEmpty(mobile)) {
                            showMessage(getString(R.string.Please_enter_the_student_s_mobile_phone_number_query));
                        } else {
                            DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
                            // A typed search sends no date, unlike the argument-driven one.
                            mPresenter.queryStudent(mobile, null);
                        }
                    }
                    // Returns true even on key-down or empty input, so the editor does not act on
                    // the key as well.
                    return true;
                }
                return false;
            }
        });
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
        AppUtils.makeText(getContext(), message);
    }


    @Override
    public void showQueryResult(ResultData<ClockInQueryEntity> result, String searchMsg) {
        // Clearing first means a new search replaces the previous rows instead of adding to them.
        scheduleList.clear();
        mLlTitle.setVisibility(View.VISIBLE);
        // The first schedule is preselected and counted, so submit works without a tap; an empty
        // result leaves the count text as it was and sets selectedIndex to -1.
        if (result.getData().getScheduleList() != null && result.getData().getScheduleList().size() > 0) {
            scheduleList.addAll(result.getData().getScheduleList());
            scheduleList.get(0).setSelected(true);
            selectedIndex = 0;
            mTvTotal.setText("1");
        }else{
            selectedIndex = -1;
        }
        mTvName.setText(result.getData().getUserName());
        mTvMobile.setText(searchMsg);
        // The search text becomes the mobile number that onClickSubmit sends.
        moduleId = searchMsg;
        adapter.notifyDataSetChanged();
    }

    /**
     * 签到结果
     *
     * @param clazzName  班级名称
     * @param studentName 学生姓名
     */
    @Override
    public void showClockInResult(String clazzName, String studentName) {

        // The success screen gets two label and value pairs: the class label with clazzName and
        // the name label with studentName.
        Intent intent = new Intent(getContext(), ClockInSuccessActivity.class);
        intent.putExtra("title1", getString(R.string.Class));
        intent.putExtra("title2", getString(R.string.Name));
        intent.putExtra("value1", clazzName);
        intent.putExtra("value2", studentName);

        AppUtils.startActivity(getContext(), intent);

        // Posts an IdHolder carrying 3 after the success screen is started.
        EventBus.getDefault().post(new IdHolder(3));
    }


    @Override
    public void onPause() {
        super.onPause();
        // Keeps the keyboard from staying open once the fragment leaves the foreground.
        DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding resets the input, rows, header, count and selectedIndex, so showing the fragment
        // again starts a blank search.
        if (hidden) {
            DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
            mEtQuery.setText("");
            scheduleList.clear();
            adapter.notifyDataSetChanged();
            mLlTitle.setVisibility(View.GONE);
            mTvTotal.setText("0");
            selectedIndex = -1;
        } else {
            focusQueryInput();
        }
    }

    private void focusQueryInput() {
        mEtQuery.setFocusable(true);
        mEtQuery.setFocusableInTouchMode(true);
        mEtQuery.requestFocus();
        // Uses getActivity(), so this must only run while attached; showSoftInput after
        // requestFocus opens the keyboard on this input.
        InputMethodManager inputManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEtQuery, 0);
    }

    /**
     * 清空搜索结果
     */
    @Override
    public void onQueryFailed() {
        clearList();
    }

    public void clearList() {
        scheduleList.clear();
        // Setting the adapter again makes the RecyclerView drop its rows and rebind from the now
        // empty list.
        mRecyclerView.setAdapter(adapter);
        mLlTitle.setVisibility(View.GONE);
        mTvTotal.setText("0");
    }

    /**
     * 提交签到
     */
    @OnClick(R.id.tv_submit)
    void onClickSubmit() {

        // Collects schedule ids in list order and records the index of the first checked row; e.g.
        // with rows 1 and 3 checked, the ids of rows 1 and 3 are sent and selectedIndex becomes 1.
        StudentMobileCockInQo qo = new StudentMobileCockInQo();
        for (int i = 0; i < scheduleList.size(); i++) {
            if (scheduleList.get(i).isSelected()) {
                qo.getScheduleIdList().add(scheduleList.get(i).getScheduleId());
                if (qo.getScheduleIdList().size() == 1) selectedIndex = i;
            }
        }
        // With nothing checked, a prompt is shown and no request is sent.
        if (qo.getScheduleIdList().size() == 0) {
            showMessage(getString(R.string.Please_select_a_class_schedule));
            return;
        }
        // createDate is null unless it came from the arguments.
        qo.setCreateDate(createDate);
        qo.setMobile(moduleId);
        // The company id is read through DataHelper under the key COMPANY_ID and left unset in the
        // request when that returns null.
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // The class name for the success screen comes from the first checked row, held in
        // selectedIndex, not from each checked row.
        mPresenter.submitClockIn(qo, scheduleList.get(selectedIndex).getClassName(), mTvName.getText().toString());
    }



}
