/*
 * Declares the Dagger Android injector for CartActivity, with its factory as the nested Builder.
 */
package app.cart5;

import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity;

import dagger.android.AndroidInjector;

public interface CartActivitySubcomponent extends AndroidInjector<CartActivity> {

    interface Builder extends AndroidInjector.Factory<CartActivity> {
    }
}
