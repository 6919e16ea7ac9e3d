/*
 * Assigns the active-order foreground service's two dependencies by writing its fields directly,
 * one static method per field. The private constructor leaves only these static methods.
 */
package app.activeorder;

import app.postorder.remote.OrderApiService;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.postorder.widgets.services.ForegroundServiceActiveOrder;

/**
 * Writes the injected members of ForegroundServiceActiveOrder straight into its fields.
 */
public final class ServiceInjector {
  private ServiceInjector() {
  }

  public static void setOrderApiService(ForegroundServiceActiveOrder instance, OrderApiService orderApiService) {
    instance.postOrderServices = orderApiService;
  }

  public static void setBaseSharedPreferences(ForegroundServiceActiveOrder instance, BaseSharedPreferences baseSharedPreferences) {
    instance.prefs = baseSharedPreferences;
  }
}
