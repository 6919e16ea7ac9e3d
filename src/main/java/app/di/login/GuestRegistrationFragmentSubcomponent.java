/*
 * Declares the injector that fills GuestRegistrationFragment's dependencies, and the nested
 * AndroidInjector.Factory that builds such an injector from a fragment instance.
 */
package app.di.login;

import com.jalladex.carrefouruae.feature.registration.cityplus.guestregistration.GuestRegistrationFragment;

import dagger.android.AndroidInjector;

public interface GuestRegistrationFragmentSubcomponent
        extends AndroidInjector<GuestRegistrationFragment> {

    interface GuestRegistrationFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<GuestRegistrationFragment> {
    }
}
