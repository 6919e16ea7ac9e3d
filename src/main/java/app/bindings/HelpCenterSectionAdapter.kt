/*
 * Lists help-center sections, each with a title and a nested list of its articles driven by a new
 * ArticleAdapter. A tap on an article goes up to the ArticleListener as the section title plus the
 * article. visibleSections starts as the constructor list, and setSections swaps it whole and
 * rebinds everything. A section with no articles keeps its position but gets 0×0 layout params and
 * is hidden.
 */
package app.bindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ListTitlesBinding
import app.helpcenter2.ArticleListener
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.data.model.helpcenter.Article
import com.jalladex.carrefouruae.data.model.helpcenter.Section
import com.jalladex.carrefouruae.feature.customercare.AirtleDetailRedirectActivity

class HelpCenterSectionAdapter(
    private val context: Context,
    private val sectionList: List<Section>,
    private val listener: ArticleListener
) : RecyclerView.Adapter<HelpCenterSectionAdapter.SectionViewHolder>() {

    /**
     * getItemCount and binding read this field, not sectionList, so setSections changes what is
     * shown.
     */
    private var visibleSections: List<Section> = sectionList
    override fun getItemCount(): Int {
        return visibleSections.size
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bindSection(context, visibleSections[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding =
            DataBindingUtil.inflate<ListTitlesBinding>(
                inflater,
                R.layout.item_customer_care_article,
                parent,
                false
            )
        return SectionViewHolder(binding)
    }

    fun setSections(sectionList: List<Section>) {
        visibleSections = sectionList
        notifyDataSetChanged()
    }

    inner class SectionViewHolder(private val binding: ListTitlesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured when the holder is created, before bindSection can apply the 0×0 params, so a
         * recycled row can get its original size back.
         */
        private val defaultLayoutParams: ViewGroup.LayoutParams? = binding.root.layoutParams

        /**
         * Launches the redirect screen only when both url and title are non-null; if either is
         * null it returns without doing anything.
         */
        private fun openRedirect(tileData: Section, context: Context, view: View) {
            val redirectUrl = tileData.redirectUrl ?: return
            val redirectTitle = tileData.redirectTitle ?: return
            AirtleDetailRedirectActivity.launch(context, redirectUrl, redirectTitle)
        }

        fun bindSection(context: Context, tileData: Section) {

            if (tileData.articles.size > 0) {
                // Restores the captured params, because this holder may last have shown an empty
                // section and still carry the 0×0 params set in the else branch.
                defaultLayoutParams?.let { itemView.rootView.layoutParams = it }
                itemView.rootView.visibility = View.VISIBLE
                binding.titleText.text = tileData.title
                // A new nested adapter is built on every bind, tied to this section's articles and
                // title.
                binding.recyclerList.adapter =
                    ArticleAdapter(context, tileData.articles, object : ArticleClickListener {
                        override fun onArticleClick(article: Article) {
                            // If the section title is null, the article tap is dropped.
                            tileData.title?.let { listener.onArticleSelected(it, article) }
                        }
                    })
                binding.redirectText.setGone()
                binding.redirectText.setOnClickListener {
                    openRedirect(tileData, context, it)
                }
            } else {
                // An empty section is not removed from the list. It is shrunk to zero size and set
                // gone, so it leaves no visible gap.
                itemView.rootView.layoutParams = ViewGroup.LayoutParams(0, 0)
                itemView.rootView.setGone()
            }
        }

    }

}
