/*
 * Links each contest state to the string code held in its status property.
 */
package com.jalladex.carrefour.instore.util

enum class ContestStatus(val status: String) {
    IN_PROGRESS("contestedInProgress"),
    CONTESTED_APPROVED("contestedApproved"),
    PROCESSED("processed"),
    CONTESTED_REJECTED("contestedRejected")
}
