package app.di12;

import com.jalladex.carrefouruae.feature.loyalty.ui.activity.MyClubActivity;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link MyClubActivity}.
 */
public interface MyClubInjector extends AndroidInjector<MyClubActivity> {

    /**
     * Creates this injector for one MyClubActivity instance at a time.
     */
    interface Builder extends AndroidInjector.Factory<MyClubActivity> {
    }
}
