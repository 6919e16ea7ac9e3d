package app.di12;

import searchhistory.SearchHistoryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryFactory implements Factory<SearchHistoryRepo> {
    /**
     * Each call yields a new SearchHistoryRepoImpl from createReviewRepository.
     */
    public static SearchHistoryRepo provideSearchHistory(FeatureModule2 featureModule2) {
        return Preconditions.checkNotNull(featureModule2.createReviewRepository());
    }
}
