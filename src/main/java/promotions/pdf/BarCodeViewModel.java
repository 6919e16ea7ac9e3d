/*
 * Requests a barcode for one card and reshapes the result. withParams must store a map holding
 * "card_id" before the observable is built. createObservable then calls generateZionBarcode and
 * turns any HTTP reply, success or error, into a ZionBarCodeResponse. That is mapped into a
 * BarCodeResponse whose meta carries either status 200 with the barcode data, or the server's
 * error code, message and remaining time.
 */
package promotions.pdf;

import api.PayApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode.BarCodeModel;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode.BarCodeResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.barcode.CardIdWrapper;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.barcode.ZionBarCodeResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase;
import com.jalladex.persistence.data.base.Meta;
import com.cysanex.base.utils.DateUtils;
import com.cysanex.base.utils.DataSourceProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;
import java.util.Map;

import retrofit2.Response;

import app.logging.Logger2;

/**
 * Use case that asks PayApi for a barcode and converts the response into the
 * BarCodeResponse shape.
 */
public class BarCodeViewModel extends BaseObservableUseCase<BarCodeResponse> {
    PayApi repository;

        public BarCodeViewModel(PayApi netWorkService, DataSourceProvider workThread) {

            super(workThread);
            this.repository = netWorkService;

        }

        @Override
        protected Observable<BarCodeResponse> createObservable() {
            // headers must be set by withParams first. If the map is null this throws
            // NullPointerException, and if the key is missing a CardIdWrapper holding null is
            // sent.
            String cardId = this.headers.get("card_id");

            return this.repository.generateZionBarcode(new CardIdWrapper(cardId))
                    .map(
                            new Function<Response<ZionBarCodeResponse>, ZionBarCodeResponse>() {
                                @Override
                                public ZionBarCodeResponse apply(
                                        Response<ZionBarCodeResponse>
                                                zionBarCodeResponseResponse)
                                        throws Exception {

                                    Logger2.log("zionBarCodeResponseResponse.code():" +
                                            zionBarCodeResponseResponse.code());
                                    // Only status 200 counts as success; every other code,
                                    // including other 2xx codes, takes the error-body branch.
                                    if (zionBarCodeResponseResponse.code() == 200) {

                                        return zionBarCodeResponseResponse.body();
                                    } else {

                                        // The error body is parsed as JSON into the same
                                        // ZionBarCodeResponse type, so the next map sees server
                                        // errors through its result flag. An IOException from
                                        // reading or parsing is thrown from apply and reaches the
                                        // subscriber as an error.
                                        ObjectMapper objectMapper = new ObjectMapper();
                                        String errorBody = zionBarCodeResponseResponse.errorBody().string();
                                        return objectMapper.readValue(errorBody, ZionBarCodeResponse.class);
                                    }
                                }
                            }
                    ).map(
                            new Function<ZionBarCodeResponse, BarCodeResponse>() {
                                @Override
                                public BarCodeResponse apply(
                                        ZionBarCodeResponse zionBarCodeResponse) {
                                    BarCodeResponse response = new BarCodeResponse();
                                    response.meta = new Meta();

                                    // result chooses the branch. True copies the barcode fields
                                    // and sets statusCode 200; false copies the error details into
                                    // meta and does not set data.
                                    if (zionBarCodeResponse.result) {

                                        response.meta.statusCode = 200;
                                        response.data = new BarCodeModel();
                                        response.data.bar_code = zionBarCodeResponse.data.bar_code;
                                        response.data.cust_id = zionBarCodeResponse.data.cust_id;
                                        response.data.barcode_expiration_time = zionBarCodeResponse.data.barcode_expiration_time;
                                        response.data.id = zionBarCodeResponse.data.id;
                                        response.data.version = zionBarCodeResponse.data.version;
                                        // Date.toString() produces text in the form matched by the
                                        // pattern passed below, so both formatters read the same
                                        // instant to give the sync date and the sync time.
                                        String temp = new Date().toString();
                                        response.data.lastSyncDate = DateUtils
                                                .formatDayMonthYear(temp,
                                                        "EEE MMM d HH:mm:ss zzz yyyy");
                                        response.data.lastSyncTime = DateUtils
                                                .formatTimeOfDay(temp,
                                                        "EEE MMM d HH:mm:ss zzz yyyy");
                                        // The expiration string is read without a zone.
                                        // bar_code_validity is set only when parseDate returns a
                                        // Date; otherwise it keeps its default.
                                        Date barCode_exp_date = DateUtils
                                                .parseDate(response.data.barcode_expiration_time,
                                                        "yyyy-MM-dd'T'HH:mm:ss");
                                        if (barCode_exp_date != null) {
                                            // Derived from the expiration instant in milliseconds
                                            // and DateUtils.getTimezoneAdjustedMillis(), combined
                                            // by DateUtils.secondsBetween.
                                            response.data.bar_code_validity =
                                                    DateUtils
                                                            .secondsBetween(barCode_exp_date.getTime(),
                                                                    DateUtils
                                                                            .getTimezoneAdjustedMillis());
                                        }
                                    } else {
                                        Logger2.log(zionBarCodeResponse.error.message);
                                        // The error's code, message and remainingTime are copied
                                        // into meta unchanged.
                                        response.meta.statusCode = zionBarCodeResponse.error.getCode();
                                        response.meta.message = zionBarCodeResponse.error.message;
                                        response.meta.extraValue = zionBarCodeResponse.error.remainingTime;
                                    }
                                    return response;
                                }
                            }
                    );
        }



        @Override
        protected void onSuccess(BarCodeResponse response) {

        }


    public com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase<BarCodeResponse> withParams(Map<String, String> params) {
        // Keeps a reference to the caller's map, not a copy, and returns this so the call can be
        // chained. Later changes to the map are seen by createObservable.
        this.headers = params;
        return this;
    }

    }
