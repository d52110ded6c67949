/*
 * Builds the object graph for the video list fragment and injects its presenter. The Builder takes
 * a VideoModule that carries the view and an AppComponent that supplies the repository manager.
 * initialize then chains providers from the repository manager to VideoModel, from VideoModel to
 * the contract Model, and from the Model and the view to VideoPresenter. Every provider except the
 * repository manager one is wrapped in DoubleCheck, so each component instance creates those
 * objects once and reuses them.
 */
package com.torremex.b.app.modules.video.di.component;

import com.torremex.b.app.modules.video.contract.VideoContract;
import com.torremex.b.app.modules.video.di.module.VideoModule;
import com.torremex.b.app.modules.video.di.module.VideoModule_ProvideModelFactory;
import com.torremex.b.app.modules.video.di.module.VideoModule_ProvideViewFactory;
import com.torremex.b.app.modules.video.model.VideoModel;
import com.torremex.b.app.modules.video.model.VideoModelFactory;
import com.torremex.b.app.modules.video.presenter.VideoPresenter;
import com.torremex.b.app.modules.video.presenter.VideoPresenterFactory;
import com.torremex.b.app.modules.video.ui.fragment.VideoFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerVideoFragmentComponent implements VideoFragmentComponent {
  /**
   * Queries AppComponent on every get; nothing is cached at this level.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<VideoModel> videoModelProvider;

  private Provider<VideoContract.Model> modelProvider;

  private Provider<VideoContract.View> viewProvider;

  private Provider<VideoPresenter> presenterProvider;

  private DaggerVideoFragmentComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Each provider is built from ones assigned above it, so reordering these lines would pass a
    // null provider into a factory.
    this.videoModelProvider = DoubleCheck.provider(VideoModelFactory.create(repositoryManagerProvider));
    this.modelProvider = DoubleCheck.provider(VideoModule_ProvideModelFactory.create(builder.videoFragmentModule, videoModelProvider));
    this.viewProvider = DoubleCheck.provider(VideoModule_ProvideViewFactory.create(builder.videoFragmentModule));
    // Because this provider is memoized, injecting a second fragment through the same component
    // would give it the same presenter.
    this.presenterProvider = DoubleCheck.provider(VideoPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(VideoFragment fragment) {
    injectFragment(fragment);
  }

  private VideoFragment injectFragment(VideoFragment instance) {
    // Hands the presenter to the fragment through the generated injector of its base class.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VideoModule videoFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public VideoFragmentComponent build() {
      // Both dependencies are required; a missing one fails here instead of as a
      // NullPointerException later inside a provider.
      if (videoFragmentModule == null) {
        throw new IllegalStateException(VideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoFragmentComponent(this);
    }

    public Builder videoModule(VideoModule videoFragmentModule) {
      // A null argument is rejected at once, so build only has to catch a setter that was never
      // called.
      this.videoFragmentModule = Preconditions.checkNotNull(videoFragmentModule);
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
      // A null from AppComponent throws NullPointerException with this message rather than being
      // returned.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
