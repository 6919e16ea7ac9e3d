/*
 * Loads club offers through ClubOffersApi for the selected store in the current app language, on
 * the scheduler given to BaseServiceRequest. createRequest reads the store id and language when
 * the request is built, not at construction. setParams and setPage store values in base-class
 * fields before reload calls execute.
 */
package promotions.pdf;

import android.content.Context;

import api.ClubOffersApi;

import app.base.AppComponentHolder;
import app.country.CountryConfigManager;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.mycluboffers.MyClubOffersResponse;
import com.cysanex.base.utils.DataSourceProvider;

import io.reactivex.rxjava3.core.Observable;

import network.service.BaseServiceRequest;

import java.util.Map;

public class MyClubOffersViewModel extends BaseServiceRequest<MyClubOffersResponse> {
    private ClubOffersApi repository;

    public MyClubOffersViewModel(Context the_context,
                                 ClubOffersApi clubOffersNetWorkService,
                                 DataSourceProvider scheduler) {
        super(scheduler);
        this.context = the_context;
        this.repository = clubOffersNetWorkService;
    }

    @Override
    public Observable<MyClubOffersResponse> createRequest() {
        // requestParams must be non-null before this runs, or this line throws
        // NullPointerException.
        String token = this.requestParams.get("token");
        return repository.getClubOffers(CountryConfigManager.getSelectedStoreId(),
                AppComponentHolder.getInstance().getComponent().baseSharedPreferences().getCurrentLanguage());
    }

    @Override
    public void saveToDb(MyClubOffersResponse object) {

    }

    @Override
    public MyClubOffersResponse readCachedData() {
        // Returns null on every call; this request keeps no cached response.
        return null;
    }


    public void reload() {
        execute();
    }


    public void setParams(Map<String, String> params) {
        this.requestParams = params;
    }

    public void setPage(int page) {
        this.requestFlags = page;
    }
}
