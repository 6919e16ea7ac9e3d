/*
 * Supplies Material colour settings for Compose: a light Colors built from colour resources, and
 * text field colours.
 */
package app.theme2

import androidx.compose.runtime.Composable
import com.cysanex.base.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.material.Colors
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.lightColors

private val defaultColors: Colors
    /**
     * A composable getter, so colorResource resolves the resources against the current
     * configuration each time it is read during composition.
     */
    @Composable get() =
    lightColors(
        primary = colorResource(R.color.colorPrimary),
        primaryVariant = colorResource(R.color.colorPrimary),
        secondary = colorResource(R.color.primary_color),
        secondaryVariant = colorResource(R.color.primary_color),
        error = colorResource(R.color.red_btn_bg_color),
    )


@Composable
fun AppTextFieldColor(): TextFieldColors {
    // Colours not passed here keep the TextFieldDefaults defaults; focused states use blue0E5AA7
    // and unfocused ones use grey.
    return TextFieldDefaults.textFieldColors(
        backgroundColor = whiteFAFBFD,
        cursorColor = blue0E5AA7,
        focusedIndicatorColor = blue0E5AA7,
        unfocusedIndicatorColor = grayDCDCDC,
        focusedLabelColor = blue0E5AA7,
        unfocusedLabelColor = gray747474,
    )
}
