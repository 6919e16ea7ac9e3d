/*
 * Dagger factory whose get() obtains a Context from its provider and hands it to
 * DatabaseModule.provideDatabase through the static provideDatabase helper, which callers can also
 * use directly with their own module and Context.
 */
package di3;

import android.content.Context;

import com.jalladex.carrefouruae.fendemex.data.models.database.FendeMexDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the FendeMexDatabase through DatabaseModule, using a Context taken from the provider. No
 * instance is held here between get() calls.
 */
public final class FendeMexDatabaseFactory implements Factory<FendeMexDatabase> {

    private final DatabaseModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public FendeMexDatabaseFactory(DatabaseModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point that is equivalent to calling the constructor.
     */
    public static FendeMexDatabaseFactory create(DatabaseModule module, javax.inject.Provider<Context> contextProvider) {
        return new FendeMexDatabaseFactory(module, contextProvider);
    }

    public static FendeMexDatabase
    provideDatabase(DatabaseModule module, Context context) {
        // A null result from the module makes checkNotNullFromProvides throw NullPointerException
        // rather than returning null.
        return Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
    }

    @Override
    public FendeMexDatabase get() {
        return provideDatabase(module, contextProvider.get());
    }
}
