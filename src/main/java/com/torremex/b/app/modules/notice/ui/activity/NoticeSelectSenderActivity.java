/*
 * Hosts the recipient picker as two fragments sharing one container, switched by EventBus
 * messages. initView registers both with FragmentHelper under string tags and shows the class
 * fragment first. Type 1 messages return to the class fragment and type 2 messages show the query
 * fragment; other types are ignored here.
 */
package com.torremex.b.app.modules.notice.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.torremex.b.app.R;
import com.torremex.b.app.event.EventMessage;
import com.torremex.b.app.modules.notice.ui.fragment.NoticeSelectClassFragment;
import com.torremex.b.app.modules.notice.ui.fragment.NoticeSelectQueryFragment;
import com.torremex.b.app.utils.FragmentHelper;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeSelectSenderActivity extends BaseToolbarActivity {

    private FragmentHelper fragmentHelper;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_notice_select_sender;
    }

    /**
     * Nothing is injected; this activity has no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentHelper = new FragmentHelper(fragmentManager, R.id.fl_content);
        fragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(this, "NoticeSelectClassFragment", NoticeSelectClassFragment.class));
        fragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(this, "NoticeSelectMobileQueryFragment", NoticeSelectQueryFragment.class));
        // Tags passed to show must match the ones registered above; the query fragment's tag is
        // the one onMessageEvent uses for type 2.
        fragmentHelper.show("NoticeSelectClassFragment", false);
        // Registration comes after fragmentHelper is built, so onMessageEvent never runs while the
        // helper is null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message){
        if (message.getType() == 1){
            fragmentHelper.show("NoticeSelectClassFragment", false);
        }else if (message.getType() == 2){
            fragmentHelper.show("NoticeSelectMobileQueryFragment", false);
        }
    }
}
