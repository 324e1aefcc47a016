/*
 * Builds and holds the object graph that hands one shared VideoShowPresenter to the video-show
 * activities and fragments. A Builder collects a VideoShowModule and an AppComponent, and build()
 * passes both to initialize. initialize wires small providers that read the repository manager,
 * Gson, Application, error handler, image loader and AppManager from the AppComponent. Those feed
 * a cached model provider, which together with the module feeds a cached presenter provider. Each
 * public inject method fetches that presenter and places it into the given view through one of two
 * injector helpers, so every view injected by one component instance receives the same presenter.
 */
package app.videoshow.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.videoshow.feature.di.module.VideoShowModule;
import app.videoshow.feature.di.presenter.VideoShowPresenter_Factory;
import app.videoshow.base.ui.injector.LoginInjector;
import app.videoshow.base.ui.injector.MainPresenterInjector;

import android.app.Application;

import com.google.gson.Gson;
import com.lansator.module_video_show.mvp.model.VideoShowModel;
import com.lansator.module_video_show.mvp.model.VideoShowModel_Factory;
import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter;
import com.lansator.module_video_show.mvp.ui.activity.ManagerVideoShowListActivity;
import com.lansator.module_video_show.mvp.ui.activity.VideoShowDetailActivity;
import com.lansator.module_video_show.mvp.ui.activity.VideoShowUpLoadActivity;
import com.lansator.module_video_show.mvp.ui.fragment.MaleVideoShowFragment;
import com.lansator.module_video_show.mvp.ui.fragment.PlayVideoFragment;
import com.lansator.module_video_show.mvp.ui.fragment.VideoListFragment;
import com.lansator.module_video_show.mvp.ui.fragment.WomanPlayVideoFragment;
import com.lansator.module_video_show.mvp.ui.fragment.WomanVideoShowFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance owns its own cached model and presenter, so two components built separately hand
 * out two different presenters.
 */
public final class VideoShowComponentImpl implements ComponentBuilder {
  /**
   * Returns the exact module object given to the builder; the presenter factory reads it through
   * this provider.
   */
  private Provider<VideoShowModule> moduleProvider;

  /**
   * Delegates to AppComponent.repositoryManager() on every get(); it keeps no cached value of its
   * own.
   */
  private Provider<IRepositoryManager> configProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and later calls return that same
   * instance.
   */
  private Provider<VideoShowModel> videoShowModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> serviceProvider;

  /**
   * Also DoubleCheck-cached: one presenter per component, shared by all eight inject methods
   * below.
   */
  private Provider<VideoShowPresenter> videoShowPresenterProvider;

  /**
   * Private so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private VideoShowComponentImpl(AppComponent appComponent, VideoShowModule videoShowModuleProp) {
    initialize(appComponent, videoShowModuleProp);
  }

  public static ComponentBuilder.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields passed to it at this moment.
   * The AppComponent-backed providers must be assigned before the model factory, and the model,
   * module and remaining providers before the presenter factory; moving a line down would hand a
   * null provider to a factory. Nothing is fetched here, so AppComponent methods run only when the
   * presenter is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final VideoShowModule videoShowModuleProp) 
      {
    this.configProvider = new ConfigProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.videoShowModelProvider = DoubleCheck.provider(VideoShowModel_Factory.create(configProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(videoShowModuleProp);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.serviceProvider = new ServiceProvider(appComponent);
    // The raw Provider cast passes the model provider without generic checking, which the
    // unchecked suppression on this method covers. Because the presenter is cached, the error
    // handler, image loader and AppManager are read from the AppComponent only when it is first
    // created.
    this.videoShowPresenterProvider = DoubleCheck.provider(VideoShowPresenter_Factory.create((Provider) videoShowModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, serviceProvider));
  }

  /**
   * Each public inject method forwards to a private helper, and the instance those helpers return
   * is discarded here.
   */
  @Override
  public void injectWomanPlayVideoFragment(WomanPlayVideoFragment womanPlayVideoFragment) {
    injectWomanPlayVideoFragmentMembers(womanPlayVideoFragment);
  }

  @Override
  public void injectWomanVideoShowFragment(WomanVideoShowFragment womanVideoShowFragment) {
    injectWomanVideoShowFragmentMembers(womanVideoShowFragment);
  }

  @Override
  public void injectPlayVideoFragment(PlayVideoFragment playVideoFragment) {
    injectPlayVideoFragmentMembers(playVideoFragment);
  }

  @Override
  public void injectManagerVideoShowListActivity(
      ManagerVideoShowListActivity managerVideoShowListActivity) {
    injectManagerVideoShowListActivityMembers(managerVideoShowListActivity);
  }

  @Override
  public void injectMaleVideoShowFragment(MaleVideoShowFragment maleVideoShowFragment) {
    injectMaleVideoShowFragmentMembers(maleVideoShowFragment);
  }

  @Override
  public void injectVideoListFragment(VideoListFragment videoListFragment) {
    injectVideoListFragmentMembers(videoListFragment);
  }

  @Override
  public void injectVideoShowUpLoadActivity(VideoShowUpLoadActivity videoShowUpLoadActivity) {
    injectVideoShowUpLoadActivityMembers(videoShowUpLoadActivity);
  }

  @Override
  public void injectVideoShowDetailActivity(VideoShowDetailActivity videoShowDetailActivity) {
    injectVideoShowDetailActivityMembers(videoShowDetailActivity);
  }

  /**
   * The five fragments go through MainPresenterInjector, while the three activities below use
   * LoginInjector; both paths receive the same cached presenter.
   */
  private WomanPlayVideoFragment injectWomanPlayVideoFragmentMembers(WomanPlayVideoFragment instance) {
    MainPresenterInjector.injectPresenter(instance, videoShowPresenterProvider.get());
    return instance;
  }

  private WomanVideoShowFragment injectWomanVideoShowFragmentMembers(WomanVideoShowFragment instance) {
    MainPresenterInjector.injectPresenter(instance, videoShowPresenterProvider.get());
    return instance;
  }

  private PlayVideoFragment injectPlayVideoFragmentMembers(PlayVideoFragment instance) {
    MainPresenterInjector.injectPresenter(instance, videoShowPresenterProvider.get());
    return instance;
  }

  /**
   * If the AppComponent returns null for any dependency during the first presenter creation, a
   * NullPointerException propagates from here and DoubleCheck caches nothing, so the next
   * injection tries to build the presenter again.
   */
  private ManagerVideoShowListActivity injectManagerVideoShowListActivityMembers(ManagerVideoShowListActivity instance) {
    LoginInjector.injectPresenter(instance, videoShowPresenterProvider.get());
    return instance;
  }

  private MaleVideoShowFragment injectMaleVideoShowFragmentMembers(MaleVideoShowFragment instance) {
    MainPresenterInjector.injectPresenter(instance, videoShowPresenterProvider.get());
    return instance;
  }

  private VideoListFragment injectVideoListFragmentMembers(VideoListFragment instance) {
    MainPresenterInjector.injectPresenter(instance, videoShowPresenterProvider.get());
    return instance;
  }

  private VideoShowUpLoadActivity injectVideoShowUpLoadActivityMembers(VideoShowUpLoadActivity instance) {
    LoginInjector.injectPresenter(instance, videoShowPresenterProvider.get());
    return instance;
  }

  private VideoShowDetailActivity injectVideoShowDetailActivityMembers(VideoShowDetailActivity instance) {
    LoginInjector.injectPresenter(instance, videoShowPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build(). The setters reject null at once, and build()
   * throws IllegalStateException if either value was never set.
   */
  public static final class Builder implements ComponentBuilder.Builder {
    private VideoShowModule moduleComponent;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public VideoShowComponentImpl.Builder videoShowModule(
        VideoShowModule moduleComponent) {
      // checkNotNull throws NullPointerException for a null module, so a bad value is reported at
      // this call rather than later at build().
      this.moduleComponent = Preconditions.checkNotNull(moduleComponent);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ComponentBuilder build() {
      Preconditions.checkBuilderRequirement(moduleComponent, VideoShowModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each call creates a fresh component, so calling build() twice yields two separate model
      // and presenter caches.
      return new VideoShowComponentImpl(appComponent, moduleComponent);
    }
  }

  /**
   * Each of these adapters keeps only the AppComponent reference and asks it again on every get().
   * It turns a null result into a NullPointerException carrying the message below.
   */
  private static class ConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This one provider instance supplies the Application to both the model factory and the
   * presenter factory.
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

  /**
   * Supplies appComponent.appManager() to the presenter factory, stored in the field named
   * serviceProvider.
   */
  private static class ServiceProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
