package colors

import androidx.compose.ui.graphics.Color

/** Text colour token of the payment methods caption: the secondary text grey of [AppColor.textSecondary]. */
val t13: Color = Color(0xFF757575)
