/*
 * Builds the object graph for the returns screens in the style of generated Dagger code. The
 * builder needs an AppContextModule and yields an application-level component. That component
 * holds cached providers for context, application, preferences, logger, header interceptor, HTTP
 * client and Retrofit. Calling create with a MiscModule gives a child component that reuses those
 * providers and adds its own cached RmaNumberViewModel and ReturnOrderService providers. The child
 * then fills the fields of the return order activity and its two fragments. Call setAppModule
 * before build, and build before create.
 */
package app.postorder.di;

import android.app.Application;
import android.content.Context;

import app.analytics.CustomKeyLogger;
import app.di15.AnalyticsFactory;
import app.di15.LocationModule;
import app.di15.LocationProviderFactory;
import app.di15.MiscModule;
import app.di15.ShipmentTrackingApiFactory;
import app.di5.AppContextModule;
import app.di5.ApplicationFactory;
import app.di5.ContextFactory;
import app.di5.DataSourceFactory;
import app.di5.ExecutorFactory;
import app.di5.GsonConverterFactoryFactory;
import app.di5.HttpClientFactory;
import app.di5.NetworkModule;
import app.di5.ProvidersModule;
import app.di5.RetrofitRxGsonV4Factory;
import app.di5.RxCallAdapterFactoryFactory;
import app.network2.HeaderInterceptor;
import app.postorder.remote.ReturnOrderRepository;
import app.postorder.remote.ReturnOrderService;
import app.returnorder.paging.ReturnOrderMembersInjector;
import app.returnorder.paging.ReturnOrderPagingSource;
import app.returns.analytics.ReturnsAnalytics;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.ContextUtilsFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity;
import com.teldatec.features.postorder.returnorder.fragments.ReturnDetailsFragment;
import com.teldatec.features.postorder.returnorder.fragments.ReturnsAndRefundsFragment;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import postorder.repository.ReturnOrderRepositoryImpl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import returnorder.ReturnOrderViewModel;
import returnorder.RmaNumberViewModel;
import returnorder.injection.ReturnDetailsFragmentInjector;
import returnorder.injection.ReturnsAndRefundsFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerReturnsComponent {
    /**
     * Each call returns a new, empty builder; setAppModule has to be called on it before build.
     */
    public static ReturnsComponentBuilder builder() {
        return new ReturnsComponentBuilder();
    }

    public static final class ReturnsComponentBuilder {
        private AppContextModule appModule;
        private NetworkModule serviceModule;
        private ProvidersModule repositoryModule;

        private ReturnsComponentBuilder() {
        }

        /**
         * No setter exists for serviceModule or repositoryModule, so every built component uses
         * new default instances of both; the result is typed as the factory that creates child
         * components.
         */
        public ReturnOrderComponentFactory build() {
            // The app module has to be supplied; the other modules fall back to defaults.
            Preconditions.checkBuilderRequirement(this.appModule, AppContextModule.class);
            if (this.serviceModule == null) {
                this.serviceModule = new NetworkModule();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new ProvidersModule();
            }
            return new AppComponentImpl(this.appModule, this.serviceModule, this.repositoryModule);
        }

        public ReturnsComponentBuilder setAppModule(AppContextModule appModule) {
            // Null is rejected here, so the failure surfaces at this call rather than later in
            // build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * Holds providers shared by every child component it creates; each DoubleCheck-wrapped
     * provider builds its value on the first get and returns that same instance afterwards.
     */
    private static final class AppComponentImpl implements ReturnOrderComponentFactory {
        private Provider<Context> appContext;
        private Provider<Application> application;
        /**
         * Points at this object; it is set before initialize, so create can pass it to each child
         * component.
         */
        private final AppComponentImpl component;
        private Provider<CustomKeyLogger> eventBus;
        private Provider<GsonConverterFactory> gsonFactory;
        private Provider<OkHttpClient> httpClient;
        private Provider<RxJava3CallAdapterFactory> rxAdapterFactory;
        private Provider<Retrofit> retrofit;
        private Provider<HeaderInterceptor> tokenProvider;
        private Provider<BaseSharedPreferences> utils;

        @Override
        public ReturnOrderComponent create(MiscModule appContextService) {
            // A null MiscModule fails here; each call makes a new child component with its own
            // cached providers.
            Preconditions.checkNotNull(appContextService);
            return new ReturnsActivityComponentImpl(this.component, appContextService);
        }

        private AppComponentImpl(AppContextModule application, NetworkModule retrofit, ProvidersModule httpClient) {
            this.component = this;
            initialize(application, retrofit, httpClient);
        }

        /**
         * The parameter names do not match their types: application is the AppContextModule,
         * retrofit is the NetworkModule and httpClient is the ProvidersModule. Each provider is
         * assigned before a later factory reads it, so reordering these lines would pass null
         * providers. For example, utils needs appContext, the interceptor needs application and
         * utils, and Retrofit needs the client, call adapter and converter providers.
         */
        private void initialize(AppContextModule application, NetworkModule retrofit, ProvidersModule httpClient) {
            Provider<Context> contextProvider = DoubleCheck.provider(ContextFactory.create(application));
            this.appContext = contextProvider;
            this.application = DoubleCheck.provider(ApplicationFactory.create(application));
            // utils is the only provider here not passed through DoubleCheck.provider.
            this.utils = ContextUtilsFactory.create(this.appContext);
            // The logger comes from the ProvidersModule and feeds the header interceptor, which
            // the HTTP client provider then takes in.
            Provider<CustomKeyLogger> loggerProvider = DoubleCheck.provider(ExecutorFactory.create(httpClient));
            this.eventBus = loggerProvider;
            Provider<HeaderInterceptor> interceptorProvider = DoubleCheck.provider(DataSourceFactory.create(retrofit, this.application, this.utils, loggerProvider));
            this.tokenProvider = interceptorProvider;
            this.httpClient = DoubleCheck.provider(HttpClientFactory.create(retrofit, interceptorProvider));
            this.rxAdapterFactory = DoubleCheck.provider(RxCallAdapterFactoryFactory.create(retrofit));
            Provider<GsonConverterFactory> converterProvider = DoubleCheck.provider(GsonConverterFactoryFactory.create(retrofit));
            this.gsonFactory = converterProvider;
            // Retrofit is cached here, so the service provider of every child component is built
            // on this one shared Retrofit instance.
            this.retrofit = DoubleCheck.provider(RetrofitRxGsonV4Factory.create(retrofit, this.httpClient, this.rxAdapterFactory, converterProvider));
        }
    }

    /**
     * Child component for one MiscModule; each public inject method delegates to a private helper
     * that calls the member injectors field by field.
     */
    private static final class ReturnsActivityComponentImpl implements ReturnOrderComponent {
        private final AppComponentImpl appComponent;
        private final ReturnsActivityComponentImpl selfReference;
        /**
         * Cached per child component, so the activity and fragments injected through the same
         * instance share one RmaNumberViewModel.
         */
        private Provider<RmaNumberViewModel> viewModelFactory;
        /**
         * Cached service built from the MiscModule and the parent's Retrofit; every
         * ReturnOrderRepository made here is given this same instance.
         */
        private Provider<ReturnOrderService> repository;
        /**
         * Created in the constructor rather than supplied by callers.
         */
        private final LocationModule presentationModule;

        private final MiscModule module;

        @Override
        public void injectReturnOrderActivity(ReturnOrderActivity returnOrderActivity) {
            injectOrder(returnOrderActivity);
        }

        @Override
        public void injectReturnsAndRefundsFragment(ReturnsAndRefundsFragment returnsAndRefundsFragment) {
            injectReturns(returnsAndRefundsFragment);
        }

        @Override
        public void injectReturnDetailsFragment(ReturnDetailsFragment returnDetailsFragment) {
            injectDetails(returnDetailsFragment);
        }

        /**
         * Reads presentationModule and the parent's providers, so it has to run after those fields
         * are set; the argument is the same MiscModule stored in module.
         */
        private void initialize(MiscModule module) {
            this.viewModelFactory = DoubleCheck.provider(AnalyticsFactory.create(this.presentationModule, this.appComponent.application));
            this.repository = DoubleCheck.provider(ShipmentTrackingApiFactory.create(module, this.appComponent.retrofit));
        }

        @CanIgnoreReturnValue
        private ReturnDetailsFragment injectDetails(ReturnDetailsFragment instance) {
            ReturnDetailsFragmentInjector.injectAnalytics(instance, createCommandHandler());
            ReturnDetailsFragmentInjector.injectOrdersViewModel(instance, createViewModelProvider());
            ReturnDetailsFragmentInjector.injectDetailsRepository(instance, this.viewModelFactory.get());
            ReturnDetailsFragmentInjector.injectShredPrefs(instance, createUtils());
            return instance;
        }

        @CanIgnoreReturnValue
        private ReturnOrderActivity injectOrder(ReturnOrderActivity instance) {
            ReturnOrderMembersInjector.injectReturnViewModel(instance, createCommandHandler());
            ReturnOrderMembersInjector.injectNavigationViewModel(instance, this.viewModelFactory.get());
            ReturnOrderMembersInjector.injectSharedPreferences(instance, createUtils());
            return instance;
        }

        @CanIgnoreReturnValue
        private ReturnsAndRefundsFragment injectReturns(ReturnsAndRefundsFragment instance) {
            ReturnsAndRefundsFragmentInjector.injectOrdersViewModel(instance, createViewModelProvider());
            ReturnsAndRefundsFragmentInjector.injectNavigationViewModel(instance, this.viewModelFactory.get());
            ReturnsAndRefundsFragmentInjector.injectAnalytics(instance, createCommandHandler());
            return instance;
        }

        /**
         * Builds a new object on every call from the cached application context; nothing here
         * keeps it.
         */
        private BaseSharedPreferences createUtils() {
            return new BaseSharedPreferences(this.appComponent.appContext.get());
        }

        /**
         * createDataSource runs twice on this path, once directly and once inside createMapper. So
         * the implementation and its paging source hold two separate ReturnOrderRepository objects
         * that share only the cached service.
         */
        private ReturnOrderRepositoryImpl createUseCases() {
            return new ReturnOrderRepositoryImpl(createMapper(), createDataSource());
        }

        private ReturnOrderPagingSource createMapper() {
            return new ReturnOrderPagingSource(createDataSource());
        }

        private ReturnOrderRepository createDataSource() {
            return new ReturnOrderRepository(createUtils(), this.repository.get());
        }

        private ReturnOrderViewModel createViewModelProvider() {
            // A new view model per injection, so two fragments never share one through this
            // component.
            return new ReturnOrderViewModel(this.appComponent.application.get(), createUseCases());
        }

        /**
         * Not cached here: each injection asks the factory again, using this child component's
         * MiscModule and the application context.
         */
        private ReturnsAnalytics createCommandHandler() {
            return LocationProviderFactory.provideReturnsAnalytics(this.module, this.appComponent.appContext.get());
        }

        private ReturnsActivityComponentImpl(AppComponentImpl appComponent, MiscModule module) {
            this.selfReference = this;
            this.appComponent = appComponent;
            this.module = module;
            // Assigned before initialize, which reads it; swapping the two lines would give
            // AnalyticsFactory a null presentationModule.
            this.presentationModule = new LocationModule();
            initialize(module);
        }
    }
}
