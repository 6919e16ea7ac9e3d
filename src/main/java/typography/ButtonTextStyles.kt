package typography

import androidx.compose.ui.text.TextStyle
import app.typography2.Typography

/** The text of the Compose buttons: the design system's button style. */
val buttonTextStyle: TextStyle get() = Typography.buttonText

val composeButtonTextStyle: TextStyle get() = Typography.buttonText
