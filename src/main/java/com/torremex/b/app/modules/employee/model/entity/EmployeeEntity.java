/*
 * Holds one employee as decoded from the employee endpoints, with nested lists of ZwListBean and
 * LogListBean entries. Nearly every value, salaries and percentages included, is kept as a String
 * exactly as received; only logCount is an int. Three getters (basicSalary, nowMonthKsf and
 * royaltyRatePercent) store a default back into the field on the first null read. The birthday and
 * sex getters return an empty string and leave the field null. The class and both nested types
 * implement Serializable, so the whole object graph can be written with Java serialization.
 */
package com.torremex.b.app.modules.employee.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 员工实体
 */

public class EmployeeEntity implements Serializable {

    /**
     * Fields are filled by the response decoder and stay null when the server omits them, unless a
     * getter below supplies a default.
     */
    private String area;
    private String birthday;
    private String emergencyPhone;
    private String hasTeacher;
    private String mobile;
    private String name;
    private String nowMonthDX;
    private String nowMonthSalary;
    private String nowMonthTc;
    private String nowYearSalary;
    private String remarks;
    private String royaltyRatePercent;
    private String sex;
    private String userId;
    private String workType;
    private String employeeId;
    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int logCount;
    /**
     * No default: callers must handle a null list as well as an empty one.
     */
    private List<LogListBean> logList;
    private String zw;//最近的职务
    private List<ZwListBean> zwList;

    /**
     * These amounts are passed through unchanged; this class does no arithmetic or formatting on
     * them.
     */
    private String basicSalary;//基础工资
    private String nowMonthKsf;//课时费
    private String lastMonthKsf;//上月课时费
    private String lastMonthTc;//提成
    private String lastMonthpaySalary;//工资

    private String roleCnNames;

    /**
     * Writes "0.00" into the field when it is null, so the default also shows up in later reads
     * and in serialized copies. For example, a null basicSalary reads as "0.00", and the field
     * then holds "0.00".
     */
    public String getBasicSalary() {
        if (basicSalary == null) basicSalary = "0.00";
        return basicSalary;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getZw() {
        return zw;
    }

    public void setZw(String zw) {
        this.zw = zw;
    }

    public void setBasicSalary(String basicSalary) {
        this.basicSalary = basicSalary;
    }

    public String getBirthday() {
        // Returns an empty string for null but, unlike getBasicSalary, leaves the field itself
        // null.
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getHasTeacher() {
        return hasTeacher;
    }

    public void setHasTeacher(String hasTeacher) {
        this.hasTeacher = hasTeacher;
    }

    public int getLogCount() {
        return logCount;
    }

    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNowMonthDX() {
        return nowMonthDX;
    }

    public void setNowMonthDX(String nowMonthDX) {
        this.nowMonthDX = nowMonthDX;
    }

    /**
     * Same write-back as getBasicSalary, but the default is "0" with no decimals. A display may
     * therefore show "0" here and "0.00" for the base salary.
     */
    public String getNowMonthKsf() {
        if (nowMonthKsf == null) nowMonthKsf = "0";
        return nowMonthKsf;
    }

    public void setNowMonthKsf(String nowMonthKsf) {
        this.nowMonthKsf = nowMonthKsf;
    }

    public String getNowMonthSalary() {
        return nowMonthSalary;
    }

    public void setNowMonthSalary(String nowMonthSalary) {
        this.nowMonthSalary = nowMonthSalary;
    }

    public String getNowMonthTc() {
        return nowMonthTc;
    }

    public void setNowMonthTc(String nowMonthTc) {
        this.nowMonthTc = nowMonthTc;
    }

    public String getNowYearSalary() {
        return nowYearSalary;
    }

    public void setNowYearSalary(String nowYearSalary) {
        this.nowYearSalary = nowYearSalary;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Also writes "0" back into the field on a null read. The value stays a String, so a caller
     * computing a commission must parse it.
     */
    public String getRoyaltyRatePercent() {
        if (royaltyRatePercent == null) royaltyRatePercent = "0";
        return royaltyRatePercent;
    }

    public void setRoyaltyRatePercent(String royaltyRatePercent) {
        this.royaltyRatePercent = royaltyRatePercent;
    }

    public String getSex() {
        // Null becomes an empty string; the stored field is not changed.
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public List<LogListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getRoleCnNames() {
        return roleCnNames;
    }

    public void setRoleCnNames(String roleCnNames) {
        this.roleCnNames = roleCnNames;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public List<ZwListBean> getZwList() {
        return zwList;
    }

    public void setZwList(List<ZwListBean> zwList) {
        this.zwList = zwList;
    }

    public String getLastMonthKsf() {
        // No default here, unlike getNowMonthKsf: a missing previous-month value comes back as
        // null.
        return lastMonthKsf;
    }

    public void setLastMonthKsf(String lastMonthKsf) {
        this.lastMonthKsf = lastMonthKsf;
    }

    public String getLastMonthTc() {
        return lastMonthTc;
    }

    public void setLastMonthTc(String lastMonthTc) {
        this.lastMonthTc = lastMonthTc;
    }

    public String getLastMonthpaySalary() {
        return lastMonthpaySalary;
    }

    public void setLastMonthpaySalary(String lastMonthpaySalary) {
        this.lastMonthpaySalary = lastMonthpaySalary;
    }

    /**
     * The nested beans implement Serializable because the outer entity holds Lists of them.
     * Serializing an EmployeeEntity whose list holds non-serializable elements would throw
     * NotSerializableException.
     */
    public static class ZwListBean implements Serializable {

        private String zw;
        private String zwDate;

        public String getZwDate() {
            return zwDate;
        }

        public void setZwDate(String zwDate) {
            this.zwDate = zwDate;
        }

        public String getZw() {
            return zw;
        }

        public void setZw(String zw) {
            this.zw = zw;
        }
    }

    /**
     * Every field, including id and createDate, is a String taken as received; the date is not
     * parsed.
     */
    public static class LogListBean implements Serializable {

        private String content;
        private String createDate;
        private String id;
        private String type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
