package navigation

import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar

/**
 * Told which top navigation tab was picked (the tabs bar, the tabs component, the deals page).
 */
interface NavigationListener {
    fun onTopNavigationSelected(tabItem: TopNavigationBar?)
}
