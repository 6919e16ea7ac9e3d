/*
 * Declares the AndroidInjector for EmailSentFragment, with a nested Factory type used to create
 * that injector.
 */
package app.di.login;

import com.jalladex.carrefouruae.feature.login.view.EmailSentFragment;

import dagger.android.AndroidInjector;

public interface EmailSentFragmentSubcomponent extends AndroidInjector<EmailSentFragment> {

    interface EmailSentFragmentSubcomponentBuilder extends AndroidInjector.Factory<EmailSentFragment> {
    }
}
