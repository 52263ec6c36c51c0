/*
 * Builds the object graph for the subordinate list screen and fills in its presenter and adapter.
 * The builder gathers the view and an AppComponent. initialize then chains wrappers that forward
 * to AppComponent with cached providers for the user model, a list, an adapter over that list, and
 * the presenter. Nothing cached is created until inject runs. inject fetches the presenter first
 * and the adapter second, and both resolve to one instance per component.
 */
package com.soltefen.user.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di.module.SubordinateListAdapterFactory;
import com.soltefen.user.di.module.SubordinateListListFactory;
import com.soltefen.user.di.module.SubordinateListModule;
import com.soltefen.user.di.module.SubordinateListUserModelFactory;
import com.soltefen.user.mvp.contract.RecordListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.SubordinateInfo;
import com.soltefen.user.mvp.presenter.SubordinateListPresenter;
import com.soltefen.user.mvp.presenter.SubordinateListPresenter_Factory;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivityInjector;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * SubordinateListComponent written by hand in the form Dagger generates (no processor runs here).
 */
public final class DaggerSubordinateListComponent implements SubordinateListComponent {
  /**
   * Wraps the view given to the builder, so every get returns that one object.
   */
  private Provider<RecordListContract.RecordListView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached, so the user model is built from the repository manager on first use and kept for this
   * component.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Cached list that the adapter is built over, so the adapter always works on this component's
   * single list.
   */
  private Provider<List<SubordinateInfo>> listProvider;

  /**
   * Cached, so the adapter provider passed to the presenter factory and the one used at injection
   * lead to the same adapter.
   */
  private Provider<SubordinateListAdapter> adapterProvider;

  /**
   * The factory receives providers instead of instances, so its inputs do not need to exist while
   * initialize runs.
   */
  private Provider<SubordinateListPresenter> presenterProvider;

  /**
   * Called only by build, after both inputs passed their null checks.
   */
  private DaggerSubordinateListComponent(SubordinateListModule moduleParam, AppComponent appComponentParam,
      RecordListContract.RecordListView viewParam) {
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static SubordinateListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters, because each line reads fields set above it. Setting
   * adapterProvider before listProvider would pass null to the adapter factory, and the presenter
   * must come after every provider it takes.
   */
  private void initialize(final SubordinateListModule moduleParam, final AppComponent appComponentParam,
      final RecordListContract.RecordListView viewParam) {
    this.view = InstanceFactory.create(viewParam);
    // These wrappers hold only the AppComponent and call it on each get.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Scoped bindings: one instance per component, so the screen and its presenter share them.
    this.userModelProvider = DoubleCheck.provider(SubordinateListUserModelFactory.create(moduleParam, repositoryManagerProvider));
    this.listProvider = DoubleCheck.provider(SubordinateListListFactory.create(moduleParam));
    this.adapterProvider = DoubleCheck.provider(SubordinateListAdapterFactory.create(moduleParam, listProvider));
    this.presenterProvider = DoubleCheck.provider(SubordinateListPresenter_Factory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider));
  }

  @Override
  public void inject(SubordinateListActivity activity) {
    injectSubordinateListActivity(activity);
  }

  /**
   * Sets the base activity's presenter, then the adapter. Injecting again through the same
   * component passes the same cached presenter and adapter, while a newly built component creates
   * new ones.
   */
  private SubordinateListActivity injectSubordinateListActivity(SubordinateListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    SubordinateListActivityInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Setters reject null with NullPointerException at once, and the last value set is the one used.
   */
  private static final class Builder implements SubordinateListComponent.Builder {
    private RecordListContract.RecordListView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RecordListContract.RecordListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SubordinateListComponent build() {
      // Throws IllegalStateException if view or appComponent was never set.
      Preconditions.checkBuilderRequirement(view, RecordListContract.RecordListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build starts from a new module made with its no-argument constructor, and callers
      // cannot pass their own.
      return new DaggerSubordinateListComponent(new SubordinateListModule(), appComponent, view);
    }
  }

  /**
   * Calls AppComponent on every get without caching, and raises NullPointerException with the
   * message below on a null result.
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
   * Only the user model factory receives this wrapper, so the presenter reaches the repository
   * manager only through the cached model.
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
