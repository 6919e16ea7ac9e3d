/*
 * Extends the app component with injection methods for the card view and the payment option
 * fragment.
 */
package app.injection

import com.jalladex.carrefour.instore.ui.fragment.payment.SelectPaymentOptionFragment
import injection.AppComponent
import app.instore.view.NewCardView

interface PaymentInjector : AppComponent {

    fun injectDependencies(cardView: NewCardView)
    fun injectSelectPaymentOption(selectPaymentOptionFragment: SelectPaymentOptionFragment)

}
