package feature.customercare.helper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsCategoryResponse
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSubCategoryResponse
import com.jalladex.carrefouruae.data.model.helpcenter.StateLocation
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.R as BaseR

class SendMsgBottomSheetUiHelper {

    /**
     * Returns a decoration box for a text field. The label colour and weight follow
     * isChecked.value, which is read during composition, so toggling it recomposes the label.
     */
    @Composable
    fun TextFieldDecorator(
        modifier: Modifier,
        @StringRes stringResId: Int,
        isChecked: MutableState<Boolean>,
        showIcon: Boolean,
        @DrawableRes iconResId: Int,
        suffix : String
    ) = @Composable { innerTextField: @Composable () -> Unit ->
        Column {
            Column(
                modifier = modifier
                    .background(colorResource(R.color.color_F3F7FB))
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            ) {
                Text(
                    text = getString(stringResId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp),
                    color = colorResource(if (isChecked.value) BaseR.color.colorPrimary else R.color.color_666666),
                    fontSize = 12.sp,
                    fontWeight = if (isChecked.value) FontWeight.Bold else FontWeight.Normal,
                    fontFamily = AppFonts.getGoogleSansStyle(),
                    textAlign = TextAlign.Start
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and suffix are optional, but the field itself is always placed
                    // after them in the same row.
                    if (showIcon) {
                        Image(
                            painterResource(iconResId),
                            "",
                            modifier = Modifier
                                .width(16.dp)
                                .height(16.dp)
                        )
                        Text(
                            text = suffix,
                            modifier = Modifier
                                .padding(start = 4.dp, end = 16.dp),
                            color = colorResource(id = BaseR.color.colorPrimary),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.getGoogleSansStyle(),
                            textAlign = TextAlign.Start
                        )
                    }
                    innerTextField()
                }
            }
            // Underline drawn below the field
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(colorResource(BaseR.color.colorPrimary))
            ) {}
        }
    }

    /**
     * A null id is stored as 0.
     */
    fun CategoryConfirmAction(
        selectedId: MutableState<Int>,
        subcategoryTitle: String,
        categoryId: String,
        subcategoryTitleState: MutableState<String>,
        searchQueryState: MutableState<String>
    ) = { response: ContactUsCategoryResponse ->
        selectedId.value = response.id ?: 0
        updateSubcategoryTitle(subcategoryTitleState, subcategoryTitle)
        updateSearchQuery(searchQueryState, categoryId)
        refreshSubCategories(emptyList())
        refreshArticles(emptyList())
    }

    fun CategoryTapAction(
        selectedId: MutableState<Int>,
        subcategoryTitle: String,
        categoryId: String,
        subcategoryTitleState: MutableState<String>,
        searchQueryState: MutableState<String>
    ) = { response: ContactUsCategoryResponse ->
        selectedId.value = response.id ?: 0
        updateSubcategoryTitle(subcategoryTitleState, subcategoryTitle)
        updateSearchQuery(searchQueryState, categoryId)
        refreshSubCategories(emptyList())
        refreshArticles(emptyList())
    }

    /**
     * Each call creates a new state holding an empty string.
     */
    private val EmptyStringStateFactory: () -> MutableState<String> =
        { mutableStateOf("") }

    /**
     * Acts only when the tapped subcategory's title differs from the stored one, so tapping the
     * current category again leaves the lists and selection alone. A null title still passes the
     * check against an empty state, because "" != null, and is then stored as "".
     */
    fun CategoryResponseSelectAction(
        categoryId: String,
        subcategoryTitleState: MutableState<String>,
        selectedIndex: MutableState<Int>,
        searchQueryState: MutableState<String>
    ) = { response: ContactUsSubCategoryResponse ->
        if (getSubcategoryTitle(subcategoryTitleState) != response.title) {
            updateSubcategoryTitle(subcategoryTitleState, response.title ?: "")
            // The response is tagged before it is handed to inflateSubCategoriesList, so the
            // callback can tell which level the request came from.
            response.stateLocation = StateLocation.CATEGORY
            refreshSubCategories(emptyList())
            updateLoading(true)
            // The safe call skips the request when no callback is set; the loading flag has
            // already been raised either way.
            inflateSubCategoriesList?.invoke(response)
            // -1 means no item is selected. Any later real index then counts as a change in
            // SelectedIndexAction.
            updateSelectedIndex(selectedIndex, -1)
            updateSearchQuery(searchQueryState, categoryId)
        }
    }

    /**
     * Guarded on the search query rather than the subcategory title. Re-selecting the item that is
     * already queried does not clear articles or reset the flags.
     */
    fun SubcategoryResponseSelectAction(
        searchQueryState: MutableState<String>,
        selectedIndex: MutableState<Int>,
        mSelectedSubcategoryView: MutableState<Boolean>,
        mRetryCtaView: MutableState<Boolean>
    ) = { response: ContactUsSubCategoryResponse ->
        if (getSearchQuery(searchQueryState) != response.title) {
            updateSearchQuery(searchQueryState, response.title ?: "")
            refreshArticles(emptyList())
            // Tagged SUBCATEGORY so the shared inflateSubCategoriesList callback can tell this
            // call from the category-level one.
            response.stateLocation = StateLocation.SUBCATEGORY
            inflateSubCategoriesList?.invoke(response)
            updateSelectedIndex(selectedIndex, -1)
            updateSubmitFlag(mSelectedSubcategoryView, false)
            updateRetryFlag(mRetryCtaView, false)
        }
    }

    /**
     * A repeated index is ignored, so the submit and retry flags flip only on a real change.
     */
    fun SelectedIndexAction(
        selectedIndex: MutableState<Int>,
        mSelectedSubcategoryView: MutableState<Boolean>,
        mRetryCtaView: MutableState<Boolean>
    ) = { index: Int ->
        if (index != getSelectedIndex(selectedIndex)) {
            updateSelectedIndex(selectedIndex, index)
            updateSubmitFlag(mSelectedSubcategoryView, false)
            // Picking a new item hides submit and shows retry. OpenDropdownAction sets the
            // opposite pair.
            updateRetryFlag(mRetryCtaView, true)
        }
    }

    fun OpenDropdownAction(
        mSelectedSubcategoryView: MutableState<Boolean>,
        mRetryCtaView: MutableState<Boolean>
    ) = {
        updateSubmitFlag(mSelectedSubcategoryView, true)
        updateRetryFlag(mRetryCtaView, false)
    }

    /**
     * Stores the measured size each time layout coordinates are reported.
     */
    fun LayoutSizeHandler(
        layoutSize: MutableState<IntSize>
    ) = { coordinates: LayoutCoordinates ->
        updateLayoutSize(layoutSize, coordinates.size)
    }

    fun CloseDropdownAction(
        expanded: MutableState<Boolean>
    ) = {
        updateSectionExpanded(expanded, false)
    }

    /**
     * The selection is delivered before the dropdown collapses.
     */
    fun SubcategoryConfirmAction(
        response: ContactUsSubCategoryResponse,
        onSelect: (ContactUsSubCategoryResponse) -> Unit,
        expanded: MutableState<Boolean>
    ) = {
        onSelect(response)
        updateSectionExpanded(expanded, false)
    }

    fun DropdownItemTitleContent(
        response: ContactUsSubCategoryResponse
    ): @Composable RowScope.() -> Unit = {
        Text(
            text = response.title ?: ""
        )
    }
}
