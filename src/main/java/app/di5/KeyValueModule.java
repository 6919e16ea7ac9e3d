/*
 * Creates a new BaseSharedPreferences wrapping the given Context each time provideKeyValue is
 * called.
 */
package app.di5;

import android.content.Context;

public class KeyValueModule {

    com.cysanex.base.utils.BaseSharedPreferences provideKeyValue(Context context) {
        return new com.cysanex.base.utils.BaseSharedPreferences(context);
    }
}
