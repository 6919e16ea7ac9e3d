/*
 * Stores one receiver-less composable lambda that passes the base-module card CVV string to
 * paymentTextFieldLabel.
 */
package checkout.view

import androidx.compose.runtime.Composable
import app.impression.composeStringResource
import com.cysanex.base.R

// Label of the card CVV field.
internal object CheckoutPaymentMethodsSingletons {
  val cardCvvLabel: (@Composable () -> Unit) =
    @Composable fun  () {
      paymentTextFieldLabel(title =composeStringResource(id =R.string.card_cvv))
    }
}
