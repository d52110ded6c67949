/*
 * Wires NoticeActivity to its presenter. An AppComponent hands out the repository manager and
 * NoticeModel is built on it. NoticeModule exposes that model as the NoticeAddContract model and
 * also supplies the view, and NoticePresenter is made from that model and view. Every link after
 * the repository manager is wrapped in DoubleCheck, so each is created on first use and then
 * reused for the life of this component. Call builder, set both the module and the AppComponent,
 * call build, then inject.
 */
package com.torremex.b.app.modules.notice.di;

import com.torremex.b.app.modules.notice.contract.NoticeAddContract;
import com.torremex.b.app.modules.notice.di2.NoticeModelProvider;
import com.torremex.b.app.modules.notice.di2.NoticeModule;
import com.torremex.b.app.modules.notice.di2.NoticeViewProvider;
import com.torremex.b.app.modules.notice.model.NoticeModel;
import com.torremex.b.app.modules.notice.model.NoticeModelFactory;
import com.torremex.b.app.modules.notice.presenter.NoticePresenter;
import com.torremex.b.app.modules.notice.presenter.NoticePresenterFactory;
import com.torremex.b.app.modules.notice.ui.activity.NoticeActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNoticeComponent implements NoticeComponent {
  /**
   * This is a plain provider with no caching, so each get asks the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NoticeModel> modelProvider;

  private Provider<NoticeAddContract.Model> contractModelProvider;

  private Provider<NoticeAddContract.View> contractViewProvider;

  private Provider<NoticePresenter> presenterProvider;

  private DaggerNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from the one assigned just before it, and a field
   * read before its assignment would still be null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(NoticeModelFactory.create(repositoryManagerProvider));

    this.contractModelProvider =
        DoubleCheck.provider(NoticeModelProvider.create(builder.noticeModule, modelProvider));

    this.contractViewProvider = DoubleCheck.provider(NoticeViewProvider.create(builder.noticeModule));

    this.presenterProvider =
        DoubleCheck.provider(NoticePresenterFactory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(NoticeActivity activity) {
    injectNoticeActivity(activity);
  }

  /**
   * Stores presenterProvider.get() in the activity's presenter field through the base toolbar
   * activity injector. Because that provider is cached, every activity injected by this component
   * gets the same presenter instance.
   */
  private NoticeActivity injectNoticeActivity(NoticeActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NoticeModule noticeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing parts are caught here rather than in the setters, and the exception message names
     * the type that was not set.
     */
    public NoticeComponent build() {
      if (noticeModule == null) {
        throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponent(this);
    }

    public Builder noticeModule(NoticeModule noticeModule) {
      // Rejects null at once, so build can only fail for a part that was never set.
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails fast with this message if the AppComponent returns null, before the model ever
      // receives it.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
