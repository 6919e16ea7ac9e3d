/*
 * Exposes one private SingleLiveEvent2 through triggeredDialog, which returns the same instance on
 * each call.
 */
package com.cysanex.base.helper.core

import com.cysanex.base.viewmodel.SingleLiveEvent2

object GuestAddressBottomDialog {

    private val setDialog: SingleLiveEvent2<Boolean> = SingleLiveEvent2<Boolean>()

    fun triggeredDialog() = setDialog
}
