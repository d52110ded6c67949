/*
 * A bottom sheet with two wheels: the left wheel lists courses and the right wheel lists the
 * classes of the course under it. setCourses keeps in allCourses only the courses that have
 * classes. excludeCourse filters allCourses by id. Both feed refreshCourseWheel, which refills the
 * course wheel and resets the class wheel to the first course's classes. Scrolling the course
 * wheel refills the class wheel. On OK the chosen pair is checked against the course's own class
 * list before the listener sees it.
 */
package com.torremex.b.app.modules.student.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseSelectDialog {

    private View tvCancel;
    private View tvOk;
    private View contentView;

    private WheelView courseWheel;
    private WheelView classWheel;

    /**
     * Kept in step with courses and classes, index for index, so a wheel position maps straight to
     * its entity.
     */
    private List<String> courseNames = new ArrayList<>();
    private List<String> classNames = new ArrayList<>();

    private List<CourseEntity> courses = new ArrayList<>();
    private List<CouseClassEntity> classes = new ArrayList<>();
    /**
     * Filled only by setCourses. excludeCourse filters this list, so it shows nothing until
     * setCourses has run.
     */
    private List<CourseEntity> allCourses = new ArrayList<>();

    private Dialog dialog;
    private OnCourseSelectListener listener;
    private String selectedCourseId;


    public CourseSelectDialog(final Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_setmeal_course_select, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        lp.height = AppUtils.dip2px(context, 250);
        window.setAttributes(lp);

        courseWheel = (WheelView) contentView.findViewById(R.id.wv1);
        classWheel = (WheelView) contentView.findViewById(R.id.wv2);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvOk = contentView.findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    CourseEntity courseEntity = null;
                    CouseClassEntity classEntity = null;
                    // A position at or past the list size leaves the entity null instead of
                    // throwing.
                    if (courseWheel.getSelectedPosition() < courses.size()) {
                        courseEntity = courses.get(courseWheel.getSelectedPosition());
                    }
                    if (classWheel.getSelectedPosition() < classes.size()) {
                        classEntity = classes.get(classWheel.getSelectedPosition());
                    }
                    //verify data
                    CouseClassEntity ce = null;
                    // The chosen class is used only if its id appears in the chosen course's class
                    // list. If the chosen class is null, or the course has no classes, ce stays
                    // null and the error toast is shown.
                    if (courseEntity != null && courseEntity.getClassList() != null && courseEntity.getClassList().size() > 0) {
                        if (classEntity != null) {
                            for (CouseClassEntity e : courseEntity.getClassList()) {
                                if (classEntity.getId().equals(e.getId())) {
                                    ce = classEntity;
                                }
                            }
                            // Example: course A has classes a1 and a2, but the class wheel still
                            // shows b1. No id matches, so a1 is reported.
                            if (ce == null) {
                                ce = courseEntity.getClassList().get(0);
                            }
                        }
                    }
                    if (ce != null) {
                        listener.onCourseSelected(courseEntity, ce);
                    } else {
                        // The return skips the dismiss below, so the sheet stays open for another
                        // choice.
                        AppUtils.makeText(context, context.getString(R.string.There_are_no_classes_in_this_class_Please_choose_another_class));
                        return;
                    }
                }
                dialog.dismiss();
            }
        });

        courseWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // Reads the course by the wheel's position rather than the callback argument, then
                // resets the class wheel to that course's classes.
                refreshClassWheel(courses.get(courseWheel.getSelectedPosition()).getClassList());
            }
        });
    }

    /**
     * A null courseId restores every course from allCourses. Otherwise every course with that id
     * is dropped. Example: A, B, C with B's id gives A, C, and the class wheel shows A's classes.
     */
    public void excludeCourse(String courseId) {
        selectedCourseId = courseId;
        List<CourseEntity> fitCourses = new ArrayList<>();
        if (allCourses != null) {
            if (selectedCourseId == null) {
                fitCourses.addAll(allCourses);
            } else {
                for (CourseEntity e : allCourses) {
                    if (!e.getId().equals(selectedCourseId)) {
                        fitCourses.add(e);
                    }
                }
            }
        }
        refreshCourseWheel(fitCourses);
    }

    public void show() {
        dialog.show();
        // The visibility is set again on show, using the class names loaded last.
        if (classNames.size() == 0) {
            classWheel.setVisibility(View.INVISIBLE);
        } else {
            classWheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Courses whose class list is null or empty are skipped. A null or empty argument leaves both
     * wheels empty.
     */
    public void setCourses(List<CourseEntity> courses, String chooseId) {
        allCourses.clear();
        List<CourseEntity> fitCourses = new ArrayList<>();
        if (courses != null && courses.size() > 0) {
            fitCourses.addAll(courses);
            for (CourseEntity e : fitCourses) {
                if (e.getClassList() == null || e.getClassList().size() <= 0) continue;
                if (e.getClassList().size() > 0) {
                    allCourses.add(e);
                }
            }
        }
        refreshCourseWheel(allCourses);
    }


    /**
     * Replaces entities and names together and resets the selection to index 0. An empty list uses
     * INVISIBLE, so the wheel keeps its space in the layout.
     */
    private void refreshClassWheel(List<CouseClassEntity> list) {
        classNames.clear();
        classes.clear();
        if (list != null && list.size() > 0) {
            classes.addAll(list);
            for (CouseClassEntity e : list) {
                classNames.add(e.getName());
            }

        }
        classWheel.setItems(classNames, 0);
        if (classNames.size() == 0) {
            classWheel.setVisibility(View.INVISIBLE);
        } else {
            classWheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public, and it writes courses directly without touching allCourses, so a later excludeCourse
     * works from the setCourses list again.
     */
    public void refreshCourseWheel(List<CourseEntity> list) {
        courseNames.clear();
        courses.clear();

        if (list != null && list.size() > 0) {
            courses.addAll(list);
            for (CourseEntity e : list) {
                courseNames.add(e.getName());
            }
        }
        // An empty list empties the wheel too, so no stale course can be scrolled to.
        courseWheel.setItems(courseNames, 0);
        if (list != null && list.size() > 0) {
            refreshClassWheel(list.get(0).getClassList());
        } else {
            refreshClassWheel(null);
        }
    }


    public void setListener(OnCourseSelectListener listener) {
        this.listener = listener;
    }

    public interface OnCourseSelectListener {
        void onCourseSelected(CourseEntity courseEntity, CouseClassEntity classEntity);
    }
}
