package app.cms.category2

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import wf.BrazeEventTracker
import app.base.AppComponentHolder
import app.components.databinding.RecyclerBinding
import app.country.CountryConfigManager
import app.di.categories.CategoriesModule
import app.di3.PersonalizationModule
import carousel2.PersonalizationCategoriesViewModel
import cms.categories.CategoriesViewModel
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.jalladex.persistence.data.cms.categories.feed.CategoriesEntity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.presentation.BaseRxFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import io.reactivex.rxjava3.functions.Consumer
import databinding.state.ObservableBindingState
import destinations.DeepLinkNavigator
import items.ItemClickListener
import items.ItemGroup2
import items.Refreshable
import groups.ClickableItem
import groups.SectionGroup
import app.locale.LocaleHelper
import javax.inject.Inject
import mapper.ComponentFactory
import app.logging.Logger2
import category.CategoryDividerItem
import category.CategoryFooterItem
import category.CategoryHeaderItem
import category.CategoryParentItem
import category.CategorySubChildItem
import category.CategoryTitleItem
import navigation.FragmentNavigator

/**
 * Fragment that shows CMS categories in a grid as expandable groups. Each emission of the
 * categories LiveData is rebuilt into the sections list and pushed to the adapter. Taps are routed
 * by item type to expand, collapse, track or navigate.
 */
class CmsCategoryFragment : BaseRxFragment<RecyclerBinding>(), Refreshable {
    var sectionType: String? = null
    var title: String? = null
    var sectionId: String? = null
    var selectedCategoryId: String? = null

    var parentName: String? = null
    private var parentCategoryName: String? = null
    /**
     * Id of the parent item whose tap last expanded it, or null after the same parent is tapped a
     * second time; onRefresh reads it to re-toggle that parent.
     */
    private var lastSelectedId: String? = null
    @Inject
    lateinit var categoryViewModel: CategoriesViewModel
    @Inject
    lateinit var personalizationCategoryViewModel: PersonalizationCategoriesViewModel
    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Resolved from the application component on first access, which only happens in the branch of
     * observeAddressChanges used when the address-map toggle is off.
     */
    val componentProvider by lazy { CarrefourApplication.getInstance().appComponent.addressViewModel2() }

    /**
     * Serves as the RecyclerView adapter and also supplies the grid's span count, span lookup and
     * group lookup.
     */
    private var adapter = ObservableBindingState()
    /**
     * Top-level groups, cleared and rebuilt on every bindCategories call; clearOtherSelections
     * scans them to find the expanded parent.
     */
    private val sections = mutableListOf<ItemGroup2>()

    private val itemClickListener: ItemClickListener = object : ItemClickListener {
        override fun onItemClick(item: ClickableItem<*>, view: View) {

            // For a header, any other expanded header is collapsed first, so after the toggle at
            // most one header stays open.
            if (item is CategoryHeaderItem) {
                markSelectedItem(item)
                item.onToggleClick()
            } else if (item is CategoryParentItem) {
                // The currently expanded parent is collapsed before this one toggles; the click is
                // tracked with the fragment's title.
                clearOtherSelections(item)
                item.trackItemClick(title)
                parentName = item.categoryName
                parentCategoryName = item.categoryName
                item.onToggleClick()
                // Tapping the already selected parent clears the selection
                lastSelectedId = if (lastSelectedId == null || item.categoryId != lastSelectedId) {
                    item.categoryId
                } else {
                    null
                }
            } else if (item is CategorySubChildItem) {
                // Tracking uses the tapped parent category's name; parentName is then overwritten
                // with this sub-category's name.
                item.trackClick(parentCategoryName, title)
                // The stored id is later passed as analytics data when parent groups are rebuilt.
                selectedCategoryId = item.category?.id
                parentName = item.category?.name

                openCtaUrl(
                    item.category?.ctaUrl,
                    selectedCategoryId
                )
                // The category name goes to Braze only when the saved language is Arabic;
                // otherwise an empty string is passed in its place.
                BrazeEventTracker().trackCategoryView(
                    context,
                    item.category?.id,
                    if (sharedPreferences.language == LocaleHelper.Language.arabic) {
                        item.category?.name
                    } else {
                        ""
                    }
                )
            } else if (item is CategoryFooterItem) {
                item.trackClick(title)
                // createSectionItem fills the footer's fields crosswise: categoryUrl holds the
                // see-all id and categoryId holds the CTA URL. So this line stores an id, and
                // openCtaUrl below receives the URL.
                selectedCategoryId = item.categoryUrl
                openCtaUrl(
                    item.categoryId,
                    selectedCategoryId
                )
                BrazeEventTracker().trackCategoryView(
                    context,
                    item.categoryUrl,
                    if (sharedPreferences.language == LocaleHelper.Language.arabic) {
                        item.categoryName
                    } else {
                        ""
                    }
                )
            }
        }
    }

    /**
     * Sections whose id contains "just-for-you" reload through the personalization view model,
     * after its running parent job is cancelled. Other sections fetch subcategories, but only once
     * injection has set categoryViewModel.
     */
    private fun refreshCategories() {
        if (sectionId?.contains("just-for-you") == true) {
            personalizationCategoryViewModel.cancelParentJob()
            personalizationCategoryViewModel.loadCategories()
        } else if (this::categoryViewModel.isInitialized){
            categoryViewModel.fetchSubCategories()
        }
    }

    /**
     * Wraps a header item in its own SectionGroup and gives the item a back-reference to that
     * group, so the item can toggle it.
     */
    private fun createCategoryGroup(child: CmsCategories) =
        CategoryHeaderItem(
            text = child.name,
            tag = child.id
        ).let { item ->
            SectionGroup(item).also { item.group = it }
        }

    private fun createEmptySpacer() = CategoryDividerItem()

    /**
     * Builds the trailing see-all footer. Note the argument order: url becomes the footer's
     * categoryId and categoryId becomes its categoryUrl, which the footer click handler depends
     * on.
     */
    private fun createSectionItem(
        uid: String?,
        id: String?,
        title: String?,
        url: String?,
        categoryId: String?
    ) =
        CategoryFooterItem(
            categoryName = title,
            categoryId = url,
            categoryUrl = categoryId
        ).also { item ->
            SectionGroup(item).also {
                item.setAnalyticsData(
                    sectionId,
                    uid,
                    id
                )
                item.group = it
            }
        }

    /**
     * Callers pass the category's own id as uid and the current selectedCategoryId as id; both go
     * to setAnalyticsData along with sectionId.
     */
    private fun createSubCategoryGroup(
        child: CmsCategories,
        uid: String?,
        id: String?
    ) =
        CategoryParentItem(
            categoryName = child.name,
            categoryId = child.id
        ).let { item ->
            SectionGroup(item).also {
                item.setAnalyticsData(sectionId, uid, id)
                item.group = it
            }
        }

    private fun createHeader(title: String?) =
        CategoryTitleItem(title)

    /**
     * A null or empty URL does nothing; otherwise the deep link navigator handles it.
     */
    private fun openCtaUrl(ctaUrl: String?, selectedCategoryId: String?) {
        if (ctaUrl != null && !TextUtils.isEmpty(ctaUrl))
            DeepLinkNavigator.navigate(ctaUrl)
    }

    /**
     * The feature toggle selects the source of address-change events: an Rx subject observed on
     * the UI scheduler, or LiveData tied to the view lifecycle. Either way, a true value clears
     * fetchedUids and marks the personalization data as not loaded. Nothing is refetched inside
     * this callback.
     */
    private fun observeAddressChanges() {
        val isAddressMapEnabled = FeatureToggleHelperImp.isAddressesWithMapSupported(requireContext())
        if (isAddressMapEnabled) {
        disposable.add(AddressController.addressHasChangedPublishSubject.observeOn(
            schedulerProvider.ui())
            .subscribe(Consumer<Boolean> { isAddressChanged ->
                if (isAddressChanged) {
                    categoryViewModel.fetchedUids.clear()
                    personalizationCategoryViewModel.setLoaded(false)
                }
            }))
        } else {
            componentProvider.getAddressChangedLiveData().observe(viewLifecycleOwner) { isAddressChanged ->
                if (isAddressChanged) {
                    categoryViewModel.fetchedUids.clear()
                    personalizationCategoryViewModel.setLoaded(false)
                }
            }
        }
    }

    private fun observeCategories() {
        // Every emission replaces the whole list, so bindCategories must rebuild from scratch.
        categoryViewModel.categories.observe(viewLifecycleOwner) { categories ->
            bindCategories(categories)
        }
    }

    private fun observeSections() {
        // Each list of ids emitted by the personalization view model is passed to
        // categoryViewModel.fetchCategories.
        personalizationCategoryViewModel.getCategoryIds().observe(viewLifecycleOwner) { ids ->
            categoryViewModel.fetchCategories(ids)
        }
    }

    /**
     * The method scrolls nothing. It finds the first top-level group whose CategoryParentItem
     * header matches lastSelectedId, toggles it and stops. An index error from the adapter during
     * the loop is logged and ignored.
     */
    private fun scrollToSelected() {
        try {
            for (i in 0 until adapter.itemCount) {
                val item = adapter.getItem(i)
                val header = (item as? SectionGroup)?.header
                if (header is CategoryParentItem && header.categoryId == lastSelectedId) {
                    header.onToggleClick()
                    return
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            Logger2.d(e)
        }
    }

    /**
     * Two layouts are possible. For sectionType "2" or a just-for-you section, the whole list
     * becomes flat items in one pass; the loop then breaks, so the see-all data comes from the
     * first element. For example, three categories in section "home" with type "2" give three
     * sub-items plus a footer built from element 0. Otherwise each category becomes its own parent
     * group. A null entity or list leaves sections empty, and the adapter is then given an empty
     * list.
     */
    private fun bindCategories(categories: CategoriesEntity?) {
        sections.clear()
        categories?.categoriesList?.let { list ->
            for (child in list.indices) {
                if (sectionType == "2" || sectionId?.contains("just-for-you") == true) {
                    sections.addAll(
                        createItems(
                            list,
                            "",
                            "",
                            list[child].ctaUrl,
                            list[child].name,
                            list[child].id
                        )
                    )
                    break
                } else {
                    addCategory(list[child])
                }
            }
        }
        adapter.setItems(sections, this@CmsCategoryFragment)
    }

    private fun addCategory(child: CmsCategories) {

        // A category flagged hasLevelThree gets nested header groups; any other category lists its
        // subcategories directly under the parent.
        if (child.hasLevelThree) {
            addCategoryWithChildren(child)
        } else {
            addCategoryWithoutChildren(child)
        }
    }

    /**
     * Builds three levels: the parent group, then one header group per subcategory, then that
     * subcategory's own children plus a trailing item. For example, parent P with subcategories
     * A(a1, a2) and B(no children) gives P → [A → a1, a2, footer], [B → empty].
     */
    private fun addCategoryWithChildren(child: CmsCategories) {
        val subGroup = createSubCategoryGroup(child, child.id, selectedCategoryId)
        child.subCategories?.forEach { gchild ->
            val categoryGroup = createCategoryGroup(gchild)
            val combined =
                gchild.subCategories?.let {
                    createItems(
                        it,
                        child.id,
                        gchild.id,
                        gchild.ctaUrl,
                        gchild.name,
                        gchild.id
                    )
                }
            combined?.let { categoryGroup.addChildren(it) }
            subGroup.addChild(categoryGroup)
        }
        sections.add(subGroup)
    }

    /**
     * For a just-for-you or null section id, two children give [title, item1, item2, spacer]. Any
     * other section id gives [item1, item2, footer].
     */
    private fun createItems(
        children: List<CmsCategories>,
        parentId: String?,
        childId: String?,
        url: String?,
        title: String?,
        seeAllLink: String?
    ): List<ItemGroup2> {
        val items = mutableListOf<ItemGroup2>()
        for (child in children.indices) {
            items.add(createCategoryItem(children[child], parentId, childId))
        }
        // Only sections known not to be "just for you" end with a see-all item
        if (sectionId?.contains("just-for-you") != false) {
            items.add(createEmptySpacer())
            // The title is inserted at index 0 after the spacer has been appended, so it lands
            // ahead of every item.
            items.add(0, createHeader(CountryConfigManager.getIxmeTroTitle()))
        } else {
            items.add(createSectionItem(parentId, childId, title, url, seeAllLink))
        }

        return items
    }

    /**
     * Each sub-item gets its own SectionGroup and back-reference, and it carries sectionId, uid
     * and id as analytics data.
     */
    private fun createCategoryItem(child: CmsCategories, uid: String?, id: String?) =
        CategorySubChildItem(category = child).also { item ->
            SectionGroup(item).also {
                item.setAnalyticsData(
                    sectionId,
                    uid,
                    id
                )
                item.group = it
            }
        }

    /**
     * Gives two levels: the parent group directly holds the subcategory items produced by
     * createItems. If subCategories is null, the parent group is added with no children.
     */
    private fun addCategoryWithoutChildren(child: CmsCategories) {
        val subGroup = createSubCategoryGroup(child, child.id, selectedCategoryId)
        child.subCategories?.let {
            createItems(
                children = it,
                parentId = child.id,
                childId = "",
                url = child.ctaUrl,
                title = child.name,
                seeAllLink = child.id
            )?.let { item -> subGroup.addChildren(item) }
        }
        sections.add(subGroup)
    }

    override fun getLayout(): Int {
        return R.layout.cms_category_recycler_view
    }

    override fun initDagger() {
        ComponentFactory.builder()
            .appComponent(AppComponentHolder.getInstance().appComponent)
            .build()
            .modules(
                CategoriesModule(),
                PersonalizationModule()
            ).inject(this@CmsCategoryFragment)
    }

    /**
     * The grid takes both its span count and its per-item span sizes from the adapter. Setting the
     * item animator to null makes expand and collapse changes appear without RecyclerView
     * animations.
     */
    override fun initiView() {
        adapter.setItemClickListener(itemClickListener)
        adapter.setSpacing(12)
        val layoutManager = GridLayoutManager(context, adapter.spanCount).also {
            it.spanSizeLookup = adapter.spanSizeLookup
        }

        binding.recyclerView.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.itemAnimator = null
        }
    }

    /**
     * Runs only when sectionId was set beforehand, as show does. loadCategory is called here
     * without a title, so title is reset to null.
     */
    override fun onInitComplete() {
        sectionId?.let {
            observeCategories()
            loadCategory(
                sectionId = it,
                sectionType = sectionType
            )
            observeAddressChanges()
            observeSections()
        }
    }

    override fun onDestroy() {
        adapter.clear()
        super.onDestroy()
    }

    /**
     * Guarded because injection may not have happened; this cancels the category job and detaches
     * the categories observer before the view goes away.
     */
    override fun onDestroyView() {
        if (this::categoryViewModel.isInitialized) {
            categoryViewModel.cancelParentJob()
            categoryViewModel.categories.removeObservers((viewLifecycleOwner))
        }
        super.onDestroyView()
    }

    /**
     * Does nothing until a parent has been selected.
     */
    override fun onRefresh() {
        if (lastSelectedId != null) {
            scrollToSelected()
        }
    }

    /**
     * The fields are updated and the load started only when sectionId is non-null and injection
     * has run. refreshCategories runs in every case, and a null sectionId takes its
     * non-personalized branch.
     */
    fun loadCategory(sectionId: String?, sectionType: String?, title: String? = null) {
        sectionId?.let {
            if (this::categoryViewModel.isInitialized) {
                this.sectionId = sectionId
                this.title = title
                this.sectionType = sectionType
                categoryViewModel.setUidAndParentId(sectionId, sectionType)
                categoryViewModel.loadCategories()
            }
        }
        refreshCategories()
    }

    /**
     * Walks the children of the group the adapter reports for the clicked item, up to the first
     * expanded child whose header is a CategoryHeaderItem. That header is collapsed unless it is
     * the clicked item, then the loop stops, so at most one header toggles.
     */
    fun markSelectedItem(clickedItem: ClickableItem<*>) {
        val group = adapter.findGroupFor(clickedItem) as SectionGroup
        for (child in group.children) {
            val childGroup = child as SectionGroup
            val header = childGroup.header
            if (!childGroup.isExpanded) continue
            val headerItem = header as? CategoryHeaderItem ?: continue
            if (!clickedItem.matches(headerItem)) headerItem.onToggleClick()
            break
        }
    }

    /**
     * Uses the same single-pass rule over the top-level sections. The first expanded group with a
     * CategoryParentItem header is collapsed unless that header matches the clicked item.
     */
    fun clearOtherSelections(clickedItem: ClickableItem<*>) {
        for (child in sections) {
            val groupChild = child as? SectionGroup ?: continue
            if (!groupChild.isExpanded) continue
            val headerChild = groupChild.header as? CategoryParentItem ?: continue
            if (!headerChild.matches(clickedItem)) {
                headerChild.onToggleClick()
            }
            break
        }
    }


    companion object CategoryLauncher {

        /**
         * Sets sectionType and sectionId before the fragment is added, so onInitComplete finds a
         * section to load. The title is left unset.
         */
        fun show(
            fragmentManager: FragmentManager,
            contentContainerId: Int,
            sectionId: String?,
            tag: String?,
            sectionType: String?
        ) {
            val fragment = CmsCategoryFragment()
            fragment.sectionType = sectionType
            fragment.sectionId = sectionId
            FragmentNavigator.addFragment(fragmentManager, fragment, contentContainerId, tag)
        }
    }

}
