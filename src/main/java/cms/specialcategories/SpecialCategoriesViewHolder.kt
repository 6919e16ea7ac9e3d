/*
 * Binds one page component as a horizontal strip of special categories, with a header made of a
 * title, a see-all link and an icon above the children. bindItem either publishes children the
 * component already carries, or sets the uid and has the view model fetch them and, when asked,
 * load them. The view model's loading state and component list drive the view through two
 * observers. These are registered on initialization and re-registered on attach; loading empties
 * the strip and a new list fills it. Clicking a child logs an analytics event and then follows the
 * child's ctaUrl as a deep link.
 */
package cms.specialcategories

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.criteo.AnalyticsEventBuilder
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.analytics6.CategoryTracker
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.getContextString
import app.components.databinding.CmsRecyclerSectionBinding
import app.pagecomponents.PageComponentsViewModel
import app.ui.binding.HorizontalSnapHelper
import app.ui.binding.UiHelpers
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsChildren
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.utils.BaseSharedPreferences
import destinations.DeepLinkNavigator
import app.locale.LocaleHelper
import javax.inject.Inject
import categoryadapter.SpecialCategoriesAdapter
import modules.ModuleSpecialCategoriesV2
import analytics.AnalyticsTracker
import app.analytics8.toSnakeCase as normalizeSlug
import urlhelpers.pathSegmentAt

class SpecialCategoriesViewHolder(
    parent: ViewGroup,
    private val screenType: String,
    private val sourceName: String? = null
) : PromotionViewHolder<PageComponentsViewModel>(
    R.layout.cms_recycler_view,
    parent,
    screenType,
    sourceName
), ItemClickListener<CmsChildren> {

    /**
     * Set only in initView when the item view carries a data binding; the observers and padding
     * helpers read it, and a lateinit read before it is set throws.
     */
    private lateinit var binding: CmsRecyclerSectionBinding

    /**
     * Filled by injectComponent; supplies the user status sent with each category click event.
     */
    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var analyticsTracker: CategoryTracker

    init {
        // Runs once per holder at construction, before any bind call, so the view model is already
        // observing when components are published or loaded.
        viewModel.observeComponents()
    }

    private fun resetTopPadding() {
        binding.rootLayout.setPadding(
            0,
            0,
            0,
            0
        )
    }

    override fun initView(view: View) {
        DataBindingUtil.getBinding<CmsRecyclerSectionBinding>(itemView.rootView)?.let { binding ->
            this.binding = binding
            binding.cmsRecyclerView.apply {
                HorizontalSnapHelper((view.context)).attachToRecyclerView(this)

                contentDescription =
                    view.context.getContextString(R.string.categories_recycler_content_description)
                binding.cmsTitleTextView.contentDescription =
                    view.context.getContextString(R.string.special_categories_title_content_description)
                itemAnimator = null // Disable animations
                layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
                adapter = SpecialCategoriesAdapter(this@SpecialCategoriesViewHolder)
                // Width is taken from the whole display, not from this view. With a 1080 px screen
                // and 180 px returned for the 60 dp, the result is (1080 - 180) / 2.85 ≈ 315.8, so
                // the minimum height becomes 315 px.
                val screenWidthPx = Resources.getSystem().displayMetrics.widthPixels.toFloat()
                val paddingPx = UiHelpers.dpToPxFloat(binding.rootLayout.context, 60)
                val itemWidthPx = (screenWidthPx - paddingPx) / 2.85
                minimumHeight = itemWidthPx.toInt()

            }
        }
    }

    override fun bindItem(
        id: String, secondaryUid: String?, pageComponent: PageComponent?,
        retryAndLoadMore: Boolean,
    ) {
        // Stored even when null, because the see-all link, the icon and the view-all click all
        // read pageComponent from the view model later.
        viewModel.pageComponent = pageComponent
        pageComponent?.let { pageComponent ->
            // Children already supplied with the component: publish them directly
            if (pageComponent.pageChildComponents.isNullOrEmpty().not()) {
                id ?.let {
                    viewModel.setUid(id, secondaryUid)
                }
                pageComponent.pageChildComponents?.let {
                    viewModel.publishComponents(it)
                }
            } else {
                // No children yet: load them by id
                id ?.let {
                    bind2(id, secondaryUid, retryAndLoadMore)
                }
            }
        } ?: run {
            // No component: load by id
            id ?.let {
                bind2(id, secondaryUid, retryAndLoadMore)
            }
        }
    }

    override fun bind2(id: String, secondaryUid: String?, loadMore: Boolean) {
        // The uid is set before fetchFromDb runs, and loadComponents runs only when loadMore is
        // true, so a plain bind never starts a load.
        viewModel.setUid(id, secondaryUid)
        setLoadingState()
        if (loadMore) {
            retryLoad()
        }
    }

    fun retryLoad() {
        viewModel.loadComponents()
    }

    fun setLoadingState() {
        viewModel.fetchFromDb()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(
            ModuleSpecialCategoriesV2()
        ).inject(this)
    }

    /**
     * A null item or an empty ctaUrl does nothing; otherwise the click is tracked before
     * navigation starts.
     */
    override fun onItemClick(v: View, item: CmsChildren?, position: Int) {
        val url = item?.ctaUrl
        if (item != null && !url.isNullOrEmpty()) {
            trackCategoryClick(item, url, position)
            DeepLinkNavigator.navigate(url)
        }
    }

    private fun trackCategoryClick(item: CmsChildren, url: String, position: Int) {
        val analyticsInstance = AnalyticsTracker.getInstance(AppComponentHolder.get())
        val instance = AnalyticsEventBuilder
        // The list key uses absoluteAdapterPosition + 1, the holder's one-based place in the outer
        // list (position 2 gives 3), while the child's own index is sent separately as text.
        val list = instance.buildListKey(
            viewModel.uid,
            item.id,
            absoluteAdapterPosition + 1,
            viewModel.secondaryUid
        )


        // The first two path segments of the ctaUrl are snake-cased into the event, and screenType
        // is sent twice. A null user status is sent as the text "null".
        analyticsInstance.logEvent(
            instance.buildComponentEvent(
                "custom_event",
                "user_engagement",
                list,
                item.id, position.toString(),
                item.url,
                "category_interaction",
                url.pathSegmentAt(0).normalizeSlug(), url.pathSegmentAt(1).normalizeSlug(),
                screenType,
                CountryConfigManager.getSelectedCurrency2(),
                LocaleHelper.getLanguage(AppComponentHolder.get()),
                baseSharedPreferences?.getUserStatus().toString(),
                screenType,
                sourceName

            )
        )
    }

    private fun onViewAllClicked(url: String) {
        // The component uid comes from the template and may be null; it is logged together with
        // the secondary uid before navigating.
        val componentId = viewModel.pageComponent?.componentTemplate?.uid
        logSeeAllClick(componentId, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(url)
    }

    public override fun onInitialized() {
        // The loading observer is registered before the list observer.
        observeLoading()
        observeCategories()
    }

    private fun observeCategories() {
        // Null emissions are ignored. A non-null list shows the recycler, rebinds the header from
        // the current pageComponent, and submits the list to the adapter that initView installed.
        viewModel.componentsLiveData.observe(this) { components ->
            components?.let { it ->
                binding.cmsRecyclerView.show()
                binding.cmsTitleTextView.run {
                    bindTitle(
                        this,
                        viewModel.secondaryUid,
                    )
                }
                binding.cmsSeeAllTextView.run {
                    bindViewAllLink(
                        this,
                        viewModel.pageComponent?.viewAll,
                        ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
                        this@SpecialCategoriesViewHolder::onViewAllClicked
                    )
                }
                binding.cmsIcon.run {
                    bindImage(
                        this,
                        viewModel.pageComponent?.iconUrl,
                    )
                }
                val specialCategoriesAdapter =
                    binding.cmsRecyclerView.adapter as SpecialCategoriesAdapter
                specialCategoriesAdapter.submitList(
                    it
                )
            }
        }
    }

    private fun observeLoading() {
        // Only a true value acts. A false value leaves the view alone, because content comes back
        // through componentsLiveData.
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                // Reset padding while loading
                resetTopPadding()
                // This undoes the minimum height set in initView, so an empty strip collapses
                // while loading.
                binding.cmsRecyclerView.minimumHeight = 0
                val specialCategoriesAdapter =
                    binding.cmsRecyclerView.adapter as SpecialCategoriesAdapter
                specialCategoriesAdapter.clearList()
                bindTitle(binding.cmsTitleTextView, null)
                // Passing null clears the see-all link along with the title and icon, so stale
                // header data from an earlier component is not shown during loading.
                bindViewAllLink(binding.cmsSeeAllTextView, null, null)
                bindImage(binding.cmsIcon, null)
            }
        }
    }

    /**
     * Replaces every observer this holder has on both LiveData after the base attach runs, so
     * each is registered once.
     */
    override fun onAttach() {
        super.onAttach()
        // Removing by this owner drops every observer it added, including those from
        // onInitialized, before they are added again.
        viewModel.loadingState.removeObservers(this)
        viewModel.componentsLiveData.removeObservers(this)
        observeLoading()
        observeCategories()
    }

    /**
     * Sets a 16 dp top padding and zeroes the other three sides. resetTopPadding undoes it
     * whenever loading starts.
     */
    fun applyTopPadding() {
        binding.rootLayout.setPadding(
            0,
            UiHelpers.run { itemView.dpToPxForView(16f) },
            0,
            0
        )
    }
}
