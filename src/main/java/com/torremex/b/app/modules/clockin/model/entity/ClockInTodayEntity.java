package com.torremex.b.app.modules.clockin.model.entity;

import java.util.List;

/**
 * Today's attendance of one lesson (api/main/dakaList): the members who have clocked in and those who have not.
 */
public class ClockInTodayEntity {
    private List<DakaListBean> yidakaList;
    private List<DakaListBean> weidakaList;

    public List<DakaListBean> getYidakaList() {
        return yidakaList;
    }

    public void setYidakaList(List<DakaListBean> yidakaList) {
        this.yidakaList = yidakaList;
    }

    public List<DakaListBean> getWeidakaList() {
        return weidakaList;
    }

    public void setWeidakaList(List<DakaListBean> weidakaList) {
        this.weidakaList = weidakaList;
    }

    /**
     * A member of the lesson with their mobile and course situation.
     */
    public static class DakaListBean {
        private String name;
        private String mobile;
        private String courseSituation;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCourseSituation() {
            return courseSituation;
        }

        public void setCourseSituation(String courseSituation) {
            this.courseSituation = courseSituation;
        }
    }
}
