/*
 * Supplies the add-banner screen's Dagger graph with two bindings: the View instance handed to the
 * constructor, and the BannerContract.Model backed by an injected BannerAddModel. Both provider
 * methods are activity-scoped, so a component holding this module reuses one View and one Model
 * within that scope.
 */
package com.torremex.b.app.modules.cterminal.di.banneradd;

import com.torremex.b.app.modules.cterminal.contract.BannerContract;
import com.torremex.b.app.modules.cterminal.model.BannerAddModel;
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
public class BannerAddModule {
    private BannerContract.View view;

    /**
     * 构建BannerAddModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public BannerAddModule(BannerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BannerContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BannerContract.Model provideModel(BannerAddModel model) {
        return model;
    }

}
