/*
 * Groups a name with three lists of private-course beans, all supplied through the constructor and
 * read back through getters.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity.PrivateCourseListBean;

import java.util.ArrayList;
import java.util.List;

public class CourseGroupHolder {

    private String name;
    /**
     * These empty-list initializers run before the constructor body, which then replaces each list
     * with its argument, so a null argument makes that getter return null rather than an empty
     * list.
     */
    private List<PrivateCourseListBean> firstCourses = new ArrayList<>();
    private List<PrivateCourseListBean> secondCourses = new ArrayList<>();
    private List<PrivateCourseListBean> thirdCourses = new ArrayList<>();

    public CourseGroupHolder(String name, List<PrivateCourseListBean> firstCourses, List<PrivateCourseListBean> secondCourses, List<PrivateCourseListBean> thirdCourses) {
        this.name = name;
        this.firstCourses = firstCourses;
        this.secondCourses = secondCourses;
        this.thirdCourses = thirdCourses;
    }

    public String getName() {
        return name;
    }

    public List<PrivateCourseListBean> getFirstCourses() {
        return firstCourses;
    }

    public List<PrivateCourseListBean> getSecondCourses() {
        return secondCourses;
    }

    public List<PrivateCourseListBean> getThirdCourses() {
        return thirdCourses;
    }
}
