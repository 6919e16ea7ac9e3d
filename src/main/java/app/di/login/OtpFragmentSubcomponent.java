/*
 * AndroidInjector for OtpFragment, with a nested Factory that builds the injector from the
 * fragment instance.
 */
package app.di.login;

import com.jalladex.carrefouruae.feature.login.view.OtpFragment;

import dagger.android.AndroidInjector;

public interface OtpFragmentSubcomponent extends AndroidInjector<OtpFragment> {

    interface OtpFragmentSubcomponentBuilder extends AndroidInjector.Factory<OtpFragment> {
    }

}
