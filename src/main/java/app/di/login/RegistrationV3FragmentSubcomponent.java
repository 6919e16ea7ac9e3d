/*
 * Declares the AndroidInjector for RegistrationV3Fragment and a nested Factory that creates that
 * injector from a fragment instance.
 */
package app.di.login;

import com.jalladex.carrefouruae.feature.registration.v3.view.RegistrationV3Fragment;

import dagger.android.AndroidInjector;

public interface RegistrationV3FragmentSubcomponent extends AndroidInjector<RegistrationV3Fragment> {
    interface RegistrationV3FragmentSubcomponentBuilder extends AndroidInjector.Factory<RegistrationV3Fragment>{
    }
}
