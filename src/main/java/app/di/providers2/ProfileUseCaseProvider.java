/*
 * Produces the HomeViewModel by passing seven dependencies unchanged to the module's
 * provideLandingPageViewModel and null-checking the result.
 */
package app.di.providers2;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.home.HomeViewModel;
import app.pagestructure.PageFeedInteractor;
import app.pagestructure.TopNavigationSlotInteractor;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.teldatec.identity.domain.profile.GetProfileUseCase;

import dagger.internal.Preconditions;

public final class ProfileUseCaseProvider {
  public static HomeViewModel provideProfileUseCase(LandingPageModule instance,
      Application application, DataSourceProvider datasourceProvider, TopNavigationSlotInteractor topNavigationSlotUseCase,
      PageFeedInteractor pageFeedUseCase, BaseSharedPreferences baseSharedPreference,
      AreaLocationSource areaLocationSource, GetProfileUseCase getProfileUseCase) {
    // The arguments follow the module method's order: application, data source provider, top
    // navigation interactor, page feed interactor, preferences, area location source, then profile
    // use case. Any change to that signature must be mirrored here.
    return Preconditions.checkNotNullFromProvides(instance.provideLandingPageViewModel(application, datasourceProvider, topNavigationSlotUseCase, pageFeedUseCase, baseSharedPreference, areaLocationSource, getProfileUseCase));
  }
}
