/*
 * Shows one student's profile, face photo and usable cards, loaded through the presenter for the
 * UserId extra and redrawn each time showDetails is called back. initView reads the intent extras,
 * builds the horizontal card list and registers on EventBus; initData asks the presenter for
 * details; onDestroy unregisters. showDetails stores the entity and mobile number that the edit
 * menu, dial action and face enrolment read later, so those actions see null until the first load
 * arrives. Student change and refresh events either close the screen or trigger a reload, and each
 * shown result is posted on as a StudentDetailsHolder event.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.StudentChangeEvent;
import com.torremex.b.app.event.RefreshEvent;
import com.torremex.b.app.event.StudentDetailsHolder;
import com.torremex.app.modules.student.contract.StudentDetailsContract;
import com.torremex.app.modules.student.di.DaggerStudentDetailsComponent;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import com.torremex.b.app.modules.student.di.module.StudentDetailsModule;
import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;
import com.torremex.b.app.modules.student.presenter.StudentDetailsPresenter;
import com.torremex.b.app.modules.student.ui.adapter.CardListAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.dialog.RepeatTipsDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentDetailsActivity extends BaseToolbarActivity<StudentDetailsPresenter> implements StudentDetailsContract.View {
    @BindView(R.id.tv_other_phone_info)
    TextView mTvOtherPhoneInfo;
    @BindView(R.id.tv_remark_info)
    TextView mTvRemarkInfo;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_guwen)
    TextView mTvGuWen;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_createDate)
    TextView mTvCreateDate;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_birthDay)
    TextView tvBirthDay;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * Link to the full card list; hidden when the student has no cards at all.
     */
    @BindView(R.id.tv_all_card)
    TextView tvAllCard;

    private String userId;
    private String mobile;
    private String studentName;
    private CardListAdapter cardAdapter;
    /**
     * displayCards is the list the adapter shows and is refilled in place by showDetails.
     */
    private List<StudentDetailsEntity.CardListBean> displayCards = new ArrayList<>();
    /**
     * allCards keeps every card, including expired and closed ones, for the full card list screen.
     */
    private List<StudentDetailsEntity.CardListBean> allCards = new ArrayList<>();
    /**
     * Last entity passed to showDetails; null until the first load, which onclickTakePicture
     * checks and the edit menu passes on as it is.
     */
    private StudentDetailsEntity studentDetails;
    /**
     * Created on first use and reused for later face-update requests.
     */
    private RepeatTipsDialog tipsDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph on top of the app component, with this activity given to the
        // module as the view; inject fills mPresenter, which initData then uses.
        DaggerStudentDetailsComponent
                .builder()
                .initialize(appComponent)
                .studentDetailsModule(new StudentDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_student_details;
    }

    @Override
    public void initView() {
        // getStringExtra gives null for a missing extra, so these fields stay null if the caller
        // did not set them.
        userId = getIntent().getStringExtra("UserId");
        studentName = getIntent().getStringExtra("StudentName");
        // The adapter is handed displayCards, which showDetails clears and refills in place rather
        // than replacing.
        cardAdapter = new CardListAdapter(displayCards);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(cardAdapter);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudentSetmealDetailsActivity.class);
                // Position indexes displayCards, the filtered list, so the card opened is the one
                // shown rather than an entry of allCards.
                intent.putExtra("CardObj", (Serializable) displayCards.get(position));
                intent.putExtra("UserId", userId);
                intent.putExtra("PackageType", displayCards.get(position).getPackageType());
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        // Registered here and unregistered in onDestroy, so the two event handlers below only fire
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result arrives through showDetails; both event handlers repeat this same call for a
        // reload.
        mPresenter.loadDetails(userId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //添加权限控制，没有编辑权限不创建
        if (AuthenticationUtils.hasPermission("app:student:edit")){
            // Without the edit permission no menu is inflated, so onOptionsItemSelected never sees
            // action_edit.
            getMenuInflater().inflate(R.menu.menu_edit,menu);
        }
        return  true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            Intent intent = new Intent(this, StudentEditActivity.class);
            // Passes the last entity shown, or null if no details have loaded yet.
            intent.putExtra("StudentObj", studentDetails);
            AppUtils.startActivity(this, intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showDetails(StudentDetailsEntity data) {
        // A null result leaves every view and both card lists as they were.
        if (data == null) {
            return;
        }
        mTvName.setText(data.getName());
        tvPhone.setText(data.getMobile());
        // Kept separately for the dial action in onclickCall.
        mobile = data.getMobile();
        studentDetails = data;
        mTvOtherPhoneInfo.setText(data.getEmergencyPhone());
        // The date text and the registration label are joined by a single space.
        mTvCreateDate.setText(data.getCreateDate() + " " + getString(R.string.Registration_information));
        mTvRemarkInfo.setText(data.getRemarks());
        mTvSource.setText(data.getDataFromStr());
        tvBirthDay.setText(data.getBirthDay());
        tvSex.setText(data.getSex());

        // An empty or null face URL hides the image and shows the text prompt instead; otherwise
        // Glide loads the URL into the image view.
        if (TextUtils.isEmpty(data.getFacebaidu())) {
            ivFace.setVisibility(View.GONE);
            tvFace.setVisibility(View.VISIBLE);

        } else {
            ivFace.setVisibility(View.VISIBLE);
            tvFace.setVisibility(View.GONE);
            Glide.with(StudentDetailsActivity.this)
                    .load(data.getFacebaidu())
                    .into(ivFace);
        }

        // Both lists are cleared first so a reload does not append to the previous result.
        allCards.clear();
        displayCards.clear();
        // Example: three cards, one with isExpire "1" and one with isClose "1", leave allCards at
        // three and displayCards at one; any other value, null included, counts as open. The
        // all-cards link shows whenever the list is non-empty, even if every card is filtered out.
        if (data.getCardList() != null && data.getCardList().size() > 0) {
            tvAllCard.setVisibility(View.VISIBLE);
            allCards.addAll(data.getCardList());
            for (StudentDetailsEntity.CardListBean bean : allCards) {
                //跳过已过期和已关闭的卡
                if (!"1".equals(bean.getIsExpire()) && !"1".equals(bean.getIsClose())) {
                    displayCards.add(bean);
                }
            }
        } else {
            tvAllCard.setVisibility(View.GONE);
        }
        // Called on both paths, so an empty result also clears cards shown by an earlier load.
        cardAdapter.notifyDataSetChanged();

        if (TextUtils.isEmpty(data.getFacebaidu())) {
            ivFace.setVisibility(View.GONE);
            tvFace.setVisibility(View.VISIBLE);

        } else {
            ivFace.setVisibility(View.VISIBLE);
            tvFace.setVisibility(View.GONE);
            Glide.with(StudentDetailsActivity.this)
                    .load(data.getFacebaidu())
                    .into(ivFace);
        }
        // Posted after the views are updated, on every non-null load including reloads triggered
        // by events.
        EventBus.getDefault().post(new StudentDetailsHolder(data));
    }

    RxPermissions permissions;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        permissions = null;
        // Unregistering lets EventBus drop its reference to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentChangeEvent event) {
        // The default value closes the screen; any other value reloads the same student.
        if (event.getValue() == StudentChangeEvent.defaultValue) {
            finish();
        } else {
            mPresenter.loadDetails(userId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_phone, R.id.image_call})
    void onclickCall() {
        // Bound to both the phone text and the call icon; when the permission request fails
        // nothing happens.
        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                getActivity().startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, permissions);
    }

    @OnClick(R.id.tv_all_card)
    void onclickAllCard() {
        Intent intent = new Intent(getActivity(), StudentCardListActivity.class);
        // Hands over every card, expired and closed included, not the filtered display list.
        intent.putExtra("list", (Serializable) allCards);
        intent.putExtra("UserId", userId);
        AppUtils.startActivity(getActivity(), intent);
    }


    @OnClick(R.id.iv_add_card)
    void onclickAddCard() {
        Intent intent = new Intent(getActivity(), StudentAddCardActivity.class);
        intent.putExtra("UserId", userId);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.ll_take_picture)
    void onclickTakePicture() {
        // Does nothing until details have loaded. A student who already has a face URL must
        // confirm in the tips dialog first, and the string it returns is passed as code with type
        // Update; a student without one goes straight to enrolment with only the user id.
        if (studentDetails == null) {
            return;
        }
        if (!TextUtils.isEmpty(studentDetails.getFacebaidu())) {
            if (tipsDialog == null) {
                tipsDialog = new RepeatTipsDialog(getActivity());
            }
            // Set on every call because the dialog instance is reused and the mobile may have
            // changed after a reload.
            tipsDialog.setMobile(studentDetails.getMobile());
            tipsDialog.setContent1(getString(R.string.Face_information_modification_requires_identity_real_name_verification));
            tipsDialog.setContent2(getString(R.string.Please_confirm_whether_to_proceed));
            tipsDialog.setContent3(getString(R.string.Or_verify_your_identity_with_your_phone_verification_code));
            tipsDialog.setTips(getString(R.string.The_authentication_is_successful_Please_confirm_whether_to_modify_the_face_information));
            tipsDialog.setCancel(getString(R.string.Cancel_edit));
            tipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
                @Override
                public void onConfirm(String msg) {
                    Intent intent = new Intent(getActivity(), FaceRegDetecterActivity.class); // 人脸录入使用的Activity
                    intent.putExtra("userId", userId); // 学员的userId
                    intent.putExtra("code", msg);
                    intent.putExtra("type", "Update"); // 需要更新数据的标志
                    startActivity(intent);
                }
            });
            tipsDialog.show();

        } else {
            Intent intent = new Intent(getActivity(), FaceRegDetecterActivity.class); // 人脸录入使用的Activity
            intent.putExtra("userId", userId); // 学员的userId
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Any refresh event reloads the current student, whatever it carries.
        mPresenter.loadDetails(userId);
    }
}
