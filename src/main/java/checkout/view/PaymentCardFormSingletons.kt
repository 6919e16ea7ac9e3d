/*
 * Holds composable lambdas for the payment card form's field labels and a CVV info icon. They live
 * as properties of an object, so each is created once and every caller gets the same lambda
 * instance rather than a new one per recomposition. Each label lambda resolves a string resource
 * and passes it to paymentTextFieldLabel.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.impression.composeStringResource
import com.cysanex.base.R
import com.teldatec.features.cart.R as CartR
import com.teldatec.features.payment.R as PaymentR

@Suppress("ComposableLambdaParameterNaming")
object PaymentCardFormSingletons {
    val cardNumberLabel: @Composable () -> Unit =
        {
            paymentTextFieldLabel(composeStringResource(R.string.card_number))
        }

    val monthYearLabel: @Composable () -> Unit =
        {
            paymentTextFieldLabel(
                composeStringResource(R.string.month_year),
            )
        }

    val cvvLabel: @Composable () -> Unit = {
        paymentTextFieldLabel(composeStringResource(R.string.card_cvv))
    }
    /**
     * The icon is drawn with an empty string as its content description.
     */
    val cvvInfoIcon: @Composable () -> Unit = {
        Image(painterResource(CartR.drawable.ic_cvv_info), "")
    }

    val nameOnCardLabel: @Composable () -> Unit = {
        paymentTextFieldLabel(composeStringResource(PaymentR.string.hint_name_on_card))
    }
}
