/*
 * A menu screen with no presenter or setup, whose only action opens the banner list when the
 * ll_banerList row is clicked.
 */
package com.torremex.b.app.modules.cterminal.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

public class CTerminalActivity extends BaseToolbarActivity {

    /**
     * Left empty: the screen injects nothing, which is why the base class is used without a
     * presenter type.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_c_terminal;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.ll_banerList})
    void onClickGoToBannerlist() {
        AppUtils.startActivity(this, BannerListActivity.class);
    }

}
