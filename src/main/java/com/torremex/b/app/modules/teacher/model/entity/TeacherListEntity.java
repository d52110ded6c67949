/*
 * Holds one teacher as returned by the list and detail endpoints, with nested lists of class-bound
 * courses and private courses. It and both nested bean types are Serializable, so an instance can
 * go through Java serialization. Almost every value, including salaries, rates and prices, is kept
 * as a String and passed through unchanged. Only four getters replace null: basic salary, royalty
 * rate, birthday, and the nested class name. The private-course bean is also reused directly in
 * TeacheEditQo's add and edit lists.
 */
package com.torremex.b.app.modules.teacher.model.entity;

import java.io.Serializable;
import java.util.List;

public class TeacherListEntity implements Serializable {

    /**
     * These plain string fields are filled from the server reply. Numeric-looking ones such as
     * salaries, counts and fees stay as text, so callers must parse them and handle null
     * themselves.
     */
    private String area;
    private String zw;
    private String birthDay;
    private String createDate;
    private String emergencyPhone;
    private String mobile;
    private String monthNopaySalary;
    private String name;
    private String remarks;
    private String royaltyRatePercent;
    private String sex;
    private String teacherId;
    private String userId;
    private String workType;
    private String yearPaySalary;
    private String advanced;
    private String hourPrice;
    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;

    /**
     * Writes "0.00" into the field the first time it is read as null, so the default sticks. After
     * one call, unless a setter runs, later reads and any serialized copy carry "0.00" rather than
     * null.
     */
    public String getBasicSalary() {
        if (basicSalary == null)
            basicSalary = "0.00";
        return basicSalary;
    }

    /**
     * privateCourseOpen is read and written as is, with no default applied, so it can be null.
     */
    public String getPrivateCourseOpen() {
        return privateCourseOpen;
    }

    public void setPrivateCourseOpen(String privateCourseOpen) {
        this.privateCourseOpen = privateCourseOpen;
    }

    public void setBasicSalary(String basicSalary) {
        this.basicSalary = basicSalary;
    }

    /**
     * These fields are declared after the getters that use them. Java resolves fields by name
     * wherever they are declared, so the order has no effect.
     */
    private String basicSalary;
    private String lastMonthKsf;
    private String lastMonthTc;
    private String lastMonthpaySalary;
    private String nowMonthKsf;
    private String nowMonthTc;
    private String privateCourseOpen;

    public String getLastMonthKsf() {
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

    /**
     * Unlike getBasicSalary, this substitutes an empty string without storing it, so the birthDay
     * field itself stays null.
     */
    public String getBirthDay() {
        return birthDay == null ? "" : birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMonthNopaySalary() {
        return monthNopaySalary;
    }

    public void setMonthNopaySalary(String monthNopaySalary) {
        this.monthNopaySalary = monthNopaySalary;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNowMonthKsf() {
        return nowMonthKsf;
    }

    public void setNowMonthKsf(String nowMonthKsf) {
        this.nowMonthKsf = nowMonthKsf;
    }

    public String getNowMonthTc() {
        return nowMonthTc;
    }

    public void setNowMonthTc(String nowMonthTc) {
        this.nowMonthTc = nowMonthTc;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Uses the same lazy default as getBasicSalary, but with "0". A null rate becomes "0" on first
     * read and stays that way, so copying it into TeacheEditQo through this getter sends "0"
     * instead of null.
     */
    public String getRoyaltyRatePercent() {
        if (royaltyRatePercent == null)
            royaltyRatePercent = "0";
        return royaltyRatePercent;
    }

    public void setRoyaltyRatePercent(String royaltyRatePercent) {
        this.royaltyRatePercent = royaltyRatePercent;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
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

    public String getYearPaySalary() {
        return yearPaySalary;
    }

    public void setYearPaySalary(String yearPaySalary) {
        this.yearPaySalary = yearPaySalary;
    }

    /**
     * courseClassList and courseList share CourseClassListBean as their element type, while
     * privateCourseList uses the separate private-course bean. All three stay null unless set. The
     * getters below return the stored list itself, so changes a caller makes to it show up in this
     * entity.
     */
    private List<CourseClassListBean> courseClassList;
    private List<CourseClassListBean> courseList;
    private List<PrivateCourseListBean> privateCourseList;

    public List<CourseClassListBean> getCourseClassList() {
        return courseClassList;
    }

    public void setCourseClassList(List<CourseClassListBean> courseClassList) {
        this.courseClassList = courseClassList;
    }

    public List<CourseClassListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseClassListBean> courseList) {
        this.courseList = courseList;
    }

    public List<PrivateCourseListBean> getPrivateCourseList() {
        return privateCourseList;
    }

    public void setPrivateCourseList(List<PrivateCourseListBean> privateCourseList) {
        this.privateCourseList = privateCourseList;
    }

    public String getAdvanced() {
        return advanced;
    }

    public void setAdvanced(String advanced) {
        this.advanced = advanced;
    }

    /**
     * hourPrice is a String here and in PrivateCourseListBean but an int in CourseClassListBean,
     * so the value cannot be moved between them without conversion.
     */
    public String getHourPrice() {
        return hourPrice;
    }

    public void setHourPrice(String hourPrice) {
        this.hourPrice = hourPrice;
    }

    public String getClassPersonNum() {
        return classPersonNum;
    }

    public void setClassPersonNum(String classPersonNum) {
        this.classPersonNum = classPersonNum;
    }

    public String getIncrementFee() {
        return incrementFee;
    }

    public void setIncrementFee(String incrementFee) {
        this.incrementFee = incrementFee;
    }

    public String getIncrementMax() {
        return incrementMax;
    }

    public void setIncrementMax(String incrementMax) {
        this.incrementMax = incrementMax;
    }

    /**
     * One course the teacher is attached to, with month and year hour counts and a per-hour price.
     * courseMonthHour, courseYearHour and hourPrice are ints, so when never set they read as 0.
     * lastCourseMonthHour and courseSalary are Strings and stay null until set.
     */
    public static class CourseClassListBean implements Serializable {

        private String advanced;
        private String classId;
        private String courseId;
        private int courseMonthHour;
        private String courseName;

        public String getAdvanced() {
            return advanced;
        }

        public void setAdvanced(String advanced) {
            this.advanced = advanced;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        /**
         * Returns an empty string for a missing class name without changing the field, so callers
         * never get null from this getter.
         */
        public String getClassName() {
            return className == null ? "" : className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public int getCourseMonthHour() {
            return courseMonthHour;
        }

        public void setCourseMonthHour(int courseMonthHour) {
            this.courseMonthHour = courseMonthHour;
        }

        public String getLastCourseMonthHour() {
            return lastCourseMonthHour;
        }

        public void setLastCourseMonthHour(String lastCourseMonthHour) {
            this.lastCourseMonthHour = lastCourseMonthHour;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseSalary() {
            return courseSalary;
        }

        public void setCourseSalary(String courseSalary) {
            this.courseSalary = courseSalary;
        }

        public int getCourseYearHour() {
            return courseYearHour;
        }

        public void setCourseYearHour(int courseYearHour) {
            this.courseYearHour = courseYearHour;
        }

        public int getHourPrice() {
            return hourPrice;
        }

        public void setHourPrice(int hourPrice) {
            this.hourPrice = hourPrice;
        }

        private String className;
        private String courseSalary;

        private String lastCourseMonthHour;

        private int courseYearHour;
        private int hourPrice;
    }

    /**
     * A private course linked to the teacher. Besides the course id, name, price and
     * private-course id, it carries isEdit, which starts false and changes only through setEdit.
     * The same type fills TeacheEditQo's add and edit lists, so an instance taken from here can be
     * placed straight into an edit request.
     */
    public static class PrivateCourseListBean implements Serializable {
        private String courseId;
        private String courseName;
        private String hourPrice;
        private String privateCourseId;
        /**
         * The accessors follow the boolean bean pattern, isEdit() and setEdit(), for a property
         * named edit, even though the field itself is called isEdit.
         */
        private boolean isEdit = false;

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getHourPrice() {
            return hourPrice;
        }

        public void setHourPrice(String hourPrice) {
            this.hourPrice = hourPrice;
        }

        public String getPrivateCourseId() {
            return privateCourseId;
        }

        public void setPrivateCourseId(String privateCourseId) {
            this.privateCourseId = privateCourseId;
        }
    }
}
