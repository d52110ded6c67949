/*
 * Looks up three toolbar views of an activity once, by id, and keeps them in public fields;
 * setTitle writes straight to the title view.
 */
package com.torremex.core.base;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.torremex.b.app.R;

/**
 * The views of a screen's toolbar: the back button and the title.
 */
public class ActionBarHelper {
    public final Toolbar mToolbar;
    public final TextView mTvBack;
    public final TextView mTvTitle;

    /**
     * Must run after the activity's content view, which holds these three ids, has been set.
     */
    public ActionBarHelper(Activity activity) {
        mToolbar = activity.findViewById(R.id.toolbar);
        mTvBack = activity.findViewById(R.id.toolbar_back);
        mTvTitle = activity.findViewById(R.id.toolbar_title);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }
}
