/*
 * Shows one student's package card: it renders the card passed in the launching intent, loads the
 * card's course rows through the presenter, and lets staff add, swap or re-class courses and stop,
 * resume, refund or void the card. Each action gathers input in a dialog and hands a query object
 * to mPresenter, which answers through the StudentCardContract.View callbacks below. When the
 * server returns a warning for a course or class change, the same query is sent again with sure
 * set to "1" once the user agrees. Every successful change posts a StudentCardChangedEvent, and an
 * incoming StudentDetailsHolder replaces the card and redraws the screen. The screen subscribes to
 * EventBus in initView and unsubscribes in onDestroy.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.StudentDetailsHolder;
import com.torremex.b.app.event.StudentCardChangedEvent;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.app.modules.student.contract.StudentCardContract;
import com.torremex.app.modules.student.di.StudentSetmealDetailsComponentImpl;
import com.torremex.b.app.modules.student.di.module.StudentSetmealDetailsModule;
import com.torremex.b.app.modules.student.model.entity.StudentCardDetaileEntity;
import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealAddCourseQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealChangeClassQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealChangeCourseQo;
import com.torremex.b.app.modules.student.presenter.StudentSetmealDetailsPresenter;
import com.torremex.b.app.modules.student.ui.adapter.SetmealCourseAdapter;
import com.torremex.b.app.modules.student.ui.dialog.SetmealMoreDialog;
import com.torremex.b.app.modules.student.ui.dialog.CourseSelectDialog;
import com.torremex.b.app.modules.student.ui.dialog.RefundDialog;
import com.torremex.b.app.modules.student.ui.dialog.ConfirmDialog;
import com.torremex.b.app.modules.timetable.ui.dialog.DateRangePickerDialog;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentSetmealDetailsActivity
        extends BaseToolbarActivity<StudentSetmealDetailsPresenter>
        implements StudentCardContract.View {

    /**
     * Server-side detail for the card, set by showCardDetail; the stop action and the
     * stop-visibility check read it, so both depend on that callback having arrived first.
     */
    private StudentCardDetaileEntity cardDetail;
    @BindView(R.id.ll_stopEnd)
    LinearLayout llStopEnd;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.txt_companyName)
    TextView txtCompanyName;
    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.txt_cardName)
    TextView txtCardName;
    @BindView(R.id.tv_stopEndDate)
    TextView tvStopEndDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_cardPrice)
    TextView tvCardPrice;

    @BindView(R.id.tv_discountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_add_course)
    TextView tvAddCourse;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_courseSituation)
    TextView tv_CourseSituation;
    @BindView(R.id.iv_card_Close)
    ImageView ivCardClose;
    @BindView(R.id.iv_card_invalid)
    ImageView ivCardInvalid;
    /**
     * Built in initView over stuList, so the row positions it reports index straight into stuList.
     */
    private SetmealCourseAdapter adapter;
    /**
     * Course rows of the card; cleared and refilled in place by showCardDetail so the list handed
     * to the adapter stays the same object.
     */
    private List<StudentCardDetaileEntity.StuListBean> stuList = new ArrayList<>();

    /**
     * Selectable courses, filled only by showCourses; while it is empty the add, change-course and
     * change-class actions stop with a message instead of opening a dialog.
     */
    private List<CourseEntity> courses = new ArrayList<>();
    /**
     * Scratch list rebuilt on each change-class request with the classes of the tapped row's
     * course.
     */
    private List<CouseClassEntity> courseClasses = new ArrayList<>();

    /**
     * Adding and replacing courses use separate CourseSelectDialog instances, because only the
     * replace dialog has a course excluded before it is shown.
     */
    private CourseSelectDialog addCourseDialog;
    private CourseSelectDialog changeCourseDialog;
    private NewSingleDialog classDialog;
    /**
     * Items for classDialog, rebuilt from courseClasses each time before the dialog is shown.
     */
    private List<SingleItemEntity> classItems = new ArrayList<>();
    private ConfirmDeleteDialog deleteDialog;
    private SetmealMoreDialog moreDialog;
    private RefundDialog refundDialog;
    private DateRangePickerDialog dateRangeDialog;
    /**
     * Read from the intent in initView and passed to both course dialogs with the course list.
     */
    private String packageType;
    /**
     * The card being shown; it comes from the CardObj extra or a StudentDetailsHolder event, and
     * several paths read it without a null check, so the screen needs that extra.
     */
    private StudentDetailsEntity.CardListBean cardBean;
    private String userId;
    /**
     * Copied from cardBean in refreshCardView; it keys every presenter call that loads or changes
     * the card's rows.
     */
    private String stuGroupId;
    /**
     * Student of the row tapped most recently; the course and class dialogs read it when a choice
     * is made, not when they are opened.
     */
    private String studentId;
    /**
     * 班级的班号
     */
    private String classId;
    /**
     * Kept from onCreateOptionsMenu so a refunded card can have its More action removed.
     */
    private Menu menu;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_student_setmeal_details;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The generated component injects this activity, which supplies mPresenter for every call
        // below.
        StudentSetmealDetailsComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .studentSetmealDetailsModule(new StudentSetmealDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Package type from the intent; it goes unchanged to CourseSelectDialog.setCourses.
        packageType = getIntent().getStringExtra("PackageType");
        deleteDialog = new ConfirmDeleteDialog(this);
        adapter = new SetmealCourseAdapter(stuList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置分割线
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_10dp))
                .showLastDivider().build());
        // The list is drawn in full and scrolls with its parent rather than by itself, as nested
        // scrolling is turned off.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        refundDialog = new RefundDialog(getActivity());
        refundDialog.setListener(new RefundDialog.OnRefundConfirmListener() {
            @Override
            public void onRefundConfirm(int type, String money) {
                // For refund type 2 the amount typed is ignored and "0" is sent; any other type
                // sends the typed amount, for example type 1 with "120" sends "120". cardBean is
                // read only when the user confirms.
                mPresenter.closeCard(type == 2 ? "0" : money, cardBean.getStuGroupId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before the branch so that the delete, change-course and change-class paths
                // all act on the tapped row's student.
                studentId = stuList.get(position).getStudentId();
                if (view.getId() == R.id.iv_del) {
                    deleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                        @Override
                        public void onConfirm(boolean isConfirm) {
                            // The row is looked up again when the user confirms, using the
                            // position captured at tap time.
                            mPresenter.deleteSetmeal(stuList.get(position).getStudentId(), stuGroupId);
                        }

                        @Override
                        public void onCanael() {

                        }
                    }).show();
                } else if (view.getId() == R.id.tv_replace_course) {
                    showChangeCourseDialog(stuList.get(position).getCourseId());
                } else if (view.getId() == R.id.tv_replace_class) {
                    // Only the class path records the row's class id; classDialog later uses it to
                    // choose between a transfer and a class change.
                    classId = stuList.get(position).getClassId();
                    showChangeClassDialog(stuList.get(position).getCourseId());
                }
            }
        });
        // SetmealMoreDialog is made once; each option below builds its own confirmation and calls
        // the presenter only after the user confirms.
        moreDialog = new SetmealMoreDialog(this);
        moreDialog.setListener(new SetmealMoreDialog.OnMoreActionListener() {
            @Override
            public void onEdit() {
                Intent intent = new Intent(getActivity(), StudentSetmealEditActivity.class);
                // The edit screen gets the same CardListBean that this screen shows.
                intent.putExtra("CardObj", cardBean);
                AppUtils.startActivity(getActivity(), intent);
            }

            @Override
            public void onStop() {
                // The picker is recreated on every stop request and given the card's last
                // attendance date from cardDetail, so cardDetail must already be loaded.
                dateRangeDialog = new DateRangePickerDialog(getActivity(), cardDetail.getLastClockDate());
                dateRangeDialog.setTitle(getString(R.string.Please_select_the_time_to_stop_the_card));
                dateRangeDialog.setOnDateRangeSelectedListener(new DateRangePickerDialog.OnDateRangeSelectedListener() {
                    @Override
                    public void onDateRangeSelected(Date startDate, Date endDate) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                        String recoveryDate = "";
                        // Without cardBean the recovery date stays blank. Otherwise the stop
                        // length is one more than DateUtils.getDays reports for the picked range
                        // and is added to the card's end date; if getDays reports 4, the end date
                        // moves 5 days later.
                        if (cardBean!=null){
                            //经过天数
                            int days = DateUtils.getDays(startDate, endDate)+1;
                            //新的结束时间

                            recoveryDate = DateUtils.getString(DateUtils.addDays(DateUtils.getDate(cardBean.getEndDate(), "yyyy-MM-dd"), days),
                                    "yyyy-MM-dd");
                        }
                        // The message shows the picked start and end as yyyy-MM-dd next to the
                        // recovery date worked out above.
                        confirmDialog.setContent(getString(R.string.student_setmeal_details_timeSelectDate_Stop_card,
                                DateUtils.getString(startDate, "yyyy-MM-dd"),
                                DateUtils.getString(endDate, "yyyy-MM-dd"),recoveryDate));
                        // recoveryDate is reassigned above, so a final copy is needed for the
                        // listener to capture.
                        String finalRecoveryDate = recoveryDate;
                        confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The stop end date is passed before the stop start date, followed
                                // by the group id and the new end date.
                                mPresenter.stopCard(DateUtils.getString(endDate, "yyyy-MM-dd"),
                                        DateUtils.getString(startDate, "yyyy-MM-dd"),
                                        cardBean.getStuGroupId(), finalRecoveryDate);
                            }
                        });
                        confirmDialog.show();
                    }
                });
                dateRangeDialog.show();
            }

            @Override
            public void onCancelStop() {
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                // Undoes the extension added when the card was stopped: one more than getDays of
                // the stored stop range is subtracted from the end date, so a range getDays
                // reports as 4 moves the end date 5 days earlier.
                String recoveryDate =DateUtils.getString(
                        DateUtils.addDays(DateUtils.getDate(cardBean.getEndDate(), "yyyy-MM-dd"),
                                -( DateUtils.getDays(DateUtils.getDate(cardBean.getStopStartDate(), "yyyy-MM-dd"),
                                        DateUtils.getDate(cardBean.getStopEndDate(), "yyyy-MM-dd"))+1))
                        ,
                        "yyyy-MM-dd");
                confirmDialog.setContent(getString(R.string.student_setmeal_details_timeSelectDate_Recovery_card,
                        cardBean.getStopStartDate(), cardBean.getStopEndDate(),recoveryDate));
                confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The recovery date worked out above is only displayed; the request itself
                        // sends null and the group id.
                        mPresenter.cancelStopCard(null, cardBean.getStuGroupId());
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onWithdraw() {
                // refundDialog was wired in initView, so opening it is all this option does.
                refundDialog.show();
            }

            @Override
            public void onInvalidCard() {
                // Voiding a card needs an explicit confirmation; on success showDeleteCardSuccess
                // closes the screen.
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setContent(getString(R.string.This_operation_will_change_the_financial_data_such_as_the_teacher_s_history_class_fee));
                confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.deleteCard(cardBean.getStuGroupId());
                    }
                });
                confirmDialog.show();
            }
        });
        // 注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the CardObj extra, cardBean stays null and nothing is drawn or loaded.
        if (getIntent().hasExtra("CardObj")) {
            cardBean = (StudentDetailsEntity.CardListBean) getIntent().getSerializableExtra("CardObj");
        }
        // Used only as the user id of add-course requests; change requests use the tapped row's
        // studentId instead.
        userId = getIntent().getStringExtra("UserId");
        if (cardBean != null) {
            refreshCardView();
        }

    }

    /**
     * Redraws the card header from cardBean and then asks the presenter for the course rows, so
     * every call also reloads the list through showCardDetail.
     */
    private void refreshCardView() {
        stuGroupId = cardBean.getStuGroupId();
        // Labels are built by joining string resources with the bean's values, so the text layout
        // follows the resource strings.
        txtCompanyName.setText(getString(R.string.Registration_source_colon) + cardBean.getDataFromStr());
        txtBalance.setText(getString(R.string.Balance) + cardBean.getBalance());
        txtCardName.setText(cardBean.getCardName());
        tvPayType.setText(cardBean.getPayType());
        tvCardPrice.setText(getString(R.string.currency_symbol) + " " + cardBean.getTotalPay());
        tvDiscountPrice.setText("（" + getString(R.string.Has_been_reduced) + cardBean.getDiscountPrice() + getString(R.string.yuan) + ")  ");
        tv_CourseSituation.setText(cardBean.getCourseSituation());
        moreDialog.setStopVisible(cardDetail != null && "1".equals(cardDetail.getIsClock()));
        // Dates arrive as yyyy-MM-dd and are shown with dots, as yyyy.MM.dd. When a start date
        // exists, the end date is expected to be set as well. setStopVisible(true) hides the stop
        // action, so cards that have started offer it and unopened cards do not.
        if (!TextUtils.isEmpty(cardBean.getStartDate())) {
            tvDate.setText(cardBean.getStartDate().replace("-", ".") + " - " + cardBean.getEndDate().replace("-", "."));
            moreDialog.setStopVisible(false);
        } else {
            tvDate.setText(getString(R.string.Do_not_open_the_card));
            moreDialog.setStopVisible(true);
        }

        // The stop period row appears only when isViewStop is "1" and both stop dates are present;
        // otherwise it is hidden.
        if ("1".equals(cardBean.getIsViewStop()) && !TextUtils.isEmpty(cardBean.getStopStartDate()) && !TextUtils.isEmpty(cardBean.getStopEndDate())) {
            llStopEnd.setVisibility(View.VISIBLE);
            tvStopEndDate.setText(getString(R.string.Stop_card_time) +
                    cardBean.getStopStartDate().replace("-", ".")
                    + "-" + cardBean.getStopEndDate().replace("-", "."));
        } else {
            llStopEnd.setVisibility(View.GONE);
        }

        // Closed takes priority over expired: a closed card shows the closed badge and hides the
        // stop row even when it is also expired, and an expired card shows the invalid badge.
        if ("1".equals(cardBean.getIsClose())) {
            //已注销
            Glide.with(this).load(R.drawable.bg_card_invalid).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    rlCard.setBackground(resource);
                }
            });
            ivCardClose.setVisibility(View.VISIBLE);
            llStopEnd.setVisibility(View.GONE);
        } else if ("1".equals(cardBean.getIsExpire())) {
            //已过期
            Glide.with(this).load(R.drawable.bg_card_invalid).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    rlCard.setBackground(resource);
                }
            });
            ivCardInvalid.setVisibility(View.VISIBLE);
        } else {
            // Only here is the invalid badge hidden; the closed badge is not reset on this path.
            Glide.with(this).load(R.drawable.bg_card_valid).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    rlCard.setBackground(resource);
                }
            });
            ivCardInvalid.setVisibility(View.GONE);
        }
        // Loading the rows last means showCardDetail sees the cardBean flags set above when it
        // decides whether adding courses is allowed.
        mPresenter.loadSetmealDetails(stuGroupId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // Closed cards get no More menu, so they offer no actions at all; the menu is still kept
        // for later clearing.
        if (!"1".equals(cardBean.getIsClose())) {
            getMenuInflater().inflate(R.menu.menu_more, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_more) {
            // A stopped card offers only the cancel-stop option. A card that is neither stopped
            // nor closed gets the reduced option set when expired and the full set otherwise; a
            // closed card that is not stopped opens nothing.
            if ("1".equals(cardBean.getIsStop())) {
                moreDialog.showCancelStop();
            } else if (!"1".equals(cardBean.getIsClose())) {
                if ("1".equals(cardBean.getIsExpire())) {
                    moreDialog.showHidden();
                } else {
                    moreDialog.showDefault();
                }
            }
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

    /**
     * Adding courses is never allowed on closed or expired cards. Otherwise course type "2" always
     * allows it, and type "1" allows it only while getValidCount is zero or less; for example type
     * "1" with a count of 3 hides the button.
     */
    @Override
    public void showCardDetail(StudentCardDetaileEntity data) {
        // Cleared first so a reload replaces rows instead of adding to them; a null row list
        // leaves the screen empty.
        stuList.clear();
        cardDetail = data;
        //过期/注销 不让加课程
        if ("1".equals(cardBean.getIsClose()) || "1".equals(cardBean.getIsExpire())) {
            tvAddCourse.setVisibility(View.GONE);
        } else {
            if ("2".equals(cardBean.getCardCourseType()) || ("1".equals(cardBean.getCardCourseType()) && data.getValidCount() <= 0)) {
                tvAddCourse.setVisibility(View.VISIBLE);
            } else {
                tvAddCourse.setVisibility(View.GONE);
            }
        }
        if (data.getStuList() != null) {
            stuList.addAll(data.getStuList());
        }
        // The adapter gets the card's closed and expired flags, which are then used when rows are
        // drawn.
        adapter.setCloseFlag(cardBean.getIsClose());
        adapter.setExpireFlag(cardBean.getIsExpire());
        adapter.notifyDataSetChanged();
        // An empty result swaps in the placeholder view through showEmptyView.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showCourses(PageData<CourseEntity> data) {
        courses.clear();
        if (data.getList() != null) {
            courses.addAll(data.getList());
        }
    }

    @Override
    public void showChangeClassResult(SetmealChangeClassQo qo, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.Continue_to_change), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qo.setSure("1");
                        mPresenter.changeClass(qo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
        // The buttons are coloured after show(), since AlertDialog provides them only once the
        // dialog has been shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @Override
    public void showPreviewResult(SetmealChangeClassQo qo, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.Continue_to_choose_class), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qo.setSure("1");
                        mPresenter.transferClass(qo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @Override
    public void showChangeCourseResult(SetmealChangeCourseQo qo, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.Continue_to_change_classes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qo.setSure("1");
                        mPresenter.changeCourse(qo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @Override
    public void showAddCourseResult(SetmealAddCourseQo qo, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.Continue_to_submit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qo.setSure("1");
                        mPresenter.addCourse(qo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    /**
     * Like the success callbacks that follow, this only shows a message and posts
     * StudentCardChangedEvent; any redraw comes from other subscribers.
     */
    @Override
    public void showAddSuccess() {
        showMessage(getString(R.string.Added_successfully));
        EventBus.getDefault().post(new StudentCardChangedEvent());
    }

    @Override
    public void showSelectClassSuccess() {
        showMessage(getString(R.string.Successful_selection));
        EventBus.getDefault().post(new StudentCardChangedEvent());
    }

    @Override
    public void showWithdrawSuccess() {
        showMessage(getString(R.string.Successful_withdrawal));
        EventBus.getDefault().post(new StudentCardChangedEvent());
    }

    @Override
    public void showShiftChangeSuccess() {
        showMessage(getString(R.string.Successful_shift_change));
        EventBus.getDefault().post(new StudentCardChangedEvent());
    }

    @Override
    public void showClassChangeSuccess() {
        showMessage(getString(R.string.Successful_class_change));
        EventBus.getDefault().post(new StudentCardChangedEvent());
    }

    @Override
    public void showCardWithdrawSuccess() {
        showMessage(getString(R.string.Successful_card_withdrawal));
        EventBus.getDefault().post(new StudentCardChangedEvent());
        // The card is marked closed locally, so the branch below always shows the closed look and
        // hides the invalid badge.
        cardBean.setIsClose("1");
        if ("1".equals(cardBean.getIsClose())) {
            //已注销
            Glide.with(this).load(R.drawable.bg_card_invalid).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    rlCard.setBackground(resource);
                }
            });
            ivCardClose.setVisibility(View.VISIBLE);
            ivCardInvalid.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(R.drawable.bg_card_valid).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    rlCard.setBackground(resource);
                }
            });
            ivCardClose.setVisibility(View.GONE);
        }
        // Clearing the menu removes the More action, matching what onCreateOptionsMenu does for a
        // card that is already closed.
        if (menu != null) {
            menu.clear();
        }
    }

    @Override
    public void showDeleteCardSuccess() {

        showMessage(getString(R.string.Delete_card_successfully));
        EventBus.getDefault().post(new StudentCardChangedEvent());
        // A voided card has nothing left to show, so the screen closes after notifying
        // subscribers.
        finish();
    }

    @Override
    public void showStopCardSuccess(String stopDate, String startDate, String endDate) {
        showMessage(getString(R.string.Successful_card_suspension));
        if (cardBean != null) {
            cardBean.setIsStop("1");
            cardBean.setStopStartDate(startDate);
            cardBean.setStopEndDate(stopDate);
            cardBean.setEndDate(endDate);
            if ("1".equals(cardBean.getIsViewStop()) && !TextUtils.isEmpty(cardBean.getStopStartDate()) && !TextUtils.isEmpty(cardBean.getStopEndDate())) {
                llStopEnd.setVisibility(View.VISIBLE);
                tvStopEndDate.setText(getString(R.string.Stop_card_time) +
                        cardBean.getStopStartDate().replace("-", ".")
                        + "-" + cardBean.getStopEndDate().replace("-", "."));
            } else {
                llStopEnd.setVisibility(View.GONE);
            }
            // This reads the start date with no empty check and relies on a stopped card having
            // one.
            tvDate.setText(cardBean.getStartDate().replace("-", ".") + " - " + cardBean.getEndDate().replace("-", "."));
        }
        EventBus.getDefault().post(new StudentCardChangedEvent());
    }

    @Override
    public void showCancelStopSuccess(String endDate) {
        showMessage(getString(R.string.Cancel_the_card_successfully));
        if (cardBean != null) {
            cardBean.setIsStop("0");
            cardBean.setEndDate(endDate);
            if ("1".equals(cardBean.getIsViewStop()) && !TextUtils.isEmpty(cardBean.getStopStartDate()) && !TextUtils.isEmpty(cardBean.getStopEndDate())) {
                llStopEnd.setVisibility(View.VISIBLE);
                tvStopEndDate.setText(getString(R.string.Stop_card_time) +
                        cardBean.getStopStartDate().replace("-", ".")
                        + "-" + cardBean.getStopEndDate().replace("-", "."));
            } else {
                llStopEnd.setVisibility(View.GONE);
            }
            tvDate.setText(cardBean.getStartDate().replace("-", ".") + " - " + cardBean.getEndDate().replace("-", "."));
        }
        EventBus.getDefault().post(new StudentCardChangedEvent());

    }

    public void showEmptyView() {
        // The placeholder is inflated against the list's parent without being attached, so the
        // adapter can take it over as its empty view.
        View notDataView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_title)).
                setText(R.string.No_class_information_yet);
        adapter.removeAllFooterView();
        adapter.setEmptyView(notDataView);
        // The adapter is set on the list again after the footers are removed and the empty view is
        // added.
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The dialog is built once over courses with its listener attached; each call only changes
     * which course is excluded, here the tapped row's current course.
     */
    void showChangeCourseDialog(String courseId) {
        if (courses == null || courses.size() == 0) {
            showMessage(getString(R.string.No_class_information_please_create_and_try_again));
            return;
        }
        if (changeCourseDialog == null) {
            changeCourseDialog = new CourseSelectDialog(this);
            changeCourseDialog.setCourses(courses, packageType);
            changeCourseDialog.setListener(new CourseSelectDialog.OnCourseSelectListener() {
                @Override
                public void onCourseSelected(CourseEntity course, CouseClassEntity courseClass) {
                    // The new course and class come from the dialog. The group id and student come
                    // from fields, so the tap that opened the dialog decides them.
                    SetmealChangeCourseQo qo = new SetmealChangeCourseQo();
                    qo.setNewClassId(courseClass.getId());
                    qo.setNewCourseId(course.getId());
                    qo.setStuGroupId(stuGroupId);
                    qo.setStudentId(studentId);
                    mPresenter.changeCourse(qo);
                }
            });
        }
        changeCourseDialog.excludeCourse(courseId);
        changeCourseDialog.show();
    }

    void showChangeClassDialog(String courseId) {
        if (courses == null || courses.size() == 0) {
            showMessage(getString(R.string.No_class_information_please_create_and_try_again));
            return;
        }
        // Gathers the classes of every course whose id matches the tapped row's course; if there
        // is no match or no classes, the request stops with a message.
        courseClasses.clear();
        for (int i = 0; i < courses.size(); i++) {
            if (courses.get(i).getId().equals(courseId) && courses.get(i).getClassList() != null) {
                courseClasses.addAll(courses.get(i).getClassList());
            }
        }

        if (courseClasses == null || courseClasses.size() == 0) {
            showMessage(getString(R.string.No_class_please_create_and_try_again));
            return;
        }
        classItems.clear();
        for (int i = 0; i < courseClasses.size(); i++) {
            classItems.add(new SingleItemEntity(courseClasses.get(i).getId(), courseClasses.get(i).getName()));
        }
        // The listener is attached once, so it reads classId and studentId from fields at
        // selection time; the items are replaced before every show.
        if (classDialog == null) {
            classDialog = new NewSingleDialog(this, getString(R.string.Please_select_a_class));
            classDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity selectedEntity) {
                    SetmealChangeClassQo qo = new SetmealChangeClassQo();
                    qo.setNewClassId(selectedEntity.getId());
                    qo.setOldClassId(classId);
                    qo.setStuGroupId(stuGroupId);
                    qo.setStudentId(studentId);
                    //classId 为空:转班 不为空:调班
                    if (classId == null) {
                        mPresenter.transferClass(qo);
                    } else {
                        mPresenter.changeClass(qo);
                    }
                }
            });
        }
        classDialog.setData(classItems);
        classDialog.show();
    }


    @OnClick(R.id.tv_add_course)
    void onClickAddCourse() {
        if (courses == null || courses.size() == 0) {
            showMessage(getString(R.string.No_class_information_please_create_and_try_again));
            return;
        }
        if (addCourseDialog == null) {
            addCourseDialog = new CourseSelectDialog(this);
            addCourseDialog.setCourses(courses, packageType);
            addCourseDialog.setListener(new CourseSelectDialog.OnCourseSelectListener() {
                @Override
                public void onCourseSelected(CourseEntity course, CouseClassEntity courseClass) {
                    SetmealAddCourseQo qo = new SetmealAddCourseQo();
                    qo.setClassId(courseClass.getId());
                    qo.setCourseId(course.getId());
                    qo.setStuGroupId(stuGroupId);
                    qo.setUserId(userId);
                    mPresenter.addCourse(qo);
                }
            });
        }
        addCourseDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentDetailsHolder holder) {
        if (holder.getStudentDetails() != null && holder.getStudentDetails().getCardList() != null) {
            for (StudentDetailsEntity.CardListBean card : holder.getStudentDetails().getCardList()) {
                if (cardBean.getStuGroupId().equals(card.getStuGroupId())) {
                    cardBean = card;
                    break;
                }
            }
        }
        refreshCardView();

    }

    @Override
    protected void onDestroy() {
        // Paired with the registration at the end of initView.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
