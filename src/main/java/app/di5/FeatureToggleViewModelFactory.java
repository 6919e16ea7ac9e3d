/*
 * Dagger factory for FeatureToggleViewModel that needs no injected inputs. get() calls
 * FeatureToggleModule.provideFeatureToggleViewModel through the static helper, which throws a
 * NullPointerException instead of returning null. Whether each call yields a new view model is
 * decided by the module.
 */
package app.di5;

import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel;

public final class FeatureToggleViewModelFactory implements dagger.internal.Factory<FeatureToggleViewModel> {
    private final FeatureToggleModule module;

    public FeatureToggleViewModelFactory(FeatureToggleModule module) {
        this.module = module;
    }

    public static FeatureToggleViewModelFactory create(FeatureToggleModule module) {
        return new FeatureToggleViewModelFactory(module);
    }

    public static FeatureToggleViewModel provideFeatureToggleViewModel(FeatureToggleModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeatureToggleViewModel());
    }

    @Override // javax.inject.Provider
    public FeatureToggleViewModel get() {
        return provideFeatureToggleViewModel(this.module);
    }
}
