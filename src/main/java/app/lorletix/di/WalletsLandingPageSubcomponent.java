/*
 * Dagger Android injector for WalletsLandingPage; its Builder's create(page) returns the injector
 * for that instance.
 */
package app.lorletix.di;

import com.teldatec.features.payment.lorletix.fragment.WalletsLandingPage;

import dagger.android.AndroidInjector;

public interface WalletsLandingPageSubcomponent extends AndroidInjector<WalletsLandingPage> {
  public interface Builder extends AndroidInjector.Factory<WalletsLandingPage> {
  }
}
