/*
 * Builds the RecyclerView.ViewHolder that renders one CMS component, keyed by the id from
 * ComponentTypes.getComponentTypeId. Every holder receives the parent ViewGroup and the screenType
 * string; most also take the nullable viewPort. Several ids share a holder class, so the id
 * decides layout choice upstream, not the class here. Every id gets a holder because of the else
 * branch. Only id 300 consults a feature toggle at this stage; the other gates live in the id
 * lookup.
 */
package app.home.components

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cms.banner.BannerComponentViewHolder
import app.cms.banner.BannerPageComponentViewHolder
import app.cms.banner.BannerPageComponentViewHolder2
import app.banner.BannerPageViewHolder
import brandlogo.BrandLogoViewHolder
import app.cms.brand.BrandComponentViewHolder
import app.cms.forconvenience.ForYourConvenienceViewHolder
import cms.pagecomponent.PageComponentViewHolder
import disclaimer.ui.DisclaimerViewHolder
import app.fenraria.FenraRiaViewHolder
import app.cms.fiveinone.FiveInOneViewHolder
import app.cms.fourinone.FourInOneComponent
import app.cms.instore.InStoreComponentViewHolder
import app.cms.leaflet.LeafletPageViewHolder
import app.myclub.viewholder.MyClubPointsViewHolder
import app.myclub.viewholder.SollaNexCartViewHolder
import monetization.MonetizationSectionViewHolder
import appnavigation.AppNavigationComponentViewHolder
import app.cms.paragraph.ParagraphComponentViewHolder
import obritra.ObriTraViewHolder
import eldano.viewholder.RichCategoryCardCarouselViewHolder
import app.cms.sixinone.SixInOneViewHolder
import cms.specialcategories.SpecialCategoriesViewHolder
import daldanor.viewholder.DaldaNorViewHolder
import tabs.TabsComponentViewHolder
import app.cms.dorvoza.DorvoZaViewHolder
import videocomponent.VideoComponentViewHolder
import eldano.adapter.WishlistComponentViewHolder
import app.category.productlist.AdtechBrandShelfViewHolder
import app.category.productlist.CategoryCarouselViewHolder
import app.category.productlist.CategoryProductListViewHolder
import app.category.productlist.CollectionsComponentViewHolder
import app.category.productlist.ProductCarouselHolder
import app.category.productlist.SingleSourceCarouselViewHolder
import app.category.productlist.SponsoredCarouselViewHolder
import app.cms.dealscomponent.DealsComponentViewHolder
import cms.criteo.viewholder.GoogleAdsMonetizationViewHolder
import com.jalladex.cms.feature.categorycircle.viewholder.CategoryCircleComponentViewHolder
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import videoads.VideoAdsRecyclerViewHolder

/**
 * Stateless singleton; each call creates a fresh holder.
 */
object ComponentViewHolderFactory {

    /** Creates the view holder for a component type id; unknown ids fall back to the leaflet holder. */
    fun createViewHolder(parent: ViewGroup,
                         componentTypeId: Int,
                         screenType: String,
                         viewPort: String?): RecyclerView.ViewHolder {

        // Ids returned by the lookup when a toggle is off are -1, and those reach the else branch.
        return when (componentTypeId) {
            219 -> DisclaimerViewHolder(parent, screenType)
            // The extra true argument is fixed for every MyClub points holder created here.
            5 -> MyClubPointsViewHolder(parent, screenType, true)
            6 -> SollaNexCartViewHolder(parent, screenType)
            201 -> FiveInOneViewHolder(
                parent,
                screenType,
                viewPort
            )
            202 -> BannerPageViewHolder(
                parent,
                screenType,
                viewPort
            )
            // Both category circle ids, manual 203 and automatic 204, share one holder class.
            203, 204 -> CategoryCircleComponentViewHolder(parent, screenType, viewPort)
            205 -> BrandComponentViewHolder(parent, screenType, viewPort)
            206 -> BannerPageComponentViewHolder(parent, screenType, viewPort)
            207 -> ParagraphComponentViewHolder(parent, screenType, viewPort)
            // The monetisation holder and some product holders take no viewPort, so that value is
            // dropped for them.
            208 -> GoogleAdsMonetizationViewHolder(parent, screenType)
            209 -> DealsComponentViewHolder(parent, screenType, viewPort)
            210 -> ObriTraViewHolder(parent, screenType, viewPort)
            211 -> ForYourConvenienceViewHolder(parent, screenType, viewPort)
            213 -> LeafletPageViewHolder(parent, screenType)
            214 -> InStoreComponentViewHolder(parent, screenType)
            215 -> BannerComponentViewHolder(parent, screenType, viewPort)
            216 -> BannerPageComponentViewHolder2(
                parent,
                screenType,
                viewPort
            )
            217 -> SixInOneViewHolder(parent, screenType, viewPort)
            218 -> FourInOneComponent(parent, screenType, viewPort)
            220 -> VideoComponentViewHolder(parent, screenType, viewPort)
            27 -> CategoryProductListViewHolder(parent, screenType)
            // Both conditions are needed. For example, a bannerx component on a screen other than
            // "category_landing_page" gets the leaflet holder even when the toggle is on. The
            // toggle is read on every creation.
            300 -> {
                if (FeatureToggleHelperImp.isFeatureSupported("clp_sponsored_bannerx")
                    && screenType == "category_landing_page"
                ) {
                    MonetizationSectionViewHolder(parent, screenType, viewPort)
                } else {
                    LeafletPageViewHolder(parent, screenType)
                }
            }
            301 -> BrandLogoViewHolder(
                parent,
                screenType,
                viewPort
            )
            302 -> WishlistComponentViewHolder(parent, screenType, viewPort)
            // apply runs applyTopPadding on the new holder before it is returned.
            303 -> SpecialCategoriesViewHolder(parent, screenType).apply { applyTopPadding() }
            304 -> TabsComponentViewHolder(parent, screenType, viewPort)
            305 -> DorvoZaViewHolder(
                parent,
                screenType,
                viewPort
            )
            306 -> FenraRiaViewHolder(parent, screenType, viewPort)
            307 -> AppNavigationComponentViewHolder(parent, screenType, viewPort)
            // 308 reuses the holder class of 206.
            308 -> BannerPageComponentViewHolder(parent, screenType, viewPort)
            309 -> CollectionsComponentViewHolder(parent, screenType, viewPort)
            310 -> RichCategoryCardCarouselViewHolder(parent, screenType, viewPort)
            311 -> DaldaNorViewHolder(parent, screenType, viewPort)
            312 -> PageComponentViewHolder(parent, screenType, viewPort)
            23 -> ProductCarouselHolder(parent, screenType)
            30 -> CategoryCarouselViewHolder(parent, screenType)
            // 313 builds the same holder as 23, with only screenType passed.
            313 -> ProductCarouselHolder(parent, screenType)
            314 -> SponsoredCarouselViewHolder(parent, screenType)
            315 ->
                VideoAdsRecyclerViewHolder(parent, screenType, viewPort)
            // 316 is reached only when the brand-shelf toggle was on during the lookup.
            316 ->
                AdtechBrandShelfViewHolder(parent, screenType)
            13 -> SingleSourceCarouselViewHolder(parent, screenType)
            else -> LeafletPageViewHolder(parent, screenType)
        }
    }
}
