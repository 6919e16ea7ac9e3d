/*
 * Declares the AndroidInjector for InternationalCutomerRegistrationFragment and a nested
 * AndroidInjector.Factory. The factory receives the fragment instance and returns the injector
 * that fills its dependencies.
 */
package app.di.login;

import com.jalladex.carrefouruae.feature.registration.inernationalcustomer.InternationalCutomerRegistrationFragment;

import dagger.android.AndroidInjector;

public interface InternationalCustomerRegistrationFragmentSubcomponent
        extends AndroidInjector<InternationalCutomerRegistrationFragment> {

    interface InternationalCustomerRegistrationFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<InternationalCutomerRegistrationFragment> {
    }
}
