/*
 * Holds mutable UI state for the address form: the selected area, city and zone with their choice
 * lists, flags for fields the form supports, and error, click and progress flags. Every property
 * has a default, so a bare constructor call gives an empty form with every flag false.
 */
package com.cysanex.base.feature.address.viewmodel

data class AddressFormUIData(
    var area: String? = null,
    var city: String? = null,
    var zone: String? = null,
    var cityList: List<String>? = null,
    var zoneList: List<String>? = null,
    var areaList: List<String>? = null,
    var isFloorSupported: Boolean = false,
    var isBlockSupported: Boolean = false,
    var isQatarSupported: Boolean = false,
    var showOtpError: Boolean = false,
    var showConflictError: Boolean = false,
    var showAddEditAddressError: Boolean = false,
    var changeClick: Boolean = false,
    var saveClick: Boolean = false,
    var findingLocation: Boolean = false,
    var phoneOtpValidation: Boolean = false,
    var showAddressDetail: Boolean = false,
    var phoneNoError: Boolean = false
)
