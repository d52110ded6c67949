/*
 * Binds each course to a row of item_face_clock_in, showing course and class, the study time range
 * and a count line; it registers no child clicks.
 */
package com.torremex.b.app.modules.clockin.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;

import java.util.List;

/**
 * <p>描述：人脸识别考勤 </p>
 */
public class FaceClockInAdapter extends BaseQuickAdapter<ClockInCourseEntity, BaseViewHolder> {

    public FaceClockInAdapter(List<ClockInCourseEntity> data) {
        super(R.layout.item_face_clock_in, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInCourseEntity item) {
        bindFaceClockIn(helper, item);
    }

    protected void bindFaceClockIn(BaseViewHolder helper, ClockInCourseEntity item){

        helper.setText(R.id.tv_name, item.getCourseName()+ " " + item.getClassName());
        // Start and end are joined by a hyphen with no spaces, e.g. "08:00-09:30".
        helper.setText(R.id.tv_time, item.getStudyStartTime() + "-" + item.getStudyEndTime());

        // The class student count fills the People_not_signed_in_x format string through
        // getString's format arguments; 25 students puts 25 into that string.
        helper.setText(R.id.tv_count, mContext.getString(R.string.People_not_signed_in_x, item.getClassStudentCount()));
    }
}
