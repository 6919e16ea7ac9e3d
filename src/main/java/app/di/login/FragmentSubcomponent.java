/*
 * AndroidInjector for ProfileFragment, with a nested Factory that creates the injector for a given
 * fragment.
 */
package app.di.login;

import app.login.di.ProfileFragment;

import dagger.android.AndroidInjector;

public interface FragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    interface FragmentSubcomponentBuilder
            extends AndroidInjector.Factory<ProfileFragment> {
    }
}
