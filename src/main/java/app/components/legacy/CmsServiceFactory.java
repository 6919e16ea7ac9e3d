/*
 * Turns the module's provideComponentListViewModel into a static entry point and rejects a null
 * view model. It is the only member, so there is no state and no required call order.
 */
package app.components.legacy;

import android.app.Application;

import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cms.viewmodel2.ComponentListViewModel;
import network.api.PageComponentsApi;

public final class CmsServiceFactory implements Factory<ComponentListViewModel> {
  /**
   * Static only: all five dependencies arrive already resolved, and the module's
   * provideComponentListViewModel builds the view model from them.
   */
  public static ComponentListViewModel provideCmsService(ComponentsModule instance,
      Application application, SchedulerProvider schedulerProvider,
      ComponentsRepository componentsRepository, PageComponentsApi pageComponentsApi,
      BaseSharedPreferences baseSharedPreferences) {
    // A null from the module raises checkNotNull's exception here rather than returning null to
    // the caller.
    return Preconditions.checkNotNull(instance.provideComponentListViewModel(application, schedulerProvider, componentsRepository, pageComponentsApi, baseSharedPreferences));
  }
}
