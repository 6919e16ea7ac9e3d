package app.di.providers2;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.pagestructure.PageStructureDAO;

import zn0.d_2;
import zn0.g_2;

public final class PageStructureDaoProvider implements d_2<PageStructureDAO> {
  /**
   * The DAO is taken from the AppDatabase through the module's providePageStructureDao, then
   * passed through g_2.f.
   */
  public static PageStructureDAO providePageStructureDao(LandingPageModule instance,
      AppDatabase database) {
    return g_2.f(instance.providePageStructureDao(database));
  }
}
