/*
 * This is the enrollment form screen. Setting up the activity component injects the presenter.
 * initView registers the screen with EventBus, and initData asks the presenter for the course and
 * card data that showEnrollResult stores for the pickers. The import-student, discount and
 * country-code screens send their choices back as EventBus events, which the onMessageEvent
 * overloads handle. Submitting checks the fields, builds an EnrollAddQo and passes it to the
 * presenter. showAddResult then opens an SMS confirmation dialog that resends the request, and
 * showError opens the success screen.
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
import com.torremex.b.app.event.FinishPageHolder;
import com.torremex.b.app.event.PreferentialHolder;
import com.torremex.b.app.event.SmsCountryHolder;
import com.torremex.b.app.event.StudentSelectHolder;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.enroll.contract.EnrollContract;
import com.torremex.b.app.modules.enroll.di.EnrollComponentImpl;
import com.torremex.b.app.modules.enroll.di2.EnrollModule;
import com.torremex.b.app.modules.enroll.model.entity.EnrollEntity;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import com.torremex.b.app.modules.enroll.presenter.EnrollPresenter;
import com.torremex.b.app.modules.enroll.ui.activity.select.SelectDiscountActivity;
import com.torremex.b.app.modules.enroll.ui.cardtype.CardTypeDialog;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.b.app.modules.user.ui.activity.SmsCountryActivity;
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

public class StudentCollectionActivity extends BaseToolbarActivity<EnrollPresenter> implements EnrollContract.View {
    /**
     * This dialog is created on the first tap of the date field. submitEnroll reads the start date
     * from its picker, so no start date is sent if the dialog was never created.
     */
    private DatePickerDialog effectiveDateDialog;
    private DatePickerDialog birthdayDialog;
    /**
     * Stays null until showEnrollResult receives a non-null card type list. While it is null, the
     * card picker only shows a message.
     */
    private List<EnrollEntity.CardTypeListBean> cardTypeList;
    /**
     * Replaced only when the chosen course has at least one class. If the new course has none, the
     * previous list stays but the class row is hidden.
     */
    private List<SingleItemEntity> classItems;


    @BindView(R.id.et_clockCount)
    EditText etClockCount;

    private List<SingleItemEntity> courseItems;
    private CardTypeDialog cardListDialog;
    private NewSingleDialog classDialog;
    private NewSingleDialog courseDialog;
    private PreferentialEntity discount;
    private EnrollAddQo enrollQo;
    @BindView(R.id.rb_sex_0)
    RadioButton rbSex0;
    @BindView(R.id.rb_sex_1)
    RadioButton rbSex1;
    private SmsCountryEntity.SmsCountryListBean smsCountry;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.et_emergency_phone)
    EditText mEtEmergencyPhone;
    @BindView(R.id.et_totalPay)
    EditText mEtTotalPay;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_card_list)
    TextView mTvCardList;
    @BindView(R.id.tv_discountList)
    TextView mTvDiscountList;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_date)
    TextView mTvdate;

    @BindView(R.id.ll_class)
    LinearLayout mllClass;
    @BindView(R.id.view_class)
    View mViewClass;
    /**
     * The selected-item fields start as empty objects, so submit can call getId and getName
     * without a null check. selectedClass is the exception: it is set to null when the course
     * changes, and submit checks for that.
     */
    private EnrollEntity.CardTypeListBean.CardListBeanX selectedCard = new EnrollEntity.CardTypeListBean.CardListBeanX();
    private SingleItemEntity selectedClass = new SingleItemEntity();
    private SingleItemEntity selectedCourse = new SingleItemEntity();


    /**
     * Collected in initView and passed to hideSoftKeyboard on submit.
     */
    private List<View> inputViews = new ArrayList<>();
    /**
     * Holds the last discounted amount. cardPrice is the chosen card's parsed price and stays 0
     * until a card is picked.
     */
    private double totalPay = 0;
    private String userId;
    private double cardPrice = 0;
    /**
     * Captured when the activity is created. It gives the effective-date dialog its starting day
     * and the birthday picker its maximum date.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * payType is the code sent with the request, and payTypeRes is its label. Both default to the
     * first method and change together in onClickSelectPayTypeList.
     */
    private String payType = "1";
    private int payTypeRes = R.string.Payment_method_1;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_student_collection;
    }

    private RepeatTipsDialog repeatTipsDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view, then injects it, which fills
        // mPresenter before initData uses it.
        EnrollComponentImpl.builder()
                .appComponent(appComponent)
                .enrollModule(new EnrollModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        inputViews.add(mEtName);
        inputViews.add(mEtPhone);
        inputViews.add(mEtEmergencyPhone);
        inputViews.add(mEtRemarks);
        inputViews.add(mEtTotalPay);

        // The source ids run from "1" to "7", and each id is paired with its label resource. The
        // chosen id is sent as dataFrom.
        sourceList.add(new SingleItemResidEntity("1", R.string.data_source_1));
        sourceList.add(new SingleItemResidEntity("2", R.string.data_source_2));
        sourceList.add(new SingleItemResidEntity("3", R.string.data_source_3));
        sourceList.add(new SingleItemResidEntity("4", R.string.data_source_4));
        sourceList.add(new SingleItemResidEntity("5", R.string.data_source_5));
        sourceList.add(new SingleItemResidEntity("6", R.string.data_source_6));
        sourceList.add(new SingleItemResidEntity("7", R.string.data_source_7));

        // Paired with the unregister call in onDestroy. Every @Subscribe handler here runs on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The response comes back through showEnrollResult.
        mPresenter.loadEnroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private SingleItemResidEntity selectedSource;
    private List<SingleItemResidEntity> sourceList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentSelectHolder studentSelectHolder) {
        // fill the form from an imported student
        if (studentSelectHolder.getStudent() != null) {
            mEtName.setText(studentSelectHolder.getStudent().getName());
            mEtPhone.setText(studentSelectHolder.getStudent().getMobile());
            mEtEmergencyPhone.setText(studentSelectHolder.getStudent().getEmergencyPhone());
            mEtRemarks.setText(studentSelectHolder.getStudent().getRemarks());
            // Kept for submit. It stays null unless a student was imported.
            userId = studentSelectHolder.getStudent().getUserId();
        } else if (studentSelectHolder.getSelected() != null && studentSelectHolder.getSelected()) {
            // An event with no student but with the selected flag set closes this form instead.
            finish();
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
    public void showError(String msg) {
        Intent intent = new Intent(this, EnrollSuccessActivity.class);
        // Passes the last submitted request to the success screen with the message placed in its
        // user id, then posts EnrollSuccessHolder.
        enrollQo.setUserId(msg);
        intent.putExtra("EnrollObj", enrollQo);
        AppUtils.startActivity(StudentCollectionActivity.this, intent);
        EventBus.getDefault().post(new EnrollSuccessHolder());
    }

    @Override
    public void showEnrollResult(ResultData<EnrollEntity> resultData) {
        // With no data, the lists keep their earlier values. When they are still null, the course
        // and card pickers show "none" messages.
        if (resultData.getData() == null) {
            return;
        }
        if (resultData.getData().getCardTypeList() != null) {
            cardTypeList = new ArrayList<>();
            if (resultData.getData().getCardTypeList() != null) {
                cardTypeList.addAll(resultData.getData().getCardTypeList());
            }
        }
        if (resultData.getData().getCourseList() != null) {
            courseItems = new ArrayList<>();
            for (EnrollEntity.CourseListBean courseListBean : resultData.getData().getCourseList()) {
                // Each course keeps its class list as the item's object, and the course picker
                // casts it back when that course is chosen.
                courseItems.add(new SingleItemEntity(courseListBean.getId(), courseListBean.getName(), courseListBean.getClassList()));
            }
        }

    }

    @Override
    public void showAddResult(final EnrollAddQo enrollQo, String msg) {

        // The dialog is reused, but its listener is replaced on every call, so confirming always
        // resends the request passed in this time.
        if (repeatTipsDialog == null) {
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(enrollQo.getMobile());
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String smsCode) {
                // The resend sets the twice-sure flag to "1" and adds the entered SMS code, then
                // goes back through addEnroll.
                enrollQo.setTwiceSure("1");
                enrollQo.setSmsCode(smsCode);
                mPresenter.addEnroll(enrollQo);
            }
        });
        repeatTipsDialog.show();
    }

    @OnClick(R.id.tv_date)
    void onClickSelectData() {
        if (effectiveDateDialog == null) {
            // Created once and opened at the current day. The listener reads the picker itself,
            // and its zero-based month is shifted up by one, so month index 0 is shown as 1. The
            // parts are joined with "-" and are not zero-padded.
            effectiveDateDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    mTvdate.setText(view.getYear() + "-" + (view.getMonth() + 1) + "-" + view.getDayOfMonth());

                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        effectiveDateDialog.show();
    }

    @OnClick(R.id.tv_birthday)
    void onClickSelectBirthday() {
        if (birthdayDialog == null) {
            birthdayDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    mTvBirthday.setText(view.getYear() + "-" + (view.getMonth() + 1) + "-" + view.getDayOfMonth());

                }
            }, 2000, 0, 1);
            // The maximum date is the activity's creation time, so future birthdays cannot be
            // picked. Any exception here is ignored, and the dialog is still shown.
            try {
                birthdayDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
                birthdayDialog.setTitle(null);
            } catch (Exception e) {

            }
        }

        birthdayDialog.show();
    }

    @OnClick(R.id.rl_import_student)
    void onClickrlImportStudent() {
        AppUtils.startActivity(this, ImportStudentActivity.class);
    }

    @OnClick(R.id.tv_course)
    void onClickSelectCourse() {

        // The list stays null until showEnrollResult receives a course list.
        if (courseItems == null) {
            showMessage(getString(R.string.No_courses_please_go_to_the_home_page_to_create_a_course));
            return;
        }
        // The dialog and its listener are built on the first tap and reused afterwards.
        if (courseDialog == null) {
            courseDialog = new NewSingleDialog(this, getString(R.string.Please_select_a_course));
            courseDialog.setData(courseItems);
            courseDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity singleItem) {
                    selectedCourse = singleItem;
                    mTvCourse.setText(selectedCourse.getTitle().toString());

                    // a new course clears the chosen class
                    mllClass.setVisibility(View.GONE);
                    mViewClass.setVisibility(View.GONE);
                    // Clearing the class means a class from the previous course is never sent.
                    // submitEnroll treats null as an empty class id and name.
                    selectedClass = null;
                    mTvClassName.setText("");
                    if (selectedCourse.getObj() != null) {
                        List<EnrollEntity.CourseListBean.ClassListBean> classList = (List<EnrollEntity.CourseListBean.ClassListBean>) selectedCourse.getObj();
                        // The class row is shown only when the chosen course has at least one
                        // class.
                        if (classList != null && classList.size() > 0) {
                            mllClass.setVisibility(View.VISIBLE);
                            mViewClass.setVisibility(View.VISIBLE);
                            classItems = new ArrayList<>();
                            for (EnrollEntity.CourseListBean.ClassListBean classItem : classList) {
                                classItems.add(new SingleItemEntity(classItem.getId(), classItem.getName()));
                            }
                        }
                    }
                    // If the class dialog already exists, it gets the current list. Otherwise it
                    // is built from classItems on the first tap.
                    if (classDialog != null) {
                        classDialog.setData(classItems);
                    }
                }
            });
        }
        courseDialog.show();
    }

    @OnClick(R.id.tv_class_name)
    void onClickSelectClassName() {
        // A null list and an empty list both block the picker.
        if (classItems == null || classItems.size() == 0) {
            showMessage(getString(R.string.No_class_information_please_create_a_class_on_the_homepage));
            return;
        }

        if (classDialog == null) {
            classDialog = new NewSingleDialog(this, getString(R.string.Please_select_a_class));
            classDialog.setData(classItems);
            classDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity singleItem) {
                    selectedClass = singleItem;
                    mTvClassName.setText(selectedClass.getTitle().toString());
                }
            });
        }
        classDialog.show();
    }

    @OnClick(R.id.tv_card_list)
    void onClickSelectCardList() {
        if (cardTypeList == null) {
            showMessage(getString(R.string.No_package_information_please_create_a_package));
            return;
        }
        if (cardListDialog == null) {
            cardListDialog = new CardTypeDialog(this);
            cardListDialog.setCardTypes(cardTypeList);
            cardListDialog.setOnCardSelectedListener(new CardTypeDialog.OnCardSelectedListener() {
                @Override
                public void onCardSelected(EnrollEntity.CardTypeListBean.CardListBeanX card) {
                    selectedCard = card;
                    mTvCardList.setText(selectedCard.getName());
                    // The parsed card price feeds updateTotalPay, which rewrites the paid-amount
                    // field.
                    cardPrice = Double.parseDouble(selectedCard.getPrice());
                    updateTotalPay();
                }
            });
        }
        cardListDialog.show();
    }

    @OnClick(R.id.tv_discountList)
    void onClickSelectDiscountList() {
        // The chosen discount comes back as a PreferentialHolder event.
        AppUtils.startActivity(getActivity(), SelectDiscountActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PreferentialHolder preferentialHolder) {
        if (preferentialHolder.getPreferential() != null) {
            discount = preferentialHolder.getPreferential();
            mTvDiscountList.setText(discount.getName());
            // The "no discount" entry is recognised by its display name. When it is chosen and the
            // amount field is not empty, the discount is cleared and the total falls back to the
            // card price, shown as 0 if negative. Otherwise the total is recomputed through
            // updateTotalPay.
            if (getString(R.string.No_discount).equals(discount.getName()) && !TextUtils.isEmpty(mEtTotalPay.getText())) {
                discount = null;
                totalPay = cardPrice;
                mEtTotalPay.setText(String.format("%.2f", (totalPay < 0 ? 0 : totalPay)));
            } else {
                updateTotalPay();
            }
        }
    }

    private void updateTotalPay() {
        // With no card price, no discount, or no discount type, the field shows the card price
        // alone, clamped at 0.
        if (cardPrice == 0 || discount == null || discount.getType() == null) {
            mEtTotalPay.setText(String.format("%.2f", (cardPrice < 0 ? 0 : cardPrice)));
            return;
        }
        String discountType = discount.getType();
        // For example, with a price of 100 and type "1" with value "20", the total is 80.00. Any
        // other type with value "8" gives 100 × 0.8 = 80.00. With a price of 50 and a type "1"
        // value of "60", the result is -10, which is shown as 0.00.
        totalPay = Double.parseDouble(discount.getDiscountValue());
        if ("1".equals(discountType)) {
            // fixed amount off
            totalPay = cardPrice - totalPay;
        } else {
            // discount rate on a scale of 10
            totalPay = cardPrice * (totalPay / 10);
        }
        mEtTotalPay.setText(String.format("%.2f", (totalPay < 0 ? 0 : totalPay)));
    }

    @OnClick({R.id.rb_playtype_1,
            R.id.rb_playtype_2,
            R.id.rb_playtype_3,
            R.id.rb_playtype_4,
            R.id.rb_playtype_5})
    void onClickSelectPayTypeList(View view) {
        // Each button sets both the code and the label. An unknown id leaves the previous pair in
        // place.
        switch (view.getId()) {
            case R.id.rb_playtype_1:
                payType = "1";
                payTypeRes = R.string.Payment_method_1;
                break;
            case R.id.rb_playtype_2:
                payType = "2";
                payTypeRes = R.string.Payment_method_2;
                break;
            case R.id.rb_playtype_3:
                payType = "3";
                payTypeRes = R.string.Payment_method_3;
                break;
            case R.id.rb_playtype_4:
                payType = "4";
                payTypeRes = R.string.Payment_method_4;
                break;
            case R.id.rb_playtype_5:
                payType = "5";
                payTypeRes = R.string.Payment_method_5;
                break;
            default:
                break;
        }
    }

    private NewSingleResidDialog sourceDialog;

    @OnClick(R.id.tv_source)
    void onClickSelectSource() {
        if (sourceDialog == null) {
            sourceDialog = new NewSingleResidDialog(getActivity(), getString(R.string.Please_select_the_registration_source));
            sourceDialog.setData(sourceList);
            sourceDialog.setOnSelectedListener(new NewSingleResidDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemResidEntity singleItem) {
                    selectedSource = singleItem;
                    // Shows the label resource of the chosen source, and the source's id is sent
                    // on submit.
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
        // The list action opens the student list. Every other item goes to the superclass.
        if (item.getItemId() == R.id.action_list) {
            AppUtils.startActivity(this, StudentActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        submitEnroll();
    }

    private void submitEnroll() {
        // Hides the keyboard for every field in inputViews before checking the form.
        DeviceUtils.hideSoftKeyboard(this, inputViews);
        // The checks run in order. The first failure shows its message and returns, so nothing is
        // sent.
        if (TextUtils.isEmpty(mEtName.getText())) {
            showMessage(getString(R.string.Please_enter_the_student_name));
            return;
        }
        // isDigitsOnly rejects a number that contains "+", spaces or dashes.
        if (TextUtils.isEmpty(mEtPhone.getText()) || !TextUtils.isDigitsOnly(mEtPhone.getText())) {
            showMessage(getString(R.string.Please_enter_the_correct_mobile_number));
            return;
        }
        if (!rbSex1.isChecked() && !rbSex0.isChecked()) {
            showMessage(getString(R.string.Please_select_gender));
            return;
        }
        // The course, card and date checks look at the displayed text, not at the selected
        // objects.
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
        // Each id is sent as an empty string when nothing was chosen.
        enrollQo.setCardId(String.valueOf(selectedCard.getId() == null ? "" : selectedCard.getId()));
        enrollQo.setClassId(String.valueOf(selectedClass == null || selectedClass.getId() == null? "" : selectedClass.getId()));
        enrollQo.setCourseId(String.valueOf(selectedCourse.getId() == null?"":selectedCourse.getId()));
        enrollQo.setDiscountId(String.valueOf(discount == null || discount.getId() == null? "" : discount.getId()));
        enrollQo.setPayType(payType);
        // The company id is read from shared preferences and is set only when one is stored.
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (companyId != null) {
            enrollQo.setCompanyId(companyId);
        }
        enrollQo.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
        enrollQo.setMobile(mEtPhone.getText().toString());
        enrollQo.setName(mEtName.getText().toString());
        enrollQo.setRemarks(mEtRemarks.getText().toString());
        // Sex is sent as the localized label: male when rbSex1 is checked, otherwise female.
        enrollQo.setSex(rbSex1.isChecked() ? getString(R.string.male) : getString(R.string.female));
        // default area code when no country was picked
        enrollQo.setArea(smsCountry == null ? "86" : smsCountry.getPhonecode());
        // The clock count is sent exactly as typed and may be empty.
        enrollQo.setClockCount(etClockCount.getText().toString());

        // The date is rebuilt from the picker. The GregorianCalendar starts at the current moment
        // with only the year, month and day replaced, so the millisecond value keeps the current
        // time of day.
        if (effectiveDateDialog != null && effectiveDateDialog.getDatePicker() != null) {
            int year = effectiveDateDialog.getDatePicker().getYear();
            int month = effectiveDateDialog.getDatePicker().getMonth() + 1;
            int day = effectiveDateDialog.getDatePicker().getDayOfMonth();
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, (month - 1));
            calendar.set(Calendar.DATE, day);

            enrollQo.setStartDate(String.valueOf(calendar.getTimeInMillis()));
            // The same date is also sent as unpadded year-month-day text.
            enrollQo.setData(year + "-" + month + "-" + day);
        }
        // The birthday is sent only when this dialog was created and a date has been set in the
        // birthday field.
        if (birthdayDialog != null && birthdayDialog.getDatePicker() != null && !TextUtils.isEmpty(mTvBirthday.getText())) {
            int year = birthdayDialog.getDatePicker().getYear();
            int month = birthdayDialog.getDatePicker().getMonth() + 1;
            int day = birthdayDialog.getDatePicker().getDayOfMonth();
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, (month - 1));
            calendar.set(Calendar.DATE, day);
            enrollQo.setBirthday(String.valueOf(calendar.getTimeInMillis()));
        }
        // The paid amount is sent as the field's text, including any manual edit after it was
        // computed.
        enrollQo.setTotalPay(mEtTotalPay.getText().toString());
        enrollQo.setUserId(userId);

        enrollQo.setCardName(String.valueOf(selectedCard.getName() == null ? "" : selectedCard.getName()));
        enrollQo.setClassName(String.valueOf(selectedClass == null || selectedClass.getTitle() == null ? "" : selectedClass.getTitle()));
        enrollQo.setCourseName(String.valueOf(selectedCourse.getTitle() == null? "" : selectedCourse.getTitle()));
        enrollQo.setDiscountName(String.valueOf(discount == null || discount.getName() == null ? "" : discount.getName()));
        enrollQo.setPayTypeName(getString(payTypeRes));
        // dataFrom stays null when no source was chosen.
        enrollQo.setDataFrom(selectedSource == null ? null : selectedSource.getId());
        mPresenter.addEnroll(enrollQo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishPageHolder finishPageHolder) {
        // Another screen can close this form by posting a FinishPageHolder.
        finish();
    }


    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder smsCountryHolder) {
        if (smsCountryHolder.getSmsCountry() != null) {
            smsCountry = smsCountryHolder.getSmsCountry();
            // The chosen country's phone code replaces the default area code at submit and is
            // shown with a leading "+".
            tvSmsCountry.setText("+" + smsCountry.getPhonecode() + " ");
        }
    }


    @Override
    public Activity getActivity() {
        // Lets the view contract and the helper calls use this activity as their context.
        return this;
    }
}
