package injection

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the page component holder.
 */
@Module
class PageComponentViewHolderFactory
