/*
 * Builds the start-up country configuration requests and the launcher icon manager. The country
 * API from provideConfigApi feeds both country requests, while the features config request reads
 * ApiInterface instead. Each method returns a new object and keeps no state.
 */
package app.di12;

import android.app.Application;
import android.content.Context;

import app.feature.config.CountrySpecificCardRequest;
import app.feature.config.FeaturesConfigRequest;
import app.feature.config.SetCountryRequest;
import app.remote.api.ApiInterface;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.jalladex.carrefouruae.app.AppIconManager;
import identity.profile.di.CountryApi;
import retrofit2.Retrofit;

/**
 * The country configuration requests that the start's coordinator runs (set country, country
 * specific card, features config), on the country API, and the launcher icon switcher. Every method
 * builds a new object.
 */
public class CoreModule {

    public CountryApi provideConfigApi(Retrofit retrofit) {
        // retrofit.create makes a new API proxy on each call.
        return retrofit.create(CountryApi.class);
    }

    public SetCountryRequest createSetCountryRequest(CountryApi configApi, DataSourceProvider utils,
                                                     BaseSharedPreferences sharedPreferences) {
        // The constructor takes schedulers, API, preferences, which is not the parameter order
        // above.
        return new SetCountryRequest(utils, configApi, sharedPreferences);
    }

    public CountrySpecificCardRequest createCountrySpecificCardRequest(CountryApi configApi, DataSourceProvider utils) {
        return new CountrySpecificCardRequest(utils, configApi);
    }

    public FeaturesConfigRequest createFeaturesConfigRequest(Context context, DataSourceProvider utils,
                                                             ApiInterface dependency) {
        // Takes a Context and ApiInterface rather than the country API.
        return new FeaturesConfigRequest(context, utils, dependency);
    }

    public AppIconManager provideAppIconManager(Application context, BaseSharedPreferences sessionManager) {
        return new AppIconManager(context, sessionManager);
    }
}
