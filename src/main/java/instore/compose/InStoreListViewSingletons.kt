/*
 * Holds ready-made composable lambdas for a lazy list and a row, each stored once as a value so
 * callers pass the same instance every time. Two lambdas draw 20 sp black section headings from
 * string resources, three add 16 dp vertical gaps, and one draws a 14 sp label. None of them keep
 * state.
 */
package instore.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.impression.composeStringResource
import app.typography2.resolveFontFamily
import com.jalladex.carrefour.instore.style.R

/**
 * Composable lambdas shared by the in-store list view: section headers, spacers and the button label.
 */
object InStoreListViewSingletons {
    /**
     * Heading built from scng_nearest. The 28 sp line height over a 20 sp font leaves 8 sp beyond
     * the font size.
     */
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        val text = composeStringResource(R.string.scng_nearest)
        val color = Color.Black
        val fontSize = 20.sp
        val fontWeight = FontWeight.j()
        val fontFamily = resolveFontFamily()
        val textAlign = TextAlign.f()
        val lineHeight = 28.sp
        Text(
            text,
            color = color,
            fontSize = fontSize,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            textAlign = textAlign,
            lineHeight = lineHeight
        )
    }
    /**
     * The LazyItemScope receiver means this can only run as item content of a lazy list.
     */
    val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
    /**
     * Draws the same 16 dp gap as lambda_2.
     */
    val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
    /**
     * Second heading, from scng_others, styled exactly like lambda_1 so the two section headings
     * match.
     */
    val lambda_4: @Composable LazyItemScope.() -> Unit = {
        val text = composeStringResource(R.string.scng_others)
        val color = Color.Black
        val fontSize = 20.sp
        val fontWeight = FontWeight.j()
        val fontFamily = resolveFontFamily()
        val textAlign = TextAlign.f()
        val lineHeight = 28.sp
        Text(
            text,
            color = color,
            fontSize = fontSize,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            textAlign = textAlign,
            lineHeight = lineHeight
        )
    }
    val lambda_5: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
    /**
     * The RowScope receiver means this runs as a row's content. Unlike the headings, it sets no
     * line height, so the text keeps the default.
     */
    val lambda_6: @Composable RowScope.() -> Unit = {
        val text = composeStringResource(R.string.shop_on_app)
        val color = Color.i()
        val fontSize = 14.sp
        val fontWeight = FontWeight.j()
        val fontFamily = resolveFontFamily()
        val textAlign = TextAlign.a()
        Text(
            text,
            color = color,
            fontSize = fontSize,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            textAlign = textAlign
        )
    }
}
