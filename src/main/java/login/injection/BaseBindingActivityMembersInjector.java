/*
 * Stores the Dagger android injector into a BaseBindingActivity's package-private field, which is
 * reachable only because both classes sit in login.injection; the value is written without checks.
 */
package login.injection;

import androidx.databinding.ViewDataBinding;

import app.password.PasswordRuleViewModel;

import dagger.android.DispatchingAndroidInjector;


public final class BaseBindingActivityMembersInjector<B extends ViewDataBinding, VM extends PasswordRuleViewModel> {
  public static <B extends ViewDataBinding, VM extends PasswordRuleViewModel> void injectAndroidInjector(
      BaseBindingActivity<B, VM> instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
