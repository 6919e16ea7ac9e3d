/*
 * Injects members into a MoreQuestionsSectionFragment; its Builder is the AndroidInjector.Factory
 * that creates this injector.
 */
package app.di12;

import app.helpcenter.MoreQuestionsSectionFragment;

import dagger.android.AndroidInjector;

public interface SubcomponentBinder4 extends AndroidInjector<MoreQuestionsSectionFragment> {

    interface Builder extends AndroidInjector.Factory<MoreQuestionsSectionFragment> {}
}
