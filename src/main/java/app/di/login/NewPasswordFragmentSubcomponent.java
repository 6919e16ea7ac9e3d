/*
 * AndroidInjector for NewPasswordFragment, with a nested Factory that creates the injector from
 * the fragment instance.
 */
package app.di.login;

import com.jalladex.carrefouruae.feature.login.view.NewPasswordFragment;

import dagger.android.AndroidInjector;

public interface NewPasswordFragmentSubcomponent extends AndroidInjector<NewPasswordFragment> {

    interface NewPasswordFragmentSubcomponentBuilder extends AndroidInjector.Factory<NewPasswordFragment> {
    }
}
