/*
 * Shows one teacher's profile, pay figures and classes, and links from there to calling, editing
 * and hour-price screens. Dagger injection gives it a presenter and an RxPermissions instance.
 * initView reads the teacher id from the Intent and wires the list and click handlers, then
 * initData asks the presenter to load that teacher. The presenter answers through
 * showTeacherDetails, which fills the views and caches the loaded entity and phone number for
 * later clicks. EventBus events sent while the screen is open either close it or reload the same
 * teacher, and the registration made in initView is released in onDestroy.
 */
package com.torremex.b.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.IntValueHolderB;
import com.torremex.b.app.modules.course.ui.activity.HourPriceActivity;
import com.torremex.b.app.modules.teacher.contract.TeacherDetailsContract;
import com.torremex.b.app.modules.teacher.component.TeacherDetailsComponent;
import com.torremex.b.app.modules.teacher.di.TeacherDetailsModule;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.presenter.TeacherDetailsPresenter;
import com.torremex.b.app.modules.teacher.ui.adapter.TeacherDetailsCourseAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherDetailsActivity extends BaseToolbarActivity<TeacherDetailsPresenter> implements TeacherDetailsContract.View {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.image_call)
    ImageView mImageCall;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_finance_2)
    TextView mTvFinance_2;
    @BindView(R.id.tv_finance_3)
    TextView mTvFinance_3;
    @BindView(R.id.tv_other_phone)
    TextView mTvOtherPhone;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_Enrolment)
    TextView mTvEnrolment;
    @BindView(R.id.tv_nowMonthDX)
    TextView mTvNowMonthDX;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_finance_0)
    TextView mTvFinance_0;
    @BindView(R.id.tv_finance_1)
    TextView mTvFinance_1;
    /**
     * Package-private so the generated injector can assign it; it is passed to
     * PermissionUtils.callPhone and cleared in onDestroy.
     */
    RxPermissions rxPermissions;
    /**
     * Stays null until showTeacherDetails runs, and the call button ignores taps until then.
     */
    private String mobile;
    /**
     * The last loaded entity, reused by the edit menu and the hour-price details link; it is null
     * before the first load.
     */
    private TeacherListEntity teacher;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module holding this view and injects the annotated members,
        // including mPresenter used by initData.
        TeacherDetailsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .teacherDetailsModule(new TeacherDetailsModule(this))
                .build()
                .inject(this);
    }

    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_ksf_details)
    TextView tvKsfDetails;
    @BindView(R.id.tv_ksf)
    TextView tvKsf;
    @BindView(R.id.tv_course)
    TextView tvCourse;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher_details; //设置View
    }

    @Override
    public void initView() {
        // The extra keys must match the spelling the launching screen uses; a missing extra leaves
        // teacherId null, and that null is then passed to loadTeacherDetails.
        teacherId = getIntent().getStringExtra("TeacerId");
        teacherName = getIntent().getStringExtra("TeacerName");
        // The adapter and showTeacherDetails share courseClassList, so the list is changed in
        // place and then notifyDataSetChanged is called instead of swapping adapters.
        adapter = new TeacherDetailsCourseAdapter(this,courseClassList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls with its parent rather than on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_10dp))
                .showLastDivider()
                .build());

        mImageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mobile == null) return;
                // The dialer opens only after the permission request succeeds, and both failure
                // callbacks do nothing, so a denied request ends silently.
                PermissionUtils.callPhone(new PermissionUtils.RequestPermission(){
                    @Override
                    public void onRequestPermissionSuccess() {
                        //激活拨号键盘
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobile));
                        startActivity(intent);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                },rxPermissions);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the hour-price child view react. For course "Math" in class "A1"
                // with hourPrice 50, the extras are title "Math A1" and courseHour "50 " followed
                // by the class-hour unit string.
                if(view.getId()== R.id.tv_course_hourPrice){//课程课时
                    Intent intent = new Intent(getActivity(), TeacherCourseHourActivity.class);
                    intent.putExtra("classId",courseClassList.get(position).getClassId());
                    intent.putExtra("teacherId", teacherId);
                    intent.putExtra("teacherName", teacherName);
                    intent.putExtra("title", courseClassList.get(position).getCourseName() + " " + courseClassList.get(position).getClassName());
                    intent.putExtra("courseHour", courseClassList.get(position).getHourPrice() + " " + getString(R.string.Yuan_class_hour));
                    AppUtils.startActivity(getActivity(), intent);
                }
            }
        });
        // Paired with unregister in onDestroy; onMessageEvent only receives events while this
        // registration is active.
        EventBus.getDefault().register(this);
    }

    private String teacherId;
    private String teacherName;
    @Override
    public void initData(Bundle savedInstanceState) {
        // Depends on teacherId, which initView sets, so initView must run first.
        mPresenter.loadTeacherDetails(teacherId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 拥有编辑权限才显示入口
        if(AuthenticationUtils.hasPermission("app:teacher:edit")) {
            // Without the edit permission no menu is inflated, so onOptionsItemSelected never sees
            // action_edit.
            getMenuInflater().inflate(R.menu.menu_edit, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // 编辑教师信息
            Intent intent = new Intent(this, TeacherAddActivity.class);
            // Passes the cached entity, which is still null if details have not loaded yet.
            intent.putExtra("TeacherObj", teacher);
            AppUtils.startActivity(this, intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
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

    private List<TeacherListEntity.CourseClassListBean> courseClassList=new ArrayList<>();
    private TeacherDetailsCourseAdapter adapter;
    @Override
    public void showTeacherDetails(TeacherListEntity teacherListEntity) {
        // Caching these lets the call button, the edit menu and the details link act on the loaded
        // teacher.
        this.mobile = teacherListEntity.getMobile();
        this.teacher = teacherListEntity;
        mTvName.setText(teacherListEntity.getName());
        // Only the string "1" selects full time; any other value, null included, shows part time.
        mTvWorkType.setText(getString("1".equals(teacherListEntity.getWorkType()) ? R.string.full_time : R.string.part_time));
        // For example, a royalty rate of 15 is shown as "15%".
        mTvEnrolment.setText(teacherListEntity.getRoyaltyRatePercent() + "%");
        mTvNowMonthDX.setText(getString(R.string.currency_symbol) + teacherListEntity.getBasicSalary());
        mTvContact.setText(teacherListEntity.getMobile());
        tvZw.setText(teacherListEntity.getZw());

        // The finance views put a space between the currency symbol and the amount, while the
        // basic salary above does not, so "¥" and 3000 appear here as "¥ 3000".
        mTvFinance_0.setText(getString(R.string.currency_symbol) +" " + teacherListEntity.getNowMonthKsf());

        mTvFinance_1.setText(getString(R.string.currency_symbol) +" " +teacherListEntity.getNowMonthTc());

        mTvFinance_2.setText(getString(R.string.currency_symbol) +" " +teacherListEntity.getMonthNopaySalary());

        mTvFinance_3.setText(getString(R.string.currency_symbol) +" " +teacherListEntity.getYearPaySalary());
        mTvLastMonthFinance_0.setText(getString(R.string.currency_symbol) +" " +teacherListEntity.getLastMonthKsf());

        mTvLastMonthFinance_1.setText(getString(R.string.currency_symbol) +" " +teacherListEntity.getLastMonthTc());

        mTvLastMonthFinance_2.setText(getString(R.string.currency_symbol) +" " +teacherListEntity.getLastMonthpaySalary());
        mTvOtherPhone.setText(teacherListEntity.getEmergencyPhone());
        mTvRemark.setText(teacherListEntity.getRemarks());
        mTvBirthday.setText(teacherListEntity.getBirthDay());
        mTvSex.setText(teacherListEntity.getSex());
        // The rows are replaced only when the new list has items; a null or empty list leaves the
        // current rows as they are.
        if(teacherListEntity.getCourseClassList()!=null&&teacherListEntity.getCourseClassList().size()>0){
            courseClassList.clear();
            courseClassList.addAll(teacherListEntity.getCourseClassList());
            adapter.notifyDataSetChanged();
        }
        // The course section title follows the rows actually shown, not just the latest response.
        if(courseClassList.size()==0){
            tvCourseTitle.setVisibility(View.GONE);
        }else {
            tvCourseTitle.setVisibility(View.VISIBLE);
        }

        // Teachers with advanced set to "1" get a details link instead of a flat price. Otherwise
        // the flat price is shown, and a null hourPrice leaves the text from any earlier load in
        // place.
        if("1".equals(teacherListEntity.getAdvanced())){
            tvKsf.setVisibility(View.GONE);
            tvKsfDetails.setVisibility(View.VISIBLE);
        }else {
            if(teacherListEntity.getHourPrice()!=null){
                tvKsf.setText(teacherListEntity.getHourPrice()+ " "+getString(R.string.Yuan_class_hour));
            }
            tvKsf.setVisibility(View.VISIBLE);
            tvKsfDetails.setVisibility(View.GONE);
        }
        // Joins the course names with commas and drops the trailing one, so "Math" and "Art" first
        // build "Math,Art," and end as "Math,Art". A null or empty list clears the view.
        String courses="";
        if(teacherListEntity.getCourseList()!=null&&teacherListEntity.getCourseList().size()>0){
            for(int i=0;i<teacherListEntity.getCourseList().size();i++){
                courses+=teacherListEntity.getCourseList().get(i).getCourseName()+",";
            }

            if(courses.length()>0){
                courses= courses.substring(0,courses.length()-1);
            }
        }
        tvCourse.setText(courses);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the injected permission helper along with the screen.
        this.rxPermissions = null;
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread. An event whose value equals defaultValue closes the screen, and any
     * other value reloads the same teacher's details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueHolderB message) {
        if(message.getValue()== IntValueHolderB.defaultValue){
            finish();
        }else {
            mPresenter.loadTeacherDetails(teacherId);
        }
    }

    @BindView(R.id.tv_LastMonth_finance_0)
    TextView mTvLastMonthFinance_0;
    @BindView(R.id.tv_LastMonth_finance_1)
    TextView mTvLastMonthFinance_1;
    @BindView(R.id.tv_LastMonth_finance_2)
    TextView mTvLastMonthFinance_2;
    /**
     * Opens the hour-price screen in read-only mode with the loaded pricing fields; before any
     * load the screen opens without those extras.
     */
    @OnClick(R.id.tv_ksf_details)
    void checkedKsfDetails(){
        Intent intent = new Intent(TeacherDetailsActivity.this, HourPriceActivity.class);
        if(teacher!=null){
            intent.putExtra("readOnly",true);
            intent.putExtra("advanced",teacher.getAdvanced());
            intent.putExtra("hourPrice",teacher.getHourPrice());
            intent.putExtra("classPersonNum",teacher.getClassPersonNum());
            intent.putExtra("incrementFee",teacher.getIncrementFee());
            intent.putExtra("incrementMax",teacher.getIncrementMax());
        }
        AppUtils.startActivity(this, intent);
    }

    /**
     * Gives the view contract and the helpers used here this activity as their context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
