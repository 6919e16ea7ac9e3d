package app.components.di4

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the disclaimer holder.
 */
@Module
class ComponentsModule
