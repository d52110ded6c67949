/*
 * Inflates a bottom bar and swaps tab pages in the container R.id.main_content above it. Tab
 * clicks and the first attach both go through selectTabByNum. That method marks one tab as
 * selected, hides every known page, creates the chosen page on first use and shows it, all in a
 * single fragment transaction. Pages are tagged "main_page_<n>", so pages the fragment manager has
 * restored are found and reused rather than added a second time. The hosting Context must be a
 * FragmentActivity, and the scan button only acts once a QRCodeLogin has been set.
 */
package com.torremex.b.app.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.home.ui.fragment.HomeFragment;
import com.torremex.b.app.modules.message.ui.fragment.MessageFragment;
import com.torremex.b.app.modules.user.ui.fragment.UserFragment;
import com.torremex.b.app.modules.workbench.ui.fragment.WorkbenchFragment;

/**
 * The main screen's body: the page of the selected tab above a bottom bar with four tabs (home,
 * workbench, messages, me), the scan button in the middle, and a red dot on the messages tab.
 * Tab numbers: 0 home, 1 workbench, 2 messages, 3 me.
 */
public class MainBottomLayout extends LinearLayout {
    public static final int TAB_HOME = 0;
    public static final int TAB_WORKBENCH = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_USER = 3;

    private final TextView[] mTabs;
    private final Fragment[] mPages = new Fragment[4];
    private final View mMessageRed;
    /**
     * -1 means no tab has been chosen yet; onAttachedToWindow relies on this to pick home exactly
     * once.
     */
    private int mSelected = -1;
    private QRCodeLogin mQrCodeLogin;

    public MainBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_main_bottom, this, true);
        mTabs = new TextView[]{
                findViewById(R.id.tab_home),
                findViewById(R.id.tab_workbench),
                findViewById(R.id.tab_message),
                findViewById(R.id.tab_user)};
        mMessageRed = findViewById(R.id.message_red);
        for (int i = 0; i < mTabs.length; i++) {
            // A final copy of the loop counter, so each listener keeps its own tab number.
            final int index = i;
            mTabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabByNum(index);
                }
            });
        }
        findViewById(R.id.tv_scan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setOnQrCodeLogin is called, the scan button does nothing.
                if (mQrCodeLogin != null) {
                    mQrCodeLogin.login();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Defaults to home only when nothing is selected yet, so a tab picked before attaching, or
        // kept across a detach and reattach, is not overridden.
        if (mSelected == -1) {
            selectTabByNum(TAB_HOME);
        }
    }

    /**
     * Shows the page of a tab and marks the tab as selected.
     */
    public void selectTabByNum(int index) {
        // Numbers outside 0 to 3 are ignored and leave the current tab and pages unchanged.
        if (index < 0 || index >= mTabs.length) {
            return;
        }
        mSelected = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        // Throws ClassCastException if the view was inflated with a context that is not a
        // FragmentActivity.
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            // After the activity is recreated, this array starts empty while the manager may still
            // hold the old pages, so they are looked up by tag to be hidden and reused.
            if (mPages[i] == null) {
                mPages[i] = manager.findFragmentByTag("main_page_" + i);
            }
            if (mPages[i] != null) {
                transaction.hide(mPages[i]);
            }
        }
        // A page is created only the first time its tab is chosen; later selections just show the
        // page that already exists.
        if (mPages[index] == null) {
            mPages[index] = createPage(index);
            if (mPages[index] != null) {
                transaction.add(R.id.main_content, mPages[index], "main_page_" + index);
            }
        }
        if (mPages[index] != null) {
            transaction.show(mPages[index]);
        }
        // Unlike commit(), this does not throw if the activity has already saved its state, but
        // the change may then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The page of a tab: the dashboard, the workbench, the messages and "me".
     */
    private Fragment createPage(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeFragment();
            case TAB_WORKBENCH:
                return new WorkbenchFragment();
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_USER:
                return new UserFragment();
            default:
                return null;
        }
    }

    /**
     * The selected tab's number.
     */
    public int getSelectedTab() {
        return mSelected;
    }

    /**
     * Shows or hides the red dot of the messages tab.
     */
    public void showMessageRed(boolean show) {
        // GONE rather than INVISIBLE, so the hidden dot takes no space in the tab layout.
        mMessageRed.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnQrCodeLogin(QRCodeLogin qrCodeLogin) {
        this.mQrCodeLogin = qrCodeLogin;
    }

    /**
     * Called when the scan button is pressed.
     */
    public interface QRCodeLogin {
        void login();
    }
}
