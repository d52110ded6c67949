/*
 * Lets the user create a new header banner or change an existing one, choosing its image either
 * from a gallery pick (cropped to 16:9 and compressed) or from a paged grid of earlier banner
 * images. The fields `pendingImagePath`, `previewImagePath`, `selectedBanner` and
 * `selectedPosition` record which image source is active, and the grid clicks and picker result
 * keep them consistent. On confirm, `submit` either sends a history image URL straight to the
 * presenter, or first uploads the local file on an IO thread and then sends the remote path. When
 * the presenter reports success, a refresh event is posted and the screen closes.
 */
package com.torremex.b.app.modules.cterminal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.event.BannerRefreshEvent;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.cterminal.contract.BannerContract;
import com.torremex.b.app.modules.cterminal.component.DaggerBannerAddComponent;
import com.torremex.b.app.modules.cterminal.di.banneradd.BannerAddModule;
import com.torremex.b.app.modules.cterminal.model.entity.BannerEntity;
import com.torremex.b.app.modules.cterminal.model.entity.BannerHistoryEntity;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerAddQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerEditQo;
import com.torremex.b.app.modules.cterminal.presenter.BannerAddPresenter;
import com.torremex.b.app.modules.cterminal.ui.adapter.BannerHistoryAdapter;
import com.torremex.b.app.widget.GridDividerItemDecoration;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.tencent.qcloud.Put;
import com.tencent.qcloud.QServiceCfg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerAddActivity extends BaseToolbarActivity<BannerAddPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, BannerContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.imageView)
    RoundedImageView mImageView;
    @BindView(R.id.et_hrefUrl)
    EditText mEtHrefUrl;
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    /**
     * Index 0 always holds the "pick a local image" tile, so history entries start at index 1.
     */
    private List<BannerHistoryEntity> historyItems = new ArrayList<>();
    private BannerHistoryAdapter historyAdapter;
    /** 如果是编辑状态，就不为null */
    private BannerEntity editingBanner;
    /**
     * Local file still waiting to be uploaded; set to null while a history item is selected, so a
     * history choice takes priority.
     */
    private String pendingImagePath = null;
    /** 选择的本地图片路径，取消历史选择时用于恢复预览 */
    private String previewImagePath = null;
    /**
     * Built from the tapped history item (id and URL only); non-null means submit reuses that URL
     * instead of uploading.
     */
    private BannerEntity selectedBanner;
    /**
     * Grid index of the selected history item, or -1 when none is selected.
     */
    private int selectedPosition = -1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBannerAddComponent
                .builder()
                .appComponent(appComponent)
                .bannerAddModule(new BannerAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_c_terminal_banner_add;
    }

    @Override
    public void initView() {
        // The extra is present only when an existing banner is being modified, and its presence
        // switches the whole screen into edit mode.
        if(getIntent().hasExtra("BannerObj")){
            editingBanner = (BannerEntity) getIntent().getSerializableExtra("BannerObj");
        }
        if(editingBanner != null){
            setTitle(getString(R.string.Modify_the_header));
            Glide.with(currentActivity()).load(editingBanner.getUrl()).into(mImageView);
            mEtHrefUrl.setText(editingBanner.getHrefUrl());
            llPreview.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
        }
        // Seeds the picker tile before any history arrives, so that position 0 is clickable at
        // once.
        historyItems.clear();
        historyItems.add(new BannerHistoryEntity());
        historyAdapter = new BannerHistoryAdapter(historyItems);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(historyAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(AppUtils.dip2px(this, 10), getResources().getColor(R.color.transparent)));
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if(position == 0){   //选择图片
                    openImagePicker();
                }else if(position == selectedPosition){   //取消选择
                    historyItems.get(position).setSelected(false);
                    if (editingBanner != null) {
                        previewImagePath = null;
                        llPreview.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        Glide.with(currentActivity()).load(editingBanner.getUrl()).into(mImageView);
                    }else{
                        if(previewImagePath == null){
                            llPreview.setVisibility(View.VISIBLE);
                            mImageView.setVisibility(View.GONE);
                        }else{
                            llPreview.setVisibility(View.GONE);
                            mImageView.setVisibility(View.VISIBLE);
                            Glide.with(currentActivity()).load(previewImagePath).into(mImageView);
                        }
                    }
                    // Re-arms the upload path with whatever local image was restored, so submit
                    // uploads it again instead of sending nothing.
                    pendingImagePath = previewImagePath;
                    historyAdapter.notifyDataSetChanged();
                    selectedBanner = null;
                    selectedPosition = -1;
                }else{
                    pendingImagePath = null;
                    historyItems.get(position).setSelected(true);
                    if(selectedPosition != -1){   //取消原选择
                        historyItems.get(selectedPosition).setSelected(false);
                    }
                    selectedPosition = position;
                    historyAdapter.notifyDataSetChanged();
                    selectedBanner = new BannerEntity();
                    selectedBanner.setId(historyItems.get(position).getId());
                    selectedBanner.setUrl(historyItems.get(position).getUrl());
                    llPreview.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    Glide.with(currentActivity()).load(historyItems.get(position).getUrl()).into(mImageView);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // `true` asks for the first page; `showHistory` then rebuilds the list from scratch.
        mPresenter.loadHistory(true);
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_confirm){
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void openImagePicker() {
        // Clears the picker's cache so that stale crop and compress files from earlier picks do
        // not pile up.
        PictureFileUtils.deleteCacheDirFile(this);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(16, 9)
                .synOrAsy(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .previewEggs(false)
                .cropCompressQuality(90)  // 裁剪压缩质量
                .minimumCompressSize(100)  // 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Single selection mode returns at most one item, and its compressed path becomes both
            // the upload source and the restorable preview.
            for (LocalMedia media : selectList) {
                pendingImagePath = media.getCompressPath();
                previewImagePath = media.getCompressPath();
            }
            llPreview.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            Glide.with(currentActivity()).load(pendingImagePath).into(mImageView);
            // A fresh local pick overrides any history choice, so the selection is cleared and the
            // picked file is the one uploaded.
            if(selectedPosition != -1){
                historyAdapter.notifyDataSetChanged();
                selectedBanner = null;
                historyItems.get(selectedPosition).setSelected(false);
                selectedPosition = -1;
            }
        }
    }

    private void submit(){
        if(editingBanner == null){
            // In add mode, a chosen history image is sent by its existing URL. The link is taken
            // from the text field, because that is the last value set.
            if(selectedBanner != null){
                BannerAddQo qo = new BannerAddQo();
                String companyId = DataHelper.getStringSF(currentActivity(), "COMPANY_ID");
                if (companyId != null) {
                    qo.setCompanyId(companyId);
                }
                qo.setName(getString(R.string.Head_Figure));
                qo.setUrl(selectedBanner.getUrl());
                qo.setHrefUrl(selectedBanner.getHrefUrl());
                qo.setHrefUrl(mEtHrefUrl.getText().toString());
                mPresenter.add(qo, true);
            }else{
                // With neither a history choice nor a local pick, nothing would be shown on the
                // banner, so the user is asked for an image.
                if(pendingImagePath == null){
                    showMessage(getString(R.string.Please_upload_a_local_image));
                    return;
                }
                uploadAndAddBanner();
            }
        }else{ //编辑
            // In edit mode, with no history choice, `uploadAndEditBanner` either uploads a new
            // local image or updates only the link.
            if(selectedBanner != null){
                BannerEditQo qo = new BannerEditQo();
                qo.setId(editingBanner.getId());
                qo.setUrl(selectedBanner.getUrl());
                qo.setHrefUrl(selectedBanner.getHrefUrl());
                qo.setHrefUrl(mEtHrefUrl.getText().toString());
                qo.setHrefUrl(mEtHrefUrl.getText().toString());
                mPresenter.edit(qo, true);
            }else{
                uploadAndEditBanner();
            }

        }
    }

    private void uploadAndAddBanner() {
        if(pendingImagePath != null){
            showLoading();
            // Upload runs on the IO scheduler, and the result is handled on the main thread
            // because it touches views and the presenter.
            Observable.just(pendingImagePath)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showProgressForAdd(disposable))
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(String path) throws Exception {  //path为图片本地路径
                            // Remote name is the MD5 of the current time in milliseconds, placed
                            // under /images/ with a .jpg suffix. Two uploads in the same
                            // millisecond would therefore get the same name.
                            String imgPath = "/images/" + AppUtils.encodeToMD5(String.valueOf(new Date().getTime())) + ".jpg";
                            QServiceCfg qServiceCfg = QServiceCfg.instance(currentActivity(), imgPath, path);
                            Put put = new Put(qServiceCfg);
                            // A non-null result from `start` is taken as a completed upload, and
                            // the remote path is passed downstream.
                            if (put.start() != null) {
                                return Observable.just(imgPath);   //imgPath为上传后的远程路径
                            }
                            return null;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideProgressForAdd())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String path) throws Exception {
                            showMessage(getString(R.string.Image_uploaded_successfully));
                            // Clearing the path stops a second confirm from uploading the same
                            // file again.
                            pendingImagePath = null;
                            BannerAddQo qo = new BannerAddQo();
                            String companyId = DataHelper.getStringSF(currentActivity(), "COMPANY_ID");
                            if (companyId != null) {
                                qo.setCompanyId(companyId);
                            }
                            qo.setName(getString(R.string.Head_Figure));
                            qo.setUrl(path);
                            qo.setHrefUrl(mEtHrefUrl.getText().toString());
                            // `false` is passed here, unlike the direct calls, because loading was
                            // already shown before the upload began.
                            mPresenter.add(qo, false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Upload errors only close the loading dialog. No message is shown and
                            // the pending path stays set, so the user can confirm again.
                            stopLoading();
                        }
                    });
        }else{
            // Sends an add request with no image URL, carrying only the company, the name and the
            // link.
            BannerAddQo qo = new BannerAddQo();
            String companyId = DataHelper.getStringSF(currentActivity(), "COMPANY_ID");
            if (companyId != null) {
                qo.setCompanyId(companyId);
            }
            qo.setName(getString(R.string.Head_Figure));
            qo.setHrefUrl(mEtHrefUrl.getText().toString());
            mPresenter.add(qo, true);
        }
    }

    /**
     * Runs when the upload subscribes and shows the progress dialog; the disposable is not kept.
     */
    private void showProgressForAdd(Disposable disposable) throws Exception {
        startProgressDialog();
    }
    private static void hideProgressForAdd() throws Exception {

    }

    private void uploadAndEditBanner() {
        if(pendingImagePath != null) {
            showLoading();
            Observable.just(pendingImagePath)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showProgressForEdit(disposable))
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(String path) throws Exception {  //path为图片本地路径
                            String imgPath = "/images/" + AppUtils.encodeToMD5(String.valueOf(new Date().getTime())) + ".jpg";
                            QServiceCfg qServiceCfg = QServiceCfg.instance(currentActivity(), imgPath, path);
                            Put put = new Put(qServiceCfg);
                            if (put.start() != null) {
                                return Observable.just(imgPath);   //imgPath为上传后的远程路径
                            }
                            return null;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideProgressForEdit())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String path) throws Exception {
                            showMessage(getString(R.string.Image_uploaded_successfully));
                            pendingImagePath = null;
                            // Dropping the local preview too means that a later deselect in the
                            // grid falls back to the stored banner image.
                            previewImagePath = null;
                            BannerEditQo qo = new BannerEditQo();
                            qo.setId(editingBanner.getId());
                            qo.setUrl(path);
                            qo.setHrefUrl(mEtHrefUrl.getText().toString());
                            mPresenter.edit(qo, false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            stopLoading();
                        }
                    });
        }else{
            // No new image was picked, so only the link of the existing banner is changed and its
            // URL is left as it is.
            BannerEditQo qo = new BannerEditQo();
            qo.setId(editingBanner.getId());
            qo.setHrefUrl(mEtHrefUrl.getText().toString());
            mPresenter.edit(qo, true);
        }
    }

    private void showProgressForEdit(Disposable disposable) throws Exception {
        startProgressDialog();
    }
    private static void hideProgressForEdit() throws Exception {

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
        AppUtils.makeText(currentActivity(), message);
    }

    @Override
    public void showHistory(boolean init, PageData<BannerHistoryEntity> pagedData) {
        if(init){
            historyItems.clear();
            BannerHistoryEntity item = new BannerHistoryEntity();
            item.setItemType(1);
            historyItems.add(item);
        }
        if(pagedData.getList() != null){
            historyItems.addAll(pagedData.getList());
        }
        historyAdapter.notifyDataSetChanged();
        if(pagedData.getPage() < pagedData.getPageSize()){  //如果可加载更多
            historyAdapter.setEnableLoadMore(true);
            // The listener is re-registered and the pending load-more is marked complete, so the
            // adapter can request the next page.
            historyAdapter.setOnLoadMoreListener(this, mRecyclerView);
            historyAdapter.loadMoreComplete();
        }else{
            if(historyAdapter.isLoadMoreEnable()){  //如果原来可以加载更多，则关闭它
                historyAdapter.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onAddSuccess() {
        showMessage(getString(R.string.Added_successfully));
        // Other screens that subscribe to this event can reload their banner lists before this
        // screen closes.
        EventBus.getDefault().post(new BannerRefreshEvent());
        finish();
    }

    @Override
    public void onEditSuccess() {
        showMessage(getString(R.string.Successfully_modified));
        EventBus.getDefault().post(new BannerRefreshEvent());
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // `false` appends the next page rather than restarting from the first.
        mPresenter.loadHistory(false);
    }
}
