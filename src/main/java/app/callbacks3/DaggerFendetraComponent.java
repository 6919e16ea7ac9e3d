/*
 * Builds a Dagger component whose onResult injects a ZenreRioViewModel into a ZenreRioView.
 * Retrofit and shared preferences come from the AppComponent through two small providers. Retrofit
 * feeds RetrofitServiceFactory to give a ZenreRioApi, and that API plus the preferences feed
 * ApiRepositoryFactory to give a ZenreRioRepository. Both results are wrapped in DoubleCheck, so
 * each is built once per component. Each onResult asks AppServiceFactory for a view model from the
 * data module, the application and that repository, then hands it to ServiceFieldInjector.
 * setDependencies must be called before build.
 */
package app.callbacks3;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import di.AppComponent;
import app.di.api2.ApiRepositoryFactory;
import app.di.api2.AppServiceFactory;
import app.di.api2.DataModule;
import app.di.api2.RetrofitServiceFactory;
import app.zenrerio.ZenreRioViewModel;
import zenrerio.data.ZenreRioRepository;
import app.network.marketing.ZenreRioApi;
import app.postorder.injection.ZenreRioView;
import app.postorder.injection.ServiceFieldInjector;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Only a builder entry point; the built component is a ResultCallback that injects
 * ZenreRioView.
 */
public final class DaggerFendetraComponent {
    private DaggerFendetraComponent() {
    }

    /**
     * Each call returns a fresh builder, so settings never carry over between components.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    public static final class ComponentBuilder {
        private DataModule dataModule;

        private AppComponent dependencies;

        private ComponentBuilder() {
        }

        public ComponentBuilder setDataModule(DataModule dataModule) {
            // checkNotNull throws at once on null, so a missing module shows up here and not
            // inside a provider later.
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public ResultCallback build() {
            // A missing data module is replaced with a default DataModule, so setDataModule
            // is optional.
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            // dependencies gets no default here, unlike dataModule, and is passed on as set.
            Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
            return new FendetraComponentImpl(dataModule, dependencies);
        }

        public ComponentBuilder setDependencies(AppComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    private static final class FendetraComponentImpl implements ResultCallback {
        private final FendetraComponentImpl componentImpl = this;

        private Provider<Retrofit> retrofitProvider;

        private Provider<BaseSharedPreferences> appUtilsProvider;

        private Provider<ZenreRioApi> repositoryProvider;

        private Provider<ZenreRioRepository> presenterProvider;

        private final DataModule dataModule;

        private final AppComponent dependencies;

        private FendetraComponentImpl(DataModule dataModule, AppComponent dependencies) {

            this.dataModule = dataModule;
            this.dependencies = dependencies;
            initialize(dataModule, dependencies);
        }

        /**
         * Order matters: repositoryProvider must exist before presenterProvider, because
         * ApiRepositoryFactory captures it as an argument.
         */
        private void initialize(final DataModule dataModule, final AppComponent dependencies) {
            this.appUtilsProvider = new AppUtilsProvider(dependencies);
            // retrofitProvider is assigned inside the call, so the field is set before
            // RetrofitServiceFactory receives it.
            this.repositoryProvider = DoubleCheck.provider(RetrofitServiceFactory.create(dataModule, retrofitProvider = new RetrofitProvider(dependencies)));
            // DoubleCheck keeps the first repository and returns it on every later get, so all
            // views injected by this component share one repository.
            this.presenterProvider = DoubleCheck.provider(ApiRepositoryFactory.create(dataModule, appUtilsProvider, repositoryProvider));
        }

        @CanIgnoreReturnValue
        private ZenreRioView injectMembers(ZenreRioView instance) {
            ServiceFieldInjector.injectViewModel(instance, provideRepository());
            return instance;
        }

        /**
         * Builds a new view model on each call; only the repository passed in is shared, and
         * application() must not return null or checkNotNullFromComponent throws.
         */
        private ZenreRioViewModel provideRepository() {
            return AppServiceFactory.provideZenreRioViewModel(dataModule, Preconditions.checkNotNullFromComponent(dependencies.application()), presenterProvider.get());
        }

        @Override
        public void onResult(ZenreRioView instance) {
            injectMembers(instance);
        }

        private static final class AppUtilsProvider implements Provider<BaseSharedPreferences> {
            private final AppComponent dependencies;

            AppUtilsProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }


            @Override
            public BaseSharedPreferences get() {
                return Preconditions.checkNotNullFromComponent(dependencies.baseSharedPreferences());
            }
        }

        private static final class RetrofitProvider implements Provider<Retrofit> {
            private final AppComponent dependencies;

            RetrofitProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }


            @Override
            public Retrofit get() {
                return Preconditions.checkNotNullFromComponent(dependencies.retrofit());
            }
        }
    }
}
