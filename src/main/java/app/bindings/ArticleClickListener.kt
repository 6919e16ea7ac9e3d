/*
 * Callback that an ArticleAdapter row calls with the tapped Article.
 */
package app.bindings

import com.jalladex.carrefouruae.data.model.helpcenter.Article

interface ArticleClickListener {
    fun onArticleClick(article: Article)
}
