package searchstyle

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Lays the search bar's query text out from the start edge of the locale's reading direction. */
fun setSearchTextStyle(textView: TextView?, isRtl: Boolean) {
    textView ?: return
    textView.textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
    textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
}

/** Gives the toolbar logo the locale's layout direction. */
fun setLogoStyle(logo: ImageView?, isRtl: Boolean) {
    logo?.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
}
