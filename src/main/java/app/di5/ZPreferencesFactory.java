/*
 * Supplies DataSourceProvider through UtilsModuleV2.provideUtilsV2, which in the base class builds
 * a new DataSourceProviderImpl per call. The factory adds no caching, so each get() yields a fresh
 * object unless a subclass overrides the module method. A null result raises NullPointerException.
 */
package app.di5;

public final class ZPreferencesFactory implements dagger.internal.Factory<com.cysanex.base.utils.DataSourceProvider> {

    private final UtilsModuleV2 module;

    public ZPreferencesFactory(UtilsModuleV2 module) {
        this.module = module;
    }

    public static ZPreferencesFactory create(UtilsModuleV2 utilsModuleV2) {
        return new ZPreferencesFactory(utilsModuleV2);
    }

    public static com.cysanex.base.utils.DataSourceProvider provideZPreferences(UtilsModuleV2 utilsModuleV2) {
        com.cysanex.base.utils.DataSourceProvider dataSourceProvider = utilsModuleV2.provideUtilsV2();
        return dagger.internal.Preconditions.checkNotNullFromProvides(dataSourceProvider);
    }

    @Override
    public com.cysanex.base.utils.DataSourceProvider get() {
        return provideZPreferences(module);
    }

}
