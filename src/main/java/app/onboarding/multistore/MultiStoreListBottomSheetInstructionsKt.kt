/*
 * Draws the heading of a store chooser: a title, a full-width divider under it, and a message line
 * with the store count inserted.
 */
package app.onboarding.multistore

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.impression.composeStringResource
import app.typography2.Typography
import com.jalladex.carrefouruae.fendemex.R
import java.util.Locale

@Composable
fun MultiStoreListBottomSheetInstructions(total: Int?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The title is indented 16 dp at the start only, with no other padding.
        Text(
            text = composeStringResource(id = R.string.choose_store),
            style = TextStyle(
                color = colorResource(id = R.color.color2C2C2C),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.resolveFontWeight()
            ),
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
        )
        // With no indent and no horizontal padding, the divider spans the full width, 8 dp below
        // the title.
        Divider(
            color = colorResource(id = R.color.no_store_line),
            thickness = 1.dp,
            startIndent = 0.dp,
            modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
        )
        // The format uses Locale.ENGLISH, and the count is passed as a string. A null total
        // becomes the text "null", because toString on a nullable Int returns that.
        // TextDirection.Content sets direction from the text's own characters, so mixed scripts
        // lay out by content.
        Text(
            text = String.format(
                Locale.ENGLISH,
                composeStringResource(id = R.string.found_store_msg),
                total.toString()
            ), modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = 0.dp
                ),
            style = TextStyle(
                color = colorResource(id = R.color.text_black_color),
                fontSize = 14.sp,
                fontFamily = Typography.resolveFontWeight(),
                textDirection = TextDirection.Content
            )
        )
    }
}
