package app.ad.criteo

import android.text.TextUtils
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.product.CommonTrackingUrlImpl
import com.jalladex.persistence.data.product.model.Tracking
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

class CriteoAdHelper {

    /**
     * Comparator used for sorting components by rowCount before grouping so that they are
     * in the right order.
     */
    private class RowCountComparator : Comparator<PageChildComponent> {
        override fun compare(o1: PageChildComponent, o2: PageChildComponent): Int {
            // compareValues orders a null rowCount before any number.
            return compareValues(o1.rowCount, o2.rowCount)
        }
    }

    companion object {
        var enabled = false

        /**
         * Group HomePageComponents into a map by rowCount.
         * Components with rowCount 0 and no placementId are left out.
         *
         * @param list a list of components
         * @return map of components keyed by rowCount, in ascending rowCount order; a later
         * component replaces an earlier one with the same rowCount.
         */
        fun groupByRowCount(list: MutableList<PageChildComponent>?): Map<Int?, PageChildComponent> {
            return if (list.isNullOrEmpty()) {
                emptyMap()
            } else {
                // A null rowCount passes the filter because null != 0. The sort is stable and
                // associateBy keeps the last value per key, so among equal rowCounts the later
                // original entry wins. For example, rowCounts [2, 0 without placement, 1, 2] give
                // keys 1 and 2, where key 2 maps to the second 2.
                list.filter { it.rowCount != 0 || !it.placementId.isNullOrEmpty() }
                    .sortedWith(RowCountComparator()).associateBy { it.rowCount }
            }
        }

        /**
         * True only when there is a placement id and no Criteo object has been attached yet.
         */
        private fun needsCriteo(component: PageChildComponent): Boolean =
            !TextUtils.isEmpty(component.placementId) && component.criteo == null

        /**
         * A null enabled flag counts as not enabled.
         */
        private fun isNotEnabledOrMissing(enabled: Boolean?, dataAvailable: Boolean): Boolean =
            enabled != true || !dataAvailable

        private fun isDisabled(adPlatform: String?): Boolean =
            adPlatform == "disabled"

        /**
         * A missing ad platform is treated as Criteo, but only while the feature toggle is on.
         */
        private fun isCriteoPlatform(adPlatform: String?): Boolean =
            (adPlatform == "criteo" || adPlatform == null) &&
                    FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled")

        private fun setTrackingUrls(criteo: Criteo?, tracking: List<Tracking>?) {
            // Without a tracking list, the existing trackingUrlObj is left unchanged.
            if (tracking != null)
                criteo?.trackingUrlObj = CommonTrackingUrlImpl(tracking)
        }

        /**
         * Fills the component's Criteo banner from the feed entry matching the placement id,
         * or resets the banner type when it is not enabled or no entry matches.
         */
        private fun applyCriteoData(
            pageChildComponent: PageChildComponent,
            criteoData: Pair<Boolean?, List<CriteoData>?>,
            placementId: String?
        ) {
            // A null placement id matches only a feed entry whose placementId is also null.
            val feedData = criteoData.second?.firstOrNull { it.placementId == placementId }

            if (isNotEnabledOrMissing(pageChildComponent.criteo?.enabled, feedData != null)) {
                // Banner type 0 is set, and the existing Criteo object and its fields are left as
                // they were.
                pageChildComponent.bannerType = 0
                return
            }

            // View tracking is reset so it can fire again for the newly applied feed data.
            pageChildComponent.bannerType = 2
                pageChildComponent.criteo?.imageUrl = feedData?.mobileBackgroundImage
                pageChildComponent.criteo?.ctaUrl = feedData?.redirectUrlApp
                pageChildComponent.criteo?.isViewTrackingTriggered = false
                setTrackingUrls(pageChildComponent.criteo, feedData?.tracking)
        }

        /**
         * Applies ad platform settings and data to a PageChildComponent.
         *
         * @param pageChildComponent The PageChildComponent to be configured.
         * @param criteoData         Pair containing a success flag and a list of CriteoData.
         * @return The configured PageChildComponent.
         */
        fun applyAdPlatform(
            pageChildComponent: PageChildComponent,
            criteoData: Pair<Boolean?, List<CriteoData>?>
        ): PageChildComponent {

            // Order matters. "disabled" wins first, and a missing Criteo object is created before
            // the branch that reuses an existing one.
            when {
                isDisabled(pageChildComponent.adPlatform) -> {
                    pageChildComponent.bannerType = 0
                }

                isCriteoPlatform(pageChildComponent.adPlatform)
                        && needsCriteo(pageChildComponent) -> {
                    // The new object is enabled, so applyCriteoData then depends only on finding a
                    // matching feed entry.
                    pageChildComponent.criteo = Criteo().apply {
                        enabled = true
                        placementId = pageChildComponent.placementId
                    }
                    applyCriteoData(pageChildComponent, criteoData, pageChildComponent.placementId)
                }

                isCriteoPlatform(pageChildComponent.adPlatform) -> {
                    applyCriteoData(
                        pageChildComponent, criteoData, pageChildComponent.criteo?.placementId
                    )
                }

                else -> {
                    // Reached for any other platform value, or for Criteo while the feature toggle
                    // is off.
                    pageChildComponent.bannerType = 0
                }
            }

            // The component is changed in place, and the same instance is returned.
            return pageChildComponent
        }
    }
}
