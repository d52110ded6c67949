/*
 * Runs a mobile-number search for students, lets the user tick results, and hands the ticked
 * students back through EventBus before closing the host activity. The editor action passes the
 * trimmed number to the injected presenter, which answers through showStudents or
 * clearQueryResult. Both replace the contents of the shared entities list that the adapter draws
 * from. Checkbox taps write back into that list and recount the total, and submit reads the same
 * flags. Hiding the fragment wipes the query, results and total, and showing it again refocuses
 * the field with the keyboard up. setupFragmentComponent must inject the presenter before any
 * search runs, and initData must build the adapter before results or hide events arrive.
 */
package com.torremex.b.app.modules.notice.ui.fragment;

import android.app.Activity;
import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.EventMessage;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.notice.contract.NoticeClassStudentContract;
import com.torremex.b.app.modules.notice.di.DaggerNoticeSelectQueryComponent;
import com.torremex.b.app.modules.notice.di2.NoticeSelectQueryModule;
import com.torremex.b.app.modules.notice.model.entity.NoticeClassStudentEntity;
import com.torremex.b.app.modules.notice.presenter.NoticeQueryPresenter;
import com.torremex.b.app.modules.notice.ui.adapter.NoticeClassStudentAdapter;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DeviceUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NoticeSelectQueryFragment extends BaseFragment<NoticeQueryPresenter> implements NoticeClassStudentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_query)
    EditText mEtQuery;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    /**
     * Backing list handed to the adapter in initRecyclerView, so every change here needs
     * notifyDataSetChanged or an adapter reset before it shows. The checked flags stored on its
     * entries are the selection that submit reads.
     */
    private List<NoticeClassStudentEntity> entities = new ArrayList<>();
    private NoticeClassStudentAdapter adapter;

    @Nullable
    @Override
    public Activity getHostActivity() {
        // Null while the fragment is not attached to an activity.
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        // Passing this fragment into the module lets the presenter reach it as the contract view;
        // the built component then fills mPresenter.
        DaggerNoticeSelectQueryComponent
                .builder()
                .appComponent(appComponent)
                .noticeSelectQueryModule(new NoticeSelectQueryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_select_mobile_query, container, false);
    }

    @OnClick(R.id.tv_cancel_query)
    void onClickSwitchView(){
        // Posts an EventMessage built from 1 on the default bus and changes no state of this
        // fragment.
        EventBus.getDefault().post(new EventMessage(1));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The query view is set up first, so focus and the keyboard request happen before the list
        // is built.
        initQueryView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new NoticeClassStudentAdapter(entities);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the checkbox child is handled; clicks on other child views fall through the
                // switch and do nothing.
                switch (view.getId()) {
                    case R.id.checkbox:
                        // The view's checked state is copied into the entity, so the selection
                        // lives in the list rather than only in the view.
                        entities.get(position).setChecked(((CheckBox)view).isChecked());

                        // The total is recounted over the whole list rather than adjusted by one.
                        // For example, with three results of which the first and third are ticked,
                        // it shows 2.
                        int checkCount = 0;
                        for(NoticeClassStudentEntity entity : entities){
                            if(entity.isChecked())
                                checkCount++;
                        }
                        mTvTotal.setText(String.valueOf(checkCount));
                        break;
                }
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        // Because of showLastDivider, a divider is also drawn below the last row.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.divider_color)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        mRecyclerView.setAdapter(adapter);
    }

    private void initQueryView() {
        focusAndShowKeyboard();

        // Query on the keyboard's send action or the enter key (key events only on key-up)
        mEtQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEND || (event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    // A key-down is consumed without searching, so one press of enter starts one
                    // search instead of two.
                    if(event != null && event.getAction() != KeyEvent.ACTION_UP)
                        return true;

                    // Surrounding spaces are dropped, so an input of only spaces counts as empty
                    // and no request is made.
                    String mobile = mEtQuery.getText().toString().trim();
                    if(TextUtils.isEmpty(mobile)){
                        showMessage(getString(R.string.Please_enter_the_student_s_mobile_phone_number_query));
                        return true;
                    }

                    // The keyboard is hidden before the request is sent, so it does not cover the
                    // results.
                    DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
                    mPresenter.searchByMobile(mobile);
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
    public void showStudents(PageData<NoticeClassStudentEntity> pageData, String mobile) {
        // Old results are always dropped first, so a new search never appends to the previous one.
        entities.clear();
        if(pageData.getList()!=null && pageData.getList().size()>0){
            entities.addAll(pageData.getList());
            // The total is reset to 0 for every new result set, since no earlier ticks carry over.
            mTvTotal.setText("0");
        }else{
            // When nothing is found, the list is left empty and the total goes back to zero.
            mTvTotal.setText("0");
            showMessage(getString(R.string.Student_not_found));
        }
        // This runs in both branches, so an empty result also clears rows that were on screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Keeps the keyboard from staying open when the fragment is no longer in front.
        DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When hidden, everything a search left behind is cleared so the next showing starts
        // blank. When shown again, the field takes focus and the keyboard is requested.
        if(hidden){
            DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
            mEtQuery.setText("");
            entities.clear();
            adapter.notifyDataSetChanged();
            mTvTotal.setText("0");
        }else{
            focusAndShowKeyboard();
        }
    }

    private void focusAndShowKeyboard() {
        // The field is made focusable in touch mode before requestFocus, since focus requests are
        // refused by views that are not. showSoftInput then asks the input method to open for it.
        mEtQuery.setFocusable(true);
        mEtQuery.setFocusableInTouchMode(true);
        mEtQuery.requestFocus();

        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtQuery,0);
    }

    @Override
    public void clearQueryResult() {
        resetView();
    }

    /**
     * Setting the same adapter again, instead of calling notifyDataSetChanged, makes the
     * RecyclerView drop its current rows and rebind from the now empty list.
     */
    public void resetView() {
        entities.clear();
        mRecyclerView.setAdapter(adapter);
        mTvTotal.setText("0");
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit(){
        // Each ticked entry adds its value plus a trailing separator. For ticked users 12 and 34
        // named A and B, studentIds becomes "12,34," and tags becomes "A、B、".
        String tags = "";
        String studentIds = "";
        for(int i=0;i< entities.size();i++){
            if (entities.get(i).isChecked()) {
                studentIds += entities.get(i).getUserId() + ",";
                tags += entities.get(i).getName() + "、";
            }
        }

        // An empty id string means nothing was ticked, so the user is asked to pick a student and
        // the screen stays open.
        if(studentIds.length() == 0){
            showMessage(getString(R.string.Please_select_a_student));
        }else{
            // The ids and names are posted before the activity finishes, so receivers get the
            // selection even though this screen then closes.
            EventBus.getDefault().post(new EventMessage(false, null, studentIds, tags));

            getActivity().finish();
        }
    }

}
