/*
 * Callback for a tapped help-center article, passing its option code.
 */
package app.helpcenter2

import com.jalladex.carrefouruae.data.model.helpcenter.Article

interface ArticleListener {
    fun onArticleSelected(optionCode: String, article: Article)
}
