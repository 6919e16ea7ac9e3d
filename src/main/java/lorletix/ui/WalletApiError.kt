/*
 * Shows the wallet screen's API error by passing a fixed title, icon, message and button text from
 * resources to GenericApiError, together with a padded, tinted background. The caller's onRetry is
 * forwarded as the button's click handler.
 */
package lorletix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import com.teldatec.features.payment.R
import app.base.compose.GenericApiError

@Composable
fun WalletApiError(modifier: Modifier = Modifier, onRetry: (() -> Unit)? = null) {
    // The caller's modifier comes first, with padding and background appended to it. Because
    // padding precedes background, the 16dp top gap stays unpainted and the tint covers only the
    // area below it.
    GenericApiError(
        modifier = modifier
            .padding(top = 16.dp)
            .background(colorResource(com.cysanex.base.R.color.colorF7F8F9)),
        title = composeStringResource(com.cysanex.base.R.string.label_sorry),
        iconRes = com.cysanex.base.R.drawable.ic_api_error,
        message = composeStringResource(R.string.wallets_api_error),
        buttonText = composeStringResource(com.cysanex.base.R.string.try_again_cta),
        onButtonClick = onRetry
    )
}
