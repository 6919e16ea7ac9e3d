/*
 * Holds a new list's editable name, default flag and error text as observable state.
 */
package wishlist.view

import androidx.compose.runtime.MutableState

data class NewListData(
    val listName: MutableState<String>,
    val isDefault: MutableState<Boolean>,
    val errorState: MutableState<String>,
)
