package app.di12;

import com.jalladex.carrefouruae.feature.more.profile.view.activity.MyProfileActivity;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link MyProfileActivity}.
 */
public interface MyProfileInjector extends AndroidInjector<MyProfileActivity> {

    /**
     * Creates this injector for one MyProfileActivity instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<MyProfileActivity> {
    }
}
