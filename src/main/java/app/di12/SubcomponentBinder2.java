/*
 * Injects members into a MallLandingFragment; Builder is the AndroidInjector.Factory that creates
 * this injector.
 */
package app.di12;

import mall.MallLandingFragment;

import dagger.android.AndroidInjector;

public interface SubcomponentBinder2 extends AndroidInjector<MallLandingFragment> {

    interface Builder extends AndroidInjector.Factory<MallLandingFragment> {}
}
