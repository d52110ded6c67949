/*
 * Wires NoticeHistoryActivity to its presenter. The repository manager comes from an AppComponent,
 * and NoticeHistoryModel is built on it. NoticeHistoryModule exposes that model as the
 * NoticeHistoryContract model and supplies the matching view. NoticeHistoryPresenter is then made
 * from the two. Each link after the repository manager passes through DoubleCheck, so it is
 * created lazily and kept for as long as this component lives. Both the module and the
 * AppComponent must be set on the Builder before build, and inject is called last.
 */
package com.torremex.b.app.modules.notice.di;

import com.torremex.b.app.modules.notice.contract.NoticeHistoryContract;
import com.torremex.b.app.modules.notice.di2.NoticeHistoryModelProvider;
import com.torremex.b.app.modules.notice.di2.NoticeHistoryModule;
import com.torremex.b.app.modules.notice.di2.NoticeHistoryViewProvider;
import com.torremex.b.app.modules.notice.model.NoticeHistoryModel;
import com.torremex.b.app.modules.notice.model.NoticeHistoryModelFactory;
import com.torremex.b.app.modules.notice.presenter.NoticeHistoryPresenter;
import com.torremex.b.app.modules.notice.presenter.NoticeHistoryPresenterFactory;
import com.torremex.b.app.modules.notice.ui.activity.NoticeHistoryActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNoticeHistoryComponent implements NoticeHistoryComponent {
  /**
   * Holds no cache of its own: every get call goes back to the AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NoticeHistoryModel> modelProvider;

  private Provider<NoticeHistoryContract.Model> contractModelProvider;

  private Provider<NoticeHistoryContract.View> contractViewProvider;

  private Provider<NoticeHistoryPresenter> presenterProvider;

  private DaggerNoticeHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments must stay in this order because each factory receives the provider stored by
   * the line above it; swapping two would hand a null provider onward.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(NoticeHistoryModelFactory.create(repositoryManagerProvider));

    this.contractModelProvider =
        DoubleCheck.provider(NoticeHistoryModelProvider.create(builder.noticeHistoryModule, modelProvider));

    // The view comes only from the module, so it does not depend on the model chain above.
    this.contractViewProvider = DoubleCheck.provider(NoticeHistoryViewProvider.create(builder.noticeHistoryModule));

    this.presenterProvider =
        DoubleCheck.provider(NoticeHistoryPresenterFactory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(NoticeHistoryActivity activity) {
    injectNoticeHistoryActivity(activity);
  }

  /**
   * Assigns the cached presenter to the activity through the base toolbar activity injector.
   * Injecting a second activity with the same component reuses that presenter, along with the view
   * it was built with.
   */
  private NoticeHistoryActivity injectNoticeHistoryActivity(NoticeHistoryActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NoticeHistoryModule noticeHistoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run at build time, so an unset part shows up as an IllegalStateException that
     * names its type.
     */
    public NoticeHistoryComponent build() {
      if (noticeHistoryModule == null) {
        throw new IllegalStateException(
            NoticeHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeHistoryComponent(this);
    }

    public Builder noticeHistoryModule(NoticeHistoryModule noticeHistoryModule) {
      // A null argument throws a NullPointerException here, so the null checks in build only ever
      // catch parts that were skipped.
      this.noticeHistoryModule = Preconditions.checkNotNull(noticeHistoryModule);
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
      // Turns a null repository manager into an immediate NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
