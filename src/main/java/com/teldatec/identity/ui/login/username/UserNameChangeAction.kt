/*
 * Forwards each edited user name string straight to the view model's updateUserName.
 */
package com.teldatec.identity.ui.login.username

class UserNameChangeAction(
    private val userNameViewModel: UserNameViewModel,
) : (String) -> Unit {
    override fun invoke(userName: String) = userNameViewModel.updateUserName(userName)
}
