/*
 * Lets the user pick one student and returns the choice over the EventBus. The presenter delivers
 * students in groups, each under a pinyin initial. showStudents flattens the groups into one list
 * for the main adapter and records in indexMap the flat position where each group starts; the
 * index bar scrolls by it and the item decoration receives it. Search works as in the class
 * picker: searchStudents with a keyword fills a second, ungrouped list shown in mRecyclerView2.
 * Tapping a row in either list posts a StudentCourseHolder whose class slot is null and finishes
 * the host activity.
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
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.timetable.contract.StudentListContract;
import com.torremex.b.app.modules.timetable.component.DaggerSelectStudentComponent;
import com.torremex.b.app.modules.timetable.di.SelectStudentModule;
import com.torremex.b.app.modules.timetable.presenter.TimetableSelectStudentPresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.StudentSelectAdapter;
import com.torremex.b.app.widget.CleanableEditText;
import com.torremex.b.app.widget.FloatingBarItemDecoration;
import com.torremex.b.app.widget.IndexBar;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectStudentFragment extends BaseFragment<TimetableSelectStudentPresenter> implements StudentListContract.StudentListView {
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
    @BindView(R.id.rl_1)
    RelativeLayout rl1;

    private String keyword;

    private StudentSelectAdapter studentAdapter;
    private StudentSelectAdapter searchStudentAdapter;

    /**
     * Kept so index-bar touches can scroll the main list. It is assigned in initData.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Raw groups from the last showStudents call, each holding an initial and its students.
     */
    private List<StudentListEntity> studentList = new ArrayList<>();

    /**
     * Flattened students shown by studentAdapter, in the order the groups arrived.
     */
    private List<StudentListEntity.StudentListBean> studentBeanList = new ArrayList<>();
    /**
     * Maps the flat position of each group's first student to that group's initial. LinkedHashMap
     * keeps insertion order, so the scan and the index bar both follow the order of the groups.
     */
    private LinkedHashMap<Integer, String> indexMap = new LinkedHashMap<>();
    /**
     * Search results, flattened from all returned groups.
     */
    private List<StudentListEntity.StudentListBean> searchStudentBeans = new ArrayList<>();//学生
    private Map<String,StudentListEntity.StudentListBean> searchStudentMap = new HashMap<>();

    public SelectStudentFragment() {
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSelectStudentComponent.builder().appComponent(appComponent).selectStudentModule(new SelectStudentModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_timetable_student_select, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        studentAdapter = new StudentSelectAdapter(getActivity(),studentBeanList);
        mRecyclerView.setAdapter(studentAdapter);
        mRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(getActivity()));
        // The decoration receives indexMap, which stays empty until showStudents fills it.
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(getActivity(), indexMap));

        // The listener scans indexMap in group order, and the first position whose initial equals
        // the touched letter wins. An offset of 0 puts that row at the top. A letter with no entry
        // scrolls nothing.
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                /*================================当手指按下的时候移动RecyclerView到相应的位置================================*/
                for (Integer position : indexMap.keySet()) {
                    if (indexMap.get(position).equals(letter)) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                        break;
                    }
                }
            }
        });

        // Both a row tap and a child tap post the student in the first slot of StudentCourseHolder
        // with a null class, then close the host activity.
        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new StudentCourseHolder((StudentListEntity.StudentListBean)studentAdapter.getData().get(position),null));
                getActivity().finish();

            }
        });
        studentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new StudentCourseHolder((StudentListEntity.StudentListBean)studentAdapter.getData().get(position),null));
                getActivity().finish();
            }
        });


        /*================================搜索================================*/
        searchStudentAdapter = new StudentSelectAdapter(getActivity(),searchStudentBeans);
        // Search list, with no index decoration.
        mRecyclerView2.setAdapter(searchStudentAdapter);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Same selection behaviour as the main list, read from the search adapter's data.
        searchStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new StudentCourseHolder((StudentListEntity.StudentListBean)searchStudentAdapter.getData().get(position),null));
                getActivity().finish();
            }
        });
        searchStudentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new StudentCourseHolder((StudentListEntity.StudentListBean)searchStudentAdapter.getData().get(position),null));
                getActivity().finish();
            }
        });



        // A null keyword asks for all students, and the answer arrives in showStudents.
        mPresenter.searchStudents(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hides the keyboard when the fragment is no longer visible. Exceptions, such as one from
        // a call made before the views are bound, are printed and ignored.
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
    public void showStudents(PageData<StudentListEntity> pageData) {
        // Everything is rebuilt from scratch. A null page list leaves the rows and the index bar
        // empty.
        studentList.clear();
        if (pageData.getList()!=null){
            studentList.addAll(pageData.getList());
        }
        /*================================清空已有数据================================*/
        indexMap.clear();
        studentBeanList.clear();
        // findCount is the flat position of the next student to be added. For example, group A
        // with 2 students and group B with 3 give indexMap {0:A, 2:B} and five rows. A group with
        // no students records its initial at the next group's start, and the next group's put on
        // the same key replaces it, so only the later initial stays. An empty last group keeps a
        // key equal to the row count.
        int findCount = 0;
        for (int i = 0; i < studentList.size(); i++) {
            indexMap.put(findCount, studentList.get(i).getPinyinFirst());
            for (StudentListEntity.StudentListBean persons : studentList.get(i).getStudentList()) {
                findCount++;
                studentBeanList.add(persons);
            }
        }
        // The navigators are a new list of the initials in group order; indexMap itself remains
        // the lookup for scrolling.
        indexBar.setNavigators(new ArrayList<>(indexMap.values()));

        // Notified once, after the flat list is complete.
        studentAdapter.notifyDataSetChanged();

        /*================================判断是否显示空视图================================*/
        if (studentAdapter.getData().size() == 0){
            // Shown only when no group had any student.
            showStudentEmptyView();
        }

    }

    @Override
    public void appendStudents(PageData<StudentListEntity> pageData) {
        // Each search replaces the previous results. Groups are concatenated without their
        // initials, so the search list has no index.
        searchStudentBeans.clear();
        if (pageData.getList()!=null){
            for (int i = 0; i < pageData.getList().size(); i++) {
                searchStudentBeans.addAll(pageData.getList().get(i).getStudentList());
            }
        }

        // Set before the refresh so the rebound rows already have the keyword.
        searchStudentAdapter.setKeyword(keyword);
        searchStudentAdapter.notifyDataSetChanged();

        /*================================判断是否显示空视图================================*/
        if (searchStudentAdapter.getData().size() == 0){
            showSearchStudentEmptyView();
        }
    }

    public void showStudentEmptyView() {
        // The parent is passed only for layout params. attachToRoot is false because the adapter
        // hosts this view.
        View notDataView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        ((TextView) notDataView.findViewById(R.id.tv_title)).setText(R.string.No_student_optional);
        ((TextView) notDataView.findViewById(R.id.tv_content)).setText(R.string.Please_enter_the_student_information_first_then_temporarily_transfer_the_class);
        // Footers are removed before the empty view is set.
        studentAdapter.removeAllFooterView();
        studentAdapter.setEmptyView(notDataView);
        // Setting the adapter again makes the RecyclerView rebuild its rows with the empty view.
        mRecyclerView.setAdapter(studentAdapter);
    }

    public void showSearchStudentEmptyView() {
        // Same as showStudentEmptyView but for search, with a not-found title and a blank second
        // line.
        View notDataView = LayoutInflater.from(mRecyclerView2.getContext())
                .inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView2.getParent(), false);
        notDataView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        ((TextView) notDataView.findViewById(R.id.tv_title)).setText(R.string.The_student_information_was_not_queried);
        ((TextView) notDataView.findViewById(R.id.tv_content)).setText("");
        searchStudentAdapter.removeAllFooterView();
        searchStudentAdapter.setEmptyView(notDataView);
        mRecyclerView2.setAdapter(searchStudentAdapter);
    }

    @OnClick(R.id.cet_search)
    void onClickSwitchView() {
        // Enters search mode by swapping the main area for the search list and the cancel button.
        rl1.setVisibility(View.GONE);
        mRecyclerView2.setVisibility(View.VISIBLE);
        tvCancelQuery.setVisibility(View.VISIBLE);


        /*================================输入框是否可编辑================================*/
        if (!cetSearch.requestFocus()){
            // Reached only when requestFocus failed, as after onClickCancelQueryView made the
            // field unfocusable. Old results are cleared, the field is made focusable, focused and
            // given the keyboard, and the cursor goes to the end. If the field already has focus,
            // the current results are kept.
            searchStudentBeans.clear();
            searchStudentAdapter.notifyDataSetChanged();
            // Empties the adapter's empty-view container so an earlier not-found message is not
            // left showing.
            if(searchStudentAdapter.getEmptyViewCount()>0){
                ((FrameLayout)searchStudentAdapter.getEmptyView()).removeAllViews();    //消除空数据视图
            }

            cetSearch.setFocusable(true);
            cetSearch.setFocusableInTouchMode(true);
            cetSearch.requestFocus();
            cetSearch.findFocus();
            DeviceUtils.showSoftKeyboard(getActivity(), cetSearch);
            cetSearch.setSelection(cetSearch.getText().length());
            searchStudentMap.clear();
        }


    }

    @OnFocusChange(R.id.cet_search)
    void OnFocuswitchView(boolean focus) {
        // Focus gained by any route also enters search mode. The reset block is skipped then,
        // because the field already has focus.
        if (focus) {
            onClickSwitchView();
        }
    }

    @OnClick(R.id.tv_cancel_query)
    void onClickCancelQueryView() {
        // Leaves search mode. Making the field unfocusable lets the next onClickSwitchView run its
        // reset block.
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
        // Empty text only prompts and starts no search. true is returned on both paths so the
        // editor action is consumed.
        if(TextUtils.isEmpty(cetSearch.getText().toString())){
            showMessage(getString(R.string.Please_enter_the_student_name_to_search_for_the_specified_student));
            return true;
        }
        searchStudentMap.clear();
        // Stored before the request so appendStudents can give it to the search adapter.
        keyword = cetSearch.getText().toString();
        DeviceUtils.hideSoftKeyboard(getActivity(), cetSearch);
        mPresenter.searchStudents(keyword);

        return true;
    }
}
