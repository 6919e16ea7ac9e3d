/*
 * Static helper that passes the application, scheduler provider, substitution API, tracker and
 * preferences to PostOrderSubstitutionModule.provideSubstitutionViewModel in that order, and
 * returns the result. It throws through Dagger's Preconditions if the module returns null.
 * PostOrderSubstitutionComponent calls it with a newly built API and tracker each time.
 */
package postorder.substitution.di;

import android.app.Application;

import app.substitution.SubstitutionTracker;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import substitutiondi.PostOrderSubstitutionModule;
import dagger.internal.Preconditions;

import substitution.SubstitutionApi;
import substitution.SubstitutionViewModel;

public final class RepositoryFactory {
  public static SubstitutionViewModel provideSubstitutionViewModel(
      PostOrderSubstitutionModule module, Application application, SchedulerProvider schedulerProvider,
      SubstitutionApi substitutionApi, SubstitutionTracker tracker, BaseSharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideSubstitutionViewModel(
        application, schedulerProvider, substitutionApi, tracker, sharedPreferences));
  }
}
