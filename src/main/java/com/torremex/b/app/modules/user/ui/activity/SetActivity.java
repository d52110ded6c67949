/*
 * Runs the settings screen. initData fills in the cache size, the stored user's mobile number, the
 * function switch row (shown only to office admins) and the current language label. Each row's
 * click handler either opens another screen or acts in place. Cleaning the cache and logging out
 * happen here directly, and logout removes stored login keys, including the user object that
 * initData reads.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.utils.FileCacheUtils;
import com.torremex.b.app.utils.UserPushUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.LanguageUtils;
import com.torremex.core.utils.StatusBarUtil;

import java.util.Locale;

public class SetActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ll_FunctionSwitch)
    LinearLayout llFunctionSwitch;
    @BindView(R.id.v_FunctionSwitch)
    View vFunctionSwitch;
    @BindView(R.id.tv_language_settings)
    TextView tvLanguageSettings;

    /**
     * Injects nothing; every action on this screen calls utilities directly.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarBlackFont(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvCache.setText(FileCacheUtils.initCacheSize(this));
        // The user object is read from device data under the same key that logout removes; if
        // nothing is stored, the phone label keeps its layout text.
        UserEntity userBean = (UserEntity) DataHelper.getDeviceData(this, "KEY_USER_BEAN");
        if (userBean != null) {
            tvUserPhone.setText(userBean.getMobile());
        }
        boolean officeAdmin = UserHelper.isOfficeAdmin(this);
        // Only office admins get the function switch row and its divider view; for anyone else
        // they keep whatever visibility the layout gives them.
        if (officeAdmin) {
            llFunctionSwitch.setVisibility(View.VISIBLE);
            vFunctionSwitch.setVisibility(View.VISIBLE);
        }

        // A null locale means no language was chosen, so the default-selection string is shown;
        // the Japan and China locales show their own language names, and any other locale leaves
        // the label untouched.
        Locale languageType = LanguageUtils.getLanguageType(this);
        if (languageType==null) {
            tvLanguageSettings.setText(R.string.Language_default_selection);
        }else if (languageType.equals(Locale.JAPAN)){
            tvLanguageSettings.setText("日本語");
        }else if (languageType.equals(Locale.CHINA)){
            tvLanguageSettings.setText("简体中文");
        }

    }

    @OnClick(R.id.ll_language_settings)
    void onclickLanguageSettings() {
        AppUtils.startActivity(this, LanguageSettingsActivity.class);
    }

    @OnClick(R.id.lly_replace_pwd)
    void replacePwd() {
        AppUtils.startActivity(this, UpdateUserPwdActivity.class);
    }

    @OnClick(R.id.ll_clean_cache)
    void cleanCache() {
        FileCacheUtils.cleanApplicationData(this);
        // The label is set to zero directly rather than re-measured after cleaning.
        tvCache.setText("0.00B");
        AppUtils.makeText(this, R.string.Cache_has_been_cleaned_up);
    }

    @OnClick(R.id.ll_about_us)
    void aboutus() {
        AppUtils.startActivity(this, AboutusActivity.class);
    }

    @OnClick(R.id.ll_feedback)
    void feedback() {
        AppUtils.startActivity(this, FeedbackActivity.class);
    }

    /**
     * Both the logout text and the switch-account row end here; the push binding is dropped first,
     * then the login state, user object and company id are removed, and AppUtils.killAll runs
     * before the login screen is started.
     */
    @OnClick({R.id.txt_logout, R.id.lly_replace_account})
    void logout() {
        UserPushUtils.unbind(getApplicationContext());
        DataHelper.removeSF(this, "LOGIN_STATE");
        DataHelper.removeSF(this, "KEY_USER_BEAN");
        DataHelper.removeSF(this, "COMPANY_ID");
        AppUtils.killAll();
        AppUtils.startActivity(this, LoginActivity.class);
    }

    @OnClick(R.id.ll_FunctionSwitch)
    void onlickFunctionSwitch() {
        AppUtils.startActivity(this, FunctionSwitchActivity.class);
    }

}
