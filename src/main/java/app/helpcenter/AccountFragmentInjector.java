package app.helpcenter;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;

import dagger.MembersInjector;

/**
 * Each setter writes one CustomerCareFragment field directly. The fields must be non-private, and
 * null is stored without a check.
 */
public final class AccountFragmentInjector implements MembersInjector<CustomerCareFragment> {
  public static void injectFactory(CustomerCareFragment paramCustomerCareFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramCustomerCareFragment.factory = paramHelpCenterViewModelFactory;
  }
  
  public static void injectBaseSharedPreferences(CustomerCareFragment paramCustomerCareFragment, BaseSharedPreferences paramBaseSharedPreferences) {
    paramCustomerCareFragment.baseSharedPreferences = paramBaseSharedPreferences;
  }
}
