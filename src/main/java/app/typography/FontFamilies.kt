/*
 * Builds three font families, each mapping the Bold, Medium and Normal weights to font resources,
 * and keeps one shared selection. Callers switch that selection with the chainable select methods
 * and read it back through fontFamily. Because the selection lives in a singleton, a switch made
 * anywhere changes what every later reader of fontFamily gets.
 */
package app.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.cysanex.designsystem.R

object FontFamilies {

    private val montserratFamily = FontFamily(
        Font(R.font.montserrat_bold, FontWeight.Bold),
        Font(R.font.montserrat_medium, FontWeight.Medium),
        Font(R.font.montserrat_regular, FontWeight.Normal)
    )

    private val cairoFamily = FontFamily(
        Font(R.font.cairo_bold, FontWeight.Bold),
        Font(
            R.font.cairo_medium,
            FontWeight.Medium
        ),
        Font(R.font.cairo_regular, FontWeight.Normal)
    )

    private val teshrinarFamily = FontFamily(
        Font(R.font.teshrinar_lt_bold, FontWeight.Bold),
        Font(
            R.font.teshrin_ar_lt_medium,
            FontWeight.Medium
        ),
        Font(R.font.teshrin_ar_lt_regular, FontWeight.Normal)
    )

    /**
     * Starts as montserratFamily, so fontFamily returns it until a select method runs.
     */
    private var selectedFamily: FontFamily = montserratFamily

    fun selectMontserrat(): FontFamilies {
        selectedFamily = montserratFamily
        return this
    }

    fun selectCairo(): FontFamilies {
        selectedFamily = cairoFamily
        return this
    }

    val fontFamily: FontFamily
        get() = selectedFamily
}
