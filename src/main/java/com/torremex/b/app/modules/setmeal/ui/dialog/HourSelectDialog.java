/*
 * Shows a centered modal for choosing a class-hour setting as one of two types, then passes the
 * result to an OnHourSelectListener. The constructor inflates the layout, sizes the window and
 * wires cancel, confirm, two radios and a number field. The radio handlers and a TextWatcher keep
 * confirm on for type 2, and for type 1 only while the field holds text. Typical use is construct,
 * optionally setNumber, setListener, then show. Confirm reports the type and number and then
 * dismisses.
 */
package com.torremex.b.app.modules.setmeal.ui.dialog;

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

/**
 * 课时选择
 */

public class HourSelectDialog {

    private Dialog dialog;
    private View view;
    private TextView cancelButton, confirmButton;
    private RadioButton typeOneRadio, typeTwoRadio;
    private EditText numberInput;
    /**
     * Type code sent on confirm: 1 for the first radio, 2 for anything else.
     */
    private int hourType;
    /**
     * Taken from the field when type 1 is confirmed.
     */
    private String numberText;
    private OnHourSelectListener listener;

    public HourSelectDialog(Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_setmeal_classes_hour_select, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are 290 and 345 passed through AppUtils.dip2px with the context. The
        // params take effect only through the setAttributes call that follows.
        params.width = AppUtils.dip2px(context, 290.0F);
        params.height = AppUtils.dip2px(context, 345.0F);
        window.setAttributes(params);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) view.findViewById(R.id.tv_ok);
        typeOneRadio = (RadioButton) view.findViewById(R.id.rb_type_1);
        typeTwoRadio = (RadioButton) view.findViewById(R.id.rb_type_2);
        numberInput = (EditText) view.findViewById(R.id.et_number);
        // Closing through cancel never reaches the listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is attached, confirm just closes the dialog.
                if (listener != null) {
                    // Type 2 is the fallback whenever the first radio isn't checked, even if
                    // neither radio is.
                    if (typeOneRadio.isChecked()) {
                        hourType = 1;
                        numberText = numberInput.getText().toString();
                    } else {
                        hourType = 2;
                    }
                    // 回调
                    listener.onSelected(hourType, numberText);
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still up.
                dialog.dismiss();
            }
        });
        // 第一种课时选择
        typeOneRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isChecked false call is ignored; it arrives when the type-2 handler unchecks
                // this radio, so the handlers don't loop or undo each other.
                if (isChecked) {
                    // Clears the other radio manually so that only one option stays selected.
                    typeTwoRadio.setChecked(false);
                    numberInput.setEnabled(true);
                    String textValue = numberInput.getText().toString();
                    // Text left in the field is kept. A prefilled "4" enables confirm right away,
                    // while an empty field leaves it disabled until something is typed.
                    if (TextUtils.isEmpty(textValue)) {
                        confirmButton.setEnabled(false);
                    } else {
                        confirmButton.setEnabled(true);
                    }
                }
            }
        });
        // 第二种课时选择
        typeTwoRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    typeOneRadio.setChecked(false);
                    // setText("") triggers afterTextChanged, which disables confirm for the empty
                    // field. Confirm is therefore re-enabled after this; doing it earlier would
                    // leave type 2 with confirm off.
                    numberInput.setText("");
                    numberInput.setEnabled(false);
                    confirmButton.setEnabled(true);
                }
            }
        });
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for typing and for programmatic setText alike, so confirm follows whether
                // the field is empty.
                if (s != null && s.length() > 0) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Fills the field, focuses it and puts the cursor after the last character; for example, "20"
     * gives selection index 2. number must be non-null because its length is read. Radios are left
     * as they are, while the TextWatcher enables confirm for non-empty text.
     */
    public void setNumber(String number) {
        numberInput.setText(number);
        numberInput.setFocusable(true);
        numberInput.setFocusableInTouchMode(true);
        numberInput.requestFocus();
        numberInput.setSelection(number.length());
    }

    public void show() {
        dialog.show();
    }

    /**
     * Replaceable any time before confirm; null means confirm only dismisses.
     */
    public void setListener(OnHourSelectListener listener) {
        this.listener = listener;
    }

    public interface OnHourSelectListener {

        /**
         * hourType is 1 or 2; number is the field text for type 1.
         */
        void onSelected(int hourType, String number);

    }
}
