/*
 * Builds FeatureToggleViewModel with no dependencies; because the provider is unscoped, each
 * injection gets a new instance.
 */
package app.di5

import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel

import dagger.Module
import dagger.Provides

@Module
class FeatureToggleModule {

    @Provides
    fun provideFeatureToggleViewModel(): FeatureToggleViewModel {
        return FeatureToggleViewModel()
    }
}
