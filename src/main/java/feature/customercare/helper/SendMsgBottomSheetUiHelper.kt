/*
 * Builds the Compose content of a contact-us bottom sheet in which the user picks a category, then
 * one of its topics, then a sub-category, sees matching article titles and sends a typed message.
 * The helper keeps the host's callbacks and Compose state for the loaded sub-categories, articles,
 * loading flag and picked category id. The host passes loaded data back through
 * updateSubCategories and resetArticles, and writing that state recomposes the form. Taps run
 * small action lambdas that change state remembered in CategoryList and ask the host, through the
 * sub-category listener, to load the next level, tagging the request with a StateLocation. The
 * listeners must be set before the user taps, since each call site skips a listener that is still
 * null.
 */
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
import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.helpcenter.SendMessageBottomSheetFragment
import app.theme2.AppFonts
import com.cysanex.base.utils.Labeled
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsArticleResponse
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSendMessageRequest

class SendMsgBottomSheetUiHelper @JvmOverloads constructor(private val application: Application? = null) {

    /** Told whether the sheet may be dragged: only while its content is scrolled near the top. */
    private var resolvedListener: ((Boolean) -> Unit)? = null
    /**
     * Receives the finished request when the send button is pressed; sendMessage builds the
     * request only when this is set.
     */
    private var sendMessageListener: ((ContactUsSendMessageRequest) -> Unit)? = null
    /** Loads a picked topic's detail; the answer comes back through updateSubCategories / resetArticles. */
    private var inflateSubCategoriesList: ((ContactUsSubCategoryResponse) -> Unit)? = null
    /**
     * Replaced on every composition of setBottomSheetContent, so the close icon always calls the
     * most recent action passed in.
     */
    private var screenListener: ((SendMessageBottomSheetFragment.ScreenAction) -> Unit)? = null
    /**
     * Compose state, so assigning a new list recomposes the rows under the picked category; it is
     * cleared whenever a category or topic changes.
     */
    private val subCategories = mutableStateOf<List<ContactUsSubCategoryResponse>>(emptyList())
    private val articles = mutableStateOf<List<ContactUsArticleResponse>>(emptyList())
    private val loading = mutableStateOf(false)
    /**
     * Holds the id of the expanded category; 0 means none. A category whose id is null is also
     * mapped to 0, so it can never show as expanded.
     */
    private val selectedCategoryId = mutableStateOf(0)

    /**
     * The setters only store the callbacks; nothing is invoked until the user interacts with the
     * sheet.
     */
    fun setResolvedListener(listener: (Boolean) -> Unit) {
        resolvedListener = listener
    }

    fun setSubCategoryListener(listener: (ContactUsSubCategoryResponse) -> Unit) {
        inflateSubCategoriesList = listener
    }

    fun setSendMessageListener(listener: (ContactUsSendMessageRequest) -> Unit) {
        sendMessageListener = listener
    }

    /** The sub-categories of the picked topic have arrived. */
    fun updateSubCategories(list: List<ContactUsSubCategoryResponse>) {
        // The list is stored before loading is cleared, so the new rows and the end of loading
        // reach the same recomposition.
        refreshSubCategories(list)
        updateLoading(false)
    }

    /** The articles of the picked sub-category have arrived. */
    fun resetArticles(list: List<ContactUsArticleResponse>) {
        refreshArticles(list)
    }

    private fun refreshSubCategories(list: List<ContactUsSubCategoryResponse>) {
        subCategories.value = list
    }

    private fun refreshArticles(list: List<ContactUsArticleResponse>) {
        articles.value = list
    }

    private fun updateLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /**
     * These helpers write into state objects owned by the caller, mostly those remembered in
     * CategoryList, not into fields of this class.
     */
    private fun updateSubcategoryTitle(state: MutableState<String>, title: String) {
        state.value = title
    }

    private fun getSubcategoryTitle(state: MutableState<String>): String = state.value

    private fun updateSearchQuery(state: MutableState<String>, query: String) {
        state.value = query
    }

    private fun getSearchQuery(state: MutableState<String>): String = state.value

    private fun updateSelectedIndex(state: MutableState<Int>, index: Int) {
        state.value = index
    }

    private fun getSelectedIndex(state: MutableState<Int>): Int = state.value

    private fun updateSubmitFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private fun updateRetryFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private fun updateLayoutSize(state: MutableState<IntSize>, size: IntSize) {
        state.value = size
    }

    private fun updateSectionExpanded(state: MutableState<Boolean>, expanded: Boolean) {
        state.value = expanded
    }

    /**
     * Marked composable because stringResource reads resources from the current composition.
     */
    @Composable
    private fun getString(@StringRes id: Int): String = stringResource(id)

    /**
     * The send-message form: its title, the topics (categories) and, for the picked one, its
     * sub-topics, the matching articles and the message with its send button. The sheet may be
     * dragged only while the content is scrolled less than 102 px.
     */
    @Composable
    fun setBottomSheetContent(
        phoneNumberRepo: Labeled,
        categories: List<ContactUsCategoryResponse>,
        action: (SendMessageBottomSheetFragment.ScreenAction) -> Unit
    ) {
        screenListener = action
        val scrollState = rememberScrollState()
        // Keyed on scrollState, so one connection object is kept across recompositions and rebuilt
        // only if the scroll state changes.
        val connection = remember(scrollState) {
            object : NestedScrollConnection {
                /**
                 * Runs before each nested scroll and only reports whether dragging is allowed;
                 * returning Offset.Zero consumes nothing, so the column still scrolls normally.
                 */
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    resolvedListener?.invoke(scrollState.value < 102)
                    return Offset.Zero
                }
            }
        }
        // Scaffold's padding is applied inside the scroll modifiers, so the padding scrolls with
        // the content.
        Scaffold { paddingValues ->
            Column(
                modifier = Modifier
                    .nestedScroll(connection)
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
            ) {
                SheetTitle(getString(R.string.bottom_sheet_title_send_msg))
                CategoryList(categories)
                // While a category is expanded, a 300 dp gap after the list lets the form be
                // scrolled further up.
                if (selectedCategoryId.value != 0) {
                    Spacer(modifier = Modifier.height(300.dp))
                }
            }
        }
    }

    @Composable
    private fun SheetTitle(title: String) {
        // The title takes all width left after the close icon because of its weight of 1.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.getGoogleSansStyle()
            )
            Image(
                painterResource(R.drawable.ic_close_grey),
                contentDescription = null,
                modifier = Modifier.clickable { screenListener?.invoke(SendMessageBottomSheetFragment.ScreenAction.CLOSE) }
            )
        }
    }

    /**
     * The state below is remembered by this composable, so it survives recomposition but restarts
     * whenever the list leaves the composition.
     */
    @Composable
    private fun CategoryList(categories: List<ContactUsCategoryResponse>) {
        // Title of the picked topic, or an empty string when none is picked; topic rows compare
        // against it to show the bold choice.
        val subcategoryTitle = remember { mutableStateOf("") }
        // Holds the category's categoryId until a sub-category is tapped, then that sub-category's
        // title; sendMessage uses this to tell the two apart.
        val searchQuery = remember { mutableStateOf("") }
        // Index of the tapped sub-category row, or -1 when none.
        val selectedIndex = remember { mutableStateOf(-1) }
        val submitVisible = remember { mutableStateOf(false) }
        val retryVisible = remember { mutableStateOf(false) }
        val message = remember { mutableStateOf("") }
        val messageFocused = remember { mutableStateOf(false) }
        categories.forEach { category ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { CategoryTapAction(selectedCategoryId, "", category.categoryId ?: "", subcategoryTitle, searchQuery)(category) }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio button runs the same steps as tapping the row.
                RadioButton(
                    selected = selectedCategoryId.value == (category.id ?: 0),
                    onClick = { CategoryConfirmAction(selectedCategoryId, "", category.categoryId ?: "", subcategoryTitle, searchQuery)(category) }
                )
                Text(text = category.title ?: "")
            }
            if (selectedCategoryId.value == (category.id ?: 0)) {
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // Tapping a topic that is not already picked clears the sub-categories, sets
                    // loading and asks the host to load that topic's sub-categories.
                    category.children?.forEach { topic ->
                        Text(
                            text = topic.title ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { CategoryResponseSelectAction(category.categoryId ?: "", subcategoryTitle, selectedIndex, searchQuery)(topic) }
                                .padding(vertical = 8.dp),
                            fontWeight = if (topic.title == subcategoryTitle.value) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                    // Both handlers run in this order. Example: tapping row 2 with a new title
                    // first resets the index to -1 and sends the load request, then
                    // SelectedIndexAction sees 2 != -1 and sets it. The other order would end at
                    // -1. Tapping the same row again changes nothing.
                    subCategories.value.forEachIndexed { index, subCategory ->
                        Text(
                            text = subCategory.title ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    SubcategoryResponseSelectAction(searchQuery, selectedIndex, submitVisible, retryVisible)(subCategory)
                                    SelectedIndexAction(selectedIndex, submitVisible, retryVisible)(index)
                                }
                                .padding(vertical = 8.dp),
                            fontWeight = if (index == selectedIndex.value) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                    // Article titles are display-only; they come from resetArticles and are
                    // cleared when a new category, topic or sub-category is picked.
                    articles.value.forEach { article ->
                        Text(text = article.title ?: "", modifier = Modifier.padding(vertical = 4.dp))
                    }
                    // Uses the hint as a label above the field and no icon, since showIcon is
                    // false.
                    BasicTextField(
                        value = message.value,
                        onValueChange = { message.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        decorationBox = TextFieldDecorator(Modifier.fillMaxWidth(), R.string.contact_us_message_hint, messageFocused, false, 0, "")
                    )
                    // The sub-topic is sent empty while the search query still equals the
                    // categoryId. Example: categoryId "c1" with no sub-category tapped gives query
                    // "c1", so the sub-topic is "". The button stays disabled while the message is
                    // blank or only whitespace.
                    Button(
                        onClick = { sendMessage(category, subcategoryTitle.value, if (searchQuery.value == (category.categoryId ?: "")) "" else searchQuery.value, message.value) },
                        enabled = message.value.isNotBlank(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                    ) {
                        Text(text = getString(R.string.send_message))
                    }
                }
            }
        }
    }

    /** The request carries the user's profile contact and the picked topic path with the message. */
    private fun sendMessage(category: ContactUsCategoryResponse, topic: String, subTopic: String, message: String) {
        // Profile values are read from shared preferences at send time, so they reflect the
        // current stored profile, not its state when the sheet opened.
        val preferences = AppComponentHolder.getInstance().getBaseSharedPreferences()
        sendMessageListener?.invoke(
            ContactUsSendMessageRequest(
                preferences.getFirstName(),
                preferences.getLastName(),
                CountryConfigManager.getPhoneCountryCode(),
                preferences.getPhoneNumber(),
                preferences.getEmail(),
                category.title,
                topic,
                subTopic,
                message
            )
        )
    }

    /**
     * Returns a composable lambda that fits BasicTextField's decorationBox. The label turns bold
     * and primary-coloured while isChecked is true, an optional icon and suffix sit before the
     * inner field, and a 2 dp primary line is drawn below.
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
                    // iconResId and suffix are read only when showIcon is true, so callers that
                    // hide the icon may pass 0 and an empty suffix.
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
                    // The editable text must be placed here; the decorationBox contract requires
                    // innerTextField to be called exactly once.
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
     * Selects the given category and resets everything below it: topic title, search query,
     * sub-categories and articles. There is no guard, so picking the already expanded category
     * clears its loaded data too.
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

    /**
     * Used for taps on the category row. It resets the category selection the same way, also with
     * no check for the current choice.
     */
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

    private val EmptyStringStateFactory: () -> MutableState<String> =
        { mutableStateOf("") }

    /**
     * Ignored when the tapped topic title equals the current one. Otherwise it tags the response
     * with CATEGORY, clears sub-categories, shows loading, asks the host to load, and resets the
     * sub-category index and the search query to the categoryId.
     */
    fun CategoryResponseSelectAction(
        categoryId: String,
        subcategoryTitleState: MutableState<String>,
        selectedIndex: MutableState<Int>,
        searchQueryState: MutableState<String>
    ) = { response: ContactUsSubCategoryResponse ->
        if (getSubcategoryTitle(subcategoryTitleState) != response.title) {
            updateSubcategoryTitle(subcategoryTitleState, response.title ?: "")
            response.stateLocation = StateLocation.CATEGORY
            refreshSubCategories(emptyList())
            updateLoading(true)
            inflateSubCategoriesList?.invoke(response)
            updateSelectedIndex(selectedIndex, -1)
            updateSearchQuery(searchQueryState, categoryId)
        }
    }

    /**
     * Ignored when the tapped title already equals the search query. Otherwise it stores the
     * title, clears articles, tags the response with SUBCATEGORY for the host's load, and resets
     * the index and both flags to false.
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
            response.stateLocation = StateLocation.SUBCATEGORY
            inflateSubCategoriesList?.invoke(response)
            updateSelectedIndex(selectedIndex, -1)
            updateSubmitFlag(mSelectedSubcategoryView, false)
            updateRetryFlag(mRetryCtaView, false)
        }
    }

    /**
     * Only a change of index takes effect: the index is stored, the submit flag is cleared and the
     * retry flag is set.
     */
    fun SelectedIndexAction(
        selectedIndex: MutableState<Int>,
        mSelectedSubcategoryView: MutableState<Boolean>,
        mRetryCtaView: MutableState<Boolean>
    ) = { index: Int ->
        if (index != getSelectedIndex(selectedIndex)) {
            updateSelectedIndex(selectedIndex, index)
            updateSubmitFlag(mSelectedSubcategoryView, false)
            updateRetryFlag(mRetryCtaView, true)
        }
    }

    /**
     * Sets the submit flag and clears the retry flag, the reverse of SelectedIndexAction.
     */
    fun OpenDropdownAction(
        mSelectedSubcategoryView: MutableState<Boolean>,
        mRetryCtaView: MutableState<Boolean>
    ) = {
        updateSubmitFlag(mSelectedSubcategoryView, true)
        updateRetryFlag(mRetryCtaView, false)
    }

    /**
     * Returns a layout callback that records the measured pixel size of the laid-out element in
     * the given state.
     */
    fun LayoutSizeHandler(
        layoutSize: MutableState<IntSize>
    ) = { coordinates: LayoutCoordinates ->
        updateLayoutSize(layoutSize, coordinates.size)
    }

    /**
     * Returns a callback that only collapses the section by setting expanded to false.
     */
    fun CloseDropdownAction(
        expanded: MutableState<Boolean>
    ) = {
        updateSectionExpanded(expanded, false)
    }

    /**
     * Passes the response to onSelect before collapsing, so the selection is handled even though
     * the section closes right after.
     */
    fun SubcategoryConfirmAction(
        response: ContactUsSubCategoryResponse,
        onSelect: (ContactUsSubCategoryResponse) -> Unit,
        expanded: MutableState<Boolean>
    ) = {
        onSelect(response)
        updateSectionExpanded(expanded, false)
    }

    /**
     * Row content for a dropdown item that shows only the sub-category title, or an empty string
     * when the title is null.
     */
    fun DropdownItemTitleContent(
        response: ContactUsSubCategoryResponse
    ): @Composable RowScope.() -> Unit = {
        Text(
            text = response.title ?: ""
        )
    }
}
