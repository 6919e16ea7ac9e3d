/*
 * Shows a Compose section of recommendation collections inside a list row, with the placements
 * fetched through the view model. `onPlacementsLoaded` turns placement requests into view-model
 * fetches. Each result or error is pushed into a shared subject, tagged with the page type current
 * at that moment. A single subscription keeps only results whose tag matches the current page
 * type. It filters them against the child components and writes them into the Compose state the
 * content reads. The subject must be supplied through `setRichRelevanceSubject`, and
 * `onInitialized` must create the state, before placements arrive.
 */
package app.category.productlist

import androidx.databinding.DataBindingUtil
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import app.ad.criteo.ComponentLinkHelper
import app.base.AppComponentHolder
import app.collections.compose.CollectionsCompose
import app.components.databinding.ComposeViewBinding
import app.di.LifecycleRegistryFactory
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.di11.ActivityComponentFactory
import app.di12.FeatureModule
import carousel2.CarouselViewModel
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.personlization.PlacementRequestData
import com.cysanex.base.utils.ProductPriceHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import destinations.DeepLinkNavigator
import app.logging.Logger
import recommendation.CollectionSection
import io.reactivex.rxjava3.subjects.Subject as c_2

class CollectionsComponentViewHolder(
    parent: ViewGroup,
    screenType: String,
    source: String?
) : PromotionViewHolder<CarouselViewModel>(R.layout.compose_view_interop, parent, screenType, source) {

    lateinit var binding: ComposeViewBinding
    /**
     * Replaced as a whole list on each emission, which makes the section recompose.
     */
    lateinit var components: MutableState<List<CollectionSection>>
    /**
     * While true, `onStop2` returns before the base stop handling runs.
     */
    var suppressUpdates = false
    private var childComponents: List<PageChildComponent> = ArrayList()
    /**
     * Set from outside. Each item pairs a page type with the sections fetched for it.
     */
    private lateinit var richRelevanceSubject: c_2<Pair<String, List<CollectionSection>>>
    private var pageId: String? = null
    private var currentPageType = ""
    private var placementKey: String? = null
    private var sourceKey: String? = null
    private var sectionTitle: String? = null
    private val bindVersion = mutableStateOf(0)
    private var viewAllLabel: String? = null
    private var sectionSubtitle: String? = null
    private var pageType: String? = null

    init {
        initView(itemView)
    }

    /**
     * Keeps sections in input order whose placement equals some child's `placementIdApp`, and
     * copies the first matching child's `linkText` onto the section object itself. For example,
     * sections A, B, C with children for C and A give A, C.
     */
    private fun filterPlacements(placementData: List<CollectionSection>): List<CollectionSection> {
        val placements = ArrayList<CollectionSection>()
        placementData.indices.forEach {
            val item = childComponents.firstOrNull {item ->
                placementData[it].placement == item.placementIdApp
            }
            if (item != null) {
                placementData[it].linkText = item.linkText
                placements.add(placementData[it])
            }
        }
        return placements
    }

    private fun showPlacementsForCategory(placementRequestData: List<PlacementRequestData>, category: String?) {
        // With a null category nothing is fetched, so no result or error reaches the subject for
        // these requests.
        if (category != null) {
            viewModel.fetchRrPlacements(placementRequestData.toMutableList<PlacementRequestData?>(), ProductPriceHelper.stripClpPrefix(category))
        }
    }

    private fun showPlacements(placementRequestData: List<PlacementRequestData>) {
        viewModel.fetchPlacements(placementRequestData.toMutableList<PlacementRequestData?>())
    }

    private fun subscribeRichRelevance() {
        // Subscribes only while the disposable set is empty, so repeated `onPlacementsLoaded`
        // calls do not add a second subscriber.
        if (disposables.size() < 1) {
            disposables.add(
                richRelevanceSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { pair ->
                        if (currentPageType == pair.first) {
                            // The tag is compared with the page type at delivery time. A result
                            // tagged with an older page type becomes an empty list and clears the
                            // section.
                            filterPlacements(pair.second)
                        } else ArrayList()
                    }
                    .subscribe(
                        { placement ->
                            components.value = placement
                        }, ErrorLogger
                    )
            )

        }
    }

    /**
     * Only logs the message. Under RxJava rules the subscription has ended once an error reaches
     * it.
     */
    private object ErrorLogger : Consumer<Throwable> {
        fun logError(error: Throwable) {
            Logger.error(error.message)
        }

        override fun accept(throwable: Throwable) {
            logError(throwable)
        }
    }

    private fun observeViewModels() {
        viewModel.placements.observe(this, Observer { placements ->
            richRelevanceSubject.onNext(Pair(currentPageType, placements))
        })

        viewModel.error.observe(this, Observer {
            // An empty list clears the section on error. This is skipped once the subject has
            // terminated with an error, since `onNext` would then have no effect.
            if (richRelevanceSubject.throwable == null) {
                richRelevanceSubject.onNext(Pair(currentPageType, ArrayList()))
            }
        })
    }

    /**
     * Logs the see-all click with the source key and title before leaving the screen.
     */
    private fun onViewAllClicked(deeplink: String) {
        logSeeAllClick(sourceKey, sectionTitle)
        DeepLinkNavigator.navigate(deeplink)
    }

    override fun initView(view: View) {
        // Binds the view the base holder inflated from the interop layout. The `!!` throws if that
        // layout carries no data binding.
        binding = DataBindingUtil.bind<ComposeViewBinding>(itemView.rootView)!!
        binding.composeView.setContent {
            // Reading the version here makes the content depend on it.
            bindVersion.value
            CollectionsCompose.CollectionsSection(
                this::navigate,
                sectionTitle,
                viewAllLabel,
                sectionSubtitle,
                this::onViewAllClicked,
                components,
                pageId
            )
        }
    }

    fun setChildComponents(mComponents: List<PageChildComponent>) {
        childComponents = mComponents
    }

    internal fun setPageDetails(
        currentPageType: String,
        placementKey: String?,
        sourceKey: String?,
        sectionTitle: String?,
        viewAllLabel: String?,
        sectionSubtitle: String?,
        pageName: String?,
        pageId: String?,
    ) {
        this.currentPageType = currentPageType
        this.placementKey = placementKey
        this.sourceKey = sourceKey
        this.sectionTitle = sectionTitle
        this.viewAllLabel = viewAllLabel
        this.sectionSubtitle = sectionSubtitle
        this.pageType = pageName
        this.pageId = pageId
        // The section's texts are plain fields, so a new version makes the content read them again.
        bindVersion.value = bindVersion.value + 1
    }

    fun setRichRelevanceSubject(richRelevanceSubject: c_2<Pair<String, List<CollectionSection>>>) {
        this.richRelevanceSubject = richRelevanceSubject
    }

    override fun bind2(id: String, type: String?, isList: Boolean) {
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        // Builds a component graph for this holder and injects it. The network module receives a
        // lifecycle registry built from this holder.
        ActivityComponentFactory.create()
            .withCommonModule(AppComponentHolder.getInstance().getAppComponent())
            .withNetworkModule(LifecycleRegistryFactory(this))
            .build()
            .create(FeatureModule())
            .inject(this)
    }

    override fun onInitialized() {
        // The state is created here, and the observers registered next use this holder as their
        // lifecycle owner.
        components = mutableStateOf(listOf())
        observeViewModels()
    }

    /**
     * On failure or null input, this only makes sure the subscription exists.
     */
    fun onPlacementsLoaded(placements: List<PlacementRequestData>?, success: Boolean) {
        subscribeRichRelevance()

        if (success && placements != null) {
            // Off the home page, requests without a category id go in one fetch under the page
            // type, and the rest are fetched once per category id. For example, a(null), b(x),
            // c(x), d(y) give fetches (a, page type), (b c, x) and (d, y).
            if (pageType != "home_page") {
                val rootPlacements = placements.filter { it.categoryId == null }
                val categoryPlacements = placements.filter { it.categoryId != null }
                val categoryMap = categoryPlacements.groupBy { it.categoryId }
                if (rootPlacements.isNotEmpty()) {
                    showPlacementsForCategory(rootPlacements, pageType)
                }
                for (map in categoryMap) {
                    showPlacementsForCategory(map.value, map.key)
                }
            } else {
                // On the home page, all requests go in one fetch with no category.
                showPlacements(placements)
            }
        }
    }

    override fun onStop2() {
        if (suppressUpdates) {
            return
        }
        super.onStop2()
    }

    fun navigate(deeplink: String?, position: Int) {
        // A deeplink equal to a child's `placementIdApp` identifies that child. The impression is
        // logged with the position, and navigation uses the child's resolved link if there is one.
        // Otherwise the value itself is navigated to, unless it is null.
        val component = childComponents.firstOrNull { it -> it.placementIdApp == deeplink }
        if (component == null) {
            if (deeplink != null) {
                DeepLinkNavigator.navigate(deeplink)
            }
        } else {
            logImpressionEvent(placementKey, sectionTitle, false, listOf(component), position)
            val link = ComponentLinkHelper.resolveComponentLink(component)
            if (link != null) {
                DeepLinkNavigator.navigate(link)
            }
        }
    }
}
