package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.typography.FontFamilies

/** The style of the product page's add/remove wishlist label: the app font, 12sp, medium. */
fun wishlistTextStyle(): TextStyle =
    TextStyle(fontFamily = FontFamilies.fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Medium)
