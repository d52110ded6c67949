package com.torremex.b.app.modules.clockin.model.entity.qo;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body of api/daka/classclock: clocks in whole classes, one entry per class and schedule.
 */
public class ClassClockInQo {
    private String companyId;
    private List<DakaListBean> dakaList = new ArrayList<>();

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<DakaListBean> getDakaList() {
        return dakaList;
    }

    public void setDakaList(List<DakaListBean> dakaList) {
        this.dakaList = dakaList;
    }

    /**
     * One class of one schedule to clock in.
     */
    public static class DakaListBean {
        private String classId;
        private String scheduleId;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }
    }
}
