/*
 * Chooses one full-screen view for the category page from the numeric state in CategoryUiState.
 * The states are loading, the category columns, a load error and an out-of-service-area page. The
 * caller supplies every callback, and the reload callback is passed to both error screens. Item
 * clicks and item views pass straight through to the caller. The only change is that null text
 * fields from the columns become empty strings.
 */
package app.category.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.compose.ComposeErrorScreen
import app.fenraria.DeliveryServicesUnAvailablePage
import app.impression.composeStringResource
import app.theme.ThemeProvider
import app.categories.CategoryUiState
import categories.viewmodel.LoadingViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.criteo.Criteo

/**
 * listScrollViewModel and onItemViewed are used only by the data branch, and isDeliveryAvailable
 * is used only by the unavailable page.
 */
@Composable
internal fun CategoryScreen(
    state: CategoryUiState,
    onReload: () -> Unit,
    onItemClick: (categoryId: String, categoryName: String, communityId: String, remoteUrl: String, imageUrl: String, criteo: Criteo?) -> Unit,
    onItemViewed: (Criteo?) -> Unit,
    isDeliveryAvailable: Boolean,
    listScrollViewModel: LoadingViewModel
) {
    // A state value outside 0 to 3 matches no branch, so nothing is drawn.
    when (state.state) {
        // loading
        0 -> {
            CategoryLoading()
        }

        // data
        1 -> {
            // Both a null data object and a null or empty aggregatorList take this branch, so the
            // double-bang calls in the else branch run only on a non-empty list.
            if (state.data?.aggregatorList.isNullOrEmpty()) {
                ComposeErrorScreen(
                    modifier = Modifier,
                    iconId = R.drawable.img_category_error_state,
                    title = composeStringResource(com.cysanex.base.R.string.label_sorry),
                    message = composeStringResource(R.string.there_are_currently_no_categories_available),
                    buttonText = composeStringResource(R.string.reload),
                    onRetry = onReload
                )
            } else {
                // The lambda passes its six values to onItemClick in the same order, turning each
                // null string into an empty string; criteo stays nullable.
                CategoryColumns(
                    { catName, catId, subCatId, catFcUrl, catCtaUrl, criteo ->
                        onItemClick(
                            catName.orEmpty(), catId.orEmpty(), subCatId.orEmpty(), catFcUrl.orEmpty(),
                            catCtaUrl.orEmpty(), criteo
                        )
                    },
                    state.data!!.aggregatorList!!,
                    onItemViewed,
                    listScrollViewModel
                )
            }
        }

        // error
        2 -> {
            // Uses the same icon and reload callback as the empty-list screen, but with a
            // different title and message.
            ComposeErrorScreen(
                modifier = Modifier,
                iconId = R.drawable.img_category_error_state,
                title = composeStringResource(R.string.something_went_wrong),
                message = composeStringResource(R.string.unable_to_load_the_menu_please_try_again_later),
                buttonText = composeStringResource(R.string.reload),
                onRetry = onReload
            )
        }

        // delivery services unavailable
        3 -> {
            // The second argument is a no-op callback. isDeliveryAvailable only controls whether
            // the select-store image is shown.
            DeliveryServicesUnAvailablePage(
                Modifier,
                {},
                null,
                title = composeStringResource(com.cysanex.base.R.string.out_of_service_area),
                subtitle = composeStringResource(com.cysanex.base.R.string.our_services_are_not_available_in_your_location),
                isBusyHours = false,
                showSelectStoreImage = isDeliveryAvailable
            )
        }
    }
}
