/*
 * Shows a centered modal for choosing a frequency as one of two types, then reports the choice to
 * an OnFrequencySelectListener. The constructor builds the dialog and wires the buttons, the two
 * radios and the number input. The radio listeners and a TextWatcher turn the confirm button on
 * for type 2, and for type 1 only while the input has text. Callers construct it, may prefill with
 * setNumber, attach a listener with setListener and call show. Confirm reports the type and text,
 * then closes the dialog.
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
 * 频次选择
 */

public class FrequencySelectDialog {

    private Dialog dialog;
    private View view;
    private TextView cancelButton, confirmButton;
    private RadioButton typeOneRadio, typeTwoRadio;
    private EditText numberInput;
    /**
     * Type code handed to the listener: 1 when the first radio is checked, 2 otherwise.
     */
    private int frequencyType;
    /**
     * Filled from the input when type 1 is confirmed.
     */
    private String frequencyText;
    private OnFrequencySelectListener listener;

    public FrequencySelectDialog(Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_setmeal_frequency_select, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed window size of 290 by 345, passed through AppUtils.dip2px with the context. The
        // setAttributes call below is what applies the changed params.
        params.width = AppUtils.dip2px(context, 290.0F);
        params.height = AppUtils.dip2px(context, 345.0F);
        window.setAttributes(params);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) view.findViewById(R.id.tv_ok);
        typeOneRadio = (RadioButton) view.findViewById(R.id.rb_type_1);
        typeTwoRadio = (RadioButton) view.findViewById(R.id.rb_type_2);
        numberInput = (EditText) view.findViewById(R.id.et_number);
        // Cancel closes the dialog without calling the listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click still dismisses but reports nothing.
                if (listener != null) {
                    // Any state other than the first radio checked counts as type 2, including
                    // neither radio checked.
                    if (typeOneRadio.isChecked()) {
                        frequencyType = 1;
                        frequencyText = numberInput.getText().toString();
                    } else {
                        frequencyType = 2;
                    }
                    listener.onSelected(frequencyType, frequencyText);
                }
                dialog.dismiss();
            }
        });
        // 第一种频次选择
        typeOneRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The guard skips the isChecked false call. That call fires when the other radio's
                // listener unchecks this one, so the two handlers don't undo each other.
                if (isChecked) {
                    // Unchecks the other radio by hand so that only one stays checked.
                    typeTwoRadio.setChecked(false);
                    numberInput.setEnabled(true);
                    String textValue = numberInput.getText().toString();
                    // Re-enabling the input keeps any earlier text. For example, "3" from
                    // setNumber turns confirm on at once, while an empty field keeps it off.
                    if (TextUtils.isEmpty(textValue)) {
                        confirmButton.setEnabled(false);
                    } else {
                        confirmButton.setEnabled(true);
                    }
                }
            }
        });
        // 第二种频次选择
        typeTwoRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    typeOneRadio.setChecked(false);
                    // Clearing the text fires afterTextChanged, which disables confirm because the
                    // field is empty. That is why confirm is enabled after this line; moving that
                    // call above setText would leave type 2 unconfirmable.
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
                // Runs on every text change, including setText from setNumber and from the type-2
                // handler, so confirm always follows whether the field is empty.
                if (s != null && s.length() > 0) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Prefills the input and puts the cursor at its end; for example, "12" places it at index 2.
     * number must not be null, since its length is read. No radio is changed, but the TextWatcher
     * turns confirm on for non-empty text.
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
     * Can be set or replaced any time before confirm; a null listener makes confirm only dismiss.
     */
    public void setListener(OnFrequencySelectListener listener) {
        this.listener = listener;
    }

    public interface OnFrequencySelectListener {

        /**
         * frequencyType is 1 or 2; number carries the input text for type 1.
         */
        void onSelected(int frequencyType, String number);

    }
}
