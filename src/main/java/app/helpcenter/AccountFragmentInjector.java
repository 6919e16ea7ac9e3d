/*
 * Assigns a HelpCenterViewModelFactory and a BaseSharedPreferences to a CustomerCareFragment. The
 * constructor keeps both providers, and injectMembers fetches one value from each and passes it to
 * the static setter for that field.
 */
package app.helpcenter;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragmentInjector implements MembersInjector<CustomerCareFragment> {
  private final Provider<HelpCenterViewModelFactory> factoryProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public AccountFragmentInjector(Provider<HelpCenterViewModelFactory> factoryProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.factoryProvider = factoryProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(CustomerCareFragment paramCustomerCareFragment) {
    // The factory is assigned before the preferences. Both providers are queried on every call,
    // and a throwing provider stops the assignment that follows it.
    injectFactory(paramCustomerCareFragment, factoryProvider.get());
    injectBaseSharedPreferences(paramCustomerCareFragment, baseSharedPreferencesProvider.get());
  }

  /**
   * Plain field write with no null check.
   */
  public static void injectFactory(CustomerCareFragment paramCustomerCareFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramCustomerCareFragment.factory = paramHelpCenterViewModelFactory;
  }
  
  public static void injectBaseSharedPreferences(CustomerCareFragment paramCustomerCareFragment, BaseSharedPreferences paramBaseSharedPreferences) {
    paramCustomerCareFragment.baseSharedPreferences = paramBaseSharedPreferences;
  }
}
