package com.teldatec.identity.data.models.profile

import com.teldatec.identity.domain.login.models.user.User

class MyProfileDataDetails : User() {
    var newUser: Boolean = false

    companion object {
        /** Fields the profile progress counts: first name, last name, title, birthday, nationality, mobile. */
        const val totalFieldsForProgress = 6
    }
}
