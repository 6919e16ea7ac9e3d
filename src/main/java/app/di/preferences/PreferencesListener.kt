package app.di.preferences

import tabs.TabsComponentViewHolder

/**
 * Injects the tabs holder with its view model and the bindings it asks for.
 */
interface PreferencesListener {
    fun inject(viewHolder: TabsComponentViewHolder)
}
