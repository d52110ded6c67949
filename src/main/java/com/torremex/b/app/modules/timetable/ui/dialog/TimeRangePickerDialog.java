/*
 * Shows a centered, fixed-size dialog with four wheels, an hour and a minute for a start time and
 * for an end time, and reports them as hour:minute strings. The wheels are filled from built
 * lists: the start is given hour index 8, the end hour index 9, and both minutes index 0. On OK
 * the selected items are joined and zero-padded to five characters so that string order matches
 * time order. The pair is accepted only if the end is strictly later; otherwise a toast appears
 * and the dialog stays open.
 */
package com.torremex.b.app.modules.timetable.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;

public class TimeRangePickerDialog {

    private Dialog dialog;
    private View contentView;

    private WheelView startHourWheel, startMinuteWheel, endHourWheel, endMinuteWheel;
    private TextView cancelButton, okButton;

    /**
     * Set only on OK. They keep the unpadded form, such as "8:05", and that form is what the
     * listener receives.
     */
    private String selectedStartTime, selectedEndTime;

    private OnTimeRangeSelectedListener listener;

    public TimeRangePickerDialog(final Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_time_select, null);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 290 by 345 dp are converted to pixels for the current screen density.
        attributes.width = AppUtils.dip2px(context, 290);
        attributes.height = AppUtils.dip2px(context, 345);
        window.setAttributes(attributes);

        startHourWheel = (WheelView) contentView.findViewById(R.id.wv1);
        startMinuteWheel = (WheelView) contentView.findViewById(R.id.wv2);
        endHourWheel = (WheelView) contentView.findViewById(R.id.wv3);
        endMinuteWheel = (WheelView) contentView.findViewById(R.id.wv4);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok);

        // The hour lists hold "0" to "23", so index 8 is "8" and index 9 is "9". Minute index 0 is
        // "00".
        startHourWheel.setItems(createHourList(), 8);
        startMinuteWheel.setItems(createMinuteList(), 0);
        endHourWheel.setItems(createHourList(), 9);
        endMinuteWheel.setItems(createMinuteList(), 0);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, OK does nothing: it neither checks the times nor
                // dismisses.
                if (listener != null) {
                    String startHour = startHourWheel.getSelectedItem().substring(0, startHourWheel.getSelectedItem().length());
                    String startMinute = startMinuteWheel.getSelectedItem().substring(0, startMinuteWheel.getSelectedItem().length());
                    String endHour = endHourWheel.getSelectedItem().substring(0, endHourWheel.getSelectedItem().length());
                    String endMinute = endMinuteWheel.getSelectedItem().substring(0, endMinuteWheel.getSelectedItem().length());
                    selectedStartTime = startHour + ":" + startMinute;
                    selectedEndTime = endHour + ":" + endMinute;
                    // Hours below ten give four-character strings such as "9:30", and the leading
                    // zero makes "09:30" so compareTo orders by time. Without it, "10:00" against
                    // "9:30" compares '1' to '9' and the range would be rejected.
                    String selectedEndTimeString = selectedEndTime.length() == 4 ? "0" + selectedEndTime : selectedEndTime;
                    String selectedStartTimeString = selectedStartTime.length() == 4 ? "0" + selectedStartTime : selectedStartTime;
                    // The test is strictly greater, so equal times such as "09:00" and "09:00" are
                    // rejected.
                    if (selectedEndTimeString.compareTo(selectedStartTimeString) > 0) {
                        listener.onTimeRangeSelected(selectedStartTime, selectedEndTime);
                        dialog.dismiss();
                    } else {
                        AppUtils.makeText(context, R.string.Class_time_must_be_greater_than_class_time);
                    }
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setOnTimeRangeSelectedListener(OnTimeRangeSelectedListener timeRangeSelectedListener) {
        listener = timeRangeSelectedListener;
    }

    private ArrayList createHourList() {
        ArrayList data = new ArrayList();
        // Hour labels are not zero-padded, which is why the OK handler pads the joined string.
        for (int i = 0; i <= 23; i++) {
            data.add(String.valueOf(i));
        }
        return data;
    }

    private ArrayList createMinuteList() {
        ArrayList data = new ArrayList();
        for (int i = 0; i < 60; i++) {
            // Minutes are padded to two digits, so 5 becomes "05" and the joined time always ends
            // in two minute digits.
            data.add(String.valueOf(i < 10 ? "0" + i : i));
        }
        return data;
    }

    public interface OnTimeRangeSelectedListener {
        /**
         * Receives the unpadded strings, with the start always earlier than the end.
         */
        void onTimeRangeSelected(String startTime, String endTime);
    }
}
