/*
 * Loads one help-center article detail through the activity-scoped HelpCenterViewModel and shows
 * it as a vertical section list plus a horizontal row of tag filters. initiView injects the
 * factory, subscribes to the detail result, reads the id and type arguments and starts the load;
 * the observer then builds both adapters. selectedTags is shared by the tag adapter and
 * onIndexesChanged, which turns the selected positions back into tag strings to filter the stored
 * sections. Tapping an article opens ArticleDetailActivity with that article's id.
 */
package app.helpcenter

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.AccordionAdapter
import app.bindings.HelpCenterSectionAdapter
import app.bindings.TopicTileAdapter.TopicKeys
import app.databinding3.DualRecyclerBinding
import app.helpcenter.viewmodel.HelpCenterViewModel
import app.helpcenter.viewmodel.HelpCenterViewModelFactory
import app.helpcenter2.ArticleListener
import app.helpcenter2.IndexesListener
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.data.model.helpcenter.Article
import com.jalladex.carrefouruae.data.model.helpcenter.HelpCenterDetailInfo
import com.jalladex.carrefouruae.data.model.helpcenter.Section
import com.jalladex.carrefouruae.feature.customercare.ArticleDetailActivity
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import javax.inject.Inject

/**
 * Shows an article's sections in sectionList and a horizontal row of tag filters in tagList. Tag
 * index 0 is always the "all" entry, which disables filtering.
 */
class HelpCenterArticleFragment : BaseLoadingBindingFragment<DualRecyclerBinding>(), IndexesListener,
    ArticleListener {

    /**
     * Set by injection in initiView; the lazy viewModel reads it, so viewModel must not be touched
     * before injection or the lateinit access throws.
     */
    @Inject
    lateinit var factory: HelpCenterViewModelFactory
    private var activityListener: BaseActivity? = null
    private var sectionAdapter: HelpCenterSectionAdapter? = null
    private var articleId: Int? = null
    private var articleType: String? = null
    /**
     * Keeps the unfiltered sections from the latest result, so every filter change starts from the
     * full set; while it is null, onIndexesChanged does nothing.
     */
    private var sections: List<Section>? = null
    /**
     * Holds every distinct tag text offered as a filter, with "all" at index 0; the tag adapter
     * gets this same list and onIndexesChanged indexes into it, so their positions must line up.
     */
    private val selectedTags = arrayListOf<String>()

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance; the
     * first access outside an attached activity throws.
     */
    private val viewModel by lazy { (activity?.let { ViewModelProvider(it, factory).get(HelpCenterViewModel::class.java) }
        ?: throw Exception("Invalid Activity")) }
    companion object {
        fun newInstance(id: String, type: String): HelpCenterArticleFragment {
            val fragment = HelpCenterArticleFragment()
            val bundle = Bundle()
            // toInt throws NumberFormatException for a non-numeric id; the Int is turned back into
            // a String when initiView calls loadDetail.
            bundle.putInt(TopicKeys.idKey, id.toInt())
            bundle.putString(TopicKeys.typeKey, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun observeArticleDetail() {
        // Bound to this fragment's lifecycle, so results are delivered only while it is active.
        this.viewModel.getDetailResult().observe(this, Observer { onArticleDetailLoaded(it) })
    }

    /**
     * A null result is ignored, and data that is not HelpCenterDetailInfo stops after the loading
     * indicator is hidden; every valid result rebuilds both adapters.
     */
    private fun onArticleDetailLoaded(result: DataWrapper<*>?) {
        result?.let { wrapper ->
            activityListener?.hideLoading()
            wrapper.data as? HelpCenterDetailInfo ?: return

            context?.let { ctx ->
                (result.data as? HelpCenterDetailInfo)?.title?.let { viewModel.setSectionTitle(it) }
                sections = (result.data as HelpCenterDetailInfo).sections
                sectionAdapter = HelpCenterSectionAdapter(
                    ctx,
                    (result.data as HelpCenterDetailInfo).sections,
                    this
                )
                binding.sectionList.layoutManager = LinearLayoutManager(ctx)
                binding.sectionList.adapter = sectionAdapter

                // Keeps exactly one "all" entry at index 0 when several results arrive.
                if (!selectedTags.contains(getString(R.string.all))) {
                    selectedTags.add(0, getString(R.string.all))
                }

                (result.data as? HelpCenterDetailInfo)?.sections?.forEach { section ->
                    section.articles.forEach { article ->
                        article.tags.forEach { tag ->
                            if (!tag.text.isNullOrEmpty() && !selectedTags.contains(tag.text)) {
                                // Tags are added in first-seen order, with empty texts and repeats
                                // skipped; sections tagged [A,B] and [B,C] give [all, A, B, C].
                                selectedTags.add(tag.text)
                            }
                        }
                    }
                }


                val accordionAdapter = AccordionAdapter(ctx, selectedTags, this)
                binding.tagList.layoutManager =
                    LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                binding.tagList.adapter = accordionAdapter

                activityListener?.hideLoading()
            }
        }
    }

    override fun getLayout() = R.layout.fragment_customer_care_article

    override fun initiView() {
        // Must run first, because observeArticleDetail reaches the lazy viewModel and through it
        // the lateinit factory.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)

        activityListener = activity as BaseActivity
        observeArticleDetail()
        articleId = arguments?.getInt(TopicKeys.idKey)
        articleType = arguments?.getString(TopicKeys.typeKey)
        arguments?.getString(TopicKeys.titleKey)?.let { viewModel.setSectionTitle(it) }
        activityListener?.showLoading()
        // Starts the load only when both the type and the id are present in the arguments.
        articleType?.let { type -> articleId?.let { viewModel.loadDetail(type, it.toString()) } }

    }

    override fun onIndexesChanged(indices: ArrayList<Int>) {

        sections?.also { sectionsList ->

            // Index 0 is the "all" tag, so every section is shown
            if (indices.isEmpty() || indices.contains(0)) {
                sectionAdapter?.setSections(sectionsList)
            } else {
                // Example: with tags [all, A, B] and indices [1, 2], section "S" holding a1(A) and
                // a2(A,B) gives S[a1, a2] on the A pass; the B pass collects [a2], finds S by
                // title and merges it back to [a1, a2].
                var filteredSections = arrayListOf<Section>()

                indices.forEach { i ->
                    sectionsList.forEach { section ->
                        val articleList = arrayListOf<Article>()
                        section.articles.forEach { article ->
                            if (article.tags.any { tag -> !tag.text.isNullOrEmpty() && tag.text == selectedTags[i] }) {
                                articleList.add(article)
                            }
                        }

                        if (articleList.isNotEmpty()) {
                            val sameTitleSections = arrayListOf<Section>()
                            filteredSections.forEach { filteredSection ->
                                if (filteredSection.title.orEmpty() == section.title.orEmpty()) {
                                    sameTitleSections.add(filteredSection)
                                }
                            }

                            // Merge into the already filtered section, dropping duplicate articles
                            if (sameTitleSections.isNotEmpty()) {
                                var articles = sameTitleSections[0].articles
                                articles.addAll(articleList)
                                // distinctBy keeps the first article per id, so the order follows
                                // the earliest tag pass.
                                sameTitleSections[0].articles = ArrayList(articles.distinctBy { it.id })
                            } else {
                                // A copy with its own article list, so later merges never change
                                // the stored sections that the next filter change reads.
                                filteredSections.add(section.copy(articles = articleList))
                            }
                        }

                    }
                }

                sectionAdapter?.setSections(filteredSections)
            }
        }
    }

    override fun onArticleSelected(title: String, item: Article) {
        context?.let {
            // Only the article id is passed on; the title parameter is not used.
            ArticleDetailActivity.launch(it, item.id)
        }
    }
}
