package app.di12;

import com.jalladex.carrefouruae.feature.deeplink.view.LinkDispatcherActivity;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link LinkDispatcherActivity}.
 */
public interface LinkDispatcherInjector extends AndroidInjector<LinkDispatcherActivity> {

    /**
     * Creates this injector for one LinkDispatcherActivity instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<LinkDispatcherActivity> {
    }
}
