/*
 * Offers only the static step for an AppIconManager: CoreModule.provideAppIconManager is called
 * with already resolved objects, and a null result raises NullPointerException.
 */
package app.di12;

import android.app.Application;

import com.jalladex.carrefouruae.app.AppIconManager;
import com.cysanex.base.utils.BaseSharedPreferences;
import dagger.internal.Preconditions;

public final class AppFactory {
  public static AppIconManager provideInstance(CoreModule module, Application context,
      BaseSharedPreferences sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideAppIconManager(context, sessionManager));
  }
}
