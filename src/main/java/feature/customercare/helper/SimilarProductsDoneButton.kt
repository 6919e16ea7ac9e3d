/*
 * Holds the content of a done button for the similar products screen as a reusable composable
 * lambda with a RowScope receiver, so it can be passed wherever a Row-scoped slot, such as a
 * button body, is expected. It shows the localized done label in white, bold, centered 14sp text.
 */
package feature.customercare.helper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.impression.composeStringResource
import app.theme2.AppFonts

object SimilarProductsDoneButton {

    val doneButtonContent: @Composable RowScope.() -> Unit = {
        val label = composeStringResource(
            com.jalladex.carrefouruae.R.string.oos_similar_products_done
        )
        Text(
            text = label,
            color = colorResource(com.cysanex.base.R.color.white),
            fontSize = 14.sp,
            fontFamily = AppFonts.getGoogleSansStyle(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
