/*
 * Supplies the Gson converter that NetworkModule's Retrofit builders take as an argument. Each
 * get() calls createGsonConverterFactory, which returns GsonConverterFactory.create(), so every
 * call makes a new converter backed by a default Gson instance.
 */
package app.di5;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryFactory implements dagger.internal.Factory<GsonConverterFactory> {
    private final NetworkModule module;

    public GsonConverterFactoryFactory(NetworkModule module) {
        this.module = module;
    }

    public static GsonConverterFactoryFactory create(NetworkModule module) {
        return new GsonConverterFactoryFactory(module);
    }

    public static GsonConverterFactory provideGsonConverterFactory(NetworkModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createGsonConverterFactory());
    }

    @Override // javax.inject.Provider
    public GsonConverterFactory get() {
        return provideGsonConverterFactory(this.module);
    }
}
