/*
 * Builds the pay Retrofit and the objects created from it. The API interfaces come from
 * retrofit.create on the Retrofit passed in, and the offers view model and PDF list use case are
 * built around those APIs with the schedulers and a Context. Each method returns a new object per
 * call.
 */
package modules;

import android.content.Context;

import api.ClubOffersApi;
import api.PayApi;
import api.PromotionsPdfApi;

import com.cysanex.base.utils.DataSourceProvider;

import f80.Endpoints;

import okhttp3.OkHttpClient;

import promotions.pdf.MyClubOffersViewModel;
import promotions.pdf.PromotionsPdfListUseCase;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The pay APIs and the offers and PDF use cases built on them.
 */
public class DataModule {

    /**
     * The pay Retrofit: V1 endpoints, calls subscribed on the io scheduler, Gson bodies.
     */
    public Retrofit provideRetrofit(OkHttpClient client, DataSourceProvider schedulers) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.V1_URL)
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * This method and provideSyreVexRxApi build PayApi in exactly the same way, so the two
     * bindings differ only in which factory requests them.
     */
    public PayApi provideSyreVexApi(Retrofit retrofit) {
        return retrofit.create(PayApi.class);
    }

    public PayApi provideSyreVexRxApi(Retrofit retrofit) {
        return retrofit.create(PayApi.class);
    }

    public PromotionsPdfApi providePromotionsPdfApi(Retrofit retrofit) {
        return retrofit.create(PromotionsPdfApi.class);
    }

    public PromotionsPdfListUseCase providePromotionsPdfListUseCase(PromotionsPdfApi pdfApi, DataSourceProvider schedulers, Context context) {
        return new PromotionsPdfListUseCase(pdfApi, schedulers, context);
    }

    public MyClubOffersViewModel provideMyClubOffersViewModel(Context context, Retrofit retrofit, DataSourceProvider schedulers) {
        // ClubOffersApi is created here from the given Retrofit instead of being taken as a
        // parameter, so it needs no binding of its own.
        return new MyClubOffersViewModel(context, retrofit.create(ClubOffersApi.class), schedulers);
    }
}
