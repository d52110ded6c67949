/*
 * Lets the user pick one of four app languages. initView reads the stored locale through
 * LanguageUtils and shows the check mark on the matching row. Tapping a row moves the mark to that
 * row, stores its locale (null for the first row) and calls LanguageUtils.toRestartMainActvity
 * with MainActivity.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.LanguageUtils;
import com.torremex.core.utils.StatusBarUtil;

import java.util.Locale;

public class LanguageSettingsActivity extends BaseToolbarActivity {

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarBlackFont(this);
        // Matching uses Locale.equals, which compares language, country and variant.
        // Locale.ENGLISH is plain "en", so a stored en_US matches no branch and no row is marked;
        // likewise zh_TW does not match Locale.CHINA, which is zh_CN.
        Locale locale = LanguageUtils.getLanguageType(this);
        // Null is the first row's value, because onClick1 stores null.
        if (locale == null) {
            iv_1.setVisibility(View.VISIBLE);
        }else if (locale.equals(Locale.JAPAN)) {
            iv_2.setVisibility(View.VISIBLE);
        }else if (locale.equals(Locale.ENGLISH)) {
            iv_3.setVisibility(View.VISIBLE);
        }else if (locale.equals(Locale.CHINA)) {
            iv_4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.ll_1}) void onClick1() {
        // Each row handler hides the other three marks itself, because initView only ever makes
        // one mark visible and never hides any.
        iv_1.setVisibility(View.VISIBLE);
        iv_2.setVisibility(View.GONE);
        iv_3.setVisibility(View.GONE);
        iv_4.setVisibility(View.GONE);
        // The first row stores null instead of a concrete locale, and initView reads that null
        // back as this row.
        LanguageUtils.setLocale(this, null);
        LanguageUtils.toRestartMainActvity(this, MainActivity.class);
    }
    @OnClick({R.id.ll_2}) void onClick2() {
        iv_1.setVisibility(View.GONE);
        iv_2.setVisibility(View.VISIBLE);
        iv_3.setVisibility(View.GONE);
        iv_4.setVisibility(View.GONE);
        // The mark is moved before the locale is stored and the restart is requested.
        LanguageUtils.setLocale(this, Locale.JAPAN);
        LanguageUtils.toRestartMainActvity(this, MainActivity.class);
    }
    @OnClick({R.id.ll_3}) void onClick3() {
        iv_1.setVisibility(View.GONE);
        iv_2.setVisibility(View.GONE);
        iv_3.setVisibility(View.VISIBLE);
        iv_4.setVisibility(View.GONE);
        LanguageUtils.setLocale(this, Locale.ENGLISH);
        LanguageUtils.toRestartMainActvity(this, MainActivity.class);
    }
    @OnClick({R.id.ll_4}) void onClick4() {
        iv_1.setVisibility(View.GONE);
        iv_2.setVisibility(View.GONE);
        iv_3.setVisibility(View.GONE);
        iv_4.setVisibility(View.VISIBLE);
        LanguageUtils.setLocale(this, Locale.CHINA);
        LanguageUtils.toRestartMainActvity(this, MainActivity.class);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_language_settings;
    }
}
