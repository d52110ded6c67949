/*
 * Request object that AppointmentPresenter.save submits, holding a company id, a schedule id, a
 * TimetableAddQo.AddListBean.YueBean value and a yueOpen string; save overwrites companyId with
 * the stored company id whenever one is found.
 */
package com.torremex.b.app.modules.timetable.model.entity.qo;

public class AppointmentEditQo {
    private String companyId;
    private String scheduleId;
    private TimetableAddQo.AddListBean.YueBean yue;
    private String yueOpen;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public TimetableAddQo.AddListBean.YueBean getYue() {
        return yue;
    }

    public void setYue(TimetableAddQo.AddListBean.YueBean yue) {
        this.yue = yue;
    }

    public String getYueOpen() {
        return yueOpen;
    }

    public void setYueOpen(String yueOpen) {
        this.yueOpen = yueOpen;
    }
}
