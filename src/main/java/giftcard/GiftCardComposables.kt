package giftcard

import androidx.compose.runtime.Composable
import app.impression.composeStringResource
import com.teldatec.features.payment.R
import u1.b

object GiftCardComposables {
    /**
     * This is a composable lambda and runs only when invoked inside a composition.
     */
    val content = @Composable {
        b(composeStringResource(id = R.string.enter_24_digit_gift_card_number))
    }
}
