package appinjection;

import app.base.AppComponentHolder;
import app.di5.AppContextModule;
import app.injection5.AppComponent;
import app.injection5.DaggerAppComponent;

/**
 * Holds the pay screens' component, built once on first use from the running application (and
 * again for a new application of the process, as a test's).
 */
public final class TitaniumComponentHolder {

    private static AppComponent component;
    private static Object application;

    private TitaniumComponentHolder() {
    }

    public static synchronized AppComponent getComponent() {
        if (component == null || application != AppComponentHolder.get()) {
            application = AppComponentHolder.get();
            component = DaggerAppComponent.builder()
                    .setApplicationModule(new AppContextModule(AppComponentHolder.get()))
                    .build();
        }
        return component;
    }
}
