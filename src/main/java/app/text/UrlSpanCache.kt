package app.text

import android.text.style.URLSpan
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation
import java.util.WeakHashMap

/**
 * A cache of [URLSpan]s keyed by [UrlAnnotation], so that the same span is reused instead of
 * creating a new one on every lookup.
 */
@OptIn(ExperimentalTextApi::class)
internal class UrlSpanCache {

    /**
     * Keys are held weakly, so an entry goes once its holder is otherwise unreachable.
     */
    private val spanCache = WeakHashMap<UrlAnnotation, URLSpan>()

    fun getUrlSpan(source: UrlAnnotation): URLSpan {
        return spanCache.getOrPut(source) {
            URLSpan(source.url)
        }
    }
}
