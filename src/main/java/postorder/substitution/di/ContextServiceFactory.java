/*
 * Static helper that asks PostOrderSubstitutionModule for a SubstitutionTracker built from the
 * given Context, and throws through Dagger's Preconditions if the module returns null.
 */
package postorder.substitution.di;

import android.content.Context;

import app.substitution.SubstitutionTracker;

import substitutiondi.PostOrderSubstitutionModule;
import dagger.internal.Preconditions;

public final class ContextServiceFactory {
  public static SubstitutionTracker provideSubstitutionTracker(
      PostOrderSubstitutionModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSubstitutionTracker(
        context));
  }
}
