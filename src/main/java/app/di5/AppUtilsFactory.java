/*
 * Supplies BaseSharedPreferences by taking a Context from contextProvider and passing it to
 * KeyValueModule.provideKeyValue. The static provideKeyValue can be called without a factory
 * instance, and checkNotNullFromProvides turns a null module result into a NullPointerException.
 */
package app.di5;

import android.content.Context;

import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

public final class AppUtilsFactory implements dagger.internal.Factory<BaseSharedPreferences> {
    private final KeyValueModule module;
    private final Provider<Context> contextProvider;

    public AppUtilsFactory(KeyValueModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppUtilsFactory create(KeyValueModule module, Provider<Context> contextProvider) {
        return new AppUtilsFactory(module, contextProvider);
    }

    public static BaseSharedPreferences provideKeyValue(KeyValueModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyValue(context));
    }

    @Override
    public BaseSharedPreferences get() {
        // Nothing is cached here: each get() asks contextProvider again and calls the module
        // again.
        return provideKeyValue(module, this.contextProvider.get());
    }
}
