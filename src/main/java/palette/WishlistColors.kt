package palette

import androidx.compose.ui.graphics.Color

/** The colour of the product page's add/remove wishlist label (the primary blue of the links). */
fun wishlistTextColor(): Color = PrimaryBlue
