package com.teldatec.features.payment.giftcard.view.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.compose.GenericApiError
import app.impression.composeStringResource
import com.cysanex.base.R
import v2.Color2

/** Error bottom sheet compose wrapper. */
private class ValidateErrorSheetContent(
    private val message: String,
    private val fragment: ValidateGiftCardFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The message is shown as given under a fixed title. The OK button only dismisses the
        // sheet and does nothing if bottomSheet is null.
        GenericApiError(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(Color2.CarrefourColors.White),
            title = composeStringResource(R.string.label_sorry),
            subTitle = message,
            iconBackground = R.drawable.ic_api_error,
            primaryBtnTitle = composeStringResource(R.string.ok_dialog_button),
            primaryBtnClickEvent = { fragment.bottomSheet?.dismiss() }
        )
    }
}
