/*
 * Shows the management page as two two-column grids of menu tiles and opens the matching screen
 * when a tile is tapped. initData builds both adapters over this fragment's own lists, and
 * loadMenus then fills those lists from MenuProvider according to the user's role and permissions.
 * Office admins and shop managers get entries 1 to 4 in the first grid and 5 to 10 in the second.
 * Anyone else gets every permitted entry in the first grid, with the second grid and its heading
 * hidden. A RefreshPermissionEvent reruns loadMenus, and the fragment stays subscribed from
 * initData until onDestroy.
 */
package com.torremex.b.app.modules.workbench.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.RefreshPermissionEvent;
import com.torremex.b.app.modules.classroom.ui.activity.ClassroomActivity;
import com.torremex.b.app.modules.course.ui.activity.CourseActivity;
import com.torremex.b.app.modules.cterminal.ui.activity.CTerminalActivity;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeActivity;
import com.torremex.b.app.modules.finance.ui.activity.FinanceActivity;
import com.torremex.b.app.modules.preferential.ui.activity.PreferentialActivity;
import com.torremex.b.app.modules.setmeal.ui.activity.SetmealActivity;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.modules.video.ui.activity.VideoActivity;
import com.torremex.b.app.modules.workbench.menu.MenuProvider;
import com.torremex.b.app.modules.workbench.model.entity.MenuItemEntity;
import com.torremex.b.app.modules.workbench.ui.adapter.WorkItemAdapter;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageFragment extends BaseFragment {
    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.tv_base_config)
    TextView tvBaseConfig;

    private WorkItemAdapter officeAdapter;
    private WorkItemAdapter shopAdapter;

    /**
     * Owned by this fragment and shared with the adapters; MenuProvider's results are copied in
     * because the lists it returns are reused on its next call.
     */
    private List<MenuItemEntity> officeItems = new ArrayList<>();
    private List<MenuItemEntity> shopItems = new ArrayList<>();

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workbench_manage, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both adapters must exist before loadMenus runs, since it notifies them.
        officeAdapter = new WorkItemAdapter(getActivity(), officeItems);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
        mRecyclerView1.setLayoutManager(gridLayoutManager2);
        mRecyclerView1.setAdapter(officeAdapter);
        mRecyclerView1.setHasFixedSize(true);
        // Nested scrolling is turned off for this grid so it does not run its own nested scroll
        // within the page.
        mRecyclerView1.setNestedScrollingEnabled(false);
        officeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped entry from the adapter's data, so the id matches the list as it
                // stood at the last refresh.
                openModule(officeAdapter.getData().get(position).getId());
            }
        });

        shopAdapter = new WorkItemAdapter(getActivity(), shopItems);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 2);
        mRecyclerView2.setLayoutManager(gridLayoutManager1);
        mRecyclerView2.setAdapter(shopAdapter);
        mRecyclerView2.setHasFixedSize(true);
        mRecyclerView2.setNestedScrollingEnabled(false);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openModule(shopAdapter.getData().get(position).getId());
            }
        });

        loadMenus();

        // Pairs with the unregister in onDestroy; EventBus throws if the same object registers
        // twice, so this relies on initData running once per instance.
        EventBus.getDefault().register(this);
    }


    /**
     * Rebuilds both grids from the current role and permissions. Example: a user holding only the
     * teacher and course permissions sees teacher in the first grid and course in the second as
     * office admin, but sees both in the first grid, with no second grid, otherwise.
     */
    private void loadMenus() {
        if (UserHelper.isOfficeAdmin(getActivity()) || UserHelper.isShopManager(getActivity())) {
            // Both lists are cleared first so a refresh replaces the previous entries instead of
            // appending to them.
            officeItems.clear();
            shopItems.clear();

            officeItems.addAll(MenuProvider.getOfficeMenu());
            shopItems.addAll(MenuProvider.getShopMenu());

            tvBaseConfig.setVisibility(View.VISIBLE);
            mRecyclerView2.setVisibility(View.VISIBLE);
            officeAdapter.notifyDataSetChanged();
            shopAdapter.notifyDataSetChanged();
        } else {
            officeItems.clear();
            officeItems.addAll(MenuProvider.getAllMenu());
            // Only the first grid is refilled and notified here; the second grid and its heading
            // are hidden instead.
            tvBaseConfig.setVisibility(View.GONE);
            mRecyclerView2.setVisibility(View.GONE);
            officeAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Maps a MenuProvider id to its screen, so these ids must stay in step with the ones in
     * MenuProvider. An id outside 1 to 10 matches no case and nothing opens.
     */
    private void openModule(int id) {
        switch (id) {
            case 1:
                //排课
                AppUtils.startActivity(getActivity(), TimetableAddActivity.class);
                break;
            case 2:
                //财务
                AppUtils.startActivity(getActivity(), FinanceActivity.class);
                break;
            case 3:
                //老师
                AppUtils.startActivity(getActivity(), TeacherActivity.class);
                break;
            case 4:
                //员工
                AppUtils.startActivity(getActivity(), EmployeeActivity.class);
                break;
            case 5:
                //课程
                AppUtils.startActivity(getActivity(), CourseActivity.class);
                break;
            case 6:
                //套餐
                AppUtils.startActivity(getActivity(), SetmealActivity.class);
                break;
            case 7:
                //优惠
                AppUtils.startActivity(getActivity(), PreferentialActivity.class);
                break;
            case 8:
                //课室
                AppUtils.startActivity(getActivity(), ClassroomActivity.class);
                break;
            case 9:
                //C端
                AppUtils.startActivity(getActivity(), CTerminalActivity.class);
                break;
            case 10:
                //视频仓库
                AppUtils.startActivity(getActivity(), VideoActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread, so it may touch views and adapters whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPermissionEvent event) {
        loadMenus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
