/*
 * Dagger factory for UserSessionImpl. The constructor, or create, captures four providers:
 * preferences, application, response mapper and dispatcher pair. Each get() resolves all four at
 * that moment and passes the values straight to the session's constructor.
 */
package app.userprefs;

import android.app.Application;
import app.elbelia.mapper.FtgResponseMapper;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.jalladex.carrefour.instore.util.PairProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the food-to-go UserSessionImpl; a new one per get().
 */
public final class UserSessionFactory implements Factory<UserSessionImpl> {
  private final Provider<BaseSharedPreferences> preferences;
  private final Provider<Application> application;
  private final Provider<FtgResponseMapper> mapper;
  private final Provider<PairProvider<CoroutineDispatcher>> dispatchers;

  public UserSessionFactory(Provider<BaseSharedPreferences> preferences, Provider<Application> application, Provider<FtgResponseMapper> mapper, Provider<PairProvider<CoroutineDispatcher>> dispatchers) {
    this.preferences = preferences;
    this.application = application;
    this.mapper = mapper;
    this.dispatchers = dispatchers;
  }

  public static UserSessionFactory create(Provider<BaseSharedPreferences> preferences, Provider<Application> application, Provider<FtgResponseMapper> mapper, Provider<PairProvider<CoroutineDispatcher>> dispatchers) {
    return new UserSessionFactory(preferences, application, mapper, dispatchers);
  }

  @Override
  public UserSessionImpl get() {
    // Providers are resolved inside get rather than in the constructor, so their values are looked
    // up only when a session is built.
    return new UserSessionImpl(preferences.get(), application.get(), mapper.get(), dispatchers.get());
  }
}
