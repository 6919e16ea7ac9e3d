package com.teldatec.identity.ui.registration.fieldstate

import app.maf.inputfield.MafInputFieldStateV2

open class ShareSubscribeInputState() : MafInputFieldStateV2() {
    /**
     * Set by the owner to make subclasses require non-empty text. This base class always passes.
     */
    var isShareSubscribeEnable = false

    /**
     *@return true if input is valid else false. It should update error in inputfield
     * with proper error msg.
     */
    override fun isValid(): Boolean {
        return true
    }

    fun resetError() {
        error.value = true
    }

    /**
     *Sets error msg to error msg view which is shown below text box
     */
    override fun showError() {
        errorMsg.value = ""
    }
}
