/*
 * Hosts two clock-in fragments in the fl_content container and switches between them. initView
 * reads the moduleType, moduleId and createDate extras and registers both fragments with a
 * FragmentHelper under string tags. It opens the query fragment only when all three extras are
 * present, and otherwise the class-selection fragment. After that, IdHolder events from EventBus
 * choose which tag is shown, and the toolbar menu opens ClockInHistoryActivity.
 */
package com.torremex.b.app.modules.clockin.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import com.torremex.b.app.R;
import com.torremex.b.app.event.IdHolder;
import com.torremex.b.app.modules.clockin.ui.fragment.ClockInSelectClassFragment;
import com.torremex.b.app.modules.clockin.ui.fragment.ClockInSelectQueryFragment;
import com.torremex.b.app.utils.FragmentHelper;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClockInActivity extends BaseToolbarActivity {

    /**
     * Holds both fragments by tag; it is created in initView, and onMessageEvent relies on that
     * having happened.
     */
    private FragmentHelper fragmentHelper;
    private String moduleType = null;
    private String moduleId = null;
    private String createDate = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_clockin;
    }

    @Override
    public void initView() {
        moduleType = getIntent().getStringExtra("moduleType");
        moduleId = getIntent().getStringExtra("moduleId");
        createDate = getIntent().getStringExtra("createDate");
        // Only the query fragment receives this bundle; the class fragment is registered without
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString("moduleType",moduleType);
        bundle.putString("moduleId",moduleId);
        bundle.putString("createDate",createDate);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentHelper = new FragmentHelper(fragmentManager, R.id.fl_content);
        fragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(this, "ClockInSelectClassFragment", ClockInSelectClassFragment.class));
        fragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(this, "ClockInSelectMobileQueryFragment", ClockInSelectQueryFragment.class,bundle));

        // A single missing extra, for example createDate being null, falls back to the
        // class-selection fragment.
        if (moduleType != null && moduleId != null && createDate != null) {
            fragmentHelper.show("ClockInSelectMobileQueryFragment", false);
        } else {
            fragmentHelper.show("ClockInSelectClassFragment", false);
        }
        // Registered only after fragmentHelper is built, since onMessageEvent dereferences it;
        // onDestroy unregisters it again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clockin_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_history) {
            AppUtils.startActivity(this, ClockInHistoryActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it swaps fragments. Ids 1 and 3 show the class fragment and
     * 2 shows the query fragment. Any other id leaves the screen unchanged, including the 4 posted
     * when ClockInSuccessActivity is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdHolder idHolder) {
        if (idHolder.getId() == 1 || idHolder.getId() == 3) {
            fragmentHelper.show("ClockInSelectClassFragment", false);
        } else if (idHolder.getId() == 2) {
            fragmentHelper.show("ClockInSelectMobileQueryFragment", false);
        }
    }
}
