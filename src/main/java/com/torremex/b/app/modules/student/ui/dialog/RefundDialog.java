/*
 * A centered dialog where the user picks one of two refund types and, for type 1, types an amount.
 * The radio buttons and the text watcher together keep OK enabled only when type 2 is checked or
 * the amount field holds text. Pressing OK reads which button is checked, passes the type and
 * amount to the listener if one is set, and then closes. Cancel only closes.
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

public class RefundDialog {

    /**
     * Written only when OK is pressed: 1 if the first radio button is checked then, otherwise 2.
     */
    private int refundType;
    private String refundAmount;//退款金额
    private TextView tvOk;
    private TextView tvCancel;
    private RadioButton typeOneButton;
    private RadioButton typeTwoButton;
    private EditText amountInput;
    private View contentView;
    private Dialog dialog;
    private OnRefundConfirmListener listener;

    public RefundDialog(Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_setmeal_refund, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // A fixed 290 by 325 dp box in the middle of the screen, converted to pixels for the
        // device density.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppUtils.dip2px(context, 290);
        lp.height = AppUtils.dip2px(context, 325);
        window.setAttributes(lp);

        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        typeOneButton = (RadioButton) contentView.findViewById(R.id.rb_type_1);
        typeTwoButton = (RadioButton) contentView.findViewById(R.id.rb_type_2);
        amountInput = (EditText) contentView.findViewById(R.id.et_number);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss below runs whether or not a listener is set.
                if (listener != null) {
                    if (typeOneButton.isChecked()) {
                        refundType = 1;
                        refundAmount = amountInput.getText().toString();
                    } else {
                        refundType = 2;
                    }
                    listener.onRefundConfirm(refundType, refundAmount);
                }
                dialog.dismiss();
            }
        });

        typeOneButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The unchecked button's listener receives false and does nothing, so the mutual
                // unchecking does not recurse.
                if (isChecked) {
                    typeTwoButton.setChecked(false);
                    amountInput.setEnabled(true);
                    // The watcher reacts only to edits, so the OK state has to be worked out again
                    // when switching back to type 1 over existing text.
                    if (TextUtils.isEmpty(amountInput.getText().toString())) {
                        tvOk.setEnabled(false);
                    } else {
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
                    // This setText fires the watcher, which disables OK. The enable after it must
                    // stay last, or type 2 could never be confirmed.
                    amountInput.setText("");
                    amountInput.setEnabled(false);
                    tvOk.setEnabled(true);
                }
            }
        });

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked; any non-empty text, numeric or not, enables OK.
                if (s == null || s.length() <= 0) {
                    tvOk.setEnabled(false);
                } else {
                    tvOk.setEnabled(true);
                }
            }
        });

    }

    public void show() {
        dialog.show();
    }

    public void setListener(OnRefundConfirmListener listener) {
        this.listener = listener;
    }


    /**
     * type is 1 or 2; amount is the typed text read for type 1.
     */
    public interface OnRefundConfirmListener {
        void onRefundConfirm(int type, String amount);
    }
}
