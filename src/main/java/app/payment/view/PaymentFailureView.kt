/*
 * Renders a payment-failure summary as one vertical column: a centred heading, a failure
 * animation, optional label-value rows for the error message, amount, reference number and current
 * time, an optional card-refund note, and a button that passes control back through onCtaClick.
 * Each row appears only when its value is non-empty. Every row after the reason row is preceded by
 * a divider. The time shown is read from the clock when composing, not taken from the error model.
 */
package app.payment.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.base.compose.ComposeLottieAnimation
import app.theme2.AppColors
import app.typography2.Typography
import com.cysanex.base.compose.ui.SubmitButton
import com.cysanex.base.feature.featuretoggle.lottiefiles.helper.LottieFilesHelperImp
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.payment.R
import com.teldatec.features.payment.data.model.PaymentErrorModel
import java.util.Date
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR

/**
 * Shows a label over its value. Setting highlight forces left-to-right text direction on the
 * value, so the value keeps that order even in a right-to-left layout.
 */
@Composable
private fun FailureItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    highlight: Boolean = false
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title, style = Typography.bodyRegular,
        )
        Text(
            text = value,
            style = Typography.dialogBody.copy(
                color = AppColors.valueTextColor,
                textDirection = if (highlight) TextDirection.Ltr else TextDirection.Unspecified
            ),
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

/**
 * Reads only errorModel, the shared animation config and the clock; its sole output is onCtaClick
 * from the bottom button.
 */
@Composable
fun PaymentFailureView(
    modifier: Modifier = Modifier,
    errorModel: PaymentErrorModel,
    onCtaClick: () -> Unit
) {

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 28.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.your_transaction_failed_error),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = Typography.inputHint.copy(
                fontSize = 20.sp
            )
        )

        // The config may be null, and then a null url reaches the animation.
        val paymentViewConfigData = LottieFilesHelperImp.getPaymentViewConfigData()
        ComposeLottieAnimation(
            modifier = Modifier,
            url = paymentViewConfigData?.processingFailed,
        )

        // The !! is covered by the isNullOrEmpty check just above; the amount and reference rows
        // use the same guard.
        if (!errorModel.errorMessage.isNullOrEmpty()) {
            FailureItem(
                title = stringResource(id = R.string.reason_for_failure),
                value = errorModel.errorMessage!!
            )
        }

        if (!errorModel.amount.isNullOrEmpty()) {
            // The reason row has no divider, so when the error message is empty the amount row's
            // divider sits directly under the animation.
            Divider(modifier = Modifier.padding(vertical = 10.dp))
            FailureItem(
                title = stringResource(id = LandeRiaR.string.amount_label),
                value = errorModel.amount!!
            )
        }

        if (!errorModel.referenceNumber.isNullOrEmpty()) {
            Divider(modifier = Modifier.padding(vertical = 10.dp))
            FailureItem(
                title = stringResource(id = R.string.reference_nulmber),
                value = errorModel.referenceNumber!!
            )
        }

        // hh gives a 12-hour hour and a adds the AM/PM marker. Date() is read on each
        // recomposition, so the shown time can change. The row is dropped if formatting yields
        // null or empty.
        val date = DateUtils.formatDateSafe(Date(), "dd MMM yyyy hh:mm a")

        if (!date.isNullOrEmpty()) {
            Divider(modifier = Modifier.padding(vertical = 10.dp))
            FailureItem(
                title = stringResource(id = R.string.date_time_of_trasaction),
                value = date,
                highlight = true
            )
        }

        if (errorModel.isCardPayment){
            Text(
                text = stringResource(id = R.string.payment_failure_card_refund_message),
                modifier = Modifier.padding(top = 32.dp)
            )
        }

        // The Box aligns the button to the start, matching the column's Start alignment rather
        // than the centred heading.
        Box(
            modifier = Modifier.padding(top = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            SubmitButton(text = stringResource(id = BaseR.string.try_another_method),
                backgroundColor = Color.i(),
                textColor = AppColors.color35,
                onClicked = onCtaClick)
        }
    }
}
