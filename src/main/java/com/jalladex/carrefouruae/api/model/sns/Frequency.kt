package com.jalladex.carrefouruae.api.model.sns

/**
 * Sealed pair of singleton frequencies, each carrying a fixed uppercase string in value.
 */
sealed class Frequency(val value: String) {
    object Weekly : Frequency("WEEKLY")
    object Monthly : Frequency("MONTHLY")
}
