/*
 * Builds the add-to-list, change-list and delete-from-list dialogs for wishlists. The add dialog
 * puts a synthetic "Create New List" entry at index 0 of the options and keeps two selections:
 * selectedIndex for the normal pick and selectedDeleteIndex for the replace-a-list mode. That mode
 * starts when the create option is picked while the options hold more than five entries.
 * showShoppingListView reads both selections to draw the rows. The submit buttons then check the
 * typed name and pass the chosen list or the new name to the event wrapper callbacks.
 * isCreateNewListAt finds the synthetic entry by its listId in every branch, and buildListNameText
 * uses the same id to draw its label.
 */
package wishlist.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.impression.composeString
import app.impression.composeFormattedStringResource
import app.base.compose.InfoView
import app.theme2.AppColors
import app.typography2.Typography
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import wishlist.ui.BaseCrossDialog
import wishlist.ui.BaseSubmitButton
import wishlist.ui.NameEditTextWithDefaultCheckBox

@Composable
fun AddToDefaultShoppingListDialog(addToWishlistEventWrapper: AddToWishlistEventWrapper) {
    // The options are rebuilt on every composition from the current wishlists, so index 0 is
    // always the create option and real lists start at 1.
    val list = withDefaultWishlist(addToWishlistEventWrapper.wishlists.value)
    // remember has no key, so this starting index (the first default entry, or -1 if none) is
    // worked out only once; later changes to the wishlists do not reset the selection.
    val selectedIndex = remember { mutableStateOf(list.indexOfFirst { it.isDefault }) }
    val selectedDeleteIndex = remember { mutableStateOf(-1) }
    val newListData = remember {
        NewListData(
            listName = mutableStateOf(""),
            isDefault = mutableStateOf(false),
            errorState = mutableStateOf(""),
        )
    }
    // The message is resolved here, during composition, because the click lambdas below cannot
    // call composable functions.
    val emptyFieldError =
        composeString(R.string.listname_empty_field_error_message)

    Box(
        modifier = Modifier
            .padding(20.dp),
    ) {
        // Counts the synthetic entry too: five real wishlists give six options, and 6 > 5 turns on
        // the limit.
        val isMaxWishListReached = hasManyWishlists(list)
        val isCreateNewSelectedForSave = isCreateNewListAt(selectedIndex.value, list)
        // Worked out the same way as the line above; together with the limit it chooses between
        // the delete-and-create action bar and the single submit button.
        val isCreateNewSelectedForDelete = isCreateNewListAt(selectedIndex.value, list)
        val shouldShowActionBar = isCreateNewSelectedForDelete && isMaxWishListReached

        // This runs on every recomposition, so leaving the create option clears any leftover
        // empty-name error before the field is shown again.
        if (isCreateNewSelectedForSave.not()) {
            newListData.errorState.value = ""
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = composeString(R.string.add_to_list_titile),
                style = Typography.dialogTitle,
            )
            Spacer(modifier = Modifier.height(10.dp))
            showShoppingListView(
                list,
                selectedIndex,
                selectedDeleteIndex,
                newListData,
            )

            Spacer(modifier = Modifier.height(15.dp))
            // Replace mode: the user must pick an existing list to delete before the new list can
            // be saved.
            if (shouldShowActionBar) {
                Row {
                    BackButtonDeleteLayout(Modifier.weight(1f)) {
                        // Back returns the selection to the default list, which leaves replace
                        // mode; selectedDeleteIndex keeps its old value if replace mode is entered
                        // again.
                        selectedIndex.value = list.indexOfFirst { it.isDefault }
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    BaseSubmitButton(
                        modifier = Modifier.weight(1f),
                        text = composeString(R.string.save),
                        OnClickButton = {
                            if (selectedDeleteIndex.value != -1) {
                                // This check always passes here because shouldShowActionBar
                                // already needs the create option to be selected; a blank name
                                // only sets the error and stops.
                                if (isCreateNewSelectedForSave) {
                                    if (newListData.listName.value.isBlank()) {
                                        newListData.errorState.value = emptyFieldError
                                        return@BaseSubmitButton
                                    }
                                }
                                // selectedDeleteIndex is at least 1 in practice, because the
                                // create row has a no-op click handler in replace mode.
                                addToWishlistEventWrapper.onDeleteAndCreateNew(
                                    list[selectedDeleteIndex.value].listId,
                                    newListData.listName.value,
                                    newListData.isDefault.value,
                                )
                            }
                        },
                    )
                }
            } else {
                BaseSubmitButton(
                    text = if (isCreateNewSelectedForSave) {
                        composeString(R.string.save_list_and_add_item)
                    } else {
                        composeString(R.string.add_new_product_to_list)
                    },
                    OnClickButton = {
                        if (selectedIndex.value != -1) {
                            // The create path is reached here only below the limit, since at the
                            // limit the action bar branch is drawn instead.
                            if (isCreateNewSelectedForSave) {
                                if (newListData.listName.value.isBlank()) {
                                    newListData.errorState.value = emptyFieldError
                                    return@BaseSubmitButton
                                }
                                addToWishlistEventWrapper.onSaveAndSelectShoppingList(
                                    newListData.listName.value,
                                    newListData.isDefault.value,
                                )
                            } else {
                                addToWishlistEventWrapper.onSelectShoppingList(list[selectedIndex.value])
                            }
                        }
                    },
                )
            }
        }
    }
}

@Composable
private fun BackButtonDeleteLayout(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // White outlined button with a back arrow; the icon has no content description, so screen
    // readers get no label for it.
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, disabledElevation = 0.dp),
        modifier = modifier.border(2.dp, AppColors.outlineColor),
        shape = MaterialTheme.shapes.medium,
        enabled = true,
    ) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
fun ChangeShoppingListDialog(
    wishlists: List<WishlistV2>,
    onSelectShoppingList: (WishlistV2) -> Unit,
    onCloseDialog: (() -> Unit)? = null,
) {
    // The list is copied on each composition, so marking a default never changes the caller's
    // list.
    val list = ArrayList(wishlists)
    if (list.isNotEmpty() && list.indexOfFirst { it.isDefault } == -1) {
        // With no default entry, a copy of the first list is marked as default; the caller's
        // object is left alone.
        list[0] = list[0].copy(isDefault = true)
    }
    val selectedIndex = remember { mutableStateOf(-1) }
    BaseCrossDialog(
        onCloseDialog,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = composeString(R.string.change_wishlist_title),
                    style = Typography.dialogTitle,
                )
                BaseSubmitButton(
                    text = composeString(R.string.change_wishlist_btn),
                    OnClickButton = {
                        if (selectedIndex.value != -1)
                            onSelectShoppingList(list[selectedIndex.value])
                    },
                )
            }
        }
    }
}

@Composable
private fun showCreateOptionDetailView(
    showNameInput: Boolean,
    newListData: NewListData,
    isMaxWishListReached: Boolean,
) {
    // In normal mode this is true only for the selected create row. In replace mode the create row
    // always passes true, so there the name field shows and the limit notice does not.
    if (showNameInput) {
        Spacer(modifier = Modifier.height(8.5.dp))
        NameEditTextWithDefaultCheckBox(
            text = newListData.listName,
            error = newListData.errorState,
            checked = newListData.isDefault,
        )
    }
    // The notice sits under an unselected create row once the limit is reached, warning that
    // choosing it will ask for a list to delete.
    if (isMaxWishListReached && !showNameInput) {
        Spacer(modifier = Modifier.height(6.dp))
        InfoView(
            composeString(R.string.max_wishlist_limit_reached),
            textModifier = Modifier.padding(start = 12.dp),
        )
    }
}

@Composable
fun DeleteFromShoppingList(eventWrapperFrom: DeleteFromWishlistEventWrapper) {
    Box(
        modifier = Modifier.padding(36.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = composeFormattedStringResource(
                    R.string.delete_from_list_title,
                    eventWrapperFrom.wishlist?.value?.listName ?: "",
                ),
                style = Typography.dialogTitle,
            )
            Text(
                text = composeString(R.string.delete_from_list_desc),
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                style = Typography.bodyRegular,
            )

            BaseSubmitButton(
                text = composeString(R.string.delete_now_wishlist),
                OnClickButton = { eventWrapperFrom.onDeleteFromWishlist() },
            )

            TextButton(
                onClick = { eventWrapperFrom.onCloseDialog() },
                modifier = Modifier
                    .padding(14.dp)
                    .fillMaxWidth(),
                enabled = true,
            ) {
                Text(text = composeString(R.string.dont_delete))
            }
        }
    }
}

@Composable
private fun showShoppingListItem(
    isSelected: Boolean,
    wishlist: WishlistV2,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button and the whole row share one handler, so tapping either one selects the
        // entry.
        RadioButton(selected = isSelected, onClick = onClick)
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = buildListNameText(wishlist),
        )
    }
}

/**
 * options list with Create New List option at the start
 */
@Composable
private fun showShoppingListView(
    list: List<WishlistV2>,
    selectedIndex: MutableState<Int>,
    selectedDeleteIndex: MutableState<Int>,
    newListData: NewListData,
) {
    val isMaxWishListReached = hasManyWishlists(list)
    val isCreateNewSelected = isCreateNewListAt(selectedIndex.value, list)

    Column {
        // Two layouts: the normal list where every row sets selectedIndex, or replace mode when
        // the create option is selected at the limit.
        if (!(isCreateNewSelected && isMaxWishListReached))
            list.forEachIndexed { index, wishList ->
                val isSelected = index == selectedIndex.value

                Column(
                    modifier = Modifier
                        .padding(vertical = 11.dp),
                ) {
                    showShoppingListItem(
                        isSelected = isSelected,
                        wishlist = wishList,
                        onClick = { selectedIndex.value = index },
                    )
                    // Only the create row carries the detail area; isSelected decides whether it
                    // shows the name field or the limit notice.
                    if (isCreateNewListAt(index, list)) {
                        showCreateOptionDetailView(isSelected, newListData, isMaxWishListReached)
                    }
                }
            }
        else {
            // In replace mode the rows drive selectedDeleteIndex instead, so the main selection
            // stays on the create option.
            list.forEachIndexed { index, wishList ->
                val isSelected = index == selectedDeleteIndex.value

                Column(
                    modifier = Modifier
                        .padding(vertical = 9.dp),
                ) {
                    val createNewSelected = isCreateNewListAt(index, list)
                    if (createNewSelected) {
                        // The create row is drawn as selected and its handler does nothing, so it
                        // cannot be toggled or picked for deletion.
                        showShoppingListItem(
                            isSelected = isCreateNewSelected,
                            wishlist = wishList,
                            onClick = {},
                        )
                        showCreateOptionDetailView(isCreateNewSelected, newListData, isMaxWishListReached)

                        Spacer(modifier = Modifier.height(30.dp))
                        Text(
                            text = composeString(R.string.select_wishlists_to_delete_dialog),
                            style = Typography.dialogBody,
                        )
                    } else {
                        showShoppingListItem(
                            isSelected = isSelected,
                            wishlist = wishList,
                            onClick = { selectedDeleteIndex.value = index },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both the id and the name are the literal "Create New List". Code elsewhere matches the option
 * only by listId, so any entry with that id counts as the create option.
 */
private fun withDefaultWishlist(list: List<WishlistV2>): List<WishlistV2> {
    val options = mutableListOf<WishlistV2>()
    options.add(
        WishlistV2(
            "Create New List",
            "Create New List",
        ),
    )
    options.addAll(list)
    return options
}

@Composable
fun buildListNameText(wishList: WishlistV2): AnnotatedString =
    buildAnnotatedString {
        // Resolved before the builder spans because the lookup is composable.
        val createNewOptionPrompt =
            composeString(R.string.create_new_wishlist_option)
        withStyle(
            SpanStyle(
                color = AppColors.color12,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.resolveFontWeight(),
            ),
        ) {
            // The synthetic entry shows the localized prompt instead of its stored name.
            if (wishList.listId == "Create New List") {
                append(createNewOptionPrompt)
            } else
                append(wishList.listName)
        }
        // Real lists get a count suffix. For example, a default list named Groceries with count 3
        // reads "Groceries (3) " followed by the default label.
        if (wishList.listId != "Create New List") {
            withStyle(
                SpanStyle(
                    color = AppColors.color12,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.resolveFontWeight(),
                ),
            ) {
                append(" (" + wishList.count + ") ")
            }
        }
        // The default label uses its own colour and no bold weight, so it stands out from the
        // name.
        if (wishList.isDefault) {
            withStyle(
                SpanStyle(
                    color = AppColors.color21,
                    fontSize = 14.sp,
                    fontFamily = Typography.resolveFontWeight(),
                ),
            ) {
                append(composeString(R.string.default_wishlist_option))
            }
        }
    }

/**
 * Checks bounds first, so -1 (nothing selected) or an index past the end gives false instead of
 * throwing; for options [create, A] the index 0 gives true and 1 gives false.
 */
fun isCreateNewListAt(index: Int, wishlistOptions: List<WishlistV2>) =
    index > -1 && wishlistOptions.size > index &&
        wishlistOptions[index].run {
            listId == "Create New List"
        }

/**
 * The size includes the synthetic create entry, so this is true from five real wishlists upward.
 */
private fun hasManyWishlists(list: List<WishlistV2>) = list.size > 5
