/*
 * Optionally carries a message: required description text, optional image URL.
 */
package com.cysanex.base.model.data

data class TriggerMetaData(val message: Message? = null) {
    data class Message(val description: String, val imageUrl: String? = null)
}
