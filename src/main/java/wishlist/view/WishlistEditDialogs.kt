/*
 * Compose dialogs for editing one wishlist: an options list, a rename form and a delete
 * confirmation. Each sits inside BaseCrossDialog, whose close action is the wrapper's
 * onCloseDialog. All three read their callbacks and progress state from one
 * WishlistEditDataEventWrapper, so the caller decides what each tap does. previewWrapper supplies
 * no-op callbacks and the first sample wishlist.
 */
package wishlist.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.typography2.Typography
import app.typography2.headlineMedium
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.carrefouruae.feature.wishlistv2.data.getSampleWishlists
import textstyles.secondaryTextStyle
import wishlist.ui.BaseCrossDialog
import wishlist.ui.BaseSubmitButton
import wishlist.ui.ComposeDialogTopProgressBar
import wishlist.ui.ListNameEditText

/** A wishlist's edit sheet with no-op callbacks, for the delete dialog's preview. */
internal val previewWrapper = WishlistEditDataEventWrapper(
    onRenameClicked = {},
    onSetDefaultClicked = {},
    onDeleteWishlistClicked = {},
    onCloseDialog = {},
    onSaveName = {},
    onDeleteWishlist = {},
    doShowProgress = mutableStateOf(false),
    wishlist = mutableStateOf(getSampleWishlists().first())
)

/**
 * The wishlist's options (EditWishlistOptionsBottomSheetFragment's "EDIT DIALOG"): rename, set as
 * default, delete, and cancel.
 */
@Composable
fun WishlistEditOptions(eventWrapper: WishlistEditDataEventWrapper) {
    BaseCrossDialog(onClose = eventWrapper.onCloseDialog) {
        Column(modifier = Modifier.padding(vertical = 16.dp)) {
            // Each row only reports the tap; what rename, set default and delete actually do is
            // left to the wrapper's callbacks.
            EditOptionRow(composeStringResource(R.string.edit_option), eventWrapper.onRenameClicked)
            EditOptionRow(composeStringResource(R.string.wishlist_set_default_option), eventWrapper.onSetDefaultClicked)
            EditOptionRow(composeStringResource(R.string.delete_now_wishlist), eventWrapper.onDeleteWishlistClicked)
            // Cancel calls the same onCloseDialog as the dialog's cross, so both end in one
            // callback.
            TextButton(onClick = eventWrapper.onCloseDialog, content = WishlistEditDialogSingletons.cancelButtonContent)
        }
    }
}

@Composable
private fun EditOptionRow(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row takes the tap, not only the text.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(16.dp),
        style = Typography.inputHint,
    )
}

/**
 * The rename dialog: the list name field (prefilled with the current name) and a save button that
 * hands the new name to onSaveName; a progress bar on top while the rename is saved.
 */
@Composable
fun RenameWishlistDialog(wishlist: WishlistV2, eventWrapper: WishlistEditDataEventWrapper) {
    // The typed name survives recomposition. It starts from the current name, and because remember
    // has no key, it is not reset if a different wishlist is passed later.
    val name = remember { mutableStateOf(wishlist.listName) }
    // An empty string means no error, and any text in it disables saving.
    val error = remember { mutableStateOf("") }
    BaseCrossDialog(onClose = eventWrapper.onCloseDialog) {
        Column {
            // Reading doShowProgress.value here makes the dialog recompose, showing or hiding the
            // bar whenever the wrapper's state changes.
            if (eventWrapper.doShowProgress.value) {
                ComposeDialogTopProgressBar()
            }
            Column(modifier = Modifier.padding(24.dp)) {
                Text(text = composeStringResource(R.string.edit_listname_label), style = headlineMedium)
                Spacer(modifier = Modifier.height(24.dp))
                ListNameEditText(name, wishlist.listName, error)
                Spacer(modifier = Modifier.height(16.dp))
                // Save is disabled for a blank name or any error text; for example a name of two
                // spaces keeps it disabled.
                BaseSubmitButton(
                    text = composeStringResource(R.string.save),
                    enabled = name.value.isNotBlank() && error.value.isEmpty()
                ) {
                    // The typed name is passed on untrimmed, and the dialog does not close itself
                    // here.
                    eventWrapper.onSaveName(name.value)
                }
            }
        }
    }
}

/**
 * The delete confirmation: delete now (onDeleteWishlist) or keep the wishlist (closes the dialog).
 */
@Composable
fun DeleteWishlistDialog(eventWrapper: WishlistEditDataEventWrapper) {
    BaseCrossDialog(onClose = eventWrapper.onCloseDialog) {
        Column(modifier = Modifier.padding(24.dp)) {
            Text(text = composeStringResource(R.string.warning_delete_title), style = headlineMedium)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = composeStringResource(R.string.warning_delete_message), style = secondaryTextStyle)
            Spacer(modifier = Modifier.height(24.dp))
            BaseSubmitButton(text = composeStringResource(R.string.delete_now_wishlist)) {
                // Delete does not call onCloseDialog itself.
                eventWrapper.onDeleteWishlist()
            }
            // Keeping the wishlist calls onCloseDialog, the same as the dialog's cross; there is
            // no separate keep callback.
            TextButton(
                onClick = eventWrapper.onCloseDialog,
                modifier = Modifier.fillMaxWidth(),
                content = WishlistEditDialogSingletons.dontDeleteButtonContent
            )
        }
    }
}
