/*
 * Binds each home-screen timetable entry and picks one of four states from its string fields,
 * checked in this order: class has no students, class already operational (upload video), students
 * lack clock-in rights, or a pending list with a check-in button and an expandable nested student
 * list. The nested list uses HomeClockInAdapter. Tapping a student builds a DaokeDetailEntity
 * student and passes it to a single StudentPopDialog, whose listener is set through
 * setClockCallback. The expanded/collapsed flag is stored on each bean, so a rebound row gets its
 * state back.
 */
package com.torremex.b.app.modules.home.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.course.model.entity.DaokeDetailEntity;
import com.torremex.b.app.modules.course.ui.dialog.StudentPopDialog;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
import com.torremex.b.app.modules.video.ui.activity.VideoAddActivity;
import com.torremex.b.app.modules.welcome.model.entity.HomeEntity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.core.utils.AppUtils;

import java.util.Date;
import java.util.List;

public class HomeTimetableAdapter extends BaseQuickAdapter  {
    /**
     * Used for colour lookups while binding.
     */
    private Activity activity;

    /**
     * Built once in the constructor and shared by every row; each student tap reuses this dialog.
     */
    private StudentPopDialog clockController;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTimetableItem(helper,  (HomeEntity.KebiaoResultListBean) item);
    }

    public HomeTimetableAdapter(Activity activity,@Nullable List<HomeEntity.KebiaoResultListBean> data) {
        super(R.layout.item_home_timetable_list, data);
        this.activity = activity;
        clockController = new StudentPopDialog(activity);
    }

    /**
     * Forwards the listener to the shared dialog, which exists from construction, so this can be
     * called at any time before a student is tapped.
     */
    public void setClockCallback(StudentPopDialog.StudentPopDialogListener listener){
        clockController.setListener(listener);
    }


    protected void bindTimetableItem(BaseViewHolder helper, HomeEntity.KebiaoResultListBean bean) {
        helper.setText(R.id.txt_name, bean.getTeacherName());
        helper.setText(R.id.txt_classroom, bean.getClassRoomName());
        helper.setText(R.id.txt_class_name, bean.getCourseName() + " " + bean.getClassName());
        helper.setText(R.id.txt_time, bean.getStudyStartTime() + "-" + bean.getStudyEndTime());

        //头像
        RoundedImageView user_avatar = (RoundedImageView) helper.getView(R.id.user_avatar);
        Glide.with(mContext)
                .load(bean.getTeacherAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(user_avatar);

        // Every row starts from a reset state: both click listeners cleared, button shown, default
        // blue text, divider and nested list hidden, no arrow drawable. Recycled holders would
        // otherwise keep a previous row's listener or visibility in branches that do not set them.
        helper.setOnClickListener(R.id.txt_clock, (View.OnClickListener)null);
        helper.setOnClickListener(R.id.btn_clock, (View.OnClickListener)null);

        // In this helper, setGone(id, true) makes the view VISIBLE and false makes it GONE.
        helper.setGone(R.id.btn_clock, true);
        helper.setTextColor(R.id.txt_clock, activity.getResources().getColor(R.color.color_579FFB));
        helper.setGone(R.id.iv_out, false);
        helper.setGone(R.id.recyclerView, false);

        ((TextView)helper.getView(R.id.txt_clock)).setCompoundDrawables(null, null, null, null);

        //班级总人数为空
        if ("0".equals(bean.getStuAllCount())) {
            // String comparisons use "0".equals, so null values fall through to the next check.
            // The total-count check comes first: a class with stuAllCount "0" shows this state
            // even when permClock is also "0".
            helper.setText(R.id.txt_clock, mContext.getString(R.string.No_students_in_the_class));
            helper.setText(R.id.btn_clock, mContext.getString(R.string.Entering_students));
            helper.setOnClickListener(R.id.btn_clock, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.startActivity(mContext, StudentActivity.class);
                }
            });
            helper.setTextColor(R.id.txt_clock, activity.getResources().getColor(R.color.color_77));
        }
        else if ("0".equals(bean.getClassStudentCount())) {
            // Reached when the class has students but classStudentCount is "0".
            helper.setText(R.id.txt_clock, mContext.getString(R.string.Already_operational));
            helper.setText(R.id.btn_clock, mContext.getString(R.string.Upload_video));

            ((TextView)helper.getView(R.id.txt_clock)).setCompoundDrawables(null, null, null, null);

            helper.setOnClickListener(R.id.btn_clock, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra keys start with a capital letter here, while the check-in intent
                    // below uses lowercase "scheduleId".
                    Intent intent = new Intent(mContext, VideoAddActivity.class);
                    intent.putExtra("ScheduleId", bean.getScheduleId());
                    intent.putExtra("CourseName", bean.getCourseName() + " " + bean.getClassName());
                    // The date is today's date formatted as yyyy-MM-dd, taken at the moment of the
                    // tap, not at bind time.
                    intent.putExtra("ScheduDate", DateUtils.getDateToString(new Date().getTime(), "yyyy-MM-dd"));
                    AppUtils.startActivity(mContext, intent);
                }
            });
            helper.setTextColor(R.id.txt_clock, activity.getResources().getColor(R.color.color_50E3C2));
        }
        //学生无考勤权限
        else if("0".equals(bean.getPermClock())){
            helper.setText(R.id.txt_clock, mContext.getString(R.string.Students_in_the_class_have_no_right_to_sign_in));
            // No listener is attached in this branch; the reset above already cleared the previous
            // one.
            helper.setGone(R.id.btn_clock, false);
            helper.setTextColor(R.id.txt_clock, activity.getResources().getColor(R.color.color_77));
        }
        else{
            //学生列表
            if (bean.getStuList() != null && bean.getStuList().size() > 0) {
                // For example, three students give "3" followed by the waiting-to-operate string
                // and two spaces.
                helper.setText(R.id.txt_clock, bean.getStuList().size() + mContext.getString(R.string.People_waiting_to_operate) + "  ");
                helper.setText(R.id.btn_clock, mContext.getString(R.string.Check_in));
                helper.setTextColor(R.id.txt_clock, activity.getResources().getColor(R.color.color_579FFB));

                // Arrow direction and list visibility come from bean.isExpand(), so a row that
                // scrolls back into view keeps its state.
                if (bean.isExpand()) {
                    Drawable icon = mContext.getResources().getDrawable(R.drawable.icon_home_timetable_up);
                    // setCompoundDrawables draws using the drawable's own bounds, so without
                    // setBounds the icon would have zero size.
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    ((TextView)helper.getView(R.id.txt_clock)).setCompoundDrawables(null, null, icon, null);

                    helper.setGone(R.id.iv_out, true);
                    helper.setGone(R.id.recyclerView, true);
                }
                else{
                    Drawable icon = mContext.getResources().getDrawable(R.drawable.icon_home_timetable_down);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    ((TextView)helper.getView(R.id.txt_clock)).setCompoundDrawables(null, null, icon, null);
                }

                //签到
                helper.setOnClickListener(R.id.btn_clock, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the schedule id and the "course class" label to face check-in;
                        // the button is hidden below for users without the daka view permission.
                        Intent intent = new Intent(mContext, FaceClockinDetecterActivity.class);
                        intent.putExtra("scheduleId", bean.getScheduleId());
                        intent.putExtra("scheduleName", bean.getCourseName() + " " + bean.getClassName());
                        AppUtils.startActivity(mContext,intent);
                    }
                });
                //展开、收起
                helper.setOnClickListener(R.id.txt_clock, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle flips the bean flag and changes this holder's views directly,
                        // without notifying the adapter. The listener is set again on every bind,
                        // so the captured helper and bean always match the row currently shown.
                        if (bean.isExpand()) {
                            Drawable icon = mContext.getResources().getDrawable(R.drawable.icon_home_timetable_down);
                            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                            ((TextView)v).setCompoundDrawables(null, null, icon, null);
                            bean.setExpand(false);

                            helper.setGone(R.id.iv_out, false);
                            helper.setGone(R.id.recyclerView, false);
                        }
                        else{
                            Drawable icon = mContext.getResources().getDrawable(R.drawable.icon_home_timetable_up);
                            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                            ((TextView)v).setCompoundDrawables(null, null, icon, null);
                            bean.setExpand(true);

                            helper.setGone(R.id.iv_out, true);
                            helper.setGone(R.id.recyclerView, true);

                            // On expand, the nested list becomes focusable and requests focus,
                            // overriding the setFocusable(false) applied at bind time.
                            helper.getView(R.id.recyclerView).setFocusable(true);
                            helper.getView(R.id.recyclerView).setFocusableInTouchMode(true);
                            helper.getView(R.id.recyclerView).requestFocus();
                        }
                    }
                });


                final RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
                // A recycled view keeps its layout manager, so a horizontal one is created only on
                // the first bind of this view.
                if (recyclerView.getLayoutManager() == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);
                }

                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setFocusable(false);

                HomeClockInAdapter clockInAdapter;
                // An adapter already on this view is reused and given this entry's list through
                // setNewData. The cast assumes only HomeClockInAdapter is ever attached to this
                // RecyclerView.
                if (recyclerView.getAdapter() != null) {
                    clockInAdapter = (HomeClockInAdapter) recyclerView.getAdapter();
                    clockInAdapter.setNewData(bean.getStuList());
                }
                else{
                    clockInAdapter = new HomeClockInAdapter(bean.getStuList());
                    recyclerView.setAdapter(clockInAdapter);
                }
                // The click listener reads the data through studentAdapter when the tap happens,
                // so after setNewData it sees the current entry's students.
                final HomeClockInAdapter studentAdapter = clockInAdapter;
                // This replaces any earlier listener on each bind, so the callback always uses the
                // bean currently bound.
                clockInAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Copies six fields from the tapped student. It then adds the schedule id,
                        // sets the status to the localized "Not arrived" string, and sets the
                        // clock-in flag from the entry's permClock before showing the shared
                        // dialog.
                        DaokeDetailEntity.StuListBean student = new DaokeDetailEntity.StuListBean();
                        student.setMobile(((HomeEntity.KebiaoResultListBean.StuListBean) studentAdapter.getData().get(position)).getMobile());
                        student.setName(((HomeEntity.KebiaoResultListBean.StuListBean) studentAdapter.getData().get(position)).getName());
                        student.setPhoto(((HomeEntity.KebiaoResultListBean.StuListBean) studentAdapter.getData().get(position)).getPhoto());
                        student.setSex(((HomeEntity.KebiaoResultListBean.StuListBean) studentAdapter.getData().get(position)).getSex());
                        student.setStudentId(((HomeEntity.KebiaoResultListBean.StuListBean) studentAdapter.getData().get(position)).getStudentId());
                        student.setUserId(((HomeEntity.KebiaoResultListBean.StuListBean) studentAdapter.getData().get(position)).getUserId());

                        student.setScheduleId(bean.getScheduleId());
                        student.setStatus(mContext.getString(R.string.Not_arrived));
                        student.setUseClock(bean.getPermClock());
                        clockController.showStudent(student, bean.getPermClock());
                    }
                });

                // This check runs after the listeners are attached, so the nested list and toggle
                // keep working while only the check-in button is hidden.
                if(!AuthenticationUtils.hasPermission("app:daka:view")){
                    helper.setGone(R.id.btn_clock, false);
                }
            }
            else{
                // An empty or null student list gives blank text and no button; the listener on
                // txt_clock was already cleared by the reset.
                helper.setText(R.id.txt_clock, "");
                helper.setGone(R.id.btn_clock, false);
            }
        }
    }

}
