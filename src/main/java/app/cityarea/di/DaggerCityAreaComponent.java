/*
 * Generated component wiring for the city and area selection screen. A Builder collects a
 * CityAreaModule and an AppComponent, both required, and build returns a CityAreaComponentImpl
 * that sets up its provider graph once, in the constructor. The app-wide objects (application,
 * scheduler provider and two Retrofit clients) are adapted from AppComponent getters into
 * Providers. They are fed through the module factories for the two delivery area APIs and then
 * into the view model factory. inject then writes a product repository, the cached view model and
 * device utilities into the fragment.
 */
package app.cityarea.di;

import android.app.Application;

import com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar;
import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi;
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel;
import com.cysanex.base.utils.SchedulerProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import di.AppComponent;

import retrofit2.Retrofit;

import ui.cityarea.Injectors;
import ui.cityarea.SelectCityAndAreaFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerCityAreaComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CityAreaModule cityAreaModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Builds from whatever the setters stored; the module and app component are each passed to
         * Preconditions.checkBuilderRequirement with their class first.
         */
        public CityAreaInjector build() {
            Preconditions.checkBuilderRequirement(cityAreaModule, CityAreaModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new CityAreaComponentImpl(cityAreaModule, appComponent);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Null is rejected when the setter runs, so build only fails for a setter that was
            // never called; calling a setter twice keeps the last value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setCityAreaModule(CityAreaModule cityAreaModule) {
            this.cityAreaModule = Preconditions.checkNotNull(cityAreaModule);
            return this;
        }
    }

    private static final class CityAreaComponentImpl implements CityAreaInjector {
        private final CityAreaComponentImpl self = this;

        private final AppComponent appComponent;

        private Provider<Application> applicationProvider;

        private CityAreaComponentImpl(CityAreaModule cityAreaModule, AppComponent appComponentParam) {

            // appComponent is stored for injectMembers, which reads repositories from it at
            // injection time; initialize only needs the parameter to build providers.
            this.appComponent = appComponentParam;
            initialize(cityAreaModule, appComponentParam);
        }

        private Provider<SchedulerProvider> configProvider;

        private Provider<Retrofit> retrofitProvider;

        private Provider<DeliveryAreaApi> deliveryAreaApiProvider;

        private Provider<Retrofit> secondRetrofitProvider;

        private Provider<DeliverAreaApiQatar> deliverAreaApiQatarProvider;

        private Provider<CityAreaViewModel> viewModelProvider;

        /**
         * Order matters: each Retrofit provider is created before the API factory that receives
         * it, and both API providers exist before the view model factory captures them.
         * DoubleCheck wraps each API and the view model, so the first get builds the object and
         * every later get on this component returns that same instance.
         */
        private void initialize(final CityAreaModule cityAreaModule, final AppComponent appComponentParam) {
            this.applicationProvider = new ApplicationProvider(appComponentParam);
            this.configProvider = new ConfigProvider(appComponentParam);
            this.retrofitProvider = new PrimaryRetrofitProvider(appComponentParam);
            this.deliveryAreaApiProvider = DoubleCheck.provider(DeliveryAreaApiFactory.create(cityAreaModule, retrofitProvider));
            this.secondRetrofitProvider = new SecondaryRetrofitProvider(appComponentParam);
            this.deliverAreaApiQatarProvider = DoubleCheck.provider(DeliverAreaApiQatarFactory.create(cityAreaModule, secondRetrofitProvider));
            this.viewModelProvider = DoubleCheck.provider(CityAreaViewModelFactory.create(cityAreaModule, applicationProvider, configProvider, deliveryAreaApiProvider, deliverAreaApiQatarProvider));
        }

        @Override
        public void inject(SelectCityAndAreaFragment selectCityAndAreaFragment) {
            injectMembers(selectCityAndAreaFragment);
        }

        @CanIgnoreReturnValue
        private SelectCityAndAreaFragment injectMembers(SelectCityAndAreaFragment selectCityAndAreaFragment) {
            // The product repository and device utilities are requested from the app component on
            // every injection and checked for null. The view model comes from the cached provider,
            // so fragments injected by the same component share one CityAreaViewModel.
            Injectors.injectProductRepository(selectCityAndAreaFragment, Preconditions.checkNotNullFromComponent(appComponent.getProductRepository()));
            Injectors.injectViewModel(selectCityAndAreaFragment, viewModelProvider.get());
            Injectors.injectDeviceUtils(selectCityAndAreaFragment, Preconditions.checkNotNullFromComponent(appComponent.getDeviceUtils()));
            return selectCityAndAreaFragment;
        }

        private static final class ApplicationProvider implements Provider<Application> {
            private final AppComponent appComponent;

            ApplicationProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Application get() {
                // The app component is asked on every get, so the provider reflects whatever
                // AppComponent returns at that moment; a null answer throws.
                return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
            }
        }

        private static final class ConfigProvider implements Provider<SchedulerProvider> {
            private final AppComponent appComponent;

            ConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SchedulerProvider get() {
                // The SchedulerProvider handed to the view model is the object returned by
                // getPreferenceUtils.
                return Preconditions.checkNotNullFromComponent(appComponent.getPreferenceUtils());
            }
        }

        private static final class PrimaryRetrofitProvider implements Provider<Retrofit> {
            private final AppComponent appComponent;

            PrimaryRetrofitProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Retrofit get() {
                // Feeds DeliveryAreaApiFactory via getRetrofitClient, a different getter from the
                // one the secondary provider uses.
                return Preconditions.checkNotNullFromComponent(appComponent.getRetrofitClient());
            }
        }

        private static final class SecondaryRetrofitProvider implements Provider<Retrofit> {
            private final AppComponent appComponent;

            SecondaryRetrofitProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Retrofit get() {
                // Feeds only DeliverAreaApiQatarFactory, through getRetrofitInstance.
                return Preconditions.checkNotNullFromComponent(appComponent.getRetrofitInstance());
            }
        }
    }
}
