package app.di12;

import app.auth.token.AuthTokenViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.RipplAuthRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<AuthTokenViewModel> {
  /**
   * Static entry only. Both arguments go unchanged to provideRipplManager, and its result goes
   * through Preconditions.checkNotNull.
   */
  public static AuthTokenViewModel provideRepository(RipplModule module,
      RipplAuthRepositoryImpl ripplAuthRepositoryImpl, BaseSharedPreferences baseSharedPreferences) {
    return Preconditions.checkNotNull(
        module.provideRipplManager(ripplAuthRepositoryImpl, baseSharedPreferences));
  }
}
