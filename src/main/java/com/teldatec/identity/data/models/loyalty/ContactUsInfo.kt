/*
 * Holds contact entries as a list of Options values in property option.
 */
package com.teldatec.identity.data.models.loyalty

data class ContactUsInfo (
    val option: List<Options>
)
