/*
 * Shows a generic API error with the given message; its OK button closes the fragment's bottom
 * sheet, if one is set.
 */
package com.teldatec.features.payment.giftcard.view.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.base.compose.GenericApiError
import app.impression.composeStringResource
import com.cysanex.base.R

/** Error bottom sheet compose wrapper. */
internal class RedeemErrorSheetContent(
    private val message: String,
    private val fragment: RedeemGiftCardFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Padding precedes background, so the 16dp top gap stays unpainted and only the area below
        // it turns white; title and button text come from string resources.
        GenericApiError(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(Color.White),
            title = composeStringResource(R.string.label_sorry),
            message = message,
            iconRes = R.drawable.ic_api_error,
            buttonText = composeStringResource(R.string.ok_dialog_button),
            onButtonClick = { fragment.bottomSheet?.dismiss() }
        )
    }
}
