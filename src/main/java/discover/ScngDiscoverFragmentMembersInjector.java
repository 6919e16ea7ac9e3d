/*
 * Assigns the view model directly to the fragment's field. That field must be public, since the
 * fragment sits in another package.
 */
package discover;

import com.jalladex.carrefouruae.fendemex.ui.discover.ScngDiscoverFragment;
import scng.discover.ScngDiscoverViewModel;

/**
 * Sets the discover screen's view model.
 */
public final class ScngDiscoverFragmentMembersInjector {
    public static void injectScngDiscoverViewModel(ScngDiscoverFragment instance, ScngDiscoverViewModel scngDiscoverViewModel) {
        instance.scngDiscoverViewModel = scngDiscoverViewModel;
    }
}
