/*
 * Supplies an ApiRequestInterceptor built from the Application, BaseSharedPreferences and
 * CustomKeyLogger that its three providers yield. The providers are only stored at construction
 * and are queried inside get(), so each call builds a fresh interceptor over whatever they return
 * at that moment.
 */
package app.network2;

import android.app.Application;
import app.analytics.CustomKeyLogger;
import com.cysanex.base.utils.BaseSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the API request interceptor; a new one per get().
 */
public final class ApiRequestInterceptorFactory implements Factory<ApiRequestInterceptor> {
  private final Provider<Application> application;
  private final Provider<BaseSharedPreferences> preferences;
  private final Provider<CustomKeyLogger> logger;

  public ApiRequestInterceptorFactory(Provider<Application> application, Provider<BaseSharedPreferences> preferences, Provider<CustomKeyLogger> logger) {
    this.application = application;
    this.preferences = preferences;
    this.logger = logger;
  }

  public static ApiRequestInterceptorFactory create(Provider<Application> application, Provider<BaseSharedPreferences> preferences, Provider<CustomKeyLogger> logger) {
    return new ApiRequestInterceptorFactory(application, preferences, logger);
  }

  @Override
  public ApiRequestInterceptor get() {
    // Arguments follow the interceptor constructor's order of application, preferences, then
    // logger; swapping two providers of the same type would not be caught here.
    return new ApiRequestInterceptor(application.get(), preferences.get(), logger.get());
  }
}
