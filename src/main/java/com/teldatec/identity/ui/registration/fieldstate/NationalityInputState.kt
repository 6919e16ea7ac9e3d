package com.teldatec.identity.ui.registration.fieldstate

class NationalityInputState() : ShareSubscribeInputState() {

    /**
     *@return true if input is valid else false. It should update error in inputfield
     * with proper error msg.
     */
    override fun isValid(): Boolean {
        // Starts valid so the field passes whenever share-subscribe is off.
        var isValid = true
        if(isShareSubscribeEnable) { // nationality is only mandatory field when share-subscribe is on please change this condition if we have to add more validation on this
            if (text.value.isNotEmpty()) {
                // error true here marks the field valid, and false marks it invalid.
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
