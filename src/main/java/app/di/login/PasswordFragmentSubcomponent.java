/*
 * AndroidInjector for PasswordFragment, plus a nested Factory that creates the injector from the
 * fragment instance.
 */
package app.di.login;

import com.jalladex.carrefouruae.feature.login.view.PasswordFragment;

import dagger.android.AndroidInjector;

public interface PasswordFragmentSubcomponent extends AndroidInjector<PasswordFragment> {

    interface PasswordFragmentSubcomponentBuilder extends AndroidInjector.Factory<PasswordFragment> {

    }
}
