package com.teldatec.identity.ui.registration.fieldstate

class DobInputState() : ShareSubscribeInputState() {

    /**
     *@return true if input is valid else false. It should update error in inputfield
     * with proper error msg.
     */
    override fun isValid(): Boolean {
        // Date of birth is checked only when share-subscribe is on. Otherwise it always passes,
        // even empty. error true marks the field valid.
        var isValid = true
        if(isShareSubscribeEnable) {
            if (text.value.isNotEmpty()) {
                error.value = true
                isValid = true
            } else {
                error.value = false
                isValid = false
            }
        }
        return isValid
    }

    /**
     *Sets error msg to error msg view which is shown below text box
     */
    override fun showError() {
        errorMsg.value = ""
    }
}
