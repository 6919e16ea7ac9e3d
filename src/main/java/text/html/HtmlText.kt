package text.html

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows [html] in the text view as rendered HTML (legacy mode: paragraphs, links, bold...). */
fun TextView.setHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
