/*
 * Feedback form. The user's text is trimmed, checked for being non-empty, wrapped in a FeedbackQo
 * and handed to the injected presenter. When sending succeeds, onFeedbackSent shows a thank-you
 * toast and clears the input while the screen stays open. The loading and message callbacks from
 * the contract go to the base class progress dialog and AppUtils toasts.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.contract.FeedbackContract;
import com.torremex.app.modules.user.component.DaggerFeedbackComponent;
import com.torremex.b.app.modules.user.di.module.FeedbackModule;
import com.torremex.b.app.modules.user.model.entity.qo.FeedbackQo;
import com.torremex.app.modules.user.presenter.FeedbackPresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.StatusBarUtil;

public class FeedbackActivity extends BaseToolbarActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter through a Dagger component built from the app component and a module
        // wrapping this view. submit depends on that presenter.
        DaggerFeedbackComponent.builder()
                .appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarBlackFont(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        startProgressDialog();
    }

    /**
     * 关闭加载框
     */
    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * 展示信息
     */
    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    public void onFeedbackSent() {
        // Clearing the field after success keeps the same text from being sent again by another
        // tap on submit.
        showMessage(getString(R.string.Submitted_successfully_thank_you_for_your_support__we_will_reply_as_soon_as_possible));
        mEtContent.setText("");
    }

    @OnClick(R.id.tv_submit)
    void submit() {
        // The text is trimmed before the check, so input of only spaces or newlines counts as
        // empty and shows the prompt instead.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            AppUtils.makeText(this, R.string.Please_write_down_your_valuable_suggestions_and_comments);
            return;
        }

        FeedbackQo qo = new FeedbackQo();
        // The stored content is also trimmed, so input such as "  great app  " is sent as "great
        // app".
        qo.setContent(mEtContent.getText().toString().trim());

        mPresenter.sendFeedback(qo);
    }

    /**
     * Only passes the call on to the base class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
