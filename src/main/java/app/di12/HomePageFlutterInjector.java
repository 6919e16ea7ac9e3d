package app.di12;

import dagger.android.AndroidInjector;
import flutter.home.HomePageFlutterFragment;

/**
 * This will be the {@link AndroidInjector} class for {@link HomePageFlutterFragment}.
 */
public interface HomePageFlutterInjector extends AndroidInjector<HomePageFlutterFragment> {

    /**
     * Creates this injector for one HomePageFlutterFragment instance at a time.
     */
    interface Builder extends AndroidInjector.Factory<HomePageFlutterFragment> {
    }
}
