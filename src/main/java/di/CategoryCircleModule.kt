package di

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the category circle holder.
 */
@Module
class CategoryCircleModule
