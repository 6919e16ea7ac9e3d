/*
 * Supplies a primary screen navigator and a fallback one.
 */
package instore.base

interface NavigatorProvider {
    fun getNavigator(): ScreenNavigator
    fun getFallbackNavigator(): ScreenNavigator
}
