/*
 * Lets the user pick one class of a course and hands the choice to whoever listens on the
 * EventBus. initData reads the course id, sets up two lists that use the same adapter type, and
 * asks the presenter for every class by passing a null keyword. The presenter answers through
 * showCourseClasses for the full list and through appendCourseClasses for search results. Search
 * mode hides rl1 and shows the second list, and cancelling reverses that. A tap on a row in either
 * list posts a StudentCourseHolder whose first slot is null and finishes the host activity, so
 * making a choice closes the screen.
 */
package com.torremex.b.app.modules.timetable.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.StudentCourseHolder;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.timetable.contract.CourseClassListContract;
import com.torremex.b.app.modules.timetable.component.DaggerSelectClassComponent;
import com.torremex.b.app.modules.timetable.di.SelectClassModule;
import com.torremex.b.app.modules.timetable.presenter.TimetableSelectClassPresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.CourseClassAdapter;
import com.torremex.b.app.widget.CleanableEditText;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DeviceUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectClassFragment extends BaseFragment<TimetableSelectClassPresenter> implements CourseClassListContract.CourseClassListView{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cet_search)
    CleanableEditText cetSearch;
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;

    /**
     * Read from the fragment arguments in initData and passed to every presenter load: the first
     * full load and each search.
     */
    private String courseId;
    /**
     * Last submitted search text. It is set only in onEditorAction and handed to
     * searchAdapter.setKeyword when results arrive.
     */
    private String keyword;
    private CourseClassAdapter classAdapter;

    /**
     * Data of classAdapter. showCourseClasses clears and refills it and then notifies
     * classAdapter.
     */
    private List<CouseClassEntity> classList = new ArrayList<>();


    private CourseClassAdapter searchAdapter; //搜索

    /**
     * Data of searchAdapter. Each search result replaces its contents wholesale.
     */
    private List<CouseClassEntity> searchClassList = new ArrayList<>();

    private Map<String,CouseClassEntity> classMap = new HashMap<>();

    public SelectClassFragment() {
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component around a module that holds this view and injects mPresenter. This
        // must happen before initData, which calls mPresenter.
        DaggerSelectClassComponent.builder().appComponent(appComponent).selectClassModule(new SelectClassModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.activity_timetable_class_select, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Precondition: the fragment needs an arguments bundle. Without one, getArguments() is
        // null and this line throws. A missing "CourseId" key only yields null, which is passed on
        // to loadClasses.
        courseId = getArguments().getString("CourseId");


        classAdapter = new CourseClassAdapter(getActivity(),classList);
        mRecyclerView.setAdapter(classAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the full list gets a divider; the search list in mRecyclerView2 has none.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.divider_color_55dddddd)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        // A row tap and a child-view tap do the same thing. The class at position goes into the
        // second slot of StudentCourseHolder, the student slot stays null, and the host activity
        // is finished.
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new StudentCourseHolder(null, (CouseClassEntity) classAdapter.getData().get(position)));
                getActivity().finish();
            }
        });
        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                EventBus.getDefault().post(new StudentCourseHolder(null, (CouseClassEntity) classAdapter.getData().get(position)));
                getActivity().finish();

            }
        });


        // Search results list, which stays hidden until onClickSwitchView shows it.
        searchAdapter = new CourseClassAdapter(getActivity(),searchClassList);
        mRecyclerView2.setAdapter(searchAdapter);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Same selection behaviour as the full list, but it reads from searchAdapter's data.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new StudentCourseHolder(null, (CouseClassEntity) searchAdapter.getData().get(position)));
                getActivity().finish();
            }
        });
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new StudentCourseHolder(null, (CouseClassEntity) searchAdapter.getData().get(position)));
                getActivity().finish();
            }
        });
        // A null keyword asks for all classes of the course, and the answer comes back through
        // showCourseClasses.
        mPresenter.loadClasses(courseId,null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hides the keyboard when the fragment stops being visible. This hint can arrive before
        // the views are bound or the fragment is attached, so any exception is only printed.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            try {
                DeviceUtils.hideSoftKeyboard(getActivity(), cetSearch);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
    public void showCourseClasses(PageData<CouseClassEntity> pageData) {
        // Replaces rather than merges. The list is cleared first, and a null page list leaves it
        // empty.
        classList.clear();
        if (pageData.getList()!=null){
            classList.addAll(pageData.getList());
        }
        classAdapter.notifyDataSetChanged();

        /*================================判断是否显示空视图================================*/
        if (classAdapter.getData().size() == 0){
            // The emptiness check runs after the refresh, so an empty result shows the no-class
            // message in place of rows.
            showClassEmptyView();
        }


    }

    @Override
    public void appendCourseClasses(PageData<CouseClassEntity> pageData) {
        // Despite the method name, each search result replaces the previous one, and a null page
        // list empties the search list.
        searchClassList.clear();
        if (pageData.getList()!=null){
            searchClassList.addAll(pageData.getList());
        }

        // The keyword is handed over before the refresh, so the rebound rows already have it.
        searchAdapter.setKeyword(keyword);
        searchAdapter.notifyDataSetChanged();

        /*================================判断是否显示空视图================================*/
        if (searchAdapter.getData().size() == 0){
            showSearchEmptyView();
        }


    }

    public void showClassEmptyView() {
        // The parent is passed only so the inflated view gets matching layout params. attachToRoot
        // is false because the adapter hosts this view.
        View notDataView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        ((TextView) notDataView.findViewById(R.id.tv_title)).setText(R.string.No_class_available);
        ((TextView) notDataView.findViewById(R.id.tv_content)).setText(R.string.Please_enter_the_class_information_first_then_select);
        // Footers are removed before the empty view is set.
        classAdapter.removeAllFooterView();
        classAdapter.setEmptyView(notDataView);
        // Setting the adapter again makes the RecyclerView rebuild its rows, now with the empty
        // view.
        mRecyclerView.setAdapter(classAdapter);
    }

    public void showSearchEmptyView() {
        // Same as showClassEmptyView but for search, with a not-found title and a blank second
        // line.
        View notDataView = LayoutInflater.from(mRecyclerView2.getContext())
                .inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView2.getParent(), false);
        notDataView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        ((TextView) notDataView.findViewById(R.id.tv_title)).setText(R.string.The_class_information_was_not_queried);
        ((TextView) notDataView.findViewById(R.id.tv_content)).setText("");
        searchAdapter.removeAllFooterView();
        searchAdapter.setEmptyView(notDataView);
        mRecyclerView2.setAdapter(searchAdapter);
    }

    @OnClick(R.id.cet_search)
    void onClickSwitchView() {
        // Enters search mode: the full-list area goes away, and the search list and cancel button
        // appear.
        rl1.setVisibility(View.GONE);
        mRecyclerView2.setVisibility(View.VISIBLE);
        tvCancelQuery.setVisibility(View.VISIBLE);


        /*================================输入框是否可编辑================================*/
        if (!cetSearch.requestFocus()){
            // Reached only when requestFocus failed, as happens after onClickCancelQueryView made
            // the field unfocusable. Old results are cleared, the field is made focusable, focused
            // and given the keyboard, and the cursor is put at the end. When the field already has
            // focus this block is skipped, so repeated taps keep the current results.
            searchClassList.clear();
            searchAdapter.notifyDataSetChanged();
            // Clears the children of the adapter's empty-view container, so an earlier not-found
            // message doesn't sit over the now-empty list.
            if(searchAdapter.getEmptyViewCount()>0){
                ((FrameLayout)searchAdapter.getEmptyView()).removeAllViews();    //消除空数据视图
            }

            cetSearch.setFocusable(true);
            cetSearch.setFocusableInTouchMode(true);
            cetSearch.requestFocus();
            cetSearch.findFocus();
            DeviceUtils.showSoftKeyboard(getActivity(), cetSearch);
            cetSearch.setSelection(cetSearch.getText().length());
            classMap.clear();
        }


    }

    @OnFocusChange(R.id.cet_search)
    void OnFocuswitchView(boolean focus) {
        // Gaining focus by any route also enters search mode. Because the field then already has
        // focus, onClickSwitchView skips its reset block.
        if (focus) {
            onClickSwitchView();
        }

    }

    @OnClick(R.id.tv_cancel_query)
    void onClickCancelQueryView() {
        // Leaves search mode. The field is emptied and made unfocusable, which is what lets the
        // next onClickSwitchView run its reset block.
        mRecyclerView2.setVisibility(View.GONE);
        rl1.setVisibility(View.VISIBLE);
        tvCancelQuery.setVisibility(View.GONE);
        DeviceUtils.hideSoftKeyboard(getActivity(), cetSearch);
        cetSearch.setText(null);


        cetSearch.setFocusable(false);
        cetSearch.setFocusableInTouchMode(false);

    }

    @OnEditorAction(R.id.cet_search)
    boolean onEditorAction() {
        // Empty text only shows a prompt and starts no search. Returning true on both paths
        // consumes the editor action.
        if(TextUtils.isEmpty(cetSearch.getText().toString())){
            showMessage(getString(R.string.Enter_the_class_name));
            return true;
        }
        classMap.clear();
        // Stored before the request so appendCourseClasses can pass it to the adapter.
        keyword = cetSearch.getText().toString();
        DeviceUtils.hideSoftKeyboard(getActivity(), cetSearch);
        mPresenter.loadClasses(courseId,keyword);

        return true;
    }
}
