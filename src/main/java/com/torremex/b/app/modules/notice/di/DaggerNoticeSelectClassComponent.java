/*
 * Wires NoticeSelectClassFragment to NoticeClassPresenter. The AppComponent provides the
 * repository manager, and NoticeSelectClassModel is built from it. NoticeSelectClassModule exposes
 * that model as the NoticeSelectContract model and supplies the NoticeSelectContract view. The
 * presenter is built from that model and view. DoubleCheck wraps the model, contract model, view
 * and presenter providers, so each object is made once on first request and shared for the life of
 * this component. Usage is builder, then both setters, then build, then inject.
 */
package com.torremex.b.app.modules.notice.di;

import com.torremex.b.app.modules.notice.contract.NoticeSelectContract;
import com.torremex.b.app.modules.notice.di2.NoticeSelectClassModelProvider;
import com.torremex.b.app.modules.notice.di2.NoticeSelectClassModule;
import com.torremex.b.app.modules.notice.di2.NoticeSelectClassViewProvider;
import com.torremex.b.app.modules.notice.model.NoticeSelectClassModel;
import com.torremex.b.app.modules.notice.model.NoticeSelectClassModelFactory;
import com.torremex.b.app.modules.notice.presenter.NoticeClassPresenter;
import com.torremex.b.app.modules.notice.presenter.NoticeClassPresenterFactory;
import com.torremex.b.app.modules.notice.ui.fragment.NoticeSelectClassFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNoticeSelectClassComponent implements NoticeSelectClassComponent {
  /**
   * This provider is uncached, so each get calls repositoryManager on the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NoticeSelectClassModel> modelProvider;

  private Provider<NoticeSelectContract.Model> contractModelProvider;

  private Provider<NoticeSelectContract.View> contractViewProvider;

  private Provider<NoticeClassPresenter> presenterProvider;

  private DaggerNoticeSelectClassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from the one stored on the previous line, so this order must be kept; a
   * provider read before it is assigned would still be null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(
            NoticeSelectClassModelFactory.create(
                repositoryManagerProvider));

    this.contractModelProvider =
        DoubleCheck.provider(NoticeSelectClassModelProvider.create(builder.noticeSelectClassModule, modelProvider));

    // The view provider depends only on the module, not on the repository chain.
    this.contractViewProvider =
        DoubleCheck.provider(NoticeSelectClassViewProvider.create(builder.noticeSelectClassModule));

    this.presenterProvider =
        DoubleCheck.provider(NoticeClassPresenterFactory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(NoticeSelectClassFragment fragment) {
    injectNoticeSelectClassFragment(fragment);
  }

  /**
   * Puts the cached presenter into the fragment's presenter field through the base fragment
   * injector. A fragment injected again by the same component receives the same presenter.
   */
  private NoticeSelectClassFragment injectNoticeSelectClassFragment(
      NoticeSelectClassFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NoticeSelectClassModule noticeSelectClassModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Build checks both parts and throws an IllegalStateException naming whichever is missing. The
     * module is checked first, so when both are absent only the module is reported.
     */
    public NoticeSelectClassComponent build() {
      if (noticeSelectClassModule == null) {
        throw new IllegalStateException(
            NoticeSelectClassModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeSelectClassComponent(this);
    }

    public Builder noticeSelectClassModule(NoticeSelectClassModule noticeSelectClassModule) {
      // Null fails here right away with a NullPointerException instead of being stored.
      this.noticeSelectClassModule = Preconditions.checkNotNull(noticeSelectClassModule);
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
      // If the AppComponent returns null, this throws at once with the message, before the model
      // is built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
