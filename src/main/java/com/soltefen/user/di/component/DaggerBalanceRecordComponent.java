/*
 * Builds the object graph for the balance record screen and fills in that screen's presenter and
 * adapter. The builder collects the view and an AppComponent, and initialize then wires two kinds
 * of providers. Plain wrappers forward to AppComponent on every call, while cached providers hold
 * the user model, the record list, the adapter built over that list, and the presenter. None of
 * the cached objects exist until inject runs. inject asks for the presenter first and the adapter
 * second, and because both come from cached providers, repeated requests within one component
 * return the same instances.
 */
package com.soltefen.user.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di.module.BalanceRecordAdapterFactory;
import com.soltefen.user.di.module.BalanceRecordListFactory;
import com.soltefen.user.di.module.BalanceRecordModule;
import com.soltefen.user.di.module.BalanceRecordUserModelFactory;
import com.soltefen.user.mvp.contract.RefreshListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BalanceRecord;
import com.soltefen.user.mvp.presenter.BalanceRecordPresenter;
import com.soltefen.user.mvp.presenter.BalanceRecordPresenterFactory;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivityInjector;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * BalanceRecordComponent written by hand in the form Dagger generates (no processor runs here).
 */
public final class DaggerBalanceRecordComponent implements BalanceRecordComponent {
  /**
   * Wraps the view passed to the builder, so every get returns that one object.
   */
  private Provider<RefreshListContract.RefreshListView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached per component, so the first get creates the model from the repository manager and later
   * gets return it.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Cached backing list that the adapter provider below is built over, so the adapter works on the
   * single list this component holds.
   */
  private Provider<List<BalanceRecord>> listProvider;

  /**
   * Cached, so the adapter handed to the presenter factory and the one injected into the activity
   * come from the same provider and resolve to one instance.
   */
  private Provider<BalanceRecordAdapter> adapterProvider;

  /**
   * The presenter factory receives providers rather than finished objects, so none of its inputs
   * has to exist while initialize runs.
   */
  private Provider<BalanceRecordPresenter> presenterProvider;

  /**
   * Reached only from build, after both required inputs have been checked for null.
   */
  private DaggerBalanceRecordComponent(BalanceRecordModule moduleParam, AppComponent appComponentParam,
      RefreshListContract.RefreshListView viewParam) {
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static BalanceRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters, because each field is read as an argument by the lines after it. A
   * provider used before its own assignment would be passed as null. For example, listProvider
   * must be set before adapterProvider, and every provider the presenter needs must be set before
   * presenterProvider.
   */
  private void initialize(final BalanceRecordModule moduleParam, final AppComponent appComponentParam,
      final RefreshListContract.RefreshListView viewParam) {
    this.view = InstanceFactory.create(viewParam);
    // These wrappers keep no value of their own, so each get calls back into AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Scoped bindings: one instance per component, so the screen and its presenter share them.
    this.userModelProvider = DoubleCheck.provider(BalanceRecordUserModelFactory.create(moduleParam, repositoryManagerProvider));
    this.listProvider = DoubleCheck.provider(BalanceRecordListFactory.create(moduleParam));
    this.adapterProvider = DoubleCheck.provider(BalanceRecordAdapterFactory.create(moduleParam, listProvider));
    this.presenterProvider = DoubleCheck.provider(BalanceRecordPresenterFactory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider));
  }

  @Override
  public void inject(BalanceRecordActivity activity) {
    injectBalanceRecordActivity(activity);
  }

  /**
   * Sets the base activity's presenter first and the adapter second. A second inject on the same
   * component hands over the same cached presenter and adapter, while a newly built component
   * creates new ones.
   */
  private BalanceRecordActivity injectBalanceRecordActivity(BalanceRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BalanceRecordActivityInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException at once on null, and calling a setter twice keeps the
   * last value.
   */
  private static final class Builder implements BalanceRecordComponent.Builder {
    private RefreshListContract.RefreshListView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RefreshListContract.RefreshListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BalanceRecordComponent build() {
      // If view or appComponent was never set, this throws IllegalStateException before any
      // provider is created.
      Preconditions.checkBuilderRequirement(view, RefreshListContract.RefreshListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build creates a new module with its no-argument constructor, and the builder offers
      // no way to supply one.
      return new DaggerBalanceRecordComponent(new BalanceRecordModule(), appComponent, view);
    }
  }

  /**
   * Calls AppComponent on every get with no caching, and throws NullPointerException with the
   * given message if AppComponent returns null.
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
   * Same forwarding and null check as the error handler wrapper, applied to the Application.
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
   * Only the user model factory receives this wrapper, so the repository manager reaches the
   * presenter through that cached model alone.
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
