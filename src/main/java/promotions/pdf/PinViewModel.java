package promotions.pdf;

import api.SyreVexApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.PinResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseRetrofitUseCase;
import com.cysanex.base.utils.SchedulerProvider;

import io.reactivex.rxjava3.core.s_2;

import java.util.Map;

import retrofit2.Response;

/**
 * Use case that fetches the PIN number as a Retrofit Response, so the status code reaches the base
 * class.
 */
public class PinViewModel extends BaseRetrofitUseCase<PinResponse> {
    private final SyreVexApi repository;

    public PinViewModel(SyreVexApi rep, SchedulerProvider workThread) {
        super(workThread);
        this.repository = rep;
    }


    @Override
    protected s_2<Response<PinResponse>> createCall() {
        return this.repository.getPinNumber();
    }

    @Override
    protected void onSuccess(PinResponse response) {

    }

    /**
     * The given map is not stored. getPinNumber is called without arguments either way, and this
     * returns itself for chaining.
     */
    @Override
    public BaseRetrofitUseCase<PinResponse> setHeaders(Map<String, String> headers) {

        return this;
    }

}
