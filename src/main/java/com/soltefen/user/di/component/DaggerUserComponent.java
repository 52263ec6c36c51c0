/*
 * Builds and holds the object graph for the user-centre fragment. The Builder collects the
 * fragment's view and the app-wide AppComponent, initialize wires the providers once, and inject
 * gives the fragment its presenter. Services such as the error handler and repository manager are
 * fetched from AppComponent on every request. The two models and the presenter are created on
 * first use and then reused for the life of this component. Both builder inputs must be set before
 * build, and inject may run any number of times after that.
 */
package com.soltefen.user.di.component;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di.module.FragmentCommonModelFactory;
import com.soltefen.user.di.module.FragmentCommonUserModule;
import com.soltefen.user.di.module.FragmentUserModelFactory;
import com.soltefen.user.mvp.contract.UserCenterContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.UserPresenter;
import com.soltefen.user.mvp.presenter.UserPresenter_Factory;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * UserComponent written by hand in the form Dagger generates (no processor runs here).
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Wraps the bound view so it can be passed as a provider; every get returns that same instance.
   */
  private Provider<UserCenterContract.UserCenterView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<CommonModel> commonModelProvider;

  private Provider<UserPresenter> presenterProvider;

  /**
   * Private so that instances only come from the Builder, which has already checked that both
   * inputs are non-null.
   */
  private DaggerUserComponent(FragmentCommonUserModule moduleParam, AppComponent appComponentParam,
      UserCenterContract.UserCenterView viewParam) {
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static UserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields as they are when it is
   * created. The app-level providers and both model providers must be assigned before the
   * presenter factory, or it would hold null references.
   */
  private void initialize(final FragmentCommonUserModule moduleParam, final AppComponent appComponentParam,
      final UserCenterContract.UserCenterView viewParam) {
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Scoped bindings: one instance per component, so the screen and its presenter share them.
    this.userModelProvider = DoubleCheck.provider(FragmentUserModelFactory.create(moduleParam, repositoryManagerProvider));
    this.commonModelProvider = DoubleCheck.provider(FragmentCommonModelFactory.create(moduleParam, repositoryManagerProvider));
    // Because presenterProvider is DoubleCheck-wrapped, the first get builds the presenter from
    // the view, the five app services and both models, and later gets return that same presenter.
    this.presenterProvider = DoubleCheck.provider(UserPresenter_Factory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, commonModelProvider));
  }

  @Override
  public void inject(UserFragment fragment) {
    injectUserFragment(fragment);
  }

  private UserFragment injectUserFragment(UserFragment instance) {
    // Sets the fragment's mPresenter field. Injecting the same fragment twice, or a second
    // fragment through this component, hands out the same presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements UserComponent.Builder {
    private UserCenterContract.UserCenterView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(UserCenterContract.UserCenterView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserComponent build() {
      // Throws IllegalStateException naming the missing type if view or appComponent was never
      // set. The setters already reject null, so this only catches a skipped call.
      Preconditions.checkBuilderRequirement(view, UserCenterContract.UserCenterView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a new module and a new component, so two fragments built separately get
      // separate models and presenters.
      return new DaggerUserComponent(new FragmentCommonUserModule(), appComponent, view);
    }
  }

  /**
   * Asks AppComponent on every get rather than caching. A null reply fails fast with
   * NullPointerException carrying the message below instead of being injected. The four providers
   * that follow work the same way for their own service.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
