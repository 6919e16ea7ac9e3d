/*
 * Returns a new DataSourceProviderImpl, typed as DataSourceProvider, on every call.
 */
package app.di5;

public class UtilsModuleV2 {

    com.cysanex.base.utils.DataSourceProvider provideUtilsV2() {
        return new com.cysanex.base.utils.DataSourceProviderImpl();
    }
}
