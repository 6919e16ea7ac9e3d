package app.di12;

import com.teldatec.features.postorder.myorders.MultiReturnsFlutterActivity;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link MultiReturnsFlutterActivity}.
 */
public interface MultiReturnsFlutterInjector extends AndroidInjector<MultiReturnsFlutterActivity> {

    /**
     * Creates this injector bound to a single MultiReturnsFlutterActivity instance when it is
     * injected.
     */
    interface Builder extends AndroidInjector.Factory<MultiReturnsFlutterActivity> {
    }
}
