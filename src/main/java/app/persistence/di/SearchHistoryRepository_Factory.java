/*
 * Produces a SearchHistoryRepository by fetching a SearchHistoryDao from its provider and passing
 * it to RepositoryModule, which wraps it in a SearchHistoryImpl. The DAO provider is the only link
 * to the database side, so the repository sees whatever DAO that provider returns.
 */
package app.persistence.di;

import com.jalladex.persistence.data.search.SearchHistoryDao;
import com.jalladex.persistence.data.search.SearchHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchHistoryRepository_Factory implements Factory<SearchHistoryRepository> {
  private final RepositoryModule module;

  private final Provider<SearchHistoryDao> daoProvider;

  public SearchHistoryRepository_Factory(RepositoryModule module,
      Provider<SearchHistoryDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public SearchHistoryRepository get() {
    return provideSearchHistoryRepository(module, daoProvider.get());
  }

  public static SearchHistoryRepository_Factory create(RepositoryModule module,
      Provider<SearchHistoryDao> daoProvider) {
    return new SearchHistoryRepository_Factory(module, daoProvider);
  }

  /**
   * Throws if the module returns null, so get() yields a repository or fails.
   */
  public static SearchHistoryRepository provideSearchHistoryRepository(RepositoryModule instance,
      SearchHistoryDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistoryRepository(dao));
  }
}
