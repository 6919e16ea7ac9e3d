/*
 * Dagger module that creates a CouponApi proxy from Retrofit and passes it, with the application
 * and data source provider, into a new ShareCouponViewModel.
 */
package identity.loyalty.di;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.ShareCouponViewModel;

import dagger.Module;
import dagger.Provides;

import app.loyalty.CouponApi;

import retrofit2.Retrofit;

@Module
public class CardServicesModule {

    @Provides
    CouponApi provideCardApi(Retrofit retrofit){
        return retrofit.create(CouponApi.class);
    }

    /**
     * Unscoped, so every injection site gets its own ShareCouponViewModel.
     */
    @Provides
    ShareCouponViewModel provideCardRepository(Application application, DataSourceProvider utils, CouponApi cardApi) {
        return new ShareCouponViewModel(application, utils, cardApi);
    }

}
