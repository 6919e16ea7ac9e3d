/*
 * Reshapes the home page component list from the page structure's top navigations and feature
 * toggles, and answers related layout questions. The header and navigation steps insert synthetic
 * PageComponents that point back at the structure and are told apart only by viewHolderType 304,
 * 305 or 306. Navigation lookups try service and product type first, then id, and fall back to the
 * first tab. The rich relevance steps collect placement requests from carousels of types 13, 30
 * and 309 and later attach the fetched data to those same components. Many branches turn on the
 * dynamic page structure toggle.
 */
package home.layout

import app.home.components.ComponentTypes
import app.locale.LocaleHelper
import app.theme.ThemeProvider
import com.jalladex.carrefouruae.api.model.product.LevelTwoCategoryFilter
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar
import com.jalladex.persistence.data.personlization.PlacementRequestData
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Helpers for the home page structure and its components.
 */
object HomePageStructureHelper {

    /**
     * Prepends a type-304 component carrying the structure and returns the same list, now changed
     * in place.
     */
    private fun addTopComponent(
        components: MutableList<PageComponent>,
        structure: PageStructure
    ) = components.apply {
        add(0, PageComponent.getObject().apply {
            this.pageStructure = structure
            viewHolderType = 304
        })
    }

    /**
     * Builds its result in a fresh list and leaves original untouched. The branch is chosen first
     * by whether original starts with a type-304 component, then by the two toggles.
     */
    fun addScheduledTab(
        structure: PageStructure?,
        original: List<PageComponent>
    ): List<PageComponent> {
        val result = mutableListOf<PageComponent>()

        val scheduledComponent = PageComponent.getObject().apply {
            pageStructure = structure
            viewHolderType = 306
        }

        when {
            // If first component is the top component, keep it and add the tab after it
            original.firstOrNull()?.viewHolderType == 304 -> {
                result.add(original[0])
                // Index 1 is valid only because the list already holds one element, since
                // add(index) throws when index exceeds size.
                result.add(1, scheduledComponent)
            }

            // Add scheduled tab at position 0 if feature flags and conditions are met
            isSupported(FeatureToggleHelperImp.getDynamicPageStructure()) ||
                    FeatureToggleHelperImp.isFeatureSupported(
                        "home.hide_scheduled_tab_if_unavailable.enabled"
                    ) -> {
                result.add(0, scheduledComponent)
            }
        }

        // Only return the new list if components were added
        return if (result.isNotEmpty()) result else original
    }

    /**
     * Returns null, not -1, when either type is null or empty, when the structure or its
     * navigations are null, or when no navigation matches both types ignoring case. The caller's
     * elvis can then fall back to the id lookup.
     */
    private fun indexOfTopNavigation(
        pageStructure: PageStructure?,
        targetServiceType: String?,
        targetProductType: String?
    ): Int? = targetServiceType
        ?.takeIf { it.isNotEmpty() }
        ?.let { serviceType ->
            targetProductType
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    pageStructure?.topNavigations?.indexOfFirst { nav ->
                        nav.serviceType.equals(
                            serviceType,
                            true
                        ) && nav.productType.equals(it, true)
                    }
                }
        }
        ?.takeIf { it != -1 }

    /**
     * Yields 0, the first tab, instead of -1 when the id matches nothing or the structure is null.
     * A null navigationId matches only a navigation whose id is null.
     */
    private fun indexOfNavigationById(
        structure: PageStructure?,
        navigationId: String?
    ): Int = structure?.topNavigations?.indexOfFirst { it.id == navigationId }?.takeIf { it != -1 } ?: 0

    /**
     * A type match wins over the id. Example: with navigations [home, express] and types matching
     * the second, the result is 1 even if navigationId names the first. With blank types it uses
     * the id, and 0 if that misses too.
     */
    fun findNavigationIndex(
        structure: PageStructure?,
        navigationId: String?,
        targetServiceType: String? = null,
        targetProductType: String? = null
    ): Int = indexOfTopNavigation(structure, targetServiceType, targetProductType)
        ?: indexOfNavigationById(structure, navigationId)

    fun resolvePageKey(pageType: String?, defaultPageKey: String?): String? =
        if (pageType == "Homepage") "home_page" else defaultPageKey

    fun resolvePageVersion(oldPageVersion: String, dynamicPageVersion: String?): String =
        if (dynamicPageVersion != null && isSupported(FeatureToggleHelperImp.getDynamicPageStructure())) {
            dynamicPageVersion
        } else {
            oldPageVersion
        }

    /**
     * Plain concatenation with no separator, and a null basePageKey contributes the text null.
     */
    fun buildCacheKey(basePageKey: String?, storeId: String, language: String, version: String): String {
        return basePageKey + storeId + language + version

    }

    /**
     * The list changes only when the runtime check is MutableList succeeds, otherwise it passes
     * through as is. The returned list is the same object the caller gave, mutated.
     */
    fun applyHeaderComponents(
        structure: PageStructure?,
        components: List<PageComponent>?
    ): List<PageComponent>? =
        if (structure != null && components is MutableList<PageComponent>) {
            when {
                // The 304 component goes in first so that index 1 in the next call lands right
                // after it. Type 305 may then follow it.
                hasBothNavigationsAvailable(structure) && !isSupported(FeatureToggleHelperImp.getDynamicPageStructure()) -> {
                    addTopComponent(components, structure)
                    insertDorvoZaComponent(1, components, structure)
                }

                // Also reached when two navigations exist but the dynamic toggle is on. Here the
                // optional 305 goes to index 0.
                hasAnyAvailableNavigation(structure) -> {
                    insertDorvoZaComponent(0, components, structure)
                }

                else -> components
            }
        } else {
            components
        }

    fun applyNavigationComponents(
        structure: PageStructure?,
        components: List<PageComponent>?,
        navigationId: String?
    ): List<PageComponent>? =
        if (structure != null && components != null) {
            // With no navigations at all this is a default TopNavigationBar, so the outcome then
            // rests on that class's default isAvailable and isBusy.
            val currentNavigation = findTopNavigation(structure, navigationId)
            when {
                // If the current navigation is unavailable or busy, add scheduled tab
                !currentNavigation.isAvailable || currentNavigation.isBusy -> {
                    addScheduledTab(structure, components)
                }

                // Otherwise, return unchanged components
                else -> components
            }
        } else {
            components
        }

    /**
     * Inserts type 305 only when the dynamic toggle is off and the hide-value-proposition toggle
     * is not supported. Either way it returns the list it was given.
     */
    private fun insertDorvoZaComponent(
        index: Int,
        components: MutableList<PageComponent>,
        structure: PageStructure
    ): List<PageComponent> {
        if (!isSupported(FeatureToggleHelperImp.getDynamicPageStructure())) {
            if (FeatureToggleHelperImp.isFeatureNotSupported(
                    "home.hide_value_proposition.enabled"
                )
            ) {
                val dorvoZaComp = PageComponent.getObject().apply {
                    pageStructure = structure
                    viewHolderType = 305
                }
                components.add(index, dorvoZaComp)
            }
        }
        return components
    }

    /**
     * Checks only that entries exist at indexes 0 and 1, and never reads isAvailable.
     */
    fun hasBothNavigationsAvailable(structure: PageStructure?): Boolean =
        structure?.topNavigations?.getOrNull(0) != null && structure.topNavigations
            ?.getOrNull(1) != null

    /**
     * True when either of the first two entries exists. Availability is not consulted.
     */
    private fun hasAnyAvailableNavigation(structure: PageStructure?): Boolean =
        structure?.topNavigations?.getOrNull(0) != null || structure?.topNavigations?.getOrNull(1) != null

    /**
     * Never returns null: it falls back to the first navigation, then to a new default bar when
     * the list is empty.
     */
    private fun findTopNavigation(structure: PageStructure, navigationId: String?): TopNavigationBar {
        return structure.topNavigations.firstOrNull {
            it.id == navigationId
        } ?: structure.topNavigations.firstOrNull() ?: TopNavigationBar()
    }

    // Looks at the first express (or non-homepage) navigation only
    private fun isExpressNavigationAvailable(structure: PageStructure?): Boolean {
        // If the first express bar is unavailable, a later available one is not considered.
        val navigation = structure?.topNavigations?.firstOrNull { isExpressNavigation(it) }
        return navigation != null && navigation.isAvailable
    }

    /**
     * Which test marks a bar as express depends on the dynamic toggle: service type EXPRESS when
     * it is on, any page type other than Homepage when it is off.
     */
    private fun isExpressNavigation(navigation: TopNavigationBar): Boolean =
        if (isSupported(FeatureToggleHelperImp.getDynamicPageStructure())) {
            isExpressService(navigation.serviceType)
        } else {
            navigation.pageType != "Homepage"
        }

    /**
     * Reads only theme typography flags and ignores the page structure. With either toggle on,
     * either flag suffices; otherwise only the primary flag counts.
     */
    fun isScheduledTabAvailable(): Boolean =
        if (isSupported(FeatureToggleHelperImp.getDynamicPageStructure()) ||
            FeatureToggleHelperImp.isFeatureSupported(
                "home.hide_scheduled_tab_if_unavailable.enabled"
            )
        ) {
            ThemeProvider.typography.isPrimaryEnabled()   || ThemeProvider.typography.isSecondaryEnabled()
        } else {
            ThemeProvider.typography.isPrimaryEnabled()
        }

    /**
     * With the hide toggle on, this needs two navigations present; otherwise it needs the first
     * express navigation to be available.
     */
    fun hasScheduledTab(structure: PageStructure?): Boolean =
        if (FeatureToggleHelperImp.isFeatureSupported("home.hide_scheduled_tab_if_unavailable.enabled")) {
            hasBothNavigationsAvailable(structure)
        } else {
            isExpressNavigationAvailable(structure)
        }


    /**
     * Unlike hasScheduledTab, the toggle branch here ignores the structure and defers to
     * isScheduledTabAvailable.
     */
    fun isScheduledTabVisible(structure: PageStructure?): Boolean = if (isSupported(FeatureToggleHelperImp.getDynamicPageStructure()) ||
        FeatureToggleHelperImp.isFeatureSupported(
            "home.hide_scheduled_tab_if_unavailable.enabled"
        )
    ) {
        isScheduledTabAvailable()
    } else {
        isExpressNavigationAvailable(structure)
    }

    /**
     * String?.equals returns false for a null key, so null is never treated as nonfood.
     */
    fun isNonFoodCategory(catKey: String?) = catKey.equals("nonfood", ignoreCase = true)

    /**
     * Each child of a type 13, 30 or 309 component gets its parent's id as componentId. A request
     * is added when the child has an app placement id or, failing that, a mobile one. Example:
     * children [app p1, mobile p2 only, neither] yield two requests, for p1 and p2.
     */
    fun buildRichRelevanceRequests(components: List<PageComponent>): MutableList<PlacementRequestData> {
        val requestDataList: MutableList<PlacementRequestData> = ArrayList()
        for (i in components.indices) {
            if (components[i].viewHolderType == 13 || components[i].viewHolderType == 30 || components[i].viewHolderType == 309) {
                if (components[i].pageChildComponents.isNotEmpty()) {
                    // map is used only for its side effects, and the list it builds is discarded.
                    components[i].pageChildComponents.map { child ->

                        child.componentId = components[i].id

                        (child.placementIdApp ?: child.placementIdMobile)?.let {
                            requestDataList.add(
                                PlacementRequestData(
                                    filters = child.filters,
                                    categoryId = child.categoryId,
                                    placement = it
                                )
                            )
                        }
                    }

                } else {
                    // This mutates the caller's component. Since -1 is the type
                    // isViewHolderTypeEnabled treats as disabled, the empty carousel stops
                    // showing.
                    components[i].viewHolderType = -1
                }
            }
        }
        return requestDataList
    }

    /**
     * Gives every carousel of type 13, 30 or 309 the same full data list, not a per-component
     * subset, and mutates in place. Components set to -1 by buildRichRelevanceRequests no longer
     * match.
     */
    fun setRichRelevanceData(
        components: List<PageComponent>,
        richRelevanceData: List<PlacementRequestData>
    ): List<PageComponent> {
        components.indices.forEach { i ->
            when {
                components[i].viewHolderType == 13 ||
                        components[i].viewHolderType == 30 ||
                        components[i].viewHolderType == 309 -> {
                    components[i].richRelevanceSuccessorData = richRelevanceData
                }
            }
        }
        return components
    }

    fun isExpressService(serviceType: String?) = serviceType.equals(
        "EXPRESS",
        ignoreCase = true
    )


    /**
     * Example: a timeout of 15 and a last refresh at 1,000,000 ms give a threshold of 1,900,000
     * ms, so a refresh is due from 1,900,001 ms. A null or zero timeout, or a non-home screen,
     * never triggers it.
     */
    fun isRefreshDue(
        refreshTimeoutInMins: Int?,
        isHome: Boolean,
        lastRefreshTime: Long
    ): Boolean {

        if(refreshTimeoutInMins != null && refreshTimeoutInMins != 0 && isHome &&
            Calendar.getInstance().timeInMillis >
            lastRefreshTime + TimeUnit.MINUTES.toMillis(refreshTimeoutInMins.toLong())
        ) return true

        return false
    }

    /**
     * -1 is the value buildRichRelevanceRequests gives to empty carousels. Type 30 can be switched
     * off by the disable_multi_category_rr_carousel toggle, and all other types pass.
     */
    fun isViewHolderTypeEnabled(viewHolderType: Int): Boolean {
        return when (viewHolderType) {
            30 -> !FeatureToggleHelperImp.isFeatureSupported("disable_multi_category_rr_carousel")
            -1 -> false
            else -> true
        }
    }

    /**
     * Any language code other than the Arabic one gets name.
     */
    fun LevelTwoCategoryFilter.getLocalizedName(currentLanguage: String): String =
        if (currentLanguage == LocaleHelper.arabicLanguageCode()) {
            nameAr
        } else {
            name
        }

    /**
     * Only id 25 maps to brands; null and every other id map to categories.
     */
    fun getFilterTypeKey(filterTypeId: Int?): String = when (filterTypeId) {
        25 -> "brands"
        else -> "categories"
    }

    fun getComponentKind(component: PageComponent): Int = ComponentTypes.getComponentTypeId(component.type)

}
