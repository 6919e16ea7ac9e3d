package app.di.login;

import app.password.DefaultPasswordRuleViewModel;
import injection.Factory;
import injection.Preconditions2;

/**
 * Supplies the DefaultPasswordRuleViewModel from LoginModule.provideRestorePasswordUtils, which
 * needs nothing but the module itself.
 */
public final class CheckoutRepositoryFactory implements Factory<DefaultPasswordRuleViewModel> {
  private final LoginModule module;

  public CheckoutRepositoryFactory(LoginModule module) {
    this.module = module;
  }

  public static CheckoutRepositoryFactory create(LoginModule module) {
    return new CheckoutRepositoryFactory(module);
  }

  public static DefaultPasswordRuleViewModel provideCheckoutRepository(LoginModule module) {
    return Preconditions2.checkNotNull(module.provideRestorePasswordUtils());
  }

  @Override
  public DefaultPasswordRuleViewModel get() {
    return provideCheckoutRepository(module);
  }
}
