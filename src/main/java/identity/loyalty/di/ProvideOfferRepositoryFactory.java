/*
 * Static helper that forwards the application, data source provider, TransactionHistoryApi and
 * LoyaltyInfoApi to OfferServicesModule.provideOfferRepository. It returns the
 * TransactionHistoryViewModel, or throws NullPointerException on null.
 */
package identity.loyalty.di;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.TransactionHistoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.loyalty.LoyaltyInfoApi;
import app.loyalty.TransactionHistoryApi;

/**
 * Only the static proxy exists here; the module argument supplies the behavior.
 */
public final class ProvideOfferRepositoryFactory implements Factory<TransactionHistoryViewModel> {
    public static TransactionHistoryViewModel proxyProvideOfferRepository(OfferServicesModule offerServicesModule, Application application, DataSourceProvider utils, TransactionHistoryApi offerServices, LoyaltyInfoApi loyaltyInfoApi) {
        return Preconditions.checkNotNullFromProvides(offerServicesModule.provideOfferRepository(application, utils, offerServices, loyaltyInfoApi));
    }
}
