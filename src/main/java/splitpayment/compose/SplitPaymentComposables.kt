/*
 * Holds reusable composable lambdas for a payment screen: a back arrow, a small progress spinner,
 * a processing-payment message and top-bar content. They are stored as properties instead of
 * functions, so callers can pass them straight into slots such as an icon or actions parameter, or
 * invoke them directly. topBarContent nests progressContent inside an IconButton, which puts the
 * spinner where a top-bar action would normally sit. The arrow and the spinner share
 * AppColors.color32, so changing that color changes both.
 */
package splitpayment.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import com.teldatec.features.payment.R
import app.impression.composeStringResource

object SplitPaymentComposables {

    val backIconContent: @Composable() (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "backIcon",
            tint = AppColors.color32
        )
    }

    /**
     * Top and start alignment pin the single spinner to the top start of the Column.
     */
    val progressContent: @Composable() (() -> Unit) = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(15.dp),
                color = AppColors.color32,
                strokeWidth = 1.dp
            )
        }
    }

    /**
     * The string is resolved through composeStringResource at composition, so it follows the app's
     * current string resources.
     */
    val processingPaymentContent: @Composable() (() -> Unit) = {
        Text(
            text = composeStringResource(R.string.processing_your_payment),
            fontSize = 16.sp
        )
    }
    /**
     * The RowScope receiver matches the type of Row-based slots such as a top bar's actions. The
     * IconButton's onClick is empty, so tapping it has no effect.
     */
    val topBarContent: @Composable() (RowScope.() -> Unit) = {
        IconButton(onClick = {
        }) {
            progressContent.invoke()
        }
    }
}
