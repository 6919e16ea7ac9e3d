/*
 * Fetches the PIN through PayApi.getPinNumber and returns the raw Retrofit Response, so
 * BaseRetrofitUseCase handles the status and body. The request takes no headers.
 */
package promotions.pdf;

import api.PayApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.PinResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseRetrofitUseCase;
import com.cysanex.base.utils.DataSourceProvider;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.Response;

public class PinViewModel extends BaseRetrofitUseCase<PinResponse> {
    private final PayApi repository;

    public PinViewModel(PayApi rep, DataSourceProvider workThread) {
        super(workThread);
        this.repository = rep;
    }


    @Override
    protected Observable<Response<PinResponse>> createCall() {
        return this.repository.getPinNumber();
    }

    @Override
    protected void onSuccess(PinResponse response) {

    }

    @Override
    public BaseRetrofitUseCase<PinResponse> setHeaders(Map<String, String> headers) {

        // The map is ignored and this is returned, so chained setHeaders calls still work without
        // changing the request.
        return this;
    }

}
