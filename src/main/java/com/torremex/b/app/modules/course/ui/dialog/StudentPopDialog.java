/*
 * Centered dialog for one student's attendance: it shows avatar, name and sex, lets the user pick
 * normal, absent or leave and adjust a class-hour count, and reports the choice through the
 * listener on confirm. showStudent has to run before the buttons are used, because the call,
 * avatar and confirm handlers read the student it stores. The radio buttons and the minus and plus
 * buttons all write the same count field, and confirm passes that field's text on unparsed.
 */
package com.torremex.b.app.modules.course.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.course.model.entity.DaokeDetailEntity;
import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class StudentPopDialog {

    public interface StudentPopDialogListener{
        /**
         * status is "1" for normal, "2" for absent or "3" for leave; clock is the count field's
         * raw text.
         */
        void onConfirm(DaokeDetailEntity.StuListBean student, String status, String clock);
    }

    private Dialog dialog;
    private RoundedImageView avatarView;
    private TextView nameView;
    private TextView infoView;

    private RadioButton radioNormal;
    private RadioButton radioAbsent;
    private RadioButton radioLeave;

    private TextView minusView;
    private TextView plusView;
    private EditText valueInput;

    private TextView cancelView;
    private TextView confirmView;
    private ImageView closeView;
    private ImageView callView;

    private View contentView;
    private RxPermissions permissions;

    private DaokeDetailEntity.StuListBean student;
    private Context context;
    private StudentPopDialogListener listener;

    /**
     * Count restored when Normal is tapped; showStudent replaces it with the caller's clock count.
     */
    private int defaultCount = 1;
    /**
     * Lower bound for the minus button; plus has no upper bound.
     */
    private int minCount = 0;

    public void setListener(StudentPopDialogListener listener) {
        this.listener = listener;
    }

    public StudentPopDialog(Activity context){
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_class_student_pop, null);
        dialog.setContentView(contentView);
        this.context = context;

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//中间
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 290 by 345 dp, converted to this device's pixels.
        lp.width = AppUtils.dip2px(context, 290); //设置dialog宽
        lp.height = AppUtils.dip2px(context, 345); //设置dialog高
        dialogWindow.setAttributes(lp);

        // Passed to PermissionUtils.callPhone in the call handler.
        permissions = new RxPermissions(context);

        closeView = contentView.findViewById(R.id.img_cancel);
        callView = contentView.findViewById(R.id.image_call);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        confirmView = contentView.findViewById(R.id.tv_confirm);
        avatarView = contentView.findViewById(R.id.user_avatar);
        nameView = contentView.findViewById(R.id.txt_name);
        infoView = contentView.findViewById(R.id.txt_info);

        minusView = contentView.findViewById(R.id.tv_minus);
        plusView = contentView.findViewById(R.id.tv_add);
        valueInput = contentView.findViewById(R.id.et_value);

        radioNormal = contentView.findViewById(R.id.rb_radio_0);
        radioAbsent = contentView.findViewById(R.id.rb_radio_1);
        radioLeave = contentView.findViewById(R.id.rb_radio_2);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialer opens only in the success callback; both failure callbacks do
                // nothing, and the dialog is dismissed right after the request whatever the
                // outcome.
                PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + student.getMobile()));
                        context.startActivity(intent);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, permissions);
                dialog.dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String clock = valueInput.getText().toString();
                // Normal ("1") is used whenever neither absent nor leave is checked.
                String status = "1";
                if (radioAbsent.isChecked()){
                    status = "2";
                }else if (radioLeave.isChecked()){
                    status = "3";
                }

                if (listener != null) {
                    listener.onConfirm(student, status, clock);
                }

                dialog.dismiss();
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the student's details screen with the student's id and name, then closes
                // this dialog.
                Intent intent = new Intent(context, StudentDetailsActivity.class);
                intent.putExtra("UserId", student.getUserId());
                intent.putExtra("StudentName", student.getName());
                AppUtils.startActivity(context, intent);
                dialog.dismiss();
            }
        });

        minusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value = 0;
                // Empty or non-digit text counts as 0. Example: "3" becomes 2, while "0" or "abc"
                // gives -1, which is clamped back to minCount 0.
                if (!TextUtils.isEmpty(valueInput.getText().toString()) && TextUtils.isDigitsOnly(valueInput.getText().toString())) {
                    value = Integer.parseInt(valueInput.getText().toString());
                }

                value = value - 1;
                if (value < minCount) value = minCount;
                valueInput.setText(String.valueOf(value));
                // Once a button changes the value the field no longer takes focus, so it cannot
                // then be typed into.
                valueInput.setFocusable(false);
            }
        });

        plusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value = 0;
                // Same parsing as minus: "5" becomes 6 and an empty field becomes 1.
                if (!TextUtils.isEmpty(valueInput.getText().toString()) && TextUtils.isDigitsOnly(valueInput.getText().toString())) {
                    value = Integer.parseInt(valueInput.getText().toString());
                }
                value = value + 1;
                valueInput.setText(String.valueOf(value));
                valueInput.setFocusable(false);
            }
        });

        radioNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping Normal resets the count to defaultCount, overwriting any manual change.
                valueInput.setText(String.valueOf(defaultCount));
            }
        });

        radioAbsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Absent and Leave both set the count to 0.
                valueInput.setText(String.valueOf(0));
            }
        });

        radioLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueInput.setText(String.valueOf(0));
            }
        });
    }

    public void showStudent(DaokeDetailEntity.StuListBean student, String clockCount){
        this.student = student;
        // Integer.parseInt throws NumberFormatException if clockCount is null or not a whole
        // number.
        defaultCount = Integer.parseInt(clockCount);

        Glide.with(context)
                .load(student.getPhoto())
                .apply(ImageOptions.avatarOptions)
                .into(avatarView);
        nameView.setText(student.getName());
        infoView.setText(student.getSex());
        // Starts from the student's recorded count; the status check below may override it.
        valueInput.setText(student.getUseClock());

        // The status text is compared with the device's localized Not_arrived and Leaved strings;
        // any other value selects Normal.
        if (context.getString(R.string.Not_arrived).equals(student.getStatus())){
            radioAbsent.setChecked(true);
            // Absent forces the count to 0, whereas Leave keeps the recorded count.
            valueInput.setText("0");
        }else if (context.getString(R.string.Leaved).equals(student.getStatus())){
            radioLeave.setChecked(true);
        }else{
            // setChecked does not fire the click listeners, so preselecting Normal or Leave keeps
            // the recorded count instead of resetting it.
            radioNormal.setChecked(true);
        }

        dialog.show();
    }
}
