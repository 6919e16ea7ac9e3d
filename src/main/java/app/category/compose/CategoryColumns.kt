/*
 * Draws a vertical list of CMS categories in which each entry becomes either a Criteo ad banner or
 * a titled block of subcategories. Each row is chosen from the entry's ad data. All taps, whether
 * on the ad, the title link or the row, go to the one six-argument onItemClick handler that is
 * passed down. A loading flag from the view model is watched, and when it turns true the list
 * scrolls back to the top and the flag is reset to false.
 */
package app.category.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.ads.compose.CriteoBanner
import app.impression.composeStringResource
import app.listing2.DataHolder2
import app.ui.AppColors
import app.color.Color2
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder
import androidx.compose.runtime.livedata.observeAsState
import categories.viewmodel.LoadingViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.mobilefoodtogo.R as ElbeLiaR
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.criteo.Criteo

/**
 * An entry with bannerType 2 but no criteo data, or any other entry without subcategories, draws
 * nothing but still takes a slot in the list.
 */
@Composable
fun CategoryColumns(
    onItemClick: (
        catName: String?,
        catId: String?,
        subCatId: String?,
        catFcUrl: String?,
        catCtaUrl: String?,
        criteo: Criteo?
    ) -> Unit,
    categories: List<CmsCategories>,
    onItemViewed: (criteo: Criteo?) -> Unit,
    listScrollViewModel: LoadingViewModel
) {

    val loadingData = listScrollViewModel.loadingLiveData.observeAsState()
    val listState = rememberLazyListState()
    // Runs again each time the observed value changes. Setting the flag back to false after
    // scrolling means a later true is a real change and scrolls the list again.
    LaunchedEffect(loadingData.value, block = {
        if (loadingData.value == true) {
            listState.animateScrollToItem(0)
            listScrollViewModel.setLoading(false)
        }
    })
    LazyColumn(
        state = listState,
        modifier = Modifier
            .semantics { isTraversalGroup = true }
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.colorF7F8F9)),
        contentPadding = PaddingValues(bottom = AppColors.listBottomPadding())
    ) {
        // The key is built from the entry's id and its position, so items keep their identity
        // across recompositions.
        items(
            count = categories.size,
            key = { index -> categories[index].id + index }
        ) { index ->
            val item = categories.getOrNull(index)
            // The banner data is used only when it is an AdTechBannerDataHolder. Otherwise ad is
            // null, bannerType is null, and the subcategory branch below is taken.
            val ad: PageChildComponent? = (item?.adBanner?.dataObj as? DataHolder2.AdTechBannerDataHolder)?.data
            val bannerType = ad?.bannerType
            val gamBanner = ad?.gam
            val criteo = ad?.criteo
            // banner type 2 is shown as a Criteo ad
            if (bannerType == 2) {
                criteo?.let {
                    // The list state is passed in so the banner can relate itself to scrolling.
                    // When placementId is null, a fixed key is used instead.
                    CriteoBanner(key = it.placementId ?: "criteo_ad_view", height = 110.dp, scrollableState = listState, criteoAd = it, onItemViewed = onItemViewed, onItemClick = onItemClick)
                }
            } else {
                val subCategories = item?.subCategories
                // A null or empty subcategory list leaves the slot empty, with no title shown
                // either.
                if (!subCategories.isNullOrEmpty()) {
                    Column(
                        modifier = Modifier.semantics { isTraversalGroup = true }
                    ) {
                        // The title and the row both get the same entry and the same click
                        // handler.
                        CategoryTitle(onItemClick = onItemClick, category = item)
                        CategoryRow(onItemClick = onItemClick, data = item)
                    }
                }
            }
        }
    }
}

/**
 * Shows the category name on the left and a "view all" link on the right. It renders nothing when
 * the category or its name is null.
 */
@Composable
fun CategoryTitle(
    onItemClick: (
        catName: String?,
        catId: String?,
        subCatId: String?,
        catFcUrl: String?,
        catCtaUrl: String?,
        criteo: Criteo?
    ) -> Unit,
    category: CmsCategories?
) {
    category?.name?.let { catName ->
        Row(
            modifier = Modifier
                .semantics { isTraversalGroup = true }
                .fillMaxWidth()
                .padding(
                    top = AppColors.titleTopPadding(),
                    start = AppColors.horizontalPadding(),
                    end = AppColors.horizontalPadding()
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                modifier = Modifier
                    .testTag("category_title_text")
                    .wrapContentWidth(),
                textAlign = TextAlign.Start,
                text = catName,
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().titleFont()).build()
            )
            Text(
                modifier = Modifier
                    .testTag("category_view_all_text")
                    .wrapContentWidth()
                    .clickable {
                        // The positions differ from the parameter names: the category id fills the
                        // subCatId slot, ctaUrl fills catFcUrl, catId is null and catCtaUrl is an
                        // empty string.
                        onItemClick(category.name, null, category.id, category.ctaUrl, "", null)
                    },
                textAlign = TextAlign.End,
                text = composeStringResource(id = ElbeLiaR.string.ftg_view_all),
                style = TextStyleBuilderImpl()
                    .withColor(Color2.linkColor())
                    .withFontDetail(FontFamilyBuilder().build().linkFont())
                    .build()
            )
        }
    }
}
