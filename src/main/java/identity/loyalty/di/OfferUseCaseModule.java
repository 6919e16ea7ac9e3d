/*
 * Dagger module that creates two Retrofit interfaces, LoyaltyApi2 and LoyaltyInfoApi, and combines
 * them with the application, the data source provider and BaseSharedPreferences into a new
 * MyClubViewModel.
 */
package identity.loyalty.di;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.MyClubViewModel;

import dagger.Module;
import dagger.Provides;

import app.loyalty.LoyaltyApi2;
import app.loyalty.LoyaltyInfoApi;

import retrofit2.Retrofit;

@Module
public class OfferUseCaseModule {

    @Provides
    LoyaltyApi2 provideOfferActivationApi(Retrofit retrofit) {
        // Both APIs come from the same Retrofit instance, so they share its base URL, client and
        // converters.
        return retrofit.create(LoyaltyApi2.class);
    }

    @Provides
    LoyaltyInfoApi provideOfferApi(Retrofit retrofit){
        return retrofit.create(LoyaltyInfoApi.class);
    }

    /**
     * Unscoped, so each injection builds a separate MyClubViewModel.
     */
    @Provides
    MyClubViewModel provideOfferActivationUseCase(Application application, DataSourceProvider utils, LoyaltyApi2 offerActivationApi, LoyaltyInfoApi offerApi, BaseSharedPreferences helper) {
        return new MyClubViewModel(application, utils, offerActivationApi, offerApi, helper);
    }

}
