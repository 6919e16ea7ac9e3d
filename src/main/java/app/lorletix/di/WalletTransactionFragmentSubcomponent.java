/*
 * Dagger Android injector for WalletTransactionFragment; its Builder's create(fragment) returns
 * the injector that fills that fragment's fields.
 */
package app.lorletix.di;

import com.teldatec.features.payment.lorletix.fragment.WalletTransactionFragment;

import dagger.android.AndroidInjector;

public interface WalletTransactionFragmentSubcomponent extends AndroidInjector<WalletTransactionFragment> {
  public interface Builder extends AndroidInjector.Factory<WalletTransactionFragment> {
  }
}
