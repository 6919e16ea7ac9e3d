package di

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the FenraRia holder.
 */
@Module
class FenraRiaModule
