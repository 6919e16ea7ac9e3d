/*
 * Updates the PIN through PayApi.updatePinZion, sending the map stored by withParams, and turns
 * any HTTP reply into an UpdatePinZionResponse. withParams must run before the observable is
 * built, because createObservable passes headers straight to the API.
 */
package promotions.pdf;

import api.PayApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.UpdatePinZionResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase;
import com.cysanex.base.utils.DataSourceProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.Response;

public class UpdatePinZionViewModel extends BaseObservableUseCase<UpdatePinZionResponse> {
    private final PayApi repository;

    public UpdatePinZionViewModel(DataSourceProvider workThread, PayApi netWorkService) {
        super(workThread);
        this.repository = netWorkService;
    }

    @Override
    protected void onSuccess(UpdatePinZionResponse response) {

    }

    public BaseObservableUseCase<UpdatePinZionResponse> withParams(Map<String, String> params) {
        // Keeps a reference to the caller's map and returns this for chaining.
        this.headers = params;
        return this;
    }

    @Override
    protected Observable<UpdatePinZionResponse> createObservable() {

        return this.repository.updatePinZion(headers).map(new Function<Response<UpdatePinZionResponse>, UpdatePinZionResponse>() {
            @Override
            public UpdatePinZionResponse apply(Response<UpdatePinZionResponse> responseResponse) throws Exception {

                // Only status 200 returns the body. Any other code has its error body parsed as
                // JSON with Jackson into the same type, and an IOException from reading or parsing
                // reaches subscribers as an error.
                if (responseResponse.code() == 200) {
                    return responseResponse.body();
                } else {
                    ObjectMapper objectMapper = new ObjectMapper();
                    return objectMapper.readValue(responseResponse.errorBody().string(), UpdatePinZionResponse.class);
                }
            }
        });

    }
}
