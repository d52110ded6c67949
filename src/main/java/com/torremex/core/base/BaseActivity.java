package com.torremex.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.LanguageUtils;
import com.torremex.core.widget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: builds its Dagger component, sets the layout from {@link #getLayoutId}, binds its
 * views with ButterKnife, then runs {@link #initView} and {@link #initData}. The presenter is
 * destroyed with the screen.
 *
 * @param <P> the screen's presenter
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {
    protected P mPresenter;
    private Unbinder mUnbinder;

    /**
     * Shows the screen in the language chosen in the settings.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The system reads the screen's label in the device's language; this reads it in the
            // chosen one.
            int label = getPackageManager().getActivityInfo(getComponentName(), 0).labelRes;
            if (label != 0) {
                setTitle(label);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        setupActivityComponent(((App) getApplication()).getAppComponent());
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        initView();
        initPermission();
        try {
            initData(savedInstanceState);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds the screen's component and injects the screen.
     */
    public abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * The layout of the screen, or 0 for none.
     */
    public abstract int getLayoutId(Bundle savedInstanceState);

    /**
     * Asks for the permissions the screen needs, once its views are set up; nothing by default.
     */
    public void initPermission() {
    }

    /**
     * Sets up the views once they are bound.
     */
    public abstract void initView();

    /**
     * Loads the screen's data.
     */
    public abstract void initData(Bundle savedInstanceState) throws Exception;

    public Activity getActivity() {
        return this;
    }

    /**
     * Shows the modal loading dialog.
     */
    public void startProgressDialog() {
        LoadingDialog.showWaittingDialog(this);
    }

    /**
     * Closes the loading dialog.
     */
    public void stopProgressDialog() {
        LoadingDialog.closeWaittingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
