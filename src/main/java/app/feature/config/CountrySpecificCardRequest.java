/*
 * Retrofit use case that fetches the CountrySpecificCard response from CountryApi, with the store
 * id and language taken from the header map given to setHeaders. onSuccess keeps nothing.
 */
package app.feature.config;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseRetrofitUseCase;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.utils.DataSourceProvider;
import com.teldatec.identity.domain.loyaltycard.cardsummary.CountrySpecificCard;

import identity.profile.di.CountryApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.Response;

public class CountrySpecificCardRequest extends BaseRetrofitUseCase<BaseResponse<CountrySpecificCard>> {

    CountryApi api;

    public CountrySpecificCardRequest(DataSourceProvider dataSource,CountryApi api) {
        super(dataSource);
        this.api = api;
    }

    @Override
    protected Observable<Response<BaseResponse<CountrySpecificCard>>> createCall() {
        // setHeaders must run first. If the "storeId" or "lang" key is missing, null is passed to
        // the API call.
        return api.getCountrySpecificCard(headers.get("storeId"),
                headers.get("lang"));
    }

    @Override
    public BaseRetrofitUseCase<BaseResponse<CountrySpecificCard>> setHeaders(Map<String, String> headers) {
        // Keeps a reference to the caller's map, not a copy, so later changes to that map affect
        // the next createCall.
        this.headers=headers;
        return this;
    }

    @Override
    protected void onSuccess(BaseResponse<CountrySpecificCard> response) {}
}
