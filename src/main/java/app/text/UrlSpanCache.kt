package app.text

import android.text.style.URLSpan
import richtext.UrlHolder
import java.util.WeakHashMap

/**
 * A cache of [URLSpan]s keyed by [UrlHolder], so that the same span is reused instead of
 * creating a new one on every lookup.
 */
internal class UrlSpanCache {

    /**
     * Keys are held weakly, so an entry goes once its holder is otherwise unreachable.
     */
    private val spanCache = WeakHashMap<UrlHolder, URLSpan>()

    fun getUrlSpan(source: UrlHolder): URLSpan {
        return spanCache.getOrPut(source) {
            URLSpan(source.url)
        }
    }
}
