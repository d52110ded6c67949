/*
 * A bottom sheet where the user picks one of two class-hour types and, for type 1, types a number
 * of hours. The two radio buttons and the text watcher together keep OK enabled only when type 2
 * is checked or the input holds text. setInputValue prefills the input and checks the matching
 * type; call it after construction and before show. Pressing OK reads the checked button, reports
 * the type and text to the listener if one is set, then closes.
 */
package com.torremex.b.app.modules.student.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.core.utils.AppUtils;

public class ClassHourSelectDialog {
    /**
     * Written only when OK is pressed: 1 if the first radio button is checked at that moment,
     * otherwise 2.
     */
    private int selectType;
    private String inputValue;//换课课时数
    private TextView tvCancel;
    private TextView tvOk;
    private RadioButton typeOneButton;
    private RadioButton typeTwoButton;
    private EditText inputEdit;
    private View contentView;
    private Dialog dialog;
    private OnHourSelectListener listener;

    public ClassHourSelectDialog(Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_student_setmeal_classes_hour_select, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // Anchored to the bottom edge, as wide as the screen and 345 dp tall, with dp converted to
        // pixels for the device density.
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        lp.height = AppUtils.dip2px(context, 345);
        window.setAttributes(lp);

        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        typeOneButton = (RadioButton) contentView.findViewById(R.id.rb_type_1);
        typeTwoButton = (RadioButton) contentView.findViewById(R.id.rb_type_2);
        inputEdit = (EditText) contentView.findViewById(R.id.et_number);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the choice is dropped, but the dialog still closes.
                if (listener != null) {
                    if (typeOneButton.isChecked()) {
                        selectType = 1;
                        inputValue = inputEdit.getText().toString();
                    } else {
                        selectType = 2;
                    }
                    listener.onHourSelected(selectType, inputValue);
                }
                dialog.dismiss();
            }
        });

        typeOneButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The buttons uncheck each other here. The unchecked button's own listener then
                // gets false and does nothing, so the two callbacks do not loop.
                if (isChecked) {
                    typeTwoButton.setChecked(false);
                    inputEdit.setEnabled(true);
                    // The text watcher fires only on edits, so the OK state is worked out again
                    // here when type 1 is rechecked over text that is already present.
                    if(TextUtils.isEmpty(inputEdit.getText().toString())){
                        tvOk.setEnabled(false);
                    }else {
                        tvOk.setEnabled(true);
                    }
                }
            }
        });

        typeTwoButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    typeOneButton.setChecked(false);
                    // Clearing the text fires the watcher, which disables OK. The enable two lines
                    // below must come after it, or OK would stay disabled while type 2 is checked.
                    inputEdit.setText("");
                    inputEdit.setEnabled(false);
                    tvOk.setEnabled(true);
                }
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here, not whether the text is a number.
                if(s == null || s.length() <= 0 ){
                    tvOk.setEnabled(false);
                }else{
                    tvOk.setEnabled(true);
                }
            }
        });

    }

    /**
     * Expects a non-null value, since its length is read before the emptiness check. For "12",
     * setText fires the watcher and enables OK, the cursor lands after the 2 characters, and type
     * 1 is checked. For "", type 2 is checked, which clears and disables the input.
     */
    public void setInputValue(String value) {
        inputEdit.setText(value);
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        inputEdit.setSelection(value.length());

        if(TextUtils.isEmpty(value)){
            typeTwoButton.setChecked(true);
        }else{
            typeOneButton.setChecked(true);
        }
    }

    public void show() {
        dialog.show();
    }

    public void setListener(OnHourSelectListener listener) {
        this.listener = listener;
    }

    /**
     * type is 1 or 2; hour is the input text read for type 1.
     */
    public interface OnHourSelectListener {
        void onHourSelected(int type, String hour);
    }
}
