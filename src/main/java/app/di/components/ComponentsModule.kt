package app.di.components

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the club points holder.
 */
@Module
class ComponentsModule
