/*
 * Injects members into a ShopMallLandingFragment; Builder is the AndroidInjector.Factory that
 * creates this injector.
 */
package app.di12;

import mall.ShopMallLandingFragment;

import dagger.android.AndroidInjector;

public interface SubcomponentBinder3 extends AndroidInjector<ShopMallLandingFragment> {

    interface Builder extends AndroidInjector.Factory<ShopMallLandingFragment> {}
}
