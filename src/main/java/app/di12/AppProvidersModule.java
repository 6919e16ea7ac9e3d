/*
 * Holds the construction logic behind five bindings, and each method calls new on a concrete type
 * with its arguments in order. As a result none of these methods can return null, and the
 * factories' null checks always pass for them. ApiClientFactory, ManagerFactory,
 * AddressManagerFactory, StorageFactory and CoordinatorFactory each delegate to one method here.
 * The class keeps no state, so one module instance can serve every call.
 */
package app.di12;

import android.app.Application;

import app.address2.AddressViewModel2;
import app.deliveryslot2.DeliverySlotViewModel;
import app.feature.config.CountrySpecificCardRequest;
import app.feature.config.FeaturesConfigRequest;
import app.feature.config.SetCountryRequest;
import app.remote.api.AddressApi2;
import app.remote.api.ApiInterface;
import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI;
import com.jalladex.persistence.data.address.useraddress.UserAddressRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import delivery.api.DeliverySlotApi;
import delivery.area.DeliveryAreaViewModel;
import config.ConfigProvider;
import retrofit2.Retrofit;
import app.core.ApiServiceImpl;
import app.core.CoordinatorImpl;

public class AppProvidersModule {

    public ApiServiceImpl provideApiService(Application application,DataSourceProvider dataSourceProvider,
                                            Retrofit retrofit) {
        // Retrofit.create produces an implementation of ApiInterface from its annotations; that
        // implementation, not the Retrofit object itself, is what ApiServiceImpl receives.
        return new ApiServiceImpl(application, dataSourceProvider, retrofit.create(ApiInterface.class));

    }

    /**
     * The two DeliverySlotApi parameters share a type, so the compiler cannot catch them being
     * swapped. ManagerFactory passes its first provider's value as deliverySlotApi and its second
     * as storeSlotApi.
     */
    public DeliverySlotViewModel provideRepository(Application application, DataSourceProvider dataSourceApi,
                                            DeliverySlotApi deliverySlotApi, DeliverySlotApi storeSlotApi,
                                            ConfigProvider configProvider, BaseSharedPreferences baseSharedPreference) {
        return new DeliverySlotViewModel(application, dataSourceApi, deliverySlotApi, storeSlotApi,
                configProvider, baseSharedPreference);
    }

    /**
     * Package-private, as is provideStorage, so only classes in app.di12 such as
     * AddressManagerFactory can call it.
     */
    AddressViewModel2 provideAddressManager(Application application, DataSourceProvider dataSourceApi,
                                            AddressApi2 addressApi, DeliverySlotApi deliverySlotApi,
                                            BaseSharedPreferences baseSharedPreference, UserAddressRepository repository,
                                            CheckPhoneNumberStatusAPI phoneNumberServicePageApi) {
        return new AddressViewModel2(application, dataSourceApi, addressApi, deliverySlotApi,
                baseSharedPreference, repository, phoneNumberServicePageApi);
    }

    DeliveryAreaViewModel provideStorage(Application application) {
        return new DeliveryAreaViewModel(application);
    }

    public CoordinatorImpl provideCoordinator(SetCountryRequest setCountryRequest, CountrySpecificCardRequest countrySpecificCardRequest,
                                       FeaturesConfigRequest featuresConfigRequest, BaseSharedPreferences baseSharedPreferences) {
                return new CoordinatorImpl(setCountryRequest, countrySpecificCardRequest, featuresConfigRequest, baseSharedPreferences);
    }

}
