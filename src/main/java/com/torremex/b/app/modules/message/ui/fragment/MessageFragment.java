/*
 * Shows a paged list of notices grouped by sender, under two header rows: a birthday reminder and
 * a leave-approval row. Data comes from the presenter's loadMessages, which answers through
 * showMessages; that method rebuilds the notice list and the birthday content and turns load-more
 * on or off from the page numbers. Becoming visible, being unhidden, resuming, pull-to-refresh and
 * a successful delete each reload and post a MessageRefreshEvent. initData builds the headers and
 * registers the fragment on EventBus, where NoticeCountHolder events drive the birthday unread
 * mark; onDestroy unregisters it.
 */
package com.torremex.b.app.modules.message.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.NoticeCountHolder;
import com.torremex.b.app.event.MessageRefreshEvent;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.ui.activity.LeaveApplyListActivity;
import com.torremex.b.app.modules.message.contract.MessageDeleteContract;
import com.torremex.b.app.modules.message.di.DaggerMessageComponent;
import com.torremex.b.app.modules.message.di.module.MessageModule;
import com.torremex.b.app.modules.message.model.entity.MessageEntity;
import com.torremex.b.app.modules.message.presenter.MessagePresenter;
import com.torremex.b.app.modules.message.ui.adapter.NoticeListAdapter;
import com.torremex.b.app.modules.message.ui.activity.BirthdayReminderActivity;
import com.torremex.b.app.modules.message.ui.activity.UserMessageDetailsActivity;
import com.torremex.b.app.modules.notice.ui.activity.NoticeActivity;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment<MessagePresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MessageDeleteContract.View {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Birthday header row, built once in initData and added as the adapter's first header.
     */
    private View birthdayView;

    /**
     * Unread mark on the birthday header, shown or hidden only by onMessageEvent.
     */
    private ImageView birthdayReadImage;

    private TextView birthdayDateText;

    /**
     * Holder inside the birthday header whose single child is swapped for a freshly inflated
     * content view on every showMessages call.
     */
    private LinearLayout contentLayout;

    private NoticeListAdapter adapter;

    /**
     * The adapter is built over this same list, so showMessages edits it in place and then calls
     * notifyDataSetChanged; the click listener also indexes into it.
     */
    private List<MessageEntity.NoticeListBean> notices = new ArrayList<>();

    /**
     * Leave-approval header row. Its visibility follows the user's leave permission, and its text
     * and unread mark follow MainActivity.noticeCount in onResume.
     */
    private View leaveView;
    private TextView leaveText;
    private ImageView leaveReadImage;



    /**
     * Returns the host activity through super.getActivity(), which is null while the fragment is
     * not attached.
     */
    @Nullable
    @Override
    public Activity getActivity3() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a MessageModule holding this view and injects
        // mPresenter, which every load and delete call below uses.
        DaggerMessageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Pads the top of the app bar by the status bar height so its content sits below the
        // status bar.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        appBarLayout.setPadding(0, statusBarHeight,0,0);
        toolbar.setText(R.string.Message);

        adapter = new NoticeListAdapter(getActivity(),notices);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Before any data arrives, the birthday header shows the plain content layout;
        // showMessages later replaces it.
        birthdayView = LayoutInflater.from(getActivity()).inflate(R.layout.view_message_birthday,null,false);
        birthdayReadImage = birthdayView.findViewById(R.id.img_isread);
        birthdayDateText = birthdayView.findViewById(R.id.tv_date);
        contentLayout = birthdayView.findViewById(R.id.ll_content);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_message_birthday_content,(ViewGroup) null,false);
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        adapter.addHeaderView(birthdayView);

        leaveView = LayoutInflater.from(getActivity()).inflate(R.layout.item_message_leave,null,false);
        leaveText = leaveView.findViewById(R.id.tv_content);
        leaveReadImage = leaveView.findViewById(R.id.img_isread);
        // Added after the birthday header, so the leave row is the second header above the
        // notices.
        adapter.addHeaderView(leaveView);

        birthdayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startActivity(getActivity(), BirthdayReminderActivity.class);
            }
        });

        // The code treats position as an index into notices. It opens the sender's message details
        // with the sender id and name, then posts a refresh event.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), UserMessageDetailsActivity.class);
                intent.putExtra("SendUserId",notices.get(position).getSendUserId());
                intent.putExtra("SendUserName",notices.get(position).getSendUserName());
                AppUtils.startActivity(getContext(),intent);
                EventBus.getDefault().post(new MessageRefreshEvent());
            }
        });

        // Deletes by sender id; the list is reloaded only when the presenter reports success
        // through onDeleteSuccess.
        adapter.setOnDeleteListener(new NoticeListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(MessageEntity.NoticeListBean noticeListBean) {
                mPresenter.deleteMessages(noticeListBean.getSendUserId());
            }
        });

        leaveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startActivity(getActivity(), LeaveApplyListActivity.class);
            }
        });

        // Needed for onMessageEvent to receive NoticeCountHolder posts; paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Visibility callback, for example from a pager: reloads with a second argument of true, as
     * every path except load-more does, and resets the leave row from the permission.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            mPresenter.loadMessages(false,true);
            EventBus.getDefault().post(new MessageRefreshEvent());
            if (UserHelper.haveLeavePermission(getActivity())) {
                leaveView.setVisibility(View.VISIBLE);
            } else {
                leaveView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The same reload and leave-row check for fragments shown and hidden by transaction rather
     * than by a pager.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.loadMessages(false,true);
            EventBus.getDefault().post(new MessageRefreshEvent());
            if (UserHelper.haveLeavePermission(getActivity())) {
                leaveView.setVisibility(View.VISIBLE);
            } else {
                leaveView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only this reload passes true as the first argument.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserHelper.haveLeavePermission(getActivity())) {
            leaveView.setVisibility(View.VISIBLE);
        } else {
            leaveView.setVisibility(View.GONE);
        }
        mPresenter.loadMessages(true,true);
        EventBus.getDefault().post(new MessageRefreshEvent());
        // The leave text reads the static count on MainActivity. A null holder or a leave count of
        // 0 gives the "no recent request" text with the mark hidden; a count of 3 shows the
        // pending text and the mark.
        if (MainActivity.noticeCount != null && MainActivity.noticeCount.getLeaveCount() > 0) {
            leaveText.setText(R.string.Some_students_have_not_been_approved_for_leave);
            leaveReadImage.setVisibility(View.VISIBLE);
        }else {
            leaveText.setText(R.string.The_system_did_not_detect_the_recent_leave_request);
            leaveReadImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void stopLoading() {
        // A load started by pull-to-refresh shows the swipe spinner, so stopping it is enough; any
        // other load is ended by closing the progress dialog.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void onLoadMoreRequested() {
        // The only load call whose second argument is false.
        mPresenter.loadMessages(false,false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadMessages(false,true);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void showMessages(ResultData<MessageEntity> data, boolean isClear) {
        if (isClear){
            notices.clear();
        }
        if (data.getData()!=null) {
            if (data.getData().getNoticeList() != null){
                notices.addAll(data.getData().getNoticeList());
            }
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_message_birthday_content,(ViewGroup) null,false);
        TextView textView = view.findViewById(R.id.tv_content);
        LinearLayout llContent = view.findViewById(R.id.ll_content_message);
        TextView tvDate = view.findViewById(R.id.tv_date);
        // Only the first birthday entry is shown. If its month and day, parsed from a yyyy-MM-dd
        // value, equal today's, the "today" text is used; any other month and day gives the
        // "tomorrow" text.
        if (data.getData()!=null && data.getData().getBirthdayList() != null && !data.getData().getBirthdayList().isEmpty()){
            MessageEntity.BirthdayListBean birthdayListBean = data.getData().getBirthdayList().get(0);
            birthdayDateText.setText(birthdayListBean.getBirthDay());
            textView.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            if (DateUtils.getString(new Date(),"MM-dd").equals(DateUtils.getString(DateUtils.getDate(birthdayListBean.getBirthDay(),"yyyy-MM-dd"),"MM-dd"))){
                tvDate.setText(getString(R.string.Today_is_x_x_x_s_x_birthday ,birthdayListBean.getUserName(), birthdayListBean.getAge()));
            }else {
                tvDate.setText(getString(R.string.Tomorrow_is_x_x_x_s_x_birthday, birthdayListBean.getUserName(), birthdayListBean.getAge()));
            }
        }else {
            textView.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        }
        //生日列表
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        adapter.notifyDataSetChanged();

        // For example, page 1 of 3 turns load-more on, re-attaches the listener and ends the
        // current load-more state. Page 3 of 3, or a total of 0, turns it off.
        if (data.getPageNo() < data.getPageTotal()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Reloads after a delete so the removed sender's row leaves the list.
        onRefresh();
    }

    /**
     * Runs on the main thread because it changes views. It returns early if no count is attached
     * or initData has not yet built the birthday header; a birthday count above 0 shows the mark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeCountHolder noticeCountHolder) {
        if (noticeCountHolder.getNoticeCount() == null || birthdayReadImage == null)  return;
        if (noticeCountHolder.getNoticeCount().getBirthCount() > 0) {
            birthdayReadImage.setVisibility(View.VISIBLE);
        } else {
            birthdayReadImage.setVisibility(View.GONE);
        }
    }

    /**
     * The title bar's action: write and send a notice.
     */
    @OnClick(R.id.tv_new_notice)
    void onClickNewNotice() {
        AppUtils.startActivity(getActivity(), NoticeActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering to a destroyed fragment and drops the registration it
        // holds.
        EventBus.getDefault().unregister(this);
    }
}
