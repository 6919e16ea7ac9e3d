package app.components2

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the brand logo holder.
 */
@Module
class ComponentDecorator
