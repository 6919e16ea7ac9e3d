/*
 * Help-center response holding one non-null ContactUsInfo, which wraps the Options list.
 */
package com.teldatec.identity.data.models.loyalty

data class HelpCenterResposne (
    val contactusinfo: ContactUsInfo
)
