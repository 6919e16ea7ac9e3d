/*
 * Draws one row of the wallet transaction list from a nullable TransactionItem. The row has a
 * direction arrow, a middle column with the title, order reference and description, and a right
 * column with the signed amount, date and wallet direction label. One flag, isAddMoney, is
 * computed from the transaction type and picks the arrow icon, the sign, the amount colour and the
 * closing label, so all four always agree. Optional fields are drawn only when non-null, while the
 * amount and the direction label are always drawn, even for a null item.
 */
package lorletix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.theme2.AppColors.color1
import app.theme2.AppColors.color34
import app.theme2.AppColors.color86
import app.typography2.bodyRegular
import app.typography2.captionSmall
import app.wallet.TransactionItem
import app.wallet.TxnTypeValue
import com.cysanex.base.utils.CurrencyFormatter
import com.teldatec.features.payment.R
import java.util.Locale

@Composable
internal fun TransactionView(item: TransactionItem?) {

    // Credit transactions are shown as money added to the wallet
    val txnType = item?.txnType?.uppercase(Locale.ROOT)
    // Any type that does not match the credit value takes the debit branch everywhere below: down
    // arrow, minus sign, debit colour and the from-wallet label.
    val isAddMoney = txnType == TxnTypeValue.CreditTxnType.value

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding()
    ) {

        Image(
            painter = painterResource(
                id =
                    if (isAddMoney)
                        com.cysanex.base.R.drawable.ic_arrow_up1
                    else
                        com.cysanex.base.R.drawable.ic_arrow_down1
            ),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )

        // weight(1F) gives this column the space left over after the icon and the right column are
        // measured. Long titles therefore wrap here and the amount stays at the right edge.
        Column(
            Modifier
                .padding(horizontal = 4.dp)
                .weight(1F)
        ) {
            // The title and order lines carry a 6dp bottom gap, and the description carries none,
            // so the column ends flush.
            item?.title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(bottom = 6.dp),
                    style = bodyRegular
                )
            }
            // The order id is inserted into the label_order_ref format string rather than shown on
            // its own.
            item?.orderId?.let {
                Text(
                    text = composeFormattedStringResource(R.string.label_order_ref, it),
                    modifier = Modifier.padding(bottom = 6.dp),
                    style = captionSmall,
                    color = color1
                )
            }
            item?.description?.let {
                Text(
                    text = it,
                    style = captionSmall,
                    color = color1
                )
            }
        }
        Column(
            horizontalAlignment = Alignment.End
        ) {
            // The sign depends only on the transaction type, not on the numeric value, and is
            // prepended as plain text to the formatted amount.
            val sign = if (isAddMoney) "+" else "-"
            Text(
                text = sign + CurrencyFormatter.formatPriceWithOptions(
                    LocalContext.current,
                    item?.amount?.toDoubleOrNull(),
                    item?.currency
                ),
                modifier = Modifier.padding(bottom = 6.dp),
                style = bodyRegular,
                color = if (isAddMoney) color86 else color34
            )
            // The date string is shown exactly as stored on the item, without any formatting here.
            item?.txnDate?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(bottom = 6.dp),
                    style = captionSmall,
                    color = color1
                )
            }
            Text(
                text =
                    if (isAddMoney)
                        composeStringResource(com.jalladex.carrefouruae.landeria.R.string.label_to_wallet)
                    else
                        composeStringResource(com.jalladex.carrefouruae.landeria.R.string.label_from_wallet),
                style = captionSmall,
                color = color1
            )
        }
    }
}
