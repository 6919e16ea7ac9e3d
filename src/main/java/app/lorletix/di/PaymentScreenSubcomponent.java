/*
 * Dagger Android injector for WalletTransactionFragment2, whose Builder creates one injector per
 * fragment instance.
 */
package app.lorletix.di;

import dagger.android.AndroidInjector;

import injectors2.WalletTransactionFragment2;

public interface PaymentScreenSubcomponent extends AndroidInjector<WalletTransactionFragment2> {
  public interface Builder extends AndroidInjector.Factory<WalletTransactionFragment2> {
  }
}
