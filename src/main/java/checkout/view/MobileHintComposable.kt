/*
 * Shows the localized mobile number hint as a payment text field label.
 */
package checkout.view

import androidx.compose.runtime.Composable
import app.impression.localizedStringResource
import com.jalladex.carrefouruae.landeria.R

@Composable
fun MobileHintComposable() {
    paymentTextFieldLabel(localizedStringResource(R.string.mobile_number_hint))
}
