/*
 * Holds a composable lambda that renders a Text using the enter_24_digit_gift_card_number string
 * resource.
 */
package giftcard

import androidx.compose.runtime.Composable
import app.impression.composeStringResource
import com.teldatec.features.payment.R
import androidx.compose.material.Text

object GiftCardComposables {
    val content = @Composable {
        Text(composeStringResource(id = R.string.enter_24_digit_gift_card_number))
    }
}
