/*
 * Shows the signed-in user's profile page: avatar and background drawn from the same photo, the
 * name, the current office and company, and entries for office management, video, contacts and
 * settings. initData first draws the cached user and then asks the presenter to reload it, and
 * showUser redraws the page whenever user data arrives. Office and company picks from
 * SelectOfficeDialog are stored on the device under OFFICE_BEAN, COMPANY_BEAN and COMPANY_ID, and
 * showUser reads the office line back from that storage rather than from the user object. A new
 * avatar goes from the picture picker through onActivityResult to a cloud upload and then to the
 * presenter. The fragment is on EventBus from the end of initData until onDestroy, and it posts
 * UserInfoUpdateEvent after each user or office change.
 */
package com.torremex.b.app.modules.user.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.event.CompanyAddHolder;
import com.torremex.b.app.event.UserInfoUpdateEvent;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeDetailsActivity;
import com.torremex.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import com.torremex.b.app.modules.user.contract.UserContract;
import com.torremex.app.modules.user.component.UserFragmentComponentImpl;
import com.torremex.b.app.modules.user.di.module.UserModule;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.UserEntity.UserOfficeListBean;
import com.torremex.b.app.modules.user.model.entity.UserEntity.UserOfficeListBean.CompanyListBean;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.modules.user.model.entity.qo.UpdateUserQo;
import com.torremex.app.modules.user.presenter.UserPresenter;
import com.torremex.b.app.modules.user.ui.activity.ContactsActivity;
import com.torremex.b.app.modules.user.ui.activity.OfficeManageActivity;
import com.torremex.b.app.modules.user.ui.activity.SetActivity;
import com.torremex.b.app.modules.video.ui.activity.VideoActivity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.dialog.SelectOfficeDialog;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;
import com.tencent.qcloud.Put;
import com.tencent.qcloud.QServiceCfg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment<UserPresenter> implements UserContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_toolbar_set)
    ImageView ivToolbarSet;
    @BindView(R.id.iv_toolbar_set_white)
    ImageView ivToolbarSetWhite;
    // 机构管理
    @BindView(R.id.rl_office_manage)
    RelativeLayout rlOfficeManage;
    // 背景图
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    // 头像
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    // 称呼
    @BindView(R.id.user_name)
    TextView user_name;
    // 机构门店
    @BindView(R.id.tv_office)
    TextView tvOffice;
    // 我的视频
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    /**
     * 门店列表弹出框
     */
    private SelectOfficeDialog officeDialog;

    /**
     * 是否已打开新增门店页面
     */
    private boolean officeAddShown;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the fragment's component from the app-wide component plus a UserModule that gets
        // this fragment as its view, then injects into this fragment.
        UserFragmentComponentImpl.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 没有视频权限但有线上课程权限时隐藏视频入口
        if (!UserHelper.haveVideoPermission(getActivity()) && UserHelper.haveOnlineCoursePermission(getActivity())) {
            // Example: no video permission but online-course permission hides the entry, and every
            // other combination, including holding both permissions, shows it; the check runs
            // again on each resume.
            rlVideo.setVisibility(View.GONE);
        } else {
            rlVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        int height = DeviceUtils.getStatusBarHeight(getActivity());
        mToolbar.setPadding(0, height, 0, 0);
        // The status bar height becomes top padding and is added to the normal toolbar height,
        // e.g. a 24 px status bar and a 56 px toolbar give an 80 px toolbar whose content still
        // sits below the status bar.
        mToolbar.getLayoutParams().height = height + (int) getResources().getDimension(R.dimen.toolbar_height);

        // 初始化门店列表弹出窗口
        officeDialog = new SelectOfficeDialog(getContext());
        // The dialog must exist before showUser runs below, because showUser hands it the office
        // list.
        officeDialog.setOnDialogOnConfirmListener(new SelectOfficeDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(UserOfficeListBean officeBean, CompanyListBean companyListBean) {
                // 保存门店
                DataHelper.saveDeviceData(getActivity(), "OFFICE_BEAN", officeBean);
                // 门店展示
                tvOffice.setText(officeBean.getOfficeName() + " " + (companyListBean == null ? "" : companyListBean.getCompanyName()) + " ");
                // 保存门店ID
                if (companyListBean != null) {
                    // Storing or removing the company here keeps showUser, which reads
                    // COMPANY_BEAN, in step with the latest pick.
                    DataHelper.saveDeviceData(getActivity(), "COMPANY_BEAN", companyListBean);
                    DataHelper.setStringSF(getActivity(), "COMPANY_ID", companyListBean.getCompanyId());
                } else {
                    DataHelper.removeSF(getActivity(), "COMPANY_BEAN");
                    DataHelper.removeSF(getActivity(), "COMPANY_ID");
                }

                // 保存当前门店权限
                if (officeBean != null && officeBean.isOfficeAdmin()) {
                    // An office admin gets the office-wide permission set; anyone else gets the
                    // chosen company's set, or null when no company was picked.
                    AuthenticationUtils.setPermission(officeBean.getOfficeAdminPermission());
                } else {
                    AuthenticationUtils.setPermission(companyListBean == null ? null : companyListBean.getPermission());
                }

                // Posted after storage and permissions are updated so that listeners read the new
                // office.
                EventBus.getDefault().post(new UserInfoUpdateEvent());

                // 是否显示机构管理区域
                refreshOfficeManageVisibility();
                // 判断是否是商户管理员，新注册用户跳转机构管理页面
                UserEntity user = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
                // Example: an office admin whose cached user has isFirst "1", or who picked an
                // office without a company, is sent to the add-office page; a non-admin is never
                // sent there.
                if (user != null &&
                        ("1".equals(user.getIsFirst()) || companyListBean == null) &&
                        UserHelper.isOfficeAdmin(getActivity())) {
                    Intent _intent = new Intent(getActivity(), OfficeManageAddActivity.class);
                    // isEnableBack false is passed so that the add page is opened in a mode that
                    // does not allow going back.
                    _intent.putExtra("isEnableBack", false);
                    AppUtils.startActivity(getActivity(), _intent);
                }
            }
        });

        // 从缓存中获取用户信息并显示
        UserEntity user = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (user != null) {
            // The cached user is drawn at once, and the presenter's reload below can redraw it
            // through showUser.
            showUser(user);
        }

        // 从后台加载用户信息
        mPresenter.loadUser(false);

        // 显示或关闭机构管理区域
        refreshOfficeManageVisibility();

        // Registered last, after the dialog and the first draw are ready, and paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showUser(UserEntity user) {
        // 设置背景
        Glide.with(this)
                .load(user.getPhoto())
                .apply(ImageOptions.backgroundOptions)
                .into(ivBg);
        // 设置头像
        Glide.with(this)
                .load(user.getPhoto())
                .apply(ImageOptions.avatarOptions)
                .into(userAvatar);
        // 显示称呼
        user_name.setText(user.getName());

        // The office line comes from device storage written by the dialog, not from the user
        // entity passed in.
        UserOfficeListBean officeBean = (UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        CompanyListBean companyBean = (CompanyListBean) DataHelper.getDeviceData(getActivity(), "COMPANY_BEAN");

        // 显示机构名称
        if (officeBean != null) {
            tvOffice.setText(officeBean.getOfficeName() + " ");
        }

        // 显示门店名称
        if (companyBean != null) {
            tvOffice.setText(tvOffice.getText().toString() + companyBean.getCompanyName() + " ");
            // Clearing the flag once a company exists lets a later loss of the company open the
            // add page again.
            officeAddShown = false;
        } else if (UserHelper.isOfficeAdmin(getActivity()) && !officeAddShown) {
            // 门店不存在
            officeAddShown = true;
            // The flag stops repeated showUser calls, such as cache draw followed by server
            // reload, from opening the add page more than once.
            AppUtils.startActivity(getActivity(), OfficeManageAddActivity.class);


        }

        // 显示向下箭头
        if ((user.getUserOfficeList() != null && user.getUserOfficeList().size() > 1) ||
                (user.getUserOfficeList() != null && user.getUserOfficeList().size() == 1 && user.getUserOfficeList().get(0).getCompanyList() != null && user.getUserOfficeList().get(0).getCompanyList().size() > 1)) {
            // Example: two offices, or one office holding two companies, show the arrow and make
            // the line tappable; one office with one company shows neither.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_user_me_3);
            // 向下箭头大小
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvOffice.setCompoundDrawables(null, null, drawable, null);

            // This replaces the debounced listener set by the view binding, so taps here are not
            // debounced.
            tvOffice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickOffice();
                }
            });
        } else {
            // A null listener removes every click handler, including the one from the view
            // binding, so the office line stops reacting to taps.
            tvOffice.setOnClickListener(null);
            tvOffice.setCompoundDrawables(null, null, null, null);
        }

        // The list may be null when the user has no offices; the dialog receives it unchanged.
        officeDialog.setOfficeList(user.getUserOfficeList());

        // 更新用户信息通知
        EventBus.getDefault().post(new UserInfoUpdateEvent());
    }

    /**
     * 机构管理员显示机构管理区域，否则隐藏
     */
    public void refreshOfficeManageVisibility() {
        // Reads the admin state through UserHelper, so it reflects whatever office was stored
        // last.
        if (UserHelper.isOfficeAdmin(getActivity())) {
            // 显示机构管理区域
            rlOfficeManage.setVisibility(View.VISIBLE);
        } else {
            // 关闭机构管理区域
            rlOfficeManage.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_video)
    void onClickVideo() {
        Intent intent = new Intent(getActivity(), VideoActivity.class);
        // isMyUpdateVideo true is passed to VideoActivity when it is opened from this entry.
        intent.putExtra("isMyUpdateVideo", true);
        AppUtils.startActivity(getActivity(), intent);
    }

    /**
     * 通讯录
     */
    @OnClick(R.id.rl_contacts)
    void onClickContacts() {
        AppUtils.startActivity(getActivity(), ContactsActivity.class);
    }

    /**
     * 设置
     */
    @OnClick(R.id.rl_set)
    void onClickSet() {
        AppUtils.startActivity(getActivity(), SetActivity.class);
    }

    /**
     * 显示机构列表
     */
    @OnClick(R.id.tv_office)
    void onClickOffice() {
        // 弹出门店列表
        officeDialog.show();
    }

    /**
     * 机构管理
     */
    @OnClick(R.id.rl_office_manage)
    void onClickOfficeManage() {
        AppUtils.startActivity(getActivity(), OfficeManageActivity.class);
    }

    /**
     * 个人信息页面
     */
    @OnClick(R.id.rl_user_info)
    void onClickUserInfo() {
        Intent intent = new Intent(getActivity(), EmployeeDetailsActivity.class);
        UserEntity user = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (user != null) {
            // Without a cached user the activity starts with no UserId extra.
            intent.putExtra("UserId", user.getUserId());
        }
        AppUtils.startActivity(getActivity(), intent);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * 照片
     */
    @OnClick(R.id.user_avatar)
    void personalAvatar() {
        // 照片
        PictureSelectionModel model = PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .cropCompressQuality(90) // 裁剪质量
                .minimumCompressSize(100);
        // The request code 188 must match the case in onActivityResult, or the picked image is
        // ignored.
        model.forResult(188);
    }

    // 上传头像到腾讯云
    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the current avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {// 图片选择结果回调
                case 188:
                    String headImagePath = "";
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only one image can be picked, but if several came back the crop path of the
                    // last one would win.
                    for (LocalMedia media : selectList) {
                        headImagePath = media.getCutPath();
                    }
                    // A null crop path means no cropped file exists, so the method stops before
                    // any preview or upload.
                    if (headImagePath == null) {
                        showMessage(getString(R.string.Image_not_found));
                        return;
                    }
                    // The local file is shown at once, before and regardless of whether the upload
                    // succeeds.
                    Glide.with(getActivity())
                            .load(headImagePath)
                            .apply(ImageOptions.avatarOptions)
                            .into(userAvatar);

                    // 显示背景
                    Glide.with(this)
                            .load(headImagePath)
                            .apply(ImageOptions.backgroundOptions)
                            .into(ivBg);

                    // showLoading has an empty body here, and nothing in this flow calls
                    // stopLoading.
                    showLoading();
                    // 上传头像
                    Observable.just(headImagePath)
                            .subscribeOn(Schedulers.io())// 子线程执行上传操作
                            .flatMap(new Function<String, ObservableSource<String>>() {
                                @Override
                                public ObservableSource<String> apply(String _headImagePath) throws Exception {
                                    // The object key is /images/ plus the MD5 hex of the current
                                    // time in milliseconds plus .jpg, and the same key is what
                                    // gets saved as the avatar.
                                    String imageUrl = "/images/" + AppUtils.encodeToMD5(String.valueOf(new Date().getTime())) + ".jpg";
                                    // 文件上传
                                    QServiceCfg qServiceCfg = QServiceCfg.instance(getActivity(), imageUrl, _headImagePath);
                                    Put put = new Put(qServiceCfg);
                                    // A non-null result from start counts as success and emits the
                                    // key; otherwise the stream completes empty and the subscriber
                                    // below is never called.
                                    if (put.start() != null) {
                                        return Observable.just(imageUrl);
                                    }
                                    // 上传失败时不再保存
                                    return Observable.empty();
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Consumer<String>() {
                                // Runs on an io thread, so the presenter's updateUser is called
                                // off the main thread.
                                @Override
                                public void accept(String _headImageUrl) throws Exception {
                                    // 保存到后台
                                    UpdateUserQo qo = new UpdateUserQo();
                                    qo.setUserAvatar(_headImageUrl);
                                    mPresenter.updateUser(qo);
                                }
                            }, new Consumer<Throwable>() {
                                // Errors are swallowed, so a failed upload leaves the local
                                // preview shown while the server keeps the old avatar.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // 上传失败时不再保存
                                }
                            });

                    break;
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void stopLoading() {
    }

    /**
     * 门店变化事件：当前机构没有门店时提示切换机构，否则刷新用户信息
     *
     * @param events 门店变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompanyAddHolder events) {
        final UserOfficeListBean officeBean = (UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");

        // A null event or any code other than defaultType simply reloads the user without the
        // dialog.
        if (events == null || events.getCode() != CompanyAddHolder.defaultType) {
            // 从后端更新用户数据
            mPresenter.loadUser(false);
        } else {
            UserEntity user = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
            // Example: a cached user with zero or one office goes straight to the add page; with
            // two or more offices, or no cached user or list, the switch prompt appears.
            if (user != null && user.getUserOfficeList() != null && user.getUserOfficeList().size() < 2) {
                // 只有一家机构，跳转到机构管理界面
                AppUtils.startActivity(getActivity(), OfficeManageAddActivity.class);
            } else {
                // 提示用户是否切换到其它机构
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.Tips));
                builder.setMessage(getString(R.string.There_is_no_store_in_the_current_organization_Is_it_switched_to_other_institutions));
                builder.setPositiveButton(getString(R.string.picture_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 从后端重新加载用户数据
                        mPresenter.loadUser(true);
                    }
                });

                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining the switch sends the user to add a store in the current
                        // organisation instead.
                        AppUtils.startActivity(getActivity(), OfficeManageAddActivity.class);
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Not cancelable, so back or an outside tap cannot dismiss it and one of the two
                // buttons must be chosen.
                alertDialog.setCancelable(false);
                // getButton only returns the buttons after show, which is why colouring comes
                // after show.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.color_6478D3));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getActivity().getResources().getColor(R.color.color_9fa7b2));
            }
        }
    }

    @Override
    public void finishUpdate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initData, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    public Activity getHostActivity() {
        // Returns null when the fragment is not attached to an activity.
        return super.getActivity();
    }
}
