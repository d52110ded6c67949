/*
 * Supplies the banner-list screen's Dagger graph with the View passed to the constructor and with
 * a BannerListContract.Model backed by an injected BannerListModel. It follows the same shape as
 * BannerAddModule but binds the list contract. Both providers are activity-scoped, so one View and
 * one Model are shared within a scope.
 */
package com.torremex.b.app.modules.cterminal.di.banneradd;

import com.torremex.b.app.modules.cterminal.contract.BannerListContract;
import com.torremex.b.app.modules.cterminal.model.BannerListModel;
import com.torremex.core.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 通过Module为{@link Activity}、{@link Fragment}提供绑定数据
 * 把 Model 的实例初始化进来
 * 由于Model层依赖 Repository, 而 Repository 需要 {IRepositoryManager} 中的方法初始化
 *
 */
@Module
public class BannerListModule {
    private BannerListContract.View view;

    /**
     * 构建BannerListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public BannerListModule(BannerListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BannerListContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BannerListContract.Model provideModel(BannerListModel model) {
        return model;
    }

}
