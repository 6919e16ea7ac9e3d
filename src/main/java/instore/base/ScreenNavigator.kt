/*
 * Declares navigation: forward by toolbar config, back, up, to root, and deep links.
 */
package instore.base

import app.store.ToolbarConfig

interface ScreenNavigator {
    fun navigateTo(toolbarConfig: ToolbarConfig)
    fun navigateBack()
    fun navigateUp()
    fun popToRoot()
    fun navigateToDeepLink(deepLink: String?)
}
