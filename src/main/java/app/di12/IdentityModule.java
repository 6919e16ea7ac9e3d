/*
 * Creates the analytics and tracking objects used by identity, checkout and rewards code. Each
 * method returns a new concrete instance behind its declared type, so none returns null. All
 * methods are package-private, so only app.di12 classes can call them. AuthAnalyticsFactory,
 * IdentityServiceFactory, CartServiceFactory and NotificationServiceFactory each delegate to one
 * of them. The module holds no fields, so calls share no state here.
 */
package app.di12;

import android.content.Context;

import app.cart2.ProductImpressionTracker;
import app.cart6.CheckoutAnalytics;
import app.cart6.CheckoutAnalyticsImpl;
import app.checkout.analytics.CollectFromStoreEvents;
import app.checkout.analytics.CollectFromStoreTracker;
import app.rewards.tracking.CouponTracker;
import app.rewards.tracking.CouponTrackerImpl;
import app.rewards.tracking.TransferPointsTracker;
import app.rewards.tracking.TransferPointsTrackerImpl;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.teldatec.identity.ui.login.analytics.ILoginAnalytics;
import com.teldatec.identity.ui.login.analytics.LoginAnalytics;
import com.teldatec.identity.ui.profile.CompleteProfileAnalytics;
import com.teldatec.identity.ui.profile.ICompleteProfileAnalytics;
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics;
import com.teldatec.identity.ui.registration.analytics.RegisterAnalytics;
import analytics.AnalyticsTracker;

public class IdentityModule {
    TransferPointsTracker provideAuthAnalytics(Context context){
        return new TransferPointsTrackerImpl(context);
    }

    /**
     * ProductImpressionTracker is both declared and built as the concrete class, unlike the
     * interface-typed methods around it. Its arguments arrive in DataSourceProvider, Context,
     * preferences order.
     */
    ProductImpressionTracker provideIdentityService(DataSourceProvider utils, Context context,
                                                    BaseSharedPreferences baseSharedPreferences) {
        return new ProductImpressionTracker(utils, context, baseSharedPreferences);
    }

    CheckoutAnalytics provideProfileService(Context context,
                                            BaseSharedPreferences baseSharedPreferences) {
        return new CheckoutAnalyticsImpl(context, baseSharedPreferences);
    }

    CollectFromStoreEvents provideSessionService(Context context) {
        return new CollectFromStoreTracker(context);
    }

    ICompleteProfileAnalytics provideCompleteProfileAnalytics(Context context) {
        return new CompleteProfileAnalytics(context);
    }

    IRegisterAnalytics provideRegisterAnalytics(Context context, BaseSharedPreferences baseSharedPreferences) {
        // This method and provideLoginAnalytics pass AnalyticsTracker.create(context) instead of
        // the raw context, so create runs once for every object they build.
        return new RegisterAnalytics(AnalyticsTracker.create(context), baseSharedPreferences);
    }

    ILoginAnalytics provideLoginAnalytics(Context context, BaseSharedPreferences baseSharedPreferences) {
        return new LoginAnalytics(AnalyticsTracker.create(context), baseSharedPreferences);
    }

    CouponTracker provideTrackingService(Context context) {
        return new CouponTrackerImpl(context);
    }

}
