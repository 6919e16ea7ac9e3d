/*
 * Supplies SearchHistoryRepo through FeatureModule2.createSearchHistoryRepo, which needs no
 * inputs. get() calls the static provideSearchHistory, and create wraps the constructor.
 */
package app.di12;

import searchhistory.SearchHistoryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryFactory implements Factory<SearchHistoryRepo> {
    private final FeatureModule2 featureModule2;

    public SearchHistoryFactory(FeatureModule2 featureModule2) {
        this.featureModule2 = featureModule2;
    }

    @Override
    public SearchHistoryRepo get() {
        // Nothing is shared between calls, so a caller that wants to keep using one repo must hold
        // on to the returned object itself.
        return provideSearchHistory(featureModule2);
    }

    public static SearchHistoryFactory create(FeatureModule2 featureModule2) {
        return new SearchHistoryFactory(featureModule2);
    }

    /**
     * Each call yields a new SearchHistoryRepoImpl from createSearchHistoryRepo.
     */
    public static SearchHistoryRepo provideSearchHistory(FeatureModule2 featureModule2) {
        return Preconditions.checkNotNull(featureModule2.createSearchHistoryRepo());
    }
}
