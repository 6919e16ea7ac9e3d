/*
 * Dagger component that sets up the app-wide network and storage graph once, then hands out child
 * injectors for the post-order substitution screens. Builder.build needs an AppContextModule and
 * creates the other modules itself. ComponentImpl.initialize then creates the providers in
 * dependency order: application, preferences utilities and context first, then the header
 * interceptor, the OkHttp client, the call adapter and converter factories, and Retrofit last.
 * postOrderSubstitutionModule wraps a PostOrderSubstitutionModule in a SubstitutionInjectorImpl.
 * That injector reads the component's providers through static accessors to build the substitution
 * view model for one fragment and a BaseSharedPreferences for the other.
 */
package postorder.substitution.di;

import android.app.Application;
import android.content.Context;

import app.analytics.CustomKeyLogger;
import app.di5.AppContextModule;
import app.di5.ApplicationFactory;
import app.di5.ContextFactory;
import app.di5.DataSourceFactory;
import app.di5.ExecutorFactory;
import app.di5.GsonConverterFactoryFactory;
import app.di5.HttpClientFactory;
import app.di5.NetworkModule;
import app.di5.ProvidersModule;
import app.di5.RetrofitRxGsonV3Factory;
import app.di5.RxCallAdapterFactoryFactory;
import app.di5.UtilsModuleV2;
import app.di5.ZPreferencesFactory;
import app.network2.HeaderInterceptor;
import app.substitution.SubstitutionTracker;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.ContextUtilsFactory;
import com.cysanex.base.utils.DataSourceProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.teldatec.features.postorder.substitution.PostOrderSubstitutionActivity;
import com.teldatec.features.postorder.substitution.fragments.PostOrderSubstitutionFragment;
import com.teldatec.features.postorder.substitution.fragments.PostOrderSubstitutionSubmitedFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import postorder.substitution.injection.SubmittedFragmentMembersInjector;
import postorder.substitution.injection.SubstitutionFragmentMembersInjector;

import di.SubstitutionComponent;
import substitutiondi.PostOrderSubstitutionInjector;
import substitutiondi.PostOrderSubstitutionModule;

import substitution.SubstitutionApi;
import substitution.SubstitutionViewModel;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PostOrderSubstitutionComponent {
  /**
   * Gets post order substitution component builder.
   *
   * @return the post order substitution component builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Child injector holding the PostOrderSubstitutionModule passed to postOrderSubstitutionModule and reading shared
   * providers from the parent component. Nothing is cached here, so each inject call builds a new
   * API, tracker and view model.
   */
  private static final class SubstitutionInjectorImpl implements PostOrderSubstitutionInjector {
    private final ComponentImpl componentImpl;

    private final PostOrderSubstitutionModule module;

    private final SubstitutionInjectorImpl self = this;

    private SubstitutionInjectorImpl(ComponentImpl componentImpl,
        PostOrderSubstitutionModule module) {
      this.componentImpl = componentImpl;
      this.module = module;
    }

    @Override
    public void inject(PostOrderSubstitutionFragment fragment) {
      this.injectFragment(fragment);
    }

    /**
     * The activity receives no members from this injector; the call returns without touching it.
     */
    @Override
    public void inject(PostOrderSubstitutionActivity activity) {
    }

    @Override
    public void inject(PostOrderSubstitutionSubmitedFragment fragment) {
      this.injectSubmittedFragment(fragment);
    }

    @CanIgnoreReturnValue
    private PostOrderSubstitutionFragment injectFragment(
        PostOrderSubstitutionFragment instance) {
      // Each injection builds a new SubstitutionViewModel, with its own new API and tracker, and
      // hands it to the fragment through the generated field setter.
      SubstitutionFragmentMembersInjector.injectViewModel(instance, buildRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private PostOrderSubstitutionSubmitedFragment injectSubmittedFragment(
        PostOrderSubstitutionSubmitedFragment instance) {
      // getHelper builds a new BaseSharedPreferences over the shared Context on each call, so this
      // fragment and the view model never hold the same preferences object.
      SubmittedFragmentMembersInjector.injectSharedPreferences(instance, ComponentImpl.getHelper(this.componentImpl));
      return instance;
    }

    private SubstitutionTracker buildContextService() {
      // The context provider is wrapped in DoubleCheck, so every tracker built here receives the
      // same Context for the life of the component.
      return ContextServiceFactory.provideSubstitutionTracker(module, ComponentImpl.getContextProvider(this.componentImpl).get());
    }

    private SubstitutionApi buildApiService() {
      // Retrofit comes from the component's memoized provider, so every SubstitutionApi built here
      // shares one Retrofit instance and its OkHttp client.
      return ApiServiceFactory.provideSubstitutionApi(module, ComponentImpl.getRetrofitProvider(this.componentImpl).get());
    }

    private SubstitutionViewModel buildRepository() {
      // Arguments must follow RepositoryFactory's parameter order: application, scheduler
      // provider, API, tracker, preferences. The DataSourceProvider from utilsProvider is passed
      // where a SchedulerProvider is expected.
      return RepositoryFactory.provideSubstitutionViewModel(module, ComponentImpl.getApplicationProvider(this.componentImpl).get(), ComponentImpl.getUtilsProvider(this.componentImpl).get(), buildApiService(), buildContextService(), ComponentImpl.getHelper(this.componentImpl));
    }
  }

  public static final class Builder {
    /**
     * Module slots: only appModule has a setter, so the other three stay null until build fills
     * them.
     */
    private AppContextModule appModule;

    private NetworkModule apiModule;

    private UtilsModuleV2 networkModule;

    private ProvidersModule repositoryModule;

    private Builder() {
    }

    /**
     * Sets app module.
     *
     * @param appModule the app module
     * @return this builder
     */
    public Builder appContextModule(AppContextModule appModule) {
      // A null module is rejected here, at the setter, rather than later inside build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Builds the substitution component.
     *
     * @return the substitution component
     */
    public SubstitutionComponent build() {
      // appModule is the only required module; build throws if appContextModule was never called. The
      // other three modules have no setters, so they are always created here with their no-arg
      // constructors.
      Preconditions.checkBuilderRequirement(appModule, AppContextModule.class);
      if (networkModule == null) {
        this.networkModule = new UtilsModuleV2();
      }
      if (apiModule == null) {
        this.apiModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new ProvidersModule();
      }
      // The constructor takes the modules in the order AppContextModule, UtilsModuleV2,
      // NetworkModule, ProvidersModule; swapping two of them would not compile, because each has a
      // different type.
      return new ComponentImpl(appModule, networkModule, apiModule, repositoryModule);
    }
  }

  private static final class ComponentImpl implements SubstitutionComponent {
    /**
     * Each provider field is assigned only once, in initialize. This one yields the OkHttpClient
     * that Retrofit is built on.
     */
    private Provider<OkHttpClient> repositoryProvider;

    private Provider<Context> contextProvider;

    private Provider<Application> applicationProvider;

    private Provider<CustomKeyLogger> dataSourceProvider;

    private Provider<HeaderInterceptor> authProvider;

    private Provider<DataSourceProvider> utilsProvider;

    private Provider<RxJava3CallAdapterFactory> rxCallAdapterProvider;

    private Provider<GsonConverterFactory> gsonConverterProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<BaseSharedPreferences> helperProvider;

    private final ComponentImpl self = this;

    private ComponentImpl(AppContextModule appModule, UtilsModuleV2 networkModule,
        NetworkModule apiModule, ProvidersModule repositoryModule) {
      initialize(appModule, networkModule, apiModule, repositoryModule);
    }

    private void initialize(final AppContextModule appModule, final UtilsModuleV2 networkModule,
        final NetworkModule apiModule, final ProvidersModule repositoryModule) {
      // DoubleCheck.provider memoizes, so each wrapped factory runs at most once per component, on
      // the first get. The order of these lines matters: a provider must be assigned before a
      // later line passes it on. For example, helperProvider needs contextProvider, and Retrofit
      // needs the client and both factories.
      this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModule));
      this.utilsProvider = DoubleCheck.provider(ZPreferencesFactory.create(networkModule));
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModule));
      this.helperProvider = ContextUtilsFactory.create(this.contextProvider);
      this.dataSourceProvider = DoubleCheck.provider(ExecutorFactory.create(repositoryModule));
      // The HeaderInterceptor is built from the application, the preferences helper and the
      // CustomKeyLogger, and the next line hands it to the OkHttp client.
      this.authProvider = DoubleCheck.provider(DataSourceFactory.create(apiModule, this.applicationProvider, this.helperProvider, this.dataSourceProvider));
      this.repositoryProvider = DoubleCheck.provider(HttpClientFactory.create(apiModule, this.authProvider));
      this.rxCallAdapterProvider = DoubleCheck.provider(RxCallAdapterFactoryFactory.create(apiModule));
      this.gsonConverterProvider = DoubleCheck.provider(GsonConverterFactoryFactory.create(apiModule));
      // Retrofit is assembled last, from the memoized client, the RxJava3 call adapter factory and
      // the Gson converter factory.
      this.retrofitProvider = DoubleCheck.provider(RetrofitRxGsonV3Factory.create(apiModule, this.repositoryProvider, this.rxCallAdapterProvider, this.gsonConverterProvider));
    }

    @Override
    public PostOrderSubstitutionInjector postOrderSubstitutionModule(PostOrderSubstitutionModule module) {
      Preconditions.checkNotNull(module);
      // Each call creates a separate injector that holds its own module, and all of them share
      // this component's providers.
      return new SubstitutionInjectorImpl(self, module);
    }

    /**
     * These static accessors let the nested injector read the component's private provider fields.
     */
    private static Provider<Context> getContextProvider(ComponentImpl instance) {
      return instance.contextProvider;
    }

    private static Provider<Application> getApplicationProvider(ComponentImpl instance) {
      return instance.applicationProvider;
    }

    private static Provider<Retrofit> getRetrofitProvider(ComponentImpl instance) {
      return instance.retrofitProvider;
    }

    private static Provider<DataSourceProvider> getUtilsProvider(ComponentImpl instance) {
      return instance.utilsProvider;
    }

    private static BaseSharedPreferences getHelper(ComponentImpl instance) {
      return instance.createHelper();
    }

    /**
     * A new BaseSharedPreferences is built on every call instead of going through helperProvider.
     */
    private BaseSharedPreferences createHelper() {
      return new BaseSharedPreferences(contextProvider.get());
    }
  }
}
