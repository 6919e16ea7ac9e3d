package app.di12;

import searchhistory.SearchHistoryRepo;

import inject.Factory;
import inject.Preconditions2;

public final class SearchHistoryFactory implements Factory<SearchHistoryRepo> {
    /**
     * Each call yields a new SearchHistoryRepoImpl from createReviewRepository.
     */
    public static SearchHistoryRepo provideSearchHistory(FeatureModule2 featureModule2) {
        return Preconditions2.checkNotNull(featureModule2.createReviewRepository());
    }
}
