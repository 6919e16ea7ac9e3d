package welcomeinjection;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome.CPayWelcomeFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome.CPayWelcomeView;

/**
 * The welcome screen's view, made on the fragment's activity (the view finishes that activity).
 */
public class CPayWelcomeModule {

    private final CPayWelcomeFragment fragment;

    public CPayWelcomeModule(CPayWelcomeFragment fragment) {
        this.fragment = fragment;
    }

    CPayWelcomeView provideView() {
        return new CPayWelcomeView(fragment.requireActivity());
    }
}
