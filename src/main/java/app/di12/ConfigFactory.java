package app.di12;

import android.app.Application;

import app.cart2.ProductImpressionTracker;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import dagger.internal.Preconditions;

public final class ConfigFactory {
  /**
   * Static entry only. provideProductImpressionTracker gets the application, the data source
   * provider and the preferences in that order, and its result passes Preconditions.checkNotNull.
   */
  public static ProductImpressionTracker provideProductImpressionTracker(FeatureModule featureModule,
      Application application, DataSourceProvider dataSourceProvider,
      BaseSharedPreferences baseSharedPreferences) {
    return Preconditions.checkNotNull(featureModule.provideProductImpressionTracker(application, dataSourceProvider,
        baseSharedPreferences));
  }
}
