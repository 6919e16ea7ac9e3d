/*
 * AndroidInjector for LoginActivity, with a nested Factory that builds the injector from the
 * activity instance.
 */
package app.di.login;

import com.jalladex.carrefouruae.feature.login.view.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    interface LoginActivitySubcomponentBuilder
            extends AndroidInjector.Factory<LoginActivity> {
    }

}
