/*
 * Declares the objects that the address feature pulls from one graph: view models for address
 * entry, OTP checks, city areas, delivery slots, rewards and location permission, plus the
 * Application, Context, preferences, database, loggers, API interfaces and several Retrofit
 * instances. AddressComponentProvider's builder creates the implementation, and callers then read
 * what they need through these getters.
 */
package address.component;

import android.app.Application;
import android.content.Context;

import app.analytics.CustomKeyLogger;
import app.analytics4.TrackingUrlSender2;
import deliveryslot.DeliverySlotViewModel;
import app.reward.RewardWidgetViewModel;

import com.jalladex.persistence.AppDatabase;
import com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;

import network.api.CitrusBannerApi;
import network.api.CmsApi;
import network.api.PageComponentsApi;
import network.api.WalletApi;

import retrofit2.Retrofit;

public interface AddressComponent {
    void inject(Application application);

    /**
     * In the implementation this is memoized, so repeated calls on one component return the same
     * AddressViewModel.
     */
    AddressViewModel getAddressViewModel();

    DeliverySlotViewModel getAddressSyncRepository();

    TrackingUrlSender2 getAddressRepository();

    AddressOtpViewModel getAddressOtpViewModel();

    CityAreaViewModel getCityAreaViewModel();

    BaseSharedPreferences getBaseSharedPreferences();

    Application getApplication();

    Context context();

    LocationPermissionViewModel getViewModelFactory();

    RewardWidgetViewModel getProfileRepository();

    /**
     * Each Retrofit getter returns a differently built instance; which factory backs which getter
     * is decided in AddressComponentProvider.
     */
    Retrofit getOrderRetrofit();

    Retrofit getDeliveryRetrofit();

    Retrofit getLocationRetrofit();

    Retrofit getCartRetrofit();

    Retrofit getAuthRetrofit();

    Retrofit getLoyaltyRetrofit();

    CmsApi getCartApi();

    PageComponentsApi getOrderApi();

    CitrusBannerApi getLocationApi();

    WalletApi getConfigApi();

    CustomKeyLogger getHttpClient();

    DataSourceProvider getAppUtils();

    AppDatabase getDatabase();
}
