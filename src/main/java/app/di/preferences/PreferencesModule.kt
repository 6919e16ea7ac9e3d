package app.di.preferences

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the tabs holder.
 */
@Module
class PreferencesModule
