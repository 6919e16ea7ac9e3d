package colors

import androidx.compose.ui.graphics.Color
import palette.PrimaryBlue

/** The colours of the pick-up / dine-in option sheet. */
val PrimaryColor = PrimaryBlue

val CancelButtonColor = Color(0xFFDCDCDC)

val RowContentColor = Color(0xFF252525)

val UnselectedBorderColor = Color(0xFFDCDCDC)

val UnselectedRowColor = Color.White
