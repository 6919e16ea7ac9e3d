/*
 * Returns a new UserPhoneProvider, typed as Labeled, on every call.
 */
package app.di5;

public class UtilsModule {

    com.cysanex.base.utils.Labeled provideUtils() {
        return new com.cysanex.base.utils.UserPhoneProvider();
    }
}
