package textstyles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.typography2.bodyRegular

/** Body text in the secondary (grey) text colour, as the wishlist dialogs' descriptions use it. */
val secondaryTextStyle: TextStyle = bodyRegular.copy(color = Color(0xFF737373))
