/*
 * Declares the Dagger Android injector for CartActivityV2, with its factory as the nested Builder.
 */
package app.cart5;

import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivityV2;

import dagger.android.AndroidInjector;

public interface CartActivityV2Subcomponent extends AndroidInjector<CartActivityV2> {

    interface Builder extends AndroidInjector.Factory<CartActivityV2> {
    }
}
