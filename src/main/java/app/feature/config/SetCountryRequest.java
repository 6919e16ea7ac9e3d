/*
 * Sends a change of the country of operations to CountryApi. The body comes from the inherited
 * params map, and the store id and language come from the user session; the response is not acted
 * on.
 */
package app.feature.config;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseRetrofitUseCase;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.teldatec.identity.domain.country.ChangeCountryBody;

import identity.profile.di.CountryApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.Response;

public class SetCountryRequest extends BaseRetrofitUseCase<BaseResponse<String>> {

    private CountryApi api;
    private BaseSharedPreferences userSession;
    /**
     * Overwritten on each createCall with the current params entry.
     */
    private ChangeCountryBody body;

    public SetCountryRequest(DataSourceProvider dataSource, CountryApi api, BaseSharedPreferences userSession) {
        super(dataSource);
        this.api = api;
        this.userSession = userSession;
    }

    @Override
    protected Observable<Response<BaseResponse<String>>> createCall() {
        // The "set_country" entry must be a ChangeCountryBody, or the cast throws a
        // ClassCastException; if the entry is missing, null is sent as the body.
        body = (ChangeCountryBody) params.get("set_country");
        return api.setCountryOfOperations(userSession.getStoreId(), userSession.getLanguage(), body);
    }


    @Override
    public BaseRetrofitUseCase<BaseResponse<String>> setHeaders(Map<String, String> headers) {
        // The headers are stored, but createCall does not read them.
        this.headers=headers;
        return this;
    }

    @Override
    protected void onSuccess(BaseResponse<String> response) {}
}
