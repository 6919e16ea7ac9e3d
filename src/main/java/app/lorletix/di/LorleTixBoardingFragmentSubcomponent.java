package app.lorletix.di;

import com.teldatec.features.payment.lorletix.fragment.LorleTixBoardingFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for LorleTixBoardingFragment; Builder creates one per fragment instance.
 */
public interface LorleTixBoardingFragmentSubcomponent extends AndroidInjector<LorleTixBoardingFragment> {
  public interface Builder extends AndroidInjector.Factory<LorleTixBoardingFragment> {
  }
}
