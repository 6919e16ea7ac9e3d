package app.theme2

import androidx.compose.runtime.Composable
import com.cysanex.base.R
import graphics.ColorFactory
import material.Colors
import material.TextFieldColors
import material.TextFieldDefaults
import material.lightColors

private val defaultColors: Colors =
    lightColors(
        primary = ColorFactory.fromInt(R.color.colorPrimary),
        primaryVariant = ColorFactory.fromInt(R.color.colorPrimary),
        secondary = ColorFactory.fromInt(R.color.primary_color),
        secondaryVariant = ColorFactory.fromInt(R.color.primary_color),
        error = ColorFactory.fromInt(R.color.red_btn_bg_color),
    )


@Composable
fun AppTextFieldColor(): TextFieldColors {
    // Focus uses blue0E5AA7 for the cursor, indicator and label alike, and every slot not listed
    // keeps the library default.
    return TextFieldDefaults.textFieldColors(
        backgroundColor = whiteFAFBFD,
        cursorColor = blue0E5AA7,
        focusedIndicatorColor = blue0E5AA7,
        unfocusedIndicatorColor = grayDCDCDC,
        focusedLabelColor = blue0E5AA7,
        unfocusedLabelColor = gray747474,
    )
}
