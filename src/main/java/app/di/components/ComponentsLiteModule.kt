package app.di.components

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the express cart holder.
 */
@Module
class ComponentsLiteModule
