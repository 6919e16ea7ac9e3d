/*
 * Fetches the feature configuration for a store and saves it through CountryConfigManager on
 * success. The store id comes from the header map, while the language is read from the app
 * preferences each time the call is made.
 */
package app.feature.config;

import android.content.Context;

import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.remote.api.ApiInterface;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseRetrofitUseCase;
import com.jalladex.persistence.data.feature.ConfigurationFeaturesResponse;
import com.cysanex.base.utils.DataSourceProvider;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.Response;

public class FeaturesConfigRequest extends BaseRetrofitUseCase<ConfigurationFeaturesResponse> {

    private ApiInterface api;
    private Context context;

    public FeaturesConfigRequest(Context context,DataSourceProvider dataSource,ApiInterface api) {
        super(dataSource);
        this.api = api;
        this.context = context;
    }

    @Override
    protected Observable<Response<ConfigurationFeaturesResponse>> createCall() {
        String storeId=headers.get("storeId");
        // The language is read fresh on each call, so a "lang" header has no effect on this
        // request.
        String language= AppComponentHolder.getInstance().getPreferences().getLanguage();
        return api.getFeaturesConfig(storeId,language);
    }

    @Override
    public BaseRetrofitUseCase<ConfigurationFeaturesResponse> setHeaders(Map<String, String> headers) {
        this.headers=headers;
        return this;
    }

    @Override
    protected void onSuccess(ConfigurationFeaturesResponse response) {
        // Every successful fetch hands its response to CountryConfigManager; this object keeps
        // nothing itself.
        CountryConfigManager.saveFeaturesResponse(response);
    }
}
