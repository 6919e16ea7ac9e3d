package app.helpcenter;

import com.cysanex.base.utils.Labeled;

import app.helpcenter.viewmodel.ContactUsViewModel;

import dagger.MembersInjector;

/**
 * These are direct field writes on CustomerCareCallbackFragment with no validation, so a null
 * viewModel or phoneNumberRepo is stored unchanged.
 */
public final class HomeFragmentInjector implements MembersInjector<CustomerCareCallbackFragment> {
  public static void injectViewModel(CustomerCareCallbackFragment paramCustomerCareCallbackFragment, ContactUsViewModel paramContactUsViewModel) {
    paramCustomerCareCallbackFragment.viewModel = paramContactUsViewModel;
  }
  
  public static void injectPhoneNumberRepo(CustomerCareCallbackFragment paramCustomerCareCallbackFragment, Labeled paramLabeled) {
    paramCustomerCareCallbackFragment.phoneNumberRepo = paramLabeled;
  }
}
