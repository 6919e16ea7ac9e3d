/*
 * Declares the AndroidInjector for ForgetPasswordFragment, plus the nested AndroidInjector.Factory
 * that creates that injector from a fragment instance.
 */
package app.di.login;

import com.jalladex.carrefouruae.feature.login.view.ForgetPasswordFragment;

import dagger.android.AndroidInjector;

public interface ForgetPasswordFragmentSubcomponent extends AndroidInjector<ForgetPasswordFragment> {

    interface ForgetPasswordFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<ForgetPasswordFragment> {
    }
}
