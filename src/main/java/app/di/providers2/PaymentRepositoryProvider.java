package app.di.providers2;

import android.app.Application;

import app.coachmark.usecase.CoachMarkUseCase;
import app.singlesource.CoachMarkViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentRepositoryProvider implements Factory<CoachMarkViewModel> {
  /**
   * Yields a CoachMarkViewModel, the Factory type argument, built by the module's
   * provideCoachMarkViewModel from the application, use case and preferences in that order.
   */
  public static CoachMarkViewModel providePaymentRepository(LandingPageModule instance,
      Application application, CoachMarkUseCase coachMarkUseCase,
      BaseSharedPreferences baseSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoachMarkViewModel(application, coachMarkUseCase, baseSharedPreferences));
  }
}
