/*
 * Bundles two nested maps, stored as dayTimetable and weekTimetable, with a validation result, all
 * fixed at construction and read back through getters without setters.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity.KebiaoResultListBean;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;

import java.util.HashMap;
import java.util.Map;

public class TimetableHolder {

    /**
     * Each outer key maps to a HashMap of KebiaoResultListBean keyed by string; the constructor
     * stores the passed maps and the getters return those same objects, so a change made through
     * one reference is seen through every other.
     */
    private Map<String, HashMap<String, KebiaoResultListBean>> dayTimetable;
    private Map<String, HashMap<String, KebiaoResultListBean>> weekTimetable;
    private TimetableSelectTimeValidateEntity validateResult;

    public TimetableHolder(Map<String, HashMap<String, KebiaoResultListBean>> dayTimetable, Map<String, HashMap<String, KebiaoResultListBean>> weekTimetable, TimetableSelectTimeValidateEntity validateResult) {
        this.dayTimetable = dayTimetable;
        this.weekTimetable = weekTimetable;
        this.validateResult = validateResult;
    }

    public TimetableSelectTimeValidateEntity getValidateResult() {
        return validateResult;
    }

    public Map<String, HashMap<String, KebiaoResultListBean>> getDayTimetable() {
        return dayTimetable;
    }

    public Map<String, HashMap<String, KebiaoResultListBean>> getWeekTimetable() {
        return weekTimetable;
    }

}
