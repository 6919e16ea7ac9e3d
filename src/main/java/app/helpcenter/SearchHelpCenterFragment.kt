/*
 * Shows help-center search results for the term passed in the arguments. When the search returns
 * no matches, it loads the help-center home page instead and shows its top articles under a
 * no-result hint. The search view model is injected directly, while the home-page view model is
 * shared with the activity through the factory. Both observers are tied to the view lifecycle.
 */
package app.helpcenter

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.data.model.helpcenter.Article
import com.jalladex.carrefouruae.data.model.helpcenter.HelpCenterHomePage
import com.jalladex.carrefouruae.data.model.helpcenter.SearchResults
import com.jalladex.carrefouruae.data.model.helpcenter.TopArticles
import com.jalladex.carrefouruae.feature.customercare.ArticleDetailActivity
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AndroidUtils
import app.bindings.ArticleAdapter2
import app.bindings.SearchResultAdapter
import app.helpcenter.viewmodel.HelpCenterSearchViewModel
import app.helpcenter.viewmodel.HelpCenterViewModel
import app.helpcenter.viewmodel.HelpCenterViewModelFactory
import app.databinding3.HelpCenterSearchBinding
import javax.inject.Inject

class SearchHelpCenterFragment : BaseLoadingBindingFragment<HelpCenterSearchBinding>() {

    @Inject
    lateinit var searchViewModel: HelpCenterSearchViewModel

    @Inject
    lateinit var factory: HelpCenterViewModelFactory

    /**
     * Read once from the "search_term" argument. When it is null, neither the first search nor a
     * retry is issued.
     */
    private var searchTerm: String? = null
    private var baseActivity: BaseActivity? = null
    private var articleAdapter: ArticleAdapter2? = null

    /**
     * Scoped to the activity, so the home-page data and state are shared with other help-center
     * fragments built from the same factory.
     */
    private val viewModel: HelpCenterViewModel by lazy {
        val activity = activity ?: throw Exception("Invalid Activity")
        ViewModelProvider(activity, factory).get(HelpCenterViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_search_help_center
    }

    override fun initiView() {
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        baseActivity = activity as BaseActivity
        searchTerm = arguments?.getString("search_term")
        initSearch()
    }

    private fun initSearch() {
        // The hint and header stay hidden until an empty search result switches the screen to the
        // top-articles fallback.
        binding.hintText.setGone()
        binding.headerLayout.root.setGone()
        searchViewModel.getSearchResults().observe(viewLifecycleOwner) {
            baseActivity?.hideLoading()
            val searchResult: SearchResults? = it?.data
            // A missing wrapper or missing data shows the error view. Its retry repeats the same
            // search, and the new result comes back to this observer.
            if (null == it || null == searchResult) {
                baseActivity?.hideLoading()
                baseActivity?.showErrorView { _ ->
                    baseActivity?.showLoading()
                    searchTerm?.let { it1 -> searchViewModel.search(it1) }
                }
            } else {
                // An empty result list is a success with no matches. It falls back to the home
                // page rather than showing an empty list.
                if (searchResult.results.isEmpty()) {
                    observeHelpCenterHome()
                } else {
                    binding.suggestionsList.layoutManager = LinearLayoutManager(context)
                    binding.suggestionsList.adapter = context?.let { context ->
                        SearchResultAdapter(
                            context,
                            searchResult.results
                        )
                    }
                    // Passes the results to the layout binding as well as to the list adapter.
                    binding.setSearchResults(searchResult)
                }
            }
        }
        baseActivity?.showLoading()
        searchTerm?.let { searchViewModel.search(it) }
    }

    /**
     * Loading is shown before the request. If the home page arrives without data, the loader is
     * hidden and nothing else changes, so the hint and header stay hidden.
     */
    private fun observeHelpCenterHome() {
        baseActivity?.showLoading()
        viewModel.getHomeResult().observe(viewLifecycleOwner) {
            baseActivity?.hideLoading()
            val result: HelpCenterHomePage = it?.data
                ?: return@observe
            result.topArticles?.let { articles -> showTopArticles(articles) }
        }
        viewModel.loadHomePage()
    }

    private fun showTopArticles(topArticles: TopArticles) {
        binding.hintText.setVisible()
        // The no-result message has the search term put into it and is converted to styled text
        // before display.
        binding.hintText.text = AndroidUtils.toSpanned(
            searchTerm?.let { term ->
                context?.getString(R.string.helpcenter_no_search_result_found)?.let {
                    String.format(
                        it, term
                    )
                }
            })
        binding.headerLayout.root.setVisible()
        binding.headerLayout.rowContainer.setVisible()
        binding.headerLayout.titleText.text = topArticles.title
        // The view-all link is hidden here, so this screen shows only the four-article preview
        // with no way to open the full list.
        binding.headerLayout.viewAllText.setGone()
        articleAdapter = ArticleAdapter2(object : ArticleAdapter2.OnArticleClickListener {
            override fun onArticleClick(article: Article) {
                context?.let { ArticleDetailActivity.launch(it, article.id) }
            }
        })
        binding.headerLayout.articlesRecycler.apply {
            val mLayoutManager = LinearLayoutManager(this.context)
            layoutManager = mLayoutManager
            adapter = articleAdapter
        }
        // At most four articles are shown. For example, six top articles give a preview of the
        // first four.
        articleAdapter?.submitList(topArticles.articles.take(4))
    }
}
