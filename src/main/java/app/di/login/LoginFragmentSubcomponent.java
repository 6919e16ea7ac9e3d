/*
 * AndroidInjector for LoginFragment, with a nested Factory that builds the injector from the
 * fragment instance.
 */
package app.di.login;

import com.jalladex.carrefouruae.feature.login.view.LoginFragment;

import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    interface LoginFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<LoginFragment> {
    }

}
