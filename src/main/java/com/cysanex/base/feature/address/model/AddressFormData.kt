/*
 * Holds the editable fields of an address form. Plain vars change without notifying anyone, while
 * the three phone fields are Compose state, so writes to their value recompose any readers.
 */
package com.cysanex.base.feature.address.model

import androidx.compose.runtime.mutableStateOf

class AddressFormData {
    var isShowCustomLabelField = false
    var isNewUser = false
    var defaultAddress = false
    var isCountryDropDownEnabled = false
    var addressLine = ""
    var streetName = ""
    var buildingNumber = ""
    var customAddressLabel = ""
    var floor = ""
    var apartmentNumber = ""
    var buildingName = ""
    var streetNumber = ""
    var landmark = ""
    var deliveryInstruction = ""
    var selectedAreaType = ""
    var receiverName = ""
    var code = ""
    /**
     * Reassigning this var replaces the state holder, and composables still reading the old holder
     * are not notified.
     */
    var phoneVerificationStatus = mutableStateOf(false)
    var phoneNumber = mutableStateOf("")
    var phoneVerificationMsg = mutableStateOf("")
}
