/*
 * Shows one row per Article title and forwards a tap on a row to the ArticleClickListener given at
 * construction. Rows are inflated through data binding. The holder is an inner class so it can
 * read the outer adapter's private listener when a row is clicked.
 */
package app.bindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.QuestionBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.helpcenter.Article

class ArticleAdapter(
    private val context: Context,
    private val articles: List<Article>,
    private val listener: ArticleClickListener
) :
    RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {

    override fun getItemCount(): Int {
        return articles.size
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bindArticle(context, articles[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<QuestionBinding>(
            inflater,
            R.layout.item_article_question,
            parent,
            false
        )
        return ArticleViewHolder(binding)
    }

    /**
     * Inner so bindArticle can pass this@ArticleAdapter and reach its listener.
     */
    inner class ArticleViewHolder(private val binding: QuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun openArticle(adapter: ArticleAdapter, article: Article, view: View) {
            adapter.listener.onArticleClick(article)
        }

        fun bindArticle(context: Context, article: Article) {
            binding.questionText.text = article.title
            // The click listener is replaced on every bind, so a recycled row reports the article
            // it currently shows, not the one it showed before.
            itemView.setOnClickListener { view ->
                openArticle(this@ArticleAdapter, article, view)
            }
        }

    }

}
