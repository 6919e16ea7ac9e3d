/*
 * Injects members into a TransferPointsFragment; Builder is the AndroidInjector.Factory that
 * creates this injector.
 */
package app.di12;

import rewards.ui.TransferPointsFragment;

import dagger.android.AndroidInjector;

public interface SubcomponentBinder6 extends AndroidInjector<TransferPointsFragment> {

    interface Builder extends AndroidInjector.Factory<TransferPointsFragment> {}
}
