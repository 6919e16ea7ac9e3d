package app.di.providers2;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.pagestructure.PageStructureDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageStructureDaoProvider {
  /**
   * The DAO is taken from the AppDatabase through the module's providePageStructureDao, then
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static PageStructureDAO providePageStructureDao(LandingPageModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providePageStructureDao(database));
  }
}
