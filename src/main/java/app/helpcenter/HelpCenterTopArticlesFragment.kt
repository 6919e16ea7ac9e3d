/*
 * Shows the help center's top articles in a list and opens an article's detail screen when one is
 * tapped. `initiView` first injects dependencies, then `setupArticleList` builds the adapter and
 * list, then starts observing. Articles come from a view model that the hosting activity also
 * holds. Each non-null `TopArticles` value replaces the adapter's list with its articles.
 */
package app.helpcenter

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.ArticleAdapter2
import app.databinding3.DividerRecyclerBinding
import app.helpcenter.viewmodel.HelpCenterViewModel
import app.helpcenter.viewmodel.HelpCenterViewModelFactory
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.data.model.helpcenter.Article
import com.jalladex.carrefouruae.data.model.helpcenter.TopArticles
import com.jalladex.carrefouruae.feature.customercare.ArticleDetailActivity
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import javax.inject.Inject

class HelpCenterTopArticlesFragment : BaseLoadingBindingFragment<DividerRecyclerBinding>() {
    @Inject
    lateinit var factory: HelpCenterViewModelFactory
    private var adapter: ArticleAdapter2? = null
    // Shared with the hosting activity
    private val viewModel: HelpCenterViewModel by lazy {
        val activity = this.activity ?: throw Exception("Invalid Activity")
        ViewModelProvider(activity, factory).get(HelpCenterViewModel::class.java)
    }

    private fun setupArticleList() {
        val article_click = object: ArticleAdapter2.OnArticleClickListener {
            override fun onArticleClick(item: Article) {
                // If the fragment has no context, for example after detaching, the tap is ignored.
                ArticleDetailActivity.launch(context ?: return, item.id)
            }
        }
        adapter = ArticleAdapter2(article_click)
        binding.itemsRecycler.layoutManager = LinearLayoutManager(context)
        binding.itemsRecycler.adapter = adapter
        // Observation starts only after the adapter is set, so the first emission has a list to go
        // into.
        observeTopArticles()
    }

    private fun observeTopArticles() {
        // A null value is skipped and the list on screen stays as it is.
        viewModel.getTopArticles2().observe(this) { onTopArticlesChanged(it ?: return@observe) }
    }

    private fun onTopArticlesChanged(topArticles: TopArticles) {
        adapter?.submitList(topArticles.articles)
    }

    override fun getLayout(): Int = R.layout.fragment_top_articles

    override fun initiView() {
        // Injection must run before `setupArticleList`, because observing reads `viewModel`, whose
        // lazy setup uses `factory`.
        CarrefourApplication
            .getInstance()
            .mainAppComponent
            .inject(this)
        setupArticleList()
    }
}
