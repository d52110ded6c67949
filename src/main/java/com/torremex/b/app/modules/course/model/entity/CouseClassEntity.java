/*
 * Represents one class entry, the element type of the classList reply. It combines server fields
 * with two boolean flags, isSelected and isEdit, that only this class's setters change. It
 * implements Serializable, and every field is a String, int or boolean, so whole instances, flags
 * included, can go through Java serialization. Apart from studentCount and the flags, all values
 * are strings, and nothing here parses or checks them.
 */
package com.torremex.b.app.modules.course.model.entity;

import java.io.Serializable;

public class CouseClassEntity implements Serializable {

    private String id;
    private String name;
    /**
     * As a primitive int this can never be null. A newly constructed instance holds 0 until a
     * value is set.
     */
    private int studentCount;
    private String courseId;
    private String courseName;
    private String advanced;
    private String hourPrice;
    /**
     * Starts false; setSelected is its only writer in this class.
     */
    private boolean isSelected;
    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;
    private String companyId;

    public String getAdvanced() {
        return advanced;
    }

    public void setAdvanced(String advanced) {
        this.advanced = advanced;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * isEdit is declared further down, which Java allows. Its false initializer runs during
     * construction, before any call to this getter.
     */
    public boolean isEdit() {

        return isEdit;
    }

    public void setEdit(boolean edit) {

        isEdit = edit;
    }

    /**
     * Explicitly false, the same value the field would get by default.
     */
    private boolean isEdit = false;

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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }
}
