package com.jalladex.carrefouruae.api.model.sns

/**
 * Sealed set of singleton error kinds, each holding one fixed code string in value; a when over
 * Error covering every object needs no else branch.
 */
sealed class Error(val value: String) {
    object ProductNotAvailable : Error("SS-P02")
    object ProductNotSubscribable : Error("SS-P01")
    object ProductNotEligibleForArea : Error("SS-B05")
    object CardNotAvailable : Error("SS-C01")
    object AddressNotAvailable : Error("SS-A01")
    object InvalidFrequency : Error("SS-F01")
    object InvalidDay : Error("SS-F02")
}
