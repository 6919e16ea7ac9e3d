package postorder.substitution.di;

import android.content.Context;

import app.substitution.SubstitutionTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextServiceFactory implements Factory<SubstitutionTracker> {
  public static SubstitutionTracker provideSubstitutionTracker(
      AggregatorViewModel module, Context context) {
    // Throws if the module's method returns null rather than handing null to the injected class.
    return Preconditions.checkNotNullFromProvides(module.provideSubstitutionTracker(
        context));
  }
}
