package foryourconveniencedi

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the for-your-convenience holder.
 */
@Module
class ForYourConvenienceModule
