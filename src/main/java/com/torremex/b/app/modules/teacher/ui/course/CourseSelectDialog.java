/*
 * Shows a dialog of course checkboxes, laid out by a FlowLayoutManager, and reports the ticked
 * courses on confirm. updateCourses fills the course list and seeds the selection before show is
 * called. Each checkbox click then keeps three things in step: the course's selected flag, an id
 * set and an id-to-course map, all keyed by String.valueOf of the course id. The confirm button
 * dismisses the dialog and hands that set and map to the listener.
 */
package com.torremex.b.app.modules.teacher.ui.course;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.teacher.model.entity.CourseEntity;
import com.torremex.b.app.widget.FlowLayoutManager;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 课程选择弹窗
 */
public class CourseSelectDialog {

    /**
     * The adapter is built with this exact list in the constructor, so updateCourses refills it in
     * place rather than assigning a new list.
     */
    private List<CourseEntity> courses = new ArrayList<>();

    private RecyclerView recyclerView;

    private View contentView;

    private CourseListAdapter adapter;

    private TextView confirmButton;

    private Dialog dialog;
    private Context context;

    public void setOnCourseSelectListener(OnCourseSelectListener listener) {
        this.listener = listener;
    }

    private OnCourseSelectListener listener;

    /**
     * The selected ids and their courses share the key String.valueOf(course.getId()). The
     * listener receives these very instances, and the next updateCourses clears and refills them.
     */
    private Set<String> selectedIds = new HashSet<>();
    private Map<String, CourseEntity> selectedCourses = new HashMap<>();

    public CourseSelectDialog(Context context) {
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        adapter = new CourseListAdapter(context, courses);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_course_sel, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        this.context = context;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag is the adapter position stored by bindCourse. The range check below
                // drops an index outside 0 to size-1, for example -1, or 3 when only 3 courses
                // (indexes 0 to 2) are held.
                int index = (int) view.getTag();

                switch (view.getId()) {
                    case R.id.cb_title:
                        if (courses.size() > index && index > -1) {
                            // The checkbox has already toggled when this runs, so isChecked() is
                            // the new state. Adding an id twice or removing one that is absent
                            // changes nothing.
                            // The course's flag follows the tick, so a rebound row shows the choice.
                            courses.get(index).setSelected(((CheckBox) view).isChecked());
                            if (((CheckBox) view).isChecked()) {
                                selectedIds.add(String.valueOf(courses.get(index).getId()));
                                selectedCourses.put(String.valueOf(courses.get(index).getId()), courses.get(index));
                            }else {
                                selectedIds.remove(String.valueOf(courses.get(index).getId()));
                                selectedCourses.remove(String.valueOf(courses.get(index).getId()));
                            }
                        }
                        break;
                }
            }
        });

        dialog.setContentView(contentView);
        // The window is pinned to the bottom edge at full screen width, with a fixed height
        // whatever the number of courses.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        lp.height = AppUtils.dip2px(context, 300f);
        window.setAttributes(lp);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. With no listener set, confirm
                // only closes the dialog, and the ticks stay until the next updateCourses.
                dialog.dismiss();
                if (listener != null) {
                    listener.onCourseSelected(selectedIds, selectedCourses);
                }
            }
        });
    }

    /**
     * Called once per confirm click, after the dialog has been dismissed.
     */
    public interface OnCourseSelectListener {
        void onCourseSelected(Set<String> selectedIds, Map<String, CourseEntity> selectedCourseMap);
    }

    /**
     * Replaces the shown courses and the selection with the contents of the arguments. Each
     * argument is read directly, so none may be null. Example: with selIds {"12"}, only the course
     * whose id is 12 comes back ticked.
     */
    public void updateCourses(List<CourseEntity> courses, Set<String> selIds, Map<String, CourseEntity> selectedCourseMap) {
        this.courses.clear();
        this.courses.addAll(courses);
        this.selectedIds.clear();
        this.selectedIds.addAll(selIds);
        this.selectedCourses.clear();
        this.selectedCourses.putAll(selectedCourseMap);
        // Ticks left by a dialog closed without confirming give way to the selection passed in.
        for (CourseEntity course : this.courses) {
            course.setSelected(selIds.contains(String.valueOf(course.getId())));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示弹窗
     */
    public void show() {

        if (this.courses != null) {

            dialog.show();

        } else {
            try {
                throw new Exception(context.getString(R.string.No_courses_added_please_add_again));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
