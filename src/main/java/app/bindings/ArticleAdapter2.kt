/*
 * Shows help-center Article items as data-bound rows and reports taps on a row's content area to
 * the OnArticleClickListener given at construction. When a new list is submitted, ListAdapter
 * diffs it off the main thread through ArticleDiffCallback. Both callbacks compare whole articles
 * by equality, so an article whose fields change is treated as one item removed and another
 * inserted, not as an in-place update.
 */
package app.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.HelpArticleBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.helpcenter.Article

class ArticleAdapter2(private val clickListener: OnArticleClickListener) :
    ListAdapter<Article, ArticleAdapter2.ArticleViewHolder>(ArticleDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val binding: HelpArticleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_help_center_article,
            parent,
            false
        )
        return ArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = getItem(position)
        holder.bind(article)
    }

    inner class ArticleViewHolder(private val binding: HelpArticleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(article: Article) {
            binding.article = article
            // The lambda captures the article bound at this moment, and each rebind of a recycled
            // holder replaces the listener. A tap therefore always reports the row's current
            // article.
            binding.contentLayout.setOnClickListener {
                clickListener.onArticleClick(article)
            }
        }
    }

    class ArticleDiffCallback : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean = oldItem == newItem
    }

  interface OnArticleClickListener {
    fun onArticleClick(article: Article)
  }
}
