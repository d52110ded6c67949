/*
 * Runs a three-step dialog that checks a phone number by SMS code and then reports the code to a
 * caller. In step one (ll_1) the send button posts the stored mobile and area through UserApi and
 * switches to step two (ll_2), where the successful response data is kept as the expected hash.
 * The code input hashes each entry and, on a match, stores the code and moves to step three
 * (ll_3), whose confirm button hands that code to the listener. setMobile and setArea must be
 * called before the send button is tapped, and show() returns to step one each time.
 */
package com.torremex.b.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.qo.SmsQo;
import com.torremex.b.app.utils.MD5Utils;
import com.torremex.b.app.utils.RetrofitUtils;
import com.torremex.b.app.widget.PhoneCode;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.widget.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepeatTipsDialog {
    private Dialog dialog;
    private View inflate;
    private String mobile;
    private String area;
    /**
     * Set only when an entered code's hash matches, so it is null until then; show() does not
     * clear it, so an earlier match is still passed on confirm.
     */
    private String mobileCode;
    /**
     * Replaced only by a successful SMS response with non-null data, otherwise it keeps its
     * previous value; entered codes are compared against it.
     */
    private String mobileCodeMd5 = "";

    private TextView tv_tips;
    private TextView tv_content1;
    private TextView tv_content2;
    private TextView tv_content3;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private TextView tv_3_cancel;
    LinearLayout linearLayout1;
    LinearLayout linearLayout2;
    LinearLayout linearLayout3;

    private TextView tv_getVerificationCode;
    private PhoneCode tv_VerificationCode;

    private DialogOnConfirmListener dialogOnConfirmListener;

    public RepeatTipsDialog(Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_repeat_tips, null);
        linearLayout1 = inflate.findViewById(R.id.ll_1);
        linearLayout2 = inflate.findViewById(R.id.ll_2);
        linearLayout3 = inflate.findViewById(R.id.ll_3);
        tv_content1 = inflate.findViewById(R.id.tv_content1);
        tv_content2 = inflate.findViewById(R.id.tv_content2);
        tv_content3 = inflate.findViewById(R.id.tv_content3);
        tv_tips = inflate.findViewById(R.id.tv_tips);
        tv_VerificationCode = inflate.findViewById(R.id.tv_VerificationCode);
        tv_getVerificationCode = inflate.findViewById(R.id.tv_getVerificationCode);
        tv_confirm = inflate.findViewById(R.id.tv_confirm);
        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_3_cancel = inflate.findViewById(R.id.tv_3_cancel);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();

        // Only the width is fixed, at 268dp converted to pixels; the height keeps the window
        // default.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AppUtils.dip2px(context, 268);
        dialogWindow.setAttributes(lp);

        tv_getVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the panels switch, so with no number the dialog stays on step one
                // and only a toast appears.
                if (TextUtils.isEmpty(mobile)) {
                    AppUtils.makeText(context, R.string.No_mobile_number_found);
                    return;
                }
                // Step two is shown before the request starts, so it stays visible even if the
                // request fails.
                linearLayout1.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.VISIBLE);

                UserApi userApi = RetrofitUtils.getRetrofit(context).create(UserApi.class);
                SmsQo smsQo = new SmsQo();
                smsQo.setMobile(mobile);
                smsQo.setArea(area);
                Call<ResultData> userCall = userApi.sendSmsCall(smsQo);
                // Both callbacks close this loading dialog, so exactly one close follows each
                // show.
                LoadingDialog.showWaittingDialog(context);
                userCall.enqueue(new Callback<ResultData>() {
                    @Override
                    public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                        LoadingDialog.closeWaittingDialog();
                        // A successful body with data updates the expected hash; an error body
                        // shows its own message, and a missing body shows the generic failure
                        // text.
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                            mobileCodeMd5 = response.body().getData().toString();
                        } else if (response.body() != null) {
                            AppUtils.makeText(context, response.body().getErrMsg());
                        } else {
                            AppUtils.makeText(context, R.string.message_fail);
                        }
                        // The keyboard is raised for every HTTP response, including error bodies,
                        // but not when onFailure runs.
                        tv_VerificationCode.showSoftInput();
                    }

                    @Override
                    public void onFailure(Call<ResultData> call, Throwable t) {
                        LoadingDialog.closeWaittingDialog();
                        t.printStackTrace();
                        AppUtils.makeText(context, R.string.message_fail);
                    }
                });
            }
        });
        // Sends mobileCode as it stands and then dismisses, whatever step is showing.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnConfirmListener != null) {
                    dialogOnConfirmListener.onConfirm(mobileCode);
                }
                dialog.dismiss();
            }
        });
        tv_3_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_VerificationCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // The local hash is lowercased before an exact string comparison with the stored
                // response value; a mismatch leaves the dialog on step two for another try.
                if (MD5Utils.getMD5(code).toLowerCase().equals(mobileCodeMd5)) {
                    linearLayout2.setVisibility(View.GONE);
                    linearLayout3.setVisibility(View.VISIBLE);
                    mobileCode = code;
                    tv_VerificationCode.hideSoftInput();
                } else {
                    AppUtils.makeText(context, R.string.Verification_code_input_errors_please_re_enter);
                }
            }

            @Override
            public void onInput() {

            }
        });
    }


    public void setOnConfirmListener(DialogOnConfirmListener dialogOnConfirmListener) {
        this.dialogOnConfirmListener = dialogOnConfirmListener;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setContent1(String content) {
        this.tv_content1.setText(content);
    }

    public void setContent2(String content) {
        this.tv_content2.setText(content);
    }

    public void setContent3(String content) {
        this.tv_content3.setText(content);
    }

    public void setTips(String content) {
        this.tv_tips.setText(content);
    }

    public void setCancel(String content) {
        this.tv_cancel.setText(content);
    }

    /**
     * Resets to step one and clears the code input before showing, so a reopened dialog never
     * starts mid-flow.
     */
    public void show() {
        linearLayout1.setVisibility(View.VISIBLE);
        linearLayout2.setVisibility(View.GONE);
        linearLayout3.setVisibility(View.GONE);
        tv_VerificationCode.cleanPhoneCode();
        dialog.show();
    }

    public interface DialogOnConfirmListener {
        void onConfirm(String code);
    }
}
