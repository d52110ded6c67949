package com.torremex.core.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torremex.b.app.R;
import com.torremex.core.mvp.BasePresenter;

/**
 * A screen under a toolbar with a back button and the screen's title. The screen's own layout
 * goes below the toolbar; its menu shows in the toolbar.
 *
 * @param <P> the screen's presenter
 */
public abstract class BaseToolbarActivity<P extends BasePresenter> extends BaseActivity<P> {
    protected ActionBarHelper mActionBarHelper;

    @Override
    public void setContentView(int layoutResID) {
        View root = LayoutInflater.from(this).inflate(R.layout.activity_base_toolbar, null);
        ViewGroup content = root.findViewById(R.id.toolbar_content);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        super.setContentView(root);
        initToolbarHelper();
    }

    /**
     * Sets up the toolbar: it becomes the action bar, the back button closes the screen, and the
     * title follows the screen's title.
     */
    protected void initToolbarHelper() {
        mActionBarHelper = new ActionBarHelper(this);
        setSupportActionBar(mActionBarHelper.mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mActionBarHelper.setTitle(getTitle());
        mActionBarHelper.mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mActionBarHelper != null) {
            mActionBarHelper.setTitle(title);
        }
    }
}
