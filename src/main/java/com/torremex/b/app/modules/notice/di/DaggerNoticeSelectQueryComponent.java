/*
 * Wires NoticeSelectQueryFragment to NoticeQueryPresenter. The repository manager comes from the
 * AppComponent and feeds NoticeSelectQueryModel. NoticeSelectQueryModule turns that model into the
 * NoticeClassStudentContract model and supplies the matching view, and the presenter is built from
 * both. Each provider past the repository manager is wrapped in DoubleCheck, so its object is
 * built on the first get and reused while this component exists. The Builder needs both the module
 * and the AppComponent before build, and inject comes after that.
 */
package com.torremex.b.app.modules.notice.di;

import com.torremex.b.app.modules.notice.contract.NoticeClassStudentContract;
import com.torremex.b.app.modules.notice.di2.NoticeSelectQueryModelProvider;
import com.torremex.b.app.modules.notice.di2.NoticeSelectQueryModule;
import com.torremex.b.app.modules.notice.di2.NoticeSelectQueryViewProvider;
import com.torremex.b.app.modules.notice.model.NoticeSelectQueryModel;
import com.torremex.b.app.modules.notice.model.NoticeSelectQueryModelFactory;
import com.torremex.b.app.modules.notice.presenter.NoticeQueryPresenter;
import com.torremex.b.app.modules.notice.presenter.NoticeQueryPresenterFactory;
import com.torremex.b.app.modules.notice.ui.fragment.NoticeSelectQueryFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNoticeSelectQueryComponent implements NoticeSelectQueryComponent {
  /**
   * Not cached, so every get reaches back into the AppComponent for the repository manager.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NoticeSelectQueryModel> modelProvider;

  private Provider<NoticeClassStudentContract.Model> contractModelProvider;

  private Provider<NoticeClassStudentContract.View> contractViewProvider;

  private Provider<NoticeQueryPresenter> presenterProvider;

  private DaggerNoticeSelectQueryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: each line passes in a provider assigned earlier in this method, and moving
   * one up would pass null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(
            NoticeSelectQueryModelFactory.create(
                repositoryManagerProvider));

    this.contractModelProvider =
        DoubleCheck.provider(NoticeSelectQueryModelProvider.create(builder.noticeSelectQueryModule, modelProvider));

    // The view is taken from the module alone, independent of the model providers.
    this.contractViewProvider =
        DoubleCheck.provider(NoticeSelectQueryViewProvider.create(builder.noticeSelectQueryModule));

    this.presenterProvider =
        DoubleCheck.provider(NoticeQueryPresenterFactory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(NoticeSelectQueryFragment fragment) {
    injectNoticeSelectQueryFragment(fragment);
  }

  /**
   * Sets the fragment's presenter field through the base fragment injector. Since the presenter
   * provider is cached, all fragments injected by one component share one presenter and its view.
   */
  private NoticeSelectQueryFragment injectNoticeSelectQueryFragment(
      NoticeSelectQueryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NoticeSelectQueryModule noticeSelectQueryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing parts are detected only here, with the module checked before the AppComponent, and
     * the exception names the unset type.
     */
    public NoticeSelectQueryComponent build() {
      if (noticeSelectQueryModule == null) {
        throw new IllegalStateException(
            NoticeSelectQueryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeSelectQueryComponent(this);
    }

    public Builder noticeSelectQueryModule(NoticeSelectQueryModule noticeSelectQueryModule) {
      // Passing null throws a NullPointerException immediately, so a part that was set is never
      // null.
      this.noticeSelectQueryModule = Preconditions.checkNotNull(noticeSelectQueryModule);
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
      // A null repository manager from the AppComponent throws right here with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
