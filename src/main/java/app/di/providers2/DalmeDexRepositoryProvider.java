package app.di.providers2;

import app.dalmedex.DalmeDexApi;
import app.dalmedex.DalmeDexRepository;
import zn0.d_2;
import zn0.g_2;

public final class DalmeDexRepositoryProvider implements d_2<DalmeDexRepository> {
  /**
   * The repository is whatever provideCategoriesRepository returns for dalmeDexApi, passed
   * through g_2.f.
   */
  public static DalmeDexRepository provideDalmeDexRepository(LandingPageModule instance,
      DalmeDexApi dalmeDexApi) {
    return g_2.f(instance.provideCategoriesRepository(dalmeDexApi));
  }
}
