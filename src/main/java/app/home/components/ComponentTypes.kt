/*
 * Maps CMS component type strings to the integer ids that ComponentViewHolderFactory uses to
 * choose a view holder. Null, empty or unrecognised strings give -1. So do types whose feature
 * toggle or experiment is off. Those gates are read through FeatureToggleHelperImp on every call,
 * so the same string can map differently as toggles change. Two helper checks test for exact type
 * strings separately from the id lookup.
 */
package app.home.components

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

/**
 * Only the companion object carries behaviour; the class has no state.
 */
class ComponentTypes {

    companion object ComponentTypeLookup {
        fun getComponentTypeId(componentType: String?): Int {

            // An empty or null type returns -1 before any comparison.
            if (componentType == null || componentType.isEmpty()) return -1

            // Each branch compares the whole string exactly, and the first match returns, so case
            // or spacing differences fall through to -1.
            if (componentType == "strip-banner_component.strip-component") {
                return 311
            }

            if (componentType == "disclaimer-message_component.disclaimer") {
                return 219
            }

            if (componentType == "my-club-loyality-strip_component.my-club-loyalty-strip") {
                return 5
            }

            if (componentType == "information-component_component.info-component") {
                return 6
            }

            if (componentType == "quick-navigation_component.quick-navigation") {
                return 307
            }

            if (componentType == "collection-component_component.collection-component") {
                return 309
            }

            if (componentType == "4-in-1_component.banner-component") {
                return 218
            }

            if (componentType == "rich-category-card-carousel_component.rich-category-card-carousel") {
                return 310
            }

            if (componentType == "tabs_component.tabs") {
                return 304
            }

            // Slim hero banners get their own id, 308, but the factory builds the same holder
            // class for it as for 206.
            if (componentType == "slim-hero-banner_component.banner-component") {
                return 308
            }

            if (componentType == "5-in-1_component.banner-component") {
                return 201
            }

            if (componentType == "6-in-1_component.banner-component") {
                return 217
            }

            if (componentType == "2-in-1_component.banner-component") {
                return 215
            }

            if (componentType == "3-in-1_component.banner-component") {
                return 216
            }

            if (componentType == "1-in-1_component.banner-component") {
                return 202
            }

            // Manual and automatic category circles keep separate ids, 203 and 204, though the
            // factory gives both the same holder.
            if (componentType == "category-circle-manual_component.category-circle-manual") {
                return 203
            }

            if (componentType == "category-circle-automatic_component.category-circle-automatic") {
                return 204
            }

            if (componentType == "brands_component.brand-component") {
                return 205
            }

            if (componentType == "hero-banner_component.banner-component") {
                return 206
            }

            if (componentType == "paragraph-component_component.paragraph-component") {
                return 207
            }

            if (componentType == "monetisation-banner_component.monetisation") {
                return 208
            }

            if (componentType == "deals_component.deals-component") {
                return 209
            }

            if (componentType == "deals-v2_component.deals-v2-component") {
                // When the experiment is off there is no return here. The string matches no later
                // branch, so the result is -1.
                if (FeatureToggleHelperImp.getExperimentValue("home.segmentation.experiment")) {
                    return 312
                }
            }

            if (componentType == "product-listing_component.product-listing") {
                return 27
            }

            if (componentType == "rr-product-carousel_component.product-carousel-rr") {
                return 13
            }

            if (componentType == "multi-rr-product-carousel_component.multi-rr-product-carousel") {
                return 30
            }

            if (componentType == "manual-product-carousel_component.product-carousel-manual") {
                return 23
            }

            // The v2 carousel gets 313 only when its toggle is on; otherwise it falls through to
            // -1. The factory builds the same holder for 313 as for 23.
            if (componentType == "manual-product-carousel-v2_component.manual-product-carousel-v2") {
                if (FeatureToggleHelperImp.isFeatureSupported(
                        "home.manual_carousel_v2.enabled")
                ) {
                    return 313
                }
            }

            if (componentType == "leaflet_component.leaflet") {
                return 213
            }

            if (componentType == "promotional-banner_component.banner-component") {
                return 210
            }

            if (componentType == "for-your-convenience_component.for-your-convenience") {
                return 211
            }

            if (componentType == "wishlist_component.banner-component") {
                return 302
            }

            if (componentType == "category-carousel_component.category-carousel") {
                return 303
            }

            if (componentType == "in-store_component.in-store") {
                return 214
            }

            // Id 300 is returned unconditionally, but the factory picks its holder using a further
            // toggle and the screen type.
            if (componentType == "citrus-bannerx_component.citrus-bannerx") {
                return 300
            }

            if (componentType == "video_component.video") {
                return 220
            }

            if (componentType == "brand-logo_component.brand-logo") {
                return 301
            }

            if (componentType == "sponsored-carousel_component.sponsored-carousel") {
                // Either of the two toggles is enough to return 314.
                if (FeatureToggleHelperImp.isFeatureSupported("adtech.criteo_api_v2.enabled")
                    || FeatureToggleHelperImp.isFeatureSupported("adtech.criteo_api_v2_now.enabled")) {
                    return 314
                }
            }
            if (componentType == "brand-shelf_component.brand-shelf") {
                if (FeatureToggleHelperImp.isFeatureSupported(
                        "adtech.brandshelf_home.enabled")) {
                    return 316
                }
            }
            if (componentType == "video-ad-2_component.video-ad-2") {
                if (FeatureToggleHelperImp.isFeatureSupported("home.adtech_video.enabled")) {
                    return 315
                }
            }
            // Reaching here means no branch matched or the matching type's gate was off.
            return -1
        }

        /**
         * This string has no id in getComponentTypeId, so that lookup returns -1 for it; callers
         * must use this check instead.
         */
        fun isMonetisation2Component(componentType: String?): Boolean {
            return componentType == "monetisation-2_component.monetisation-2"
        }

        /**
         * Answers without consulting the toggles that getComponentTypeId applies to the same
         * string.
         */
        fun isSponsoredCarouselComponent(componentType: String?): Boolean {
            return componentType == "sponsored-carousel_component.sponsored-carousel"
        }
    }
}
