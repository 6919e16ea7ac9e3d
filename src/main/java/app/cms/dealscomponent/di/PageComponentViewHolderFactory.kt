package app.cms.dealscomponent.di

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the deals holder.
 */
@Module
class PageComponentViewHolderFactory
