/*
 * Assigns a FragmentBuyAgainPostOrder's dependencies by writing each one straight into a field
 * through a static setter; no argument is checked, so passing null sets that field to null.
 */
package app.buyagain;

import app.analytics5.BuyAgainTracker;
import app.postorder.orderdetails.PostOrderViewModel;
import com.teldatec.features.postorder.buyagain.fragments.FragmentBuyAgainPostOrder;
import com.teldatec.features.postorder.buyagain.viewmodel.BuyAgainViewModel;

/**
 * Writes the injected members of FragmentBuyAgainPostOrder straight into its fields.
 */
public final class QuantityPickerFragmentInjector {
  private QuantityPickerFragmentInjector() {
  }

  public static void setBuyAgainViewModel(FragmentBuyAgainPostOrder instance, BuyAgainViewModel buyAgainViewModel) {
    instance.viewModel = buyAgainViewModel;
  }

  public static void setPostOrderViewModel(FragmentBuyAgainPostOrder instance, PostOrderViewModel postOrderViewModel) {
    // The post-order view model goes into the field named repository, not a field named after its
    // type.
    instance.repository = postOrderViewModel;
  }

  public static void setBuyAgainTracker(FragmentBuyAgainPostOrder instance, BuyAgainTracker buyAgainTracker) {
    // The tracker goes into the field named analytics.
    instance.analytics = buyAgainTracker;
  }
}
