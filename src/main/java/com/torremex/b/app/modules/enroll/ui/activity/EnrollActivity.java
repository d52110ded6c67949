/*
 * Runs the enrollment form. It collects a student's details, course and class, card package,
 * discount, payment type, source and dates, builds an EnrollAddQo from them and hands it to the
 * injected presenter. On every resume the presenter reloads course and card data, which arrives in
 * showEnrollResult and feeds the course and card pickers. Other screens report back through
 * EventBus events for the chosen student, discount, phone country and finish requests, so the
 * activity registers in initView and unregisters in onDestroy. The paid amount is recomputed from
 * the card price and the discount whenever either changes, and submitEnroll checks the required
 * fields before sending.
 */
package com.torremex.b.app.modules.enroll.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.EnrollSuccessHolder;
import com.torremex.b.app.event.PreferentialHolder;
import com.torremex.b.app.event.FinishPageHolder;
import com.torremex.b.app.event.SmsCountryHolder;
import com.torremex.b.app.event.StudentSelectHolder;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.ui.activity.CourseEditActivity;
import com.torremex.b.app.modules.enroll.contract.EnrollContract;
import com.torremex.b.app.modules.enroll.di.EnrollComponentImpl;
import com.torremex.b.app.modules.enroll.di2.EnrollModule;
import com.torremex.b.app.modules.enroll.model.entity.EnrollEntity;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import com.torremex.b.app.modules.enroll.presenter.EnrollPresenter;
import com.torremex.b.app.modules.enroll.ui.activity.select.SelectDiscountActivity;
import com.torremex.b.app.modules.enroll.ui.cardtype.CardTypeDialog;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.setmeal.ui.activity.SetmealAddActivity;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.b.app.modules.user.ui.activity.SmsCountryActivity;
import com.torremex.b.app.widget.dialog.NoDataDialog;
import com.torremex.b.app.widget.dialog.RepeatTipsDialog;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.NewSingleResidDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.b.app.widget.dialog.single.SingleItemResidEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The selected* fields and lists are filled separately by pickers and events, and submitEnroll
 * reads them all together.
 */
public class EnrollActivity extends BaseToolbarActivity<EnrollPresenter> implements EnrollContract.View {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_emergency_phone)
    EditText mEtEmergencyPhone;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.et_totalPay)
    EditText mEtTotalPay;

    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_card_list)
    TextView mTvCardList;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.tv_discountList)
    TextView mTvDiscountList;
    @BindView(R.id.tv_date)
    TextView mTvdate;
    @BindView(R.id.ll_class)
    LinearLayout mllClass;
    @BindView(R.id.view_class)
    View mViewClass;

    @BindView(R.id.rb_sex_0)
    RadioButton rbSex0;
    @BindView(R.id.rb_sex_1)
    RadioButton rbSex1;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;
    @BindView(R.id.tv_source)
    TextView tvSource;


    /**
     * Id of a student picked on another screen. It stays null for a student typed by hand and is
     * sent as is.
     */
    private String userId;
    /**
     * Card types from the last load. It is null until a load returns a card list, and while null
     * the package click shows the no-package dialog instead.
     */
    private List<EnrollEntity.CardTypeListBean> cardTypeList;
    private CardTypeDialog cardDialog;

    /**
     * Starts as an empty card so submitEnroll can read its id and name before any pick; null
     * values there become empty strings.
     */
    private EnrollEntity.CardTypeListBean.CardListBeanX selectedCard = new EnrollEntity.CardTypeListBean.CardListBeanX();

    private List<SingleItemEntity> classItems;
    private List<SingleItemEntity> courseItems;
    /**
     * Set to null whenever a new course is picked, which is why every read of it checks for null.
     */
    private SingleItemEntity selectedClass = new SingleItemEntity();
    private SingleItemEntity selectedCourse = new SingleItemEntity();
    /**
     * Fields whose soft keyboard is hidden before submitting.
     */
    private List<View> inputViews = new ArrayList();

    /**
     * Current discount. Null means no discount, both at start and after the no-discount entry is
     * chosen.
     */
    private PreferentialEntity preferential;
    /**
     * Last amount after discount. Only the discount branch of updateTotalPay and the no-discount
     * event write it.
     */
    private double payAmount = 0;
    /**
     * Price of the chosen card, parsed from its text. It stays 0 until a card is picked, which
     * makes updateTotalPay skip the discount.
     */
    private double cardPrice = 0;

    /**
     * Taken once when the activity object is created. It gives the start-date picker its first
     * date and the birthday picker its upper limit.
     */
    private Calendar calendar = Calendar.getInstance();
    private DatePickerDialog startDatePicker;
    private DatePickerDialog birthdayDatePicker;
    private NewSingleDialog classDialog;
    private NewSingleDialog courseDialog;

    /**
     * Payment code and its label resource, kept in step by onClickSelectPayTypeList; method 1 is
     * the default.
     */
    private String payType = "1";
    private int payTypeNameRes = R.string.Payment_method_1;
    private NoDataDialog noCourseDialog;
    private NoDataDialog noPackageDialog;
    private EnrollAddQo enrollQo;
    private RepeatTipsDialog repeatTipsDialog;
    private SmsCountryEntity.SmsCountryListBean smsCountry;
    /**
     * Filled in initView with ids 1 to 8. selectedSource stays null until the user picks one, and
     * until then the source fields are sent as null.
     */
    private List<SingleItemResidEntity> sourceItems = new ArrayList<>();
    private NewSingleResidDialog sourceDialog;
    private SingleItemResidEntity selectedSource;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the enroll component with this activity as the view and injects mPresenter, which
        // onResume and both submit paths use.
        EnrollComponentImpl.builder()
                .appComponent(appComponent)
                .enrollModule(new EnrollModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Keyboard targets for submitEnroll.
        inputViews.add(mEtName);
        inputViews.add(mEtPhone);
        inputViews.add(mEtEmergencyPhone);
        inputViews.add(mEtRemarks);
        inputViews.add(mEtTotalPay);

        // Each source pairs the code that is sent as dataFrom with the text resource shown in the
        // picker and label.
        sourceItems.add(new SingleItemResidEntity("1", R.string.data_source_1));
        sourceItems.add(new SingleItemResidEntity("2", R.string.data_source_2));
        sourceItems.add(new SingleItemResidEntity("3", R.string.data_source_3));
        sourceItems.add(new SingleItemResidEntity("4", R.string.data_source_4));
        sourceItems.add(new SingleItemResidEntity("5", R.string.data_source_5));
        sourceItems.add(new SingleItemResidEntity("6", R.string.data_source_6));
        sourceItems.add(new SingleItemResidEntity("7", R.string.data_source_7));
        sourceItems.add(new SingleItemResidEntity("8", R.string.data_source_8));

        // Both empty-data dialogs are built once here. Their confirm buttons open the screens
        // where courses or packages are created, and onResume reloads the lists on return.
        noCourseDialog = new NoDataDialog(this);
        noCourseDialog.setContentVisibility(false);
        noCourseDialog.setTitle(getString(R.string.You_have_not_entered_course_information_yet));
        noCourseDialog.setOnDialogConfirmListener(new NoDataDialog.DialogConfirmListener() {
            @Override
            public void onConfirm() {
                AppUtils.startActivity(getActivity(), CourseEditActivity.class);
            }
        });
        noPackageDialog = new NoDataDialog(this);
        noPackageDialog.setContentVisibility(false);
        noPackageDialog.setTitle(getString(R.string.You_have_not_entered_the_package_information_yet));
        noPackageDialog.setOnDialogConfirmListener(new NoDataDialog.DialogConfirmListener() {
            @Override
            public void onConfirm() {
                AppUtils.startActivity(getActivity(), SetmealAddActivity.class);
            }
        });

        // Registers the onMessageEvent subscribers. onDestroy removes the registration so events
        // stop reaching a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on first start, so the lists pick up data added in the
        // screens this one opens.
        mPresenter.loadEnroll();
    }
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销下注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 学生选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentSelectHolder studentHolder) {
        // A student in the event fills the form and keeps its user id. An event with no student
        // but with selected true closes this screen; selected null or false does nothing.
        if (studentHolder.getStudent() != null) {
            mEtName.setText(studentHolder.getStudent().getName());
            mEtPhone.setText(studentHolder.getStudent().getMobile());
            mEtEmergencyPhone.setText(studentHolder.getStudent().getEmergencyPhone());
            mEtRemarks.setText(studentHolder.getStudent().getRemarks());
            userId=studentHolder.getStudent().getUserId();
        } else {
            if (studentHolder.getSelected() != null) {
                if (studentHolder.getSelected()) {
                    finish();
                }
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_enroll;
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
    public void showError(String errorMsg) {
        Intent intent = new Intent(this, EnrollSuccessActivity.class);
        enrollQo.setUserId(errorMsg);
        intent.putExtra("EnrollObj", enrollQo);
        AppUtils.startActivity(this, intent);

        EventBus.getDefault().post(new EnrollSuccessHolder());
    }

    @Override
    public void showEnrollResult(ResultData<EnrollEntity> data) {
        // A response without data leaves the previous lists untouched.
        if (data.getData() == null) {
            return;
        }
        // A null card list keeps the old cardTypeList; a non-null one replaces it with a fresh
        // copy.
        if (data.getData().getCardTypeList() != null) {
            cardTypeList = new ArrayList();
            if (data.getData().getCardTypeList() != null) {
                cardTypeList.addAll(data.getData().getCardTypeList());
            }
        }
        // Only courses with at least one class become picker items, and each carries its class
        // list as the item object. Even an empty result is a non-null list, so the no-course
        // dialog appears only while the loaded data has no course list at all.
        if (data.getData().getCourseList() != null) {
            courseItems = new ArrayList<>();

            for (EnrollEntity.CourseListBean info
                    : data.getData().getCourseList()) {
                if (info.getClassList() != null &&
                        info.getClassList().size() > 0) {
                    SingleItemEntity item = new SingleItemEntity(
                            info.getId(),
                            info.getName(),
                            info.getClassList()
                    );
                    courseItems.add(item);
                }
            }
        }

    }

    @Override
    public void showAddResult(EnrollAddQo obj, String message) {
        // Asks the user to confirm the same mobile number. The dialog is made once and reused, but
        // its listener is replaced on each call so that it resubmits the latest obj.
        if (repeatTipsDialog == null) {
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(obj.getMobile());
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String smsCode) {
                // Marks the request as confirmed, attaches the entered code, and sends the same
                // object again through the presenter.
                obj.setTwiceSure("1");
                obj.setSmsCode(smsCode);
                mPresenter.addEnroll(obj);
            }
        });
        repeatTipsDialog.show();
    }



    @OnClick(R.id.ll_date)
    void onClickSelectData() {
        // Created on the first click and reused, so it reopens at the last chosen date.
        // submitEnroll later reads the date from this picker, not from the label.
        if (startDatePicker == null) {
            startDatePicker = new DatePickerDialog(
                    this,
                    R.style.MyDatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months count from 0, so month index 0 is shown as 1. The
                            // parts are not zero-padded.
                            mTvdate.setText(
                                    view.getYear() + "-" +
                                            (view.getMonth() + 1) + "-" +
                                            view.getDayOfMonth()
                            );
                        }
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
        }

        startDatePicker.show();
    }

    @OnClick(R.id.ll_birthday)
    void onClickSelectBirthday() {
        // Unlike the start-date picker, this one opens at a fixed starting date instead of the
        // current one.
        if (birthdayDatePicker == null) {
            birthdayDatePicker = new DatePickerDialog(
                    this,
                    R.style.MyDatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            mTvBirthday.setText(
                                    view.getYear() + "-" +
                                            (view.getMonth() + 1) + "-" +
                                            view.getDayOfMonth()
                            );
                        }
                    },
                    2000,
                    0,
                    1
            );

            // Limits birthdays to no later than the time in the calendar field. Any failure in
            // this step is ignored so the dialog still opens.
            try {
                birthdayDatePicker.getDatePicker().setMaxDate(calendar.getTime().getTime());
                birthdayDatePicker.setTitle(null);
            } catch (Exception e) {

            }

        }

        birthdayDatePicker.show();
    }

    @OnClick(R.id.rl_import_student)
    void onClickrlImportStudent() {
        AppUtils.startActivity(this, ImportStudentActivity.class);
    }

    @OnClick(R.id.ll_course)
    void onClickSelectCourse() {
        // Null means no load has yet returned a course list. In that case the user is offered the
        // course-creation screen.
        if (courseItems == null) {
            noCourseDialog.show();
            return;
        }
        // Built once, then given the current course list on every click.
        if (courseDialog == null) {
            courseDialog = new NewSingleDialog(this, getString(R.string.Please_select_a_course));
            courseDialog.setData(courseItems);
            courseDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity entity) {
                    // Picking a course clears the class choice and hides the class row until the
                    // new course's class list is found to be non-empty.
                    selectedCourse = entity;
                    mTvCourse.setText(selectedCourse.getTitle().toString());

                    //班级
                    mllClass.setVisibility(View.GONE);
                    mViewClass.setVisibility(View.GONE);
                    //原数据
                    selectedClass = null;
                    mTvClassName.setText("");
                    if (selectedCourse.getObj() != null) {
                        // The item object holds the course's class list, put there by
                        // showEnrollResult.
                        List<EnrollEntity.CourseListBean.ClassListBean> obj = (List) selectedCourse.getObj();
                        if (obj != null && obj.size() > 0) {
                            mllClass.setVisibility(View.VISIBLE);
                            mViewClass.setVisibility(View.VISIBLE);
                            // Each class becomes an item whose object is the class bean itself.
                            classItems = new ArrayList<>();
                            for (EnrollEntity.CourseListBean.ClassListBean bean : obj) {
                                classItems.add(new SingleItemEntity(bean.getId(), bean.getName(), bean));
                            }
                        }
                    }
                    // An existing class dialog gets the new items. If none exists yet,
                    // onClickSelectClassName builds it from classItems later.
                    if (classDialog != null) {
                        classDialog.setData(classItems);
                    }
                }
            });
        }

        courseDialog.setData(courseItems);
        courseDialog.show();
    }

    @OnClick(R.id.ll_class_name)
    void onClickSelectClassName() {
        // Needs a non-empty class list from a previously picked course.
        if (classItems == null || classItems.size() == 0) {
            showMessage(getString(R.string.No_class_information_please_create_a_class_on_the_homepage));
            return;
        }
        // Built on first use. Later data changes reach it through the course listener.
        if (classDialog == null) {
            classDialog = new NewSingleDialog(this, getString(R.string.Please_select_a_class));
            classDialog.setData(classItems);
            classDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity entity) {
                    selectedClass = entity;
                    mTvClassName.setText(selectedClass.getTitle().toString());
                }
            });
        }

        classDialog.show();
    }

    @OnClick(R.id.ll_card_list)
    void onClickSelectCardList() {
        if (cardTypeList == null) {
            noPackageDialog.show();
            return;
        }
        if (cardDialog == null) {
            cardDialog = new CardTypeDialog(this);
            cardDialog.setCardTypes(cardTypeList);
            cardDialog.setOnCardSelectedListener(new CardTypeDialog.OnCardSelectedListener() {
                @Override
                public void onCardSelected(EnrollEntity.CardTypeListBean.CardListBeanX card) {
                    // A new card replaces the price and recomputes the paid amount with the
                    // current discount.
                    selectedCard = card;
                    mTvCardList.setText(selectedCard.getName());
                    cardPrice = Double.parseDouble(selectedCard.getPrice());
                    updateTotalPay();
                }
            });
        }

        // Set again on each click so a reused dialog shows the cards from the latest load.
        cardDialog.setCardTypes(cardTypeList);
        cardDialog.show();
    }

    @OnClick(R.id.ll_discountList)
    void onClickSelectDiscountList() {
        // The chosen discount comes back as a PreferentialHolder event.
        AppUtils.startActivity(getActivity(), SelectDiscountActivity.class);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PreferentialHolder preferentialHolder) {
        if (preferentialHolder.getPreferential() != null) {
            preferential = preferentialHolder.getPreferential();
            mTvDiscountList.setText(preferential.getName());
            // Picking the entry whose name equals the no-discount string while an amount is shown
            // drops the discount and shows the plain card price. Any other choice, or an empty
            // amount field, goes through updateTotalPay.
            if((getString(R.string.No_discount)).equals(preferential.getName())&&
                    (!TextUtils.isEmpty(mEtTotalPay.getText()))){
                preferential=null;
                payAmount=cardPrice;
                mEtTotalPay.setText(String.format("%.2f",payAmount<0? 0D : payAmount));
                mEtTotalPay.setSelection(mEtTotalPay.getText().length());
            }else {
                updateTotalPay();
            }
        }
    }

    /**
     * Shows the card price unchanged when there is no card price, no discount or no discount type.
     * Otherwise the result is written with two decimals, negatives are shown as 0.00, and the
     * cursor is moved to the end of the field.
     */
    private void updateTotalPay() {
        if (cardPrice == 0D || preferential == null || preferential.getType() == null) {

            mEtTotalPay.setText(String.format("%.2f",cardPrice<0?0D:cardPrice));
            mEtTotalPay.setSelection(mEtTotalPay.getText().length());

            return;
        }
        String type = preferential.getType();
        payAmount = Double.parseDouble(preferential.getDiscountValue());
        // Type 1 subtracts discountValue from the price: price 200 with value 30 gives 170. Any
        // other type treats the value as tenths: price 200 with value 8 gives 200 * 0.8 = 160.
        if ("1".equals(type)) {
            payAmount = cardPrice - payAmount;
        } else {
            payAmount = cardPrice * (payAmount / 10D);
        }

        mEtTotalPay.setText(String.format("%.2f",payAmount<0? 0D : payAmount));
        mEtTotalPay.setSelection(mEtTotalPay.getText().length());
    }


    /**
     * Maps each pay-type button to code 1 to 5 and its label resource; any other view id leaves
     * both unchanged.
     */
    @OnClick({R.id.rb_playtype_1, R.id.rb_playtype_2, R.id.rb_playtype_3, R.id.rb_playtype_4, R.id.rb_playtype_5})
    void onClickSelectPayTypeList(View view) {
        switch (view.getId()) {
            case R.id.rb_playtype_1:
                payType = "1";
                payTypeNameRes = R.string.Payment_method_1;
                break;
            case R.id.rb_playtype_2:
                payType = "2";
                payTypeNameRes = R.string.Payment_method_2;
                break;
            case R.id.rb_playtype_3:
                payType = "3";
                payTypeNameRes = R.string.Payment_method_3;
                break;
            case R.id.rb_playtype_4:
                payType = "4";
                payTypeNameRes = R.string.Payment_method_4;
                break;
            case R.id.rb_playtype_5:
                payType = "5";
                payTypeNameRes = R.string.Payment_method_5;
                break;
        }
    }

    @OnClick(R.id.ll_source)
    void onClickSelectSource() {
        // Built once with the fixed source list and reused on later clicks.
        if (sourceDialog == null) {
            sourceDialog = new NewSingleResidDialog(getActivity(), getString(R.string.Please_select_the_registration_source));
            sourceDialog.setData(sourceItems);
            sourceDialog.setOnSelectedListener(new NewSingleResidDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemResidEntity entity) {
                    selectedSource = entity;
                    // The label shows the text resource of the chosen source.
                    tvSource.setText(selectedSource.getResid());
                }
            });
        }
        sourceDialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu action opens the student list, whose choice comes back through
        // StudentSelectHolder.
        if (item.getItemId() == R.id.action_list) {
            AppUtils.startActivity(this, StudentActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_submit)
    void onclickSubmit() {
        submitEnroll();
    }

    /**
     * Hides the keyboard, then checks the fields in order and stops at the first failure with its
     * message: name, a phone of digits only, course, package, start date and paid amount.
     * Emergency phone, remarks, class, birthday and source are optional.
     */
    private void submitEnroll() {
        DeviceUtils.hideSoftKeyboard(this, inputViews);

        //添加逻辑判断
        if (TextUtils.isEmpty(mEtName.getText())) {
            showMessage(getString(R.string.Please_enter_the_student_name));
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText()) ||
                !TextUtils.isDigitsOnly(mEtPhone.getText())
                ) {
            showMessage(getString(R.string.Please_enter_the_correct_mobile_number));
            return;
        }
        if (TextUtils.isEmpty(mTvCourse.getText())) {
            showMessage(getString(R.string.Please_select_a_course));
            return;
        }
        if (TextUtils.isEmpty(mTvCardList.getText())) {
            showMessage(getString(R.string.Please_select_a_package));
            return;
        }
        if (TextUtils.isEmpty(mTvdate.getText())) {
            showMessage(getString(R.string.Please_select_the_effective_time));
            return;
        }
        if (TextUtils.isEmpty(mEtTotalPay.getText())) {
            showMessage(getString(R.string.The_paid_amount_cannot_be_empty));
            return;
        }

        enrollQo = new EnrollAddQo();

        // Null ids become empty strings; selectedClass and preferential may themselves be null
        // here.
        enrollQo.setCardId(String.valueOf(selectedCard.getId() == null ? "" : selectedCard.getId()));
        enrollQo.setClassId(String.valueOf((selectedClass == null || selectedClass.getId() == null) ? "" : selectedClass.getId()));
        enrollQo.setCourseId(String.valueOf(selectedCourse.getId() == null ? "" : selectedCourse.getId()));
        enrollQo.setDiscountId(String.valueOf((preferential == null || preferential.getId() == null) ? "" : preferential.getId()));
        enrollQo.setPayType(payType);
        // The company id comes from shared preferences and is left unset when absent.
        String id = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (id != null) {
            enrollQo.setCompanyId(id);
        }

        enrollQo.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
        enrollQo.setMobile(mEtPhone.getText().toString());
        enrollQo.setName(mEtName.getText().toString());
        enrollQo.setRemarks(mEtRemarks.getText().toString());
        // Sex is male for rbSex1, female for rbSex0, and an empty string when neither is checked.
        enrollQo.setSex(rbSex1.isChecked() ? getString(R.string.male) : "");
        if (rbSex0.isChecked()) {
            enrollQo.setSex(getString(R.string.female));
        }
        // Without a chosen country the area code defaults to 86.
        enrollQo.setArea(smsCountry == null ? "86" : smsCountry.getPhonecode());

        // startDate is the picked day in epoch milliseconds. Only year, month and day are set, so
        // the time of day is the moment of submission. data holds the same day as year-month-day
        // text.
        if (startDatePicker != null && startDatePicker.getDatePicker() != null) {
            int year = startDatePicker.getDatePicker().getYear();
            int month = startDatePicker.getDatePicker().getMonth()+1;//0起
            int day = startDatePicker.getDatePicker().getDayOfMonth();

            GregorianCalendar calendar2 = new GregorianCalendar();
            calendar2.set(GregorianCalendar.YEAR, year);
            calendar2.set(GregorianCalendar.MONTH, month-1);//0起
            calendar2.set(GregorianCalendar.DAY_OF_MONTH, day);

            enrollQo.setStartDate(String.valueOf(calendar2.getTimeInMillis()));
            enrollQo.setData(year + "-" + month + "-" + day);
        }
        // The picker's value is sent only once a date has been confirmed and shown in the
        // label.
        if (birthdayDatePicker != null && birthdayDatePicker.getDatePicker() != null
                && !TextUtils.isEmpty(mTvBirthday.getText())) {
            int year = birthdayDatePicker.getDatePicker().getYear();
            int month = birthdayDatePicker.getDatePicker().getMonth()+1;//0起
            int day = birthdayDatePicker.getDatePicker().getDayOfMonth();
            GregorianCalendar calendar2 = new GregorianCalendar();
            calendar2.set(GregorianCalendar.YEAR, year);
            calendar2.set(GregorianCalendar.MONTH, month-1);//0起
            calendar2.set(GregorianCalendar.DAY_OF_MONTH, day);

            // Same conversion as the start date; birthdayStr repeats the label as shown.
            enrollQo.setBirthday(String.valueOf(calendar2.getTimeInMillis()));
            enrollQo.setBirthdayStr(mTvBirthday.getText().toString());
        }


        // The amount is sent as the text in the field, so a value edited by hand overrides the
        // computed one.
        enrollQo.setTotalPay(mEtTotalPay.getText().toString());
        enrollQo.setUserId(userId);

        enrollQo.setCardName(String.valueOf(selectedCard.getName() == null ? "" : selectedCard.getName()));
        enrollQo.setClassName(String.valueOf((selectedClass == null || selectedClass.getTitle() == null) ? "" : selectedClass.getTitle()));
        enrollQo.setCourseName(String.valueOf(selectedCourse.getTitle() == null ? "" : selectedCourse.getTitle()));
        enrollQo.setDiscountName(String.valueOf((preferential == null || preferential.getName() == null) ? "" : preferential.getName()));
        // Readable names sent alongside the ids, each an empty string when its value is missing.
        enrollQo.setPayTypeName(getString(payTypeNameRes));
        // Both source fields stay null when no source was chosen.
        enrollQo.setDataFrom(selectedSource == null ? null : selectedSource.getId());
        enrollQo.setDataFromStr(selectedSource == null ? null : getString(selectedSource.getResid()));

        mPresenter.addEnroll(enrollQo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishPageHolder infoHolder) {
        // Any FinishPageHolder event closes this screen.
        finish();
    }

    @OnClick(R.id.ll_sms_contry)//国家
    void onClickSmsCountry() {
        // The chosen country comes back through SmsCountryHolder.
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    /**
     * 选择地区
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder smsCountryHolder) {
        if (smsCountryHolder.getSmsCountry() != null) {
            this.smsCountry = smsCountryHolder.getSmsCountry();

            // Shows the phone code with a leading plus. The same code is what submitEnroll sends
            // as the area.
            tvSmsCountry.setText("+" + smsCountry.getPhonecode()+" ");
        }
    }

    @Override
    public Activity getActivity() {
        // Gives anonymous listeners the activity, since this inside them refers to the listener.
        return this;
    }
}
