/*
 * Wraps ServiceModule.provideDefaultHandler as a Factory of RichCategoryCardStateViewModel with no
 * further dependencies. get() delegates to the static proxy, which applies
 * checkNotNullFromProvides to what the module returns.
 */
package app.components.modules;

import category.RichCategoryCardStateViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingsFactory implements Factory<RichCategoryCardStateViewModel> {
    private final ServiceModule module;

    public ProvideSettingsFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public RichCategoryCardStateViewModel get() {
        // Nothing is cached; every call invokes the module again.
        return proxyProvideSettings(module);
    }

    public static ProvideSettingsFactory create(ServiceModule module) {
        return new ProvideSettingsFactory(module);
    }

    public static RichCategoryCardStateViewModel proxyProvideSettings(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultHandler());
    }
}
