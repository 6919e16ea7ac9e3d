/*
 * Supplies a SharedPreferences by fetching a Context from its provider and asking
 * DatabaseModule.provideDatabasePreferences for it. That method opens the private file named
 * Database.preferences.
 */
package app.persistence.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferences_Factory implements Factory<SharedPreferences> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferences_Factory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferences_Factory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferences_Factory(module, contextProvider);
  }

  /**
   * Although named provideSharedPreferences, this calls provideDatabasePreferences, so changing
   * the file name or mode means editing DatabaseModule, not this method.
   */
  public static SharedPreferences provideSharedPreferences(DatabaseModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabasePreferences(context));
  }
}
