package app.di12;

import app.auth.token.AuthTokenViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.RipplAuthRepositoryImpl;

import inject.Factory;
import inject.Preconditions2;

public final class RepositoryFactory implements Factory<AuthTokenViewModel> {
  /**
   * Static entry only. Both arguments go unchanged to provideRipplManager, and its result goes
   * through Preconditions2.checkNotNull.
   */
  public static AuthTokenViewModel provideRepository(RipplModule module,
      RipplAuthRepositoryImpl ripplAuthRepositoryImpl, BaseSharedPreferences baseSharedPreferences) {
    return Preconditions2.checkNotNull(
        module.provideRipplManager(ripplAuthRepositoryImpl, baseSharedPreferences));
  }
}
