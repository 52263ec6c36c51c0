/*
 * Builds the object graph for the invite friends screen, which injects a presenter and an image
 * loader. The builder takes the view and an AppComponent. The constructor keeps the AppComponent,
 * and initialize then links forwarding wrappers with cached providers for the user model and the
 * presenter. At injection the presenter comes from its cached provider, while the image loader is
 * fetched straight from AppComponent rather than through the wrapper the presenter factory
 * receives.
 */
package com.soltefen.user.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di.module.UserModule;
import com.soltefen.user.di.module.UserModuleUserModelFactory;
import com.soltefen.user.mvp.contract.ShareQrContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.InviteFriendsPresenter;
import com.soltefen.user.mvp.presenter.InviteFriendsPresenterFactory;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * InviteFriendsComponent written by hand in the form Dagger generates (no processor runs here).
 */
public final class DaggerInviteFriendsComponent implements InviteFriendsComponent {
  /**
   * Wraps the builder's view, so each get returns that same object.
   */
  private Provider<ShareQrContract.ShareQrView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached, so the user model is built from the repository manager on first use and then reused
   * for this component.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Cached presenter whose factory holds providers, so the model and view are only fetched when
   * the presenter is first created.
   */
  private Provider<InviteFriendsPresenter> presenterProvider;

  // Kept so the screen's image loader is fetched at injection time.
  private final AppComponent appComponent;

  /**
   * Only build calls this, after checking that neither input is null.
   */
  private DaggerInviteFriendsComponent(UserModule moduleParam, AppComponent appComponentParam,
      ShareQrContract.ShareQrView viewParam) {
    this.appComponent = appComponentParam;
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static InviteFriendsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. A provider read by a later line before its own
   * assignment would be handed over as null, so the user model must be set before the presenter.
   */
  private void initialize(final UserModule moduleParam, final AppComponent appComponentParam,
      final ShareQrContract.ShareQrView viewParam) {
    this.view = InstanceFactory.create(viewParam);
    // These wrappers store only the AppComponent and ask it again on each get.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Scoped bindings: one instance per component, so the screen and its presenter share them.
    this.userModelProvider = DoubleCheck.provider(UserModuleUserModelFactory.create(moduleParam, repositoryManagerProvider));
    this.presenterProvider = DoubleCheck.provider(InviteFriendsPresenterFactory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider));
  }

  @Override
  public void inject(InviteFriendsActivity activity) {
    injectInviteFriendsActivity(activity);
  }

  /**
   * The image loader is not cached here, so each inject asks AppComponent for it anew and throws
   * NullPointerException if it returns null. The presenter, by contrast, is the same instance on
   * every inject for one component.
   */
  private InviteFriendsActivity injectInviteFriendsActivity(InviteFriendsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    InviteFriendsActivityInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters throw NullPointerException at once on null, and a repeated call replaces the earlier
   * value.
   */
  private static final class Builder implements InviteFriendsComponent.Builder {
    private ShareQrContract.ShareQrView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ShareQrContract.ShareQrView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public InviteFriendsComponent build() {
      // Throws IllegalStateException if either required value was never supplied.
      Preconditions.checkBuilderRequirement(view, ShareQrContract.ShareQrView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new module from its no-argument constructor is used for each component, and the builder
      // cannot take one from the caller.
      return new DaggerInviteFriendsComponent(new UserModule(), appComponent, view);
    }
  }

  /**
   * Not cached, so every get calls AppComponent. A null result raises NullPointerException with
   * the given message.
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

  /**
   * Same forwarding and null check as above, for the Application.
   */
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

  /**
   * Passed only to the presenter factory, which keeps its path separate from the image loader that
   * injection fetches directly.
   */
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

  /**
   * Only the user model factory uses this wrapper.
   */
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
