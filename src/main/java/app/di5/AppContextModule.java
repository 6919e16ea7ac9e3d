/*
 * Keeps the Application it is given and the application Context read from it, then hands both back
 * unchanged through two getters.
 */
package app.di5;

import android.app.Application;
import android.content.Context;

public class AppContextModule {
    private final Application application;
    private final Context context;

    public AppContextModule(Application application) {
        // The context is looked up once here, so every provideContext call returns the same stored
        // object.
        Context applicationContext = application.getApplicationContext();
        this.application = application;
        this.context = applicationContext;
    }

    public Context provideContext() {
        return this.context;
    }

    public Application provideApplication() {
        return this.application;
    }
}
