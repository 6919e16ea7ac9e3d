/*
 * Dagger Factory for DefaultPasswordRuleViewModel that needs nothing but the module. get() calls
 * the static provideCheckoutRepository, which asks LoginModule.provideRestorePasswordUtils for the
 * object.
 */
package app.di.login;

import app.password.DefaultPasswordRuleViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutRepositoryFactory implements Factory<DefaultPasswordRuleViewModel> {
  private final LoginModule module;

  public CheckoutRepositoryFactory(LoginModule module) {
    this.module = module;
  }

  public static CheckoutRepositoryFactory create(LoginModule module) {
    return new CheckoutRepositoryFactory(module);
  }

  public static DefaultPasswordRuleViewModel provideCheckoutRepository(LoginModule module) {
    // No arguments are passed, so the result depends only on the module, and a null result is
    // rejected with NullPointerException.
    return Preconditions.checkNotNull(module.provideRestorePasswordUtils());
  }

  @Override
  public DefaultPasswordRuleViewModel get() {
    return provideCheckoutRepository(module);
  }
}
