package com.jalladex.carrefouruae.feature.storereceiptslist;

import android.content.Context;

import com.cysanex.base.model.data.store_receipts.MyClubId;
import com.cysanex.base.model.data.store_receipts.StoreReceiptsResponse;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.loyalty2.LoyaltyReceiptsApi;
import app.base.AppComponentHolder;
import io.reactivex.rxjava3.core.Observable;
import network.service.BaseServiceRequest;

public class StoreReceiptsInteractor extends BaseServiceRequest<StoreReceiptsResponse> {

    private String myClubCard;
    private String zionToken;
    LoyaltyReceiptsApi repository;

    public StoreReceiptsInteractor(Context context, LoyaltyReceiptsApi apiRepository, DataSourceProvider dataSourceProvider) {
        super(dataSourceProvider);
        this.context = context;
        this.repository = apiRepository;
    }

    /**
     * fetch Data from Remote API
     */
    @Override
    public Observable<StoreReceiptsResponse> createRequest() {
        // myClubCard must be set with setCredentials before reload; the store and language are
        // read from the app component's preferences each time a request is built.
        BaseSharedPreferences preferences = AppComponentHolder.getInstance().getAppComponent().baseSharedPreferences();
        return repository.fetchReceipts(preferences.tryToGetStoreID(), preferences.getLanguage(), new MyClubId(myClubCard));
    }

    /*
     * invokes the call of reload of data*/
    public void reload() {
        execute();
    }

    @Override
    public StoreReceiptsResponse readCachedData() {
        // Receipts have no cache: this always returns null, and saveToDb keeps nothing.
        return null;
    }

    @Override
    public void saveToDb(StoreReceiptsResponse data) {

    }

    public void setPage(int page) {
        // The page number is kept in the base request's requestFlags.
        this.requestFlags = page;
    }

    public void setCredentials(String zionToken,String myClubCard ) {
        this.zionToken = zionToken;
        this.myClubCard = myClubCard;
    }
}
