/*
 * Supplies AppDatabase by asking DatabaseModule to build it from a Context; create() and the
 * constructor only store the module and the Context provider. get() fetches the Context on each
 * call, and the static provideAppDatabase throws NullPointerException if the module returns null.
 */
package app.di5;

import android.content.Context;

import com.jalladex.persistence.AppDatabase;

import javax.inject.Provider;

public final class AppDatabaseFactory implements dagger.internal.Factory<AppDatabase> {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  public AppDatabaseFactory(DatabaseModule module, Provider<Context> provider) {
    this.module = module;
    this.contextProvider = provider;
  }

    public static AppDatabase provideAppDatabase(DatabaseModule databaseModule, Context context) {
        AppDatabase appDatabase = databaseModule.provideAppDatabase(context);
        return dagger.internal.Preconditions.checkNotNullFromProvides(appDatabase);
    }

    public static AppDatabaseFactory create(DatabaseModule databaseModule, Provider<Context> provider) {
        return new AppDatabaseFactory(databaseModule, provider);
    }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }
}
