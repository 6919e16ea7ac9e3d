/*
 * Dagger module that creates a TransactionHistoryApi from Retrofit. It builds a
 * TransactionHistoryViewModel from that API, the application, the data source provider and a
 * LoyaltyInfoApi.
 */
package identity.loyalty.di;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.TransactionHistoryViewModel;

import dagger.Module;
import dagger.Provides;

import app.loyalty.LoyaltyInfoApi;
import app.loyalty.TransactionHistoryApi;

import retrofit2.Retrofit;

@Module
public class OfferServicesModule {

    @Provides
    TransactionHistoryApi provideOfferServices(Retrofit retrofit){
        return retrofit.create(TransactionHistoryApi.class);
    }

    /**
     * LoyaltyInfoApi is not provided in this module, so the graph must bind it elsewhere, for
     * example through OfferUseCaseModule.provideOfferApi.
     */
    @Provides
    TransactionHistoryViewModel provideOfferRepository(Application application, DataSourceProvider utils, TransactionHistoryApi offerServices, LoyaltyInfoApi loyaltyInfoApi) {
        return new TransactionHistoryViewModel(application, utils, offerServices, loyaltyInfoApi);
    }
}
