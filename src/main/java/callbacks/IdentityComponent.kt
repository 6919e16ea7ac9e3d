package callbacks

import app.ui.injection.PageComponentsFragment
import flutter.home.AddressFragment
import flutter.home.HomeFragment

/**
 * The component DaggerIdentityComponent builds over the app component: it injects the CMS page
 * fragment, the home screen's fragment and its address fragment, as those fragments call it.
 */
interface IdentityComponent {
    fun inject(fragment: PageComponentsFragment)

    fun inject(fragment: AddressFragment)

    fun inject(fragment: HomeFragment)
}
