package app.di.providers2;

import android.app.Application;

import app.coachmark.usecase.CoachMarkUseCase;
import app.singlesource.CoachMarkViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;

import zn0.d_2;
import zn0.g_2;

public final class PaymentRepositoryProvider implements d_2<CoachMarkViewModel> {
  /**
   * Yields a CoachMarkViewModel, the d_2 type argument, built by provideCoachMarkManager from the
   * application, use case and preferences in that order.
   */
  public static CoachMarkViewModel providePaymentRepository(LandingPageModule instance,
      Application application, CoachMarkUseCase coachMarkUseCase,
      BaseSharedPreferences baseSharedPreferences) {
    return g_2.f(instance.provideCoachMarkManager(application, coachMarkUseCase, baseSharedPreferences));
  }
}
