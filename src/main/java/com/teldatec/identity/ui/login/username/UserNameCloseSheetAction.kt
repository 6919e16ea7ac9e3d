/*
 * Closes the sheet first and then resets the view model's state, in that order.
 */
package com.teldatec.identity.ui.login.username

internal class UserNameCloseSheetAction(
    private val closeSheet: () -> Unit,
    private val userNameViewModel: UserNameViewModel,
) : () -> Unit {
    override fun invoke() {
        closeSheet()
        userNameViewModel.resetState()
    }
}
