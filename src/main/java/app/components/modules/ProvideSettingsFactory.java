package app.components.modules;

import category.RichCategoryCardStateViewModel;
import zn0.d_2;
import zn0.g_2;

/**
 * Needs nothing but the module. Every get() calls provideDefaultHandler to obtain a
 * RichCategoryCardStateViewModel.
 */
public final class ProvideSettingsFactory implements d_2<RichCategoryCardStateViewModel> {
    private final ServiceModule module;

    public ProvideSettingsFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public RichCategoryCardStateViewModel get() {
        return proxyProvideSettings(module);
    }

    public static ProvideSettingsFactory create(ServiceModule module) {
        return new ProvideSettingsFactory(module);
    }

    public static RichCategoryCardStateViewModel proxyProvideSettings(ServiceModule instance) {
        return g_2.f(instance.provideDefaultHandler());
    }
}
