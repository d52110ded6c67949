/*
 * Holds the decoded response of a class-student selection query: a student count, a list of
 * classes, a list of students and a second student list kept in expireStuList. ClassListBean is
 * Serializable, whereas StudentListBean implements Parcelable and also carries a selected flag
 * that a selection screen can toggle. Lists are stored and returned as given, so every caller
 * shares, and may change, the same ArrayList instances.
 */
package com.torremex.b.app.modules.student.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassStudentSelectListEntity implements Serializable {
    /**
     * The count arrives as a String here, while ClassListBean.studentCount is an int, so it must
     * be parsed before any arithmetic.
     */
    private String studentCount;
    /**
     * These lists may be null if never set, because the getters return them with no default.
     */
    private ArrayList<ClassListBean> classList;
    private ArrayList<StudentListBean> studentList;
    private ArrayList<StudentListBean> expireStuList;

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public ArrayList<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(ArrayList<ClassListBean> classList) {
        this.classList = classList;
    }

    public ArrayList<StudentListBean> getExpireStuList() {
        return expireStuList;
    }

    public void setExpireStuList(ArrayList<StudentListBean> expireStuList) {
        this.expireStuList = expireStuList;
    }

    public ArrayList<StudentListBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(ArrayList<StudentListBean> studentList) {
        this.studentList = studentList;
    }

    /**
     * One class row. Its int fields default to 0 when never set, so a 0 cannot be told apart from
     * an unset value.
     */
    public static class ClassListBean implements Serializable {
        private String advanced;
        private int classPersonNum;
        private String courseId;
        private String courseName;
        private int hourPrice;
        private String id;
        private int incrementFee;
        private int incrementMax;
        private String name;
        private int packageType;
        private int studentCount;

        public String getAdvanced() {
            return advanced;
        }

        public void setAdvanced(String advanced) {
            this.advanced = advanced;
        }

        public int getClassPersonNum() {
            return classPersonNum;
        }

        public void setClassPersonNum(int classPersonNum) {
            this.classPersonNum = classPersonNum;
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

        public int getHourPrice() {
            return hourPrice;
        }

        public void setHourPrice(int hourPrice) {
            this.hourPrice = hourPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIncrementFee() {
            return incrementFee;
        }

        public void setIncrementFee(int incrementFee) {
            this.incrementFee = incrementFee;
        }

        public int getIncrementMax() {
            return incrementMax;
        }

        public void setIncrementMax(int incrementMax) {
            this.incrementMax = incrementMax;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }


    }

    /**
     * Student row used in selection lists. It implements Parcelable by hand, so the field order in
     * writeToParcel and in the Parcel constructor must stay identical.
     */
    public static class StudentListBean implements Parcelable {
        private String area;
        private String courseSituation;
        /**
         * This flag is neither written to nor read from the parcel, so a bean rebuilt through
         * CREATOR always starts with selected false.
         */
        private boolean selected;
        private String mobile;
        private String name;
        private String photo;
        private String sex;
        private String userId;

        /**
         * Reads the seven strings in exactly the order writeToParcel writes them. A new field must
         * be added at the same position in both places, or every later field shifts into the wrong
         * slot.
         */
        protected StudentListBean(Parcel in) {
            area = in.readString();
            courseSituation = in.readString();
            mobile = in.readString();
            name = in.readString();
            photo = in.readString();
            sex = in.readString();
            userId = in.readString();
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCourseSituation() {
            return courseSituation;
        }

        public void setCourseSituation(String courseSituation) {
            this.courseSituation = courseSituation;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getSex() {
            return sex;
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

        /**
         * Android finds this Parcelable factory by the public static name CREATOR. newArray only
         * allocates the array and leaves each slot null.
         */
        public static final Creator<StudentListBean> CREATOR = new Creator<StudentListBean>() {
            @Override
            public StudentListBean createFromParcel(Parcel in) {
                return new StudentListBean(in);
            }

            @Override
            public StudentListBean[] newArray(int size) {
                return new StudentListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 states that none of the written fields is a file descriptor.
            return 0;
        }

        /**
         * Writes area, courseSituation, mobile, name, photo, sex and userId. Parcel.writeString
         * accepts null, and readString gives that null back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(area);
            dest.writeString(courseSituation);
            dest.writeString(mobile);
            dest.writeString(name);
            dest.writeString(photo);
            dest.writeString(sex);
            dest.writeString(userId);
        }
    }
}
