/*
 * Produces a PageComponentsRepository by fetching a PageComponentsDao from its provider and
 * passing it to DatabaseModule, which wraps it in a new PageComponentsImpl. Unlike the other
 * repository factories, this one takes a DatabaseModule rather than a RepositoryModule, since that
 * is where providePageComponentsRepository is defined.
 */
package app.persistence.di;

import com.jalladex.persistence.data.clpcomponent.PageComponentsDao;
import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageComponentsRepository_Factory implements Factory<PageComponentsRepository> {
  private final DatabaseModule module;

  private final Provider<PageComponentsDao> daoProvider;

  public PageComponentsRepository_Factory(DatabaseModule module,
      Provider<PageComponentsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public PageComponentsRepository get() {
    // The DAO provider is asked on each call, so every call builds a new repository around
    // whatever DAO the provider supplies.
    return providePageComponentsRepository(module, daoProvider.get());
  }

  public static PageComponentsRepository_Factory create(DatabaseModule module,
      Provider<PageComponentsDao> daoProvider) {
    return new PageComponentsRepository_Factory(module, daoProvider);
  }

  public static PageComponentsRepository providePageComponentsRepository(DatabaseModule instance,
      PageComponentsDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providePageComponentsRepository(dao));
  }
}
