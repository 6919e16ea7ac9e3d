package callbacks

import app.ui.injection.PageComponentsFragment
import flutter.home.HomeFragment

/**
 * The component DaggerIdentityComponent builds over the app component: it injects the CMS page
 * fragment and the home screen's fragment, as those fragments call it.
 */
interface IdentityComponent {
    fun inject(fragment: PageComponentsFragment)

    fun inject(fragment: HomeFragment)
}
