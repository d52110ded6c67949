/*
 * Wraps one reusable Dialog for adding or editing a classroom by number and name. The constructor
 * builds the window and wires the buttons and text watchers once; show can then be called any
 * number of times to reset the title, the confirm button's visibility and both fields before
 * displaying. Confirm is enabled only while both fields hold text, and a click passes the name and
 * number to the Listener set through setListener, then dismisses.
 */
package com.torremex.b.app.modules.classroom.ui.edit;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.utils.AppUtils;

public class ClassroomEditDialog {
    public interface Listener {
        /**
         * Called with the texts exactly as typed; they are not trimmed, so a field of spaces still
         * counts as filled and reaches this callback.
         */
        void onConfirm(String name, String number);
    }

    private Dialog dialog;
    private View rootView;
    private TextView titleView, cancelView, confirmView;
    private EditText numberInput, nameInput;

    private Listener listener;
    private boolean initialized;

    public ClassroomEditDialog(Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        // Inflated with no parent and then given to the dialog; the window size is set explicitly
        // below.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_classroom_edit, null);
        dialog.setContentView(rootView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width 290 and height 330 go through AppUtils.dip2px with this context; centre gravity
        // keeps the fixed box in the middle of the screen.
        lp.width = AppUtils.dip2px(context, 290);
        lp.height = AppUtils.dip2px(context, 330);
        dialogWindow.setAttributes(lp);

        titleView = rootView.findViewById(R.id.tv_title);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        confirmView = rootView.findViewById(R.id.tv_ok);
        numberInput = rootView.findViewById(R.id.et_num);
        nameInput = rootView.findViewById(R.id.et_name);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Both fields are read at click time, and the dialog closes after the callback
                    // whether or not a listener is set.
                    listener.onConfirm(nameInput.getText().toString(), numberInput.getText().toString());
                }
                dialog.dismiss();
            }
        });

        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both watchers run the same test over both fields, so the button follows the pair
                // whichever one changed: number "101" with name "" leaves it disabled, and typing
                // "A" into name enables it.
                if (numberInput.getText().toString().length() > 0 && nameInput.getText().toString().length() > 0) {
                    confirmView.setEnabled(true);
                } else {
                    confirmView.setEnabled(false);
                }
            }
        });
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (numberInput.getText().toString().length() > 0 && nameInput.getText().toString().length() > 0) {
                    confirmView.setEnabled(true);
                } else {
                    confirmView.setEnabled(false);
                }
            }
        });
    }

    public void show(boolean isAdd, String name, String num) {

        // Reset on every call because the dialog is reused; otherwise a denied edit would leave
        // confirm hidden for a later add.
        confirmView.setVisibility(View.VISIBLE);
        if (!isAdd) {
            titleView.setText(R.string.Modify_the_classroom);
            // Edit and add check different permission keys; without the matching one the confirm
            // button is hidden and the user can only cancel.
            if (!AuthenticationUtils.hasPermission("app:classroom:edit")){
                confirmView.setVisibility(View.GONE);
            }
        } else {
            titleView.setText(R.string.Add_classroom);
            if (!AuthenticationUtils.hasPermission("app:classroom:add")){
                confirmView.setVisibility(View.GONE);
            }
        }
        // setText fires the number watcher, so confirm's state is recomputed here and again when
        // name is set: with num "12" and name null, name becomes "" below and confirm ends
        // disabled.
        if (num != null) {
            numberInput.setText(num);
            // Focus and cursor go to the end of the text; when both values are given, the name
            // field requests focus last and keeps it.
            numberInput.requestFocus();
            numberInput.setSelection(numberInput.getText().toString().length());
        } else {
            numberInput.setText("");
        }
        if (name != null) {
            nameInput.setText(name);
            nameInput.requestFocus();
            nameInput.setSelection(nameInput.getText().toString().length());
        } else {
            nameInput.setText("");
        }
        dialog.show();
    }

    /**
     * Replaces any earlier listener; with null, confirm only closes the dialog.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
