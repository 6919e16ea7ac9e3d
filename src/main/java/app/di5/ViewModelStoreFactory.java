/*
 * Despite its name and its provideViewModelStore method, supplies an androidx LifecycleRegistry,
 * taken from LifecycleModule.provideLifecycleObserver on every get(). checkNotNullFromProvides
 * throws if that module returns null.
 */
package app.di5;

public final class ViewModelStoreFactory implements dagger.internal.Factory<androidx.lifecycle.LifecycleRegistry> {
    private final LifecycleModule module;

    public ViewModelStoreFactory(LifecycleModule module) {
        this.module = module;
    }

    public static ViewModelStoreFactory create(LifecycleModule module) {
        return new ViewModelStoreFactory(module);
    }

    public static androidx.lifecycle.LifecycleRegistry provideViewModelStore(LifecycleModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLifecycleObserver());
    }

    @Override // javax.inject.Provider
    public androidx.lifecycle.LifecycleRegistry get() {
        return provideViewModelStore(this.module);
    }
}
