/*
 * Supplies the RxJava3 call adapter that RetrofitCFactory, RetrofitSFactory and RetrofitTFactory
 * accept. Each get() calls NetworkModule.createRxCallAdapterFactory, producing a new adapter whose
 * calls run synchronously on the subscribing thread.
 */
package app.di5;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class RxCallAdapterFactoryFactory implements dagger.internal.Factory<RxJava3CallAdapterFactory> {
    private final NetworkModule module;

    public RxCallAdapterFactoryFactory(NetworkModule module) {
        this.module = module;
    }

    public static RxCallAdapterFactoryFactory create(NetworkModule module) {
        return new RxCallAdapterFactoryFactory(module);
    }

    public static RxJava3CallAdapterFactory provideRxCallAdapterFactory(NetworkModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRxCallAdapterFactory());
    }

    @Override // javax.inject.Provider
    public RxJava3CallAdapterFactory get() {
        return provideRxCallAdapterFactory(this.module);
    }
}
