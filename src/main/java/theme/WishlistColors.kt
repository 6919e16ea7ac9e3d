package theme

import androidx.compose.ui.graphics.Color

/** The wishlist detail page's search bar hint and icon colours. */
val searchHintTextColor = Color(0xFF737373)

val searchIconColor = Color(0xFF0E5AA7)

/** The wishlist detail page's background (the page's colorF7F8F9 of the new journey). */
val wishlistBackgroundColor = Color(0xFFF7F8F9)

/** The wishlist welcome page's title (NewWishlistWelcomePage). */
val titleTextStyle: androidx.compose.ui.text.TextStyle get() = app.typography2.headlineMedium
