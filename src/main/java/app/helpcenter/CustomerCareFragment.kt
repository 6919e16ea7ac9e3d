/*
 * Shows the help-center landing screen: top articles, topic and service tiles, and shortcuts for
 * signed-in users. initiView injects dependencies, then starts observing the home page before it
 * triggers the load. The single home-page observer fills every section in turn, and the load is
 * retried from the error view when no data arrives. The HelpCenterViewModel is scoped to the host
 * activity, so fragments opened from here share it, including the section title set before each
 * navigation. Arguments naming a topic or service open that detail screen straight away.
 */
package app.helpcenter

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import intflow.IntFlowHelper
import app.base.AppComponentHolder
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.data.model.helpcenter.Article
import com.jalladex.carrefouruae.data.model.helpcenter.HelpCenterHomePage
import com.jalladex.carrefouruae.data.model.helpcenter.TopArticles
import com.jalladex.carrefouruae.feature.customercare.ArticleDetailActivity
import com.jalladex.carrefouruae.feature.more.profile.view.activity.MyProfileActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import app.impression.getContextString
import app.bindings.ArticleAdapter2
import app.bindings.PopularSectionAdapter
import app.bindings.PopularSectionOption
import app.bindings.TopicTileAdapter
import cpay.MainCPViewModel
import app.helpcenter.viewmodel.HelpCenterViewModel
import app.helpcenter.viewmodel.HelpCenterViewModelFactory
import app.databinding3.ContentBinding
import navigation.FragmentNavigator
import javax.inject.Inject

class CustomerCareFragment : BaseLoadingBindingFragment<ContentBinding>() {

    /**
     * Must be injected before viewModel is first read, because the lazy initializer passes this
     * factory to ViewModelProvider.
     */
    @Inject
    lateinit var factory: HelpCenterViewModelFactory

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences
    private lateinit var mainCPViewModel: MainCPViewModel
    private var baseActivity: BaseActivity? = null
    private var articleAdapter: ArticleAdapter2? = null
    /**
     * Built in initiView and later handed to PopularSectionAdapter, so setupPopularSections
     * depends on initiView having run first.
     */
    private lateinit var syreVexInitFlowHelper: IntFlowHelper

    /**
     * Keyed to the activity rather than this fragment, so every fragment in the same activity that
     * uses this factory and class gets the same instance. Reading it with no activity attached
     * throws.
     */
    private val viewModel: HelpCenterViewModel by lazy {
        val activity = activity ?: throw Exception("Invalid Activity")
        ViewModelProvider(activity, factory).get(HelpCenterViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.fragment_customer_care
    override fun initiView() {
        // Injection comes first because observeHelpCenterHome reads viewModel, whose lazy
        // initializer needs factory.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        baseActivity = activity as BaseActivity
        observeHelpCenterHome()
        viewModel.setSectionTitle(getString(R.string.customer_care))
        mainCPViewModel = AppComponentHolder.getComponent().cPayMainViewModel
        syreVexInitFlowHelper = IntFlowHelper(
            baseActivity = context as BaseActivity,
            cPayMainViewModel = mainCPViewModel,
            baseSharedPreferences = baseSharedPreferences
        )
        // Opens a topic or service detail directly when the arguments ask for one
        val topicKeys = TopicTileAdapter.TopicKeys
        // getString falls back to an empty string for a missing key, and a null arguments bundle
        // makes the nullable equals return false, so only an explicit topic or service type gets
        // past this check.
        if (arguments?.getString(topicKeys.typeKey, "")
                .equals(topicKeys.topicKey) ||
            arguments?.getString(topicKeys.typeKey, "")
                .equals(topicKeys.serviceKey)
        ) {
            // The non-null assertion on the type holds here, since the condition above already
            // matched it to one of the two keys.
            arguments?.getString(topicKeys.idKey)?.let { id ->
                openDetailFragment(id, arguments?.getString(topicKeys.typeKey)!!)
            }
        }
    }

    private fun observeHelpCenterHome() {
        // The observer is registered before loadHomePage runs, so the first result is delivered to
        // it.
        viewModel.getHomeResult().observe(this) {
            baseActivity?.hideLoading()
            val dataWrapper = it
            // A missing wrapper or missing data both count as failure. The error view's retry
            // shows the loader again and repeats the same load, and the result comes back to this
            // observer.
            if (dataWrapper == null || dataWrapper.data == null) {
                baseActivity?.hideLoading()
                baseActivity?.showErrorView { _ ->
                    baseActivity?.showLoading()
                    viewModel.loadHomePage()
                }
            } else {
                val result: HelpCenterHomePage = dataWrapper.data!!
                result.topArticles?.let { articles -> showTopArticles(articles) }
                // Topics and services use the same tile adapter, differing only by the key passed
                // in, and each section is filled only when its list is non-empty. A null or empty
                // list leaves that section untouched.
                result.topics?.let { topicstile ->
                    context?.apply {
                        if (topicstile.isNotEmpty()) {
                            val topicAdapter = TopicTileAdapter(
                                this,
                                TopicTileAdapter.TopicKeys.topicKey
                            )
                            // Two columns, so for example five tiles fill three rows, with the
                            // last row half empty.
                            binding.topicsBinding.sectionList.layoutManager = GridLayoutManager(this, 2)
                            binding.topicsBinding.sectionTitle.setText(
                                getContextString(
                                    this,
                                    R.string.topics
                                )
                            )
                            binding.topicsBinding.sectionList.adapter = topicAdapter
                            binding.topicsBinding.sectionTitle.setVisible()
                            topicAdapter.submitList(topicstile)
                        }
                    }
                }
                result.services?.let { services ->
                    context?.apply {
                        if (services.isNotEmpty()) {
                            val serviceAdapter = TopicTileAdapter(
                                this,
                                TopicTileAdapter.TopicKeys.serviceKey
                            )
                            binding.servicesBinding.sectionList.layoutManager = GridLayoutManager(this, 2)
                            binding.servicesBinding.sectionTitle.setText(
                                getContextString(
                                    this,
                                    R.string.services
                                )
                            )
                            binding.servicesBinding.sectionList.adapter = serviceAdapter
                            binding.servicesBinding.sectionTitle.setVisible()
                            serviceAdapter.submitList(services)
                        }
                    }
                }
                // Runs on every successful result, so the popular section and greeting are rebuilt
                // from the current login state each time the home page loads.
                setupPopularSections()
            }
        }
        baseActivity?.showLoading()
        viewModel.loadHomePage()
    }

    private fun showTopArticles(topArticles: TopArticles) {
        binding.topArticlesBinding.apply {
            rowContainer.setVisible()
            titleText.text = topArticles.title
            // A new adapter is made on each call, which replaces the one held in articleAdapter.
            articleAdapter = ArticleAdapter2(object : ArticleAdapter2.OnArticleClickListener {
                override fun onArticleClick(article: Article) {
                    context?.let { ArticleDetailActivity.launch(it, article.id) }
                }
            })

            articlesRecycler.apply {
                val mLayoutManager = LinearLayoutManager(this.context)
                layoutManager = mLayoutManager
                adapter = articleAdapter
            }
            // Adds the full top-articles list on top of this screen in R.id.container. The title
            // is written to the shared view model so the added fragment can read it.
            viewAllText.setOnClickListener {
                val activity = activity ?: return@setOnClickListener
                FragmentNavigator.addFragment(
                    activity.supportFragmentManager,
                    HelpCenterTopArticlesFragment(),
                    R.id.container,
                    HelpCenterTopArticlesFragment::class.java.name
                )
                viewModel.setSectionTitle(topArticles.title)
            }
            // Shows at most four articles. For example, ten articles give a preview of four, and
            // two articles show both.
            articleAdapter?.submitList(topArticles.articles.take(4))
        }
    }

    /**
     * Signed-in users get a greeting and two or three shortcuts. Orders and payment options are
     * always listed, and the account entry appears only while the feature toggle is reported
     * unsupported. Signed-out users see neither the shortcuts nor the greeting.
     */
    private fun setupPopularSections() {
        if (baseSharedPreferences.isLoggedIn()) {
            binding.popularSolutionsBinding.root.setVisible()
            var popularActions =
                arrayListOf(
                    PopularSectionOption(
                        getString(R.string.your_orders),
                        getString(R.string.track_edit_cancel),
                        MyOrdersActivityV3::class.java,
                                        R.drawable.ic_orders,
                    )
                )
            if(!FeatureToggleHelperImp.isFeatureSupported("flutter.profile_revamp.enabled")){
                popularActions.add(
                    PopularSectionOption(
                        getString(R.string.your_acount),
                        getString(R.string.update_contact_settings),
                        MyProfileActivity::class.java,
                          R.drawable.ic_user,
                    )
                )
            }
            popularActions.add(
                PopularSectionOption(
                    getString(R.string.payment_options),
                    getString(R.string.add_edit_payment),
                    MyOrdersActivityV3::class.java,
                    com.cysanex.base.R.drawable.ic_wallet,
                )
            )

            context?.let {
                binding.popularSolutionsBinding.listView.adapter =
                    PopularSectionAdapter(it, popularActions, syreVexInitFlowHelper)
            }
            // The first name is trimmed before it goes into the hi_user_name format string, so
            // stray spaces around the name do not show in the greeting.
            binding.welcomeBinding.titleText
                .setText(
                    String.format(
                        getString(R.string.hi_user_name),
                        baseSharedPreferences.getFirstName().trim()
                    )
                )
        } else {
            binding.popularSolutionsBinding.root.setGone()
            binding.welcomeBinding.titleText.setGone()
        }
    }

    /**
     * id must be numeric text, because toInt throws otherwise. For example, "42" is stored as the
     * Int 42 under idKey, next to the topic or service type, for HelpCenterArticleFragment to
     * read. Nothing is added if the fragment has no activity.
     */
    fun openDetailFragment(id: String, type: String) {
        val fragment = HelpCenterArticleFragment()
        val bundle = Bundle()
        bundle.putInt(TopicTileAdapter.TopicKeys.idKey, id.toInt())
        bundle.putString(TopicTileAdapter.TopicKeys.typeKey, type)
        fragment.arguments = bundle
        activity?.apply {
            FragmentNavigator.addFragment(
                supportFragmentManager, fragment, R.id.container,
                HelpCenterArticleFragment::class.java.name
            )
        }
    }
}
