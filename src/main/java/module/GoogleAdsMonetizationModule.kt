package module

import dagger.Module

/**
 * The view holder component takes it to build the subcomponent that injects the Google ads monetization holder.
 */
@Module
class GoogleAdsMonetizationModule
