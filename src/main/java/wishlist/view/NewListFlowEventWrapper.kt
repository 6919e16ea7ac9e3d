package wishlist.view

import androidx.compose.runtime.MutableState

/**
 * This class provides a data wrapper for the callbacks required to interact with UI. Using these callbacks, we can notify
 * the flow to adapter the current state of operation i.e. new list creation.
 */
data class NewListFlowEventWrapper(override val onCloseDialog: () -> Unit,
                                   private val onSubmitNewListOption: (newTagListName: String,
                                                                       modeType: Int,
                                                                       forMembers: Boolean) -> Unit,
                                   private val onSelectNewListOption: (selectionMode: Int,
                                                                       forMembers: Boolean) -> Unit,
                                   private val doShowProgress: MutableState<Boolean>) : ListItemEventHandler {

    /**
     * Item selection is wired straight to the submit callback, so one selection passes the list
     * name, mode type and members flag without going through onSelectNewListOption.
     */
    override val onItemSelected: (String, Int, Boolean) -> Unit = onSubmitNewListOption
}
