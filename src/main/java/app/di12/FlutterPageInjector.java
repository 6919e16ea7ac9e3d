package app.di12;

import app.listing2.FlutterPageFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link FlutterPageFragment}.
 */
public interface FlutterPageInjector extends AndroidInjector<FlutterPageFragment> {

    /**
     * Creates this injector for one FlutterPageFragment instance at a time.
     */
    interface Builder extends AndroidInjector.Factory<FlutterPageFragment> {
    }
}
