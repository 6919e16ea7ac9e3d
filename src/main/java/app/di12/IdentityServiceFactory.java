/*
 * Offers only the static step for a ProductImpressionTracker: the caller passes resolved arguments
 * and IdentityModule.provideIdentityService builds the tracker with new. The null check therefore
 * always passes.
 */
package app.di12;

import android.content.Context;

import app.cart2.ProductImpressionTracker;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Preconditions;

public final class IdentityServiceFactory {
  public static ProductImpressionTracker provideInstance(IdentityModule module,
      DataSourceProvider utils, Context context, BaseSharedPreferences baseSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideIdentityService(utils, context, baseSharedPreferences));
  }
}
