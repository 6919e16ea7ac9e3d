/*
 * Injects members into a PdpExpandedFragment; Builder is the AndroidInjector.Factory that creates
 * this injector.
 */
package app.di12;

import product.pdp.expanded.PdpExpandedFragment;

import dagger.android.AndroidInjector;

public interface SubcomponentBinder7 extends AndroidInjector<PdpExpandedFragment> {

    interface Builder extends AndroidInjector.Factory<PdpExpandedFragment> {}
}
