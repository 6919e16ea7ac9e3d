/*
 * Injects members into a RedemptionFragment; Builder is the AndroidInjector.Factory that creates
 * this injector.
 */
package app.di12;

import rewards.ui.RedemptionFragment;

import dagger.android.AndroidInjector;

public interface SubcomponentBinder5 extends AndroidInjector<RedemptionFragment> {

    interface Builder extends AndroidInjector.Factory<RedemptionFragment> {}
}
